// Stand-in for the ads SDK's internal class zzgjx (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzgjx {
    public static <T> T zzc(T value, Class<T> type) {
        return value;
    }
}
