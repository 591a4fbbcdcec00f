// Stand-in for the ads SDK's internal class zzcbc (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzcbc {
    public zzcbc(Context context) {
    }

    public zzcbc(Context context, zzcbd info) {
    }

    public zzcbd zza() {
        return null;
    }
}
