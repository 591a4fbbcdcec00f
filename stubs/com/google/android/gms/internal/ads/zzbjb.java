// Stand-in for the ads SDK's internal class zzbjb (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzbjb {
    public static final zzbit<Boolean> zzaw = new zzbit<>();
    public static final zzbit<String> zzbN = new zzbit<>();
    public static final zzbit<Boolean> zzey = new zzbit<>();
}
