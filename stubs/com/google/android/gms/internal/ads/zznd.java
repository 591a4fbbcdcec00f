// Stand-in for the ads SDK's internal class zznd (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import java.lang.reflect.Method;

public class zznd {
    public Method zzp(String first, String second) {
        return null;
    }

    public static void zzt(zznd owner) {
    }
}
