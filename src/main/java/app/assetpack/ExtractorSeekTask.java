/*
 * An extraction task that passes its session id and pack name up, with no fields of its own.
 */
package app.assetpack;

import com.google.android.gms.internal.ads.w3_2;

public final class ExtractorSeekTask extends w3_2 {
    public ExtractorSeekTask(int sessionId, String packName) {
        super(sessionId, packName);
    }
}
