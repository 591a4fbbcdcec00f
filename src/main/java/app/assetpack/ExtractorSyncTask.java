/*
 * An extraction task made of the session id and pack name alone.
 */
package app.assetpack;

import com.google.android.gms.internal.ads.w3_2;

public final class ExtractorSyncTask extends w3_2 {
    public ExtractorSyncTask(int sessionId, String packName) {
        super(sessionId, packName);
    }
}
