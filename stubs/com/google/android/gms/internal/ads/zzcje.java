// Stand-in for the ads SDK's internal class zzcje (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzcje {
    public void zzG(String value) {
    }
}
