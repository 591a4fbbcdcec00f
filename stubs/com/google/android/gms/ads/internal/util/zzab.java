// Stand-in for the ads SDK's internal utility class zzab (renamed); only what the project's files use.
package com.google.android.gms.ads.internal.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

public class zzab {
    public static WindowInsets zzs(Activity activity, View view, WindowInsets windowInsets) {
        return windowInsets;
    }
}
