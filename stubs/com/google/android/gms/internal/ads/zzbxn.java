// Stand-in for the ads SDK's internal class zzbxn (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialAd;

public class zzbxn {
    public static void zzc(zzbxn wrapper, MediationInterstitialAd ad) {
    }
}
