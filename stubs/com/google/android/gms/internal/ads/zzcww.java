// Stand-in for the ads SDK's internal class zzcww (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzcww {
    public void zzS() {
    }

    public Object zzm() {
        return null;
    }
}
