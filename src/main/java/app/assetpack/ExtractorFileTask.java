/*
 * An extraction task holding only the session id and pack name.
 */
package app.assetpack;

import com.google.android.gms.internal.ads.w3_2;

public final class ExtractorFileTask extends w3_2 {
    public ExtractorFileTask(int sessionId, String packName) {
        super(sessionId, packName);
    }
}
