/*
 * An extraction task that carries a code and an offset besides the session id and pack name it
 * passes to its base.
 */
package app.assetpack;

import com.google.android.gms.internal.ads.w3_2;

public final class ExtractorCloseTask extends w3_2 {
    public final int code;
    public final long offset;

    public ExtractorCloseTask(int sessionId, String packName, int code, long offset) {
        super(sessionId, packName);
        this.code = code;
        this.offset = offset;
    }
}
