// Stand-in for the ads SDK's internal class zzcdh (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;

public class zzcdh {
    public void zzh(Bitmap bitmap) {
    }
}
