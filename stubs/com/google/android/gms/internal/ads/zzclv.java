// Stand-in for the ads SDK's internal class zzclv (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzclv {
    public static int zzc;
}
