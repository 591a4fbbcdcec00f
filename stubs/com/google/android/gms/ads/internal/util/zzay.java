// Stand-in for the ads SDK's internal utility class zzay (renamed); only what the project's files use.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class zzay {
    public void zzn(Context context, String url, boolean first, boolean second) {
    }
}
