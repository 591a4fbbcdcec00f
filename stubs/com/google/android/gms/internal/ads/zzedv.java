// Stand-in for the ads SDK's internal class zzedv (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzedv {
    public Object zzb;
}
