// Stand-in for the ads SDK's internal class zzbsc (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzbsc {
    public void zzi() {
    }
}
