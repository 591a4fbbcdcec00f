// Stand-in for the ads SDK's MediationInterstitialAd: an interstitial ad that a mediation adapter loaded.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAd {
}
