// Stand-in for the ads SDK's internal class zzbhj (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class zzbhj {
    public void zzp(OnInitializationCompleteListener listener) {
    }
}
