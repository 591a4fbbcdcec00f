// Stand-in for the ads SDK's internal utility class zzr (renamed); only what the project's files use.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.net.Uri;

public class zzr {
    public static boolean zzI(Context context) {
        return false;
    }

    public static void zzN(Context context, String name, String value) {
    }

    public static Object zzR(Uri uri) {
        return null;
    }

    public static String zzU(Context context) {
        return null;
    }

    public static void zzX(Context context, Uri uri) {
    }

    public static void zzo(zzr owner, boolean userPresent) {
    }

    public static Object zzp(zzr owner) {
        return owner;
    }

    public static void zzq(zzr owner, String value) {
    }

    public static void zzr(boolean available) {
    }
}
