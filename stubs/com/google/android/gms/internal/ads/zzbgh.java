// Stand-in for the ads SDK's internal class zzbgh (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public abstract class zzbgh {
    public abstract void zze(zzbcr event);
}
