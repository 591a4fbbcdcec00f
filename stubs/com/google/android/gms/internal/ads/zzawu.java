// Stand-in for the ads SDK's internal class zzawu (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import android.view.View;

public class zzawu {
    public void zzb(View view) {
    }
}
