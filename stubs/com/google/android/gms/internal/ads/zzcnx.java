// Stand-in for the ads SDK's internal class zzcnx (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.dynamic.IObjectWrapper;

public class zzcnx {
    public void zzq(IObjectWrapper context, String name, String packageName) {
    }
}
