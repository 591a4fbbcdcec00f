// Stand-in for the ads SDK's internal class zzfbk (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzfbk {
    public Object zza;
}
