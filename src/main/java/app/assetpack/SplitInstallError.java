/*
 * Hands errorCode and message to its superclass constructor and also stores a code, an offset and
 * a detail string as public final fields.
 */
package app.assetpack;

import com.google.android.gms.internal.ads.w3_2;

public final class SplitInstallError extends w3_2
{
    public final int code;
    public final long offset;
    public final String detail;

    public SplitInstallError(
            int errorCode, String message,
            int code, long offset, String detail)
    {
        super(errorCode, message);
        this.code = code;
        this.offset = offset;
        this.detail = detail;
    }
}
