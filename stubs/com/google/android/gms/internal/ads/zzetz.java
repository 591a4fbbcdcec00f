// Stand-in for the ads SDK's internal interface zzetz (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface zzetz {
    zzeua zza_4();

    zzetz zzb(String value);

    zzetz zzc(Context context);
}
