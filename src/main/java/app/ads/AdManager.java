/*
 * Holds the ad state shared by the callbacks in this package and starts ad setup. The constructor
 * reads which ad kinds are wanted from adIds, adopts or builds a banner view, stores the reward
 * callback in static fields and hands everything to MobileAds.initialize. Its AdInitCallback fills
 * the id and slot arrays. The loader inner classes then put each loaded ad into its slot and
 * attach a content callback that clears the slot again when the ad is shown, fails to show or is
 * dismissed. pendingReward, rewardCallback and currencySuffix are static, so every instance shares
 * them.
 */
package app.ads;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import brabelio.mathlite.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class AdManager {

	/**
	 * Load callback for one interstitial slot; it keeps the activity so the content callback can
	 * grant a reward on it.
	 */
	class InterstitialLoader extends InterstitialAdLoadCallback {
		final Activity activity;
		final int index;
		final AdManager manager = AdManager.this;

		InterstitialLoader(int index, Activity activity) {
			super();
			this.index = index;
			this.activity = activity;
		}

		@Override
		public void onAdFailedToLoad(LoadAdError adError) {
			super.onAdFailedToLoad(adError);
			// A failed load leaves the slot empty, and nothing here retries it.
			manager.interstitials[index] = null;
		}

		@Override
		public void onAdLoaded(InterstitialAd ad) {
			super.onAdLoaded(ad);
			interstitials[index] = ad;
			interstitials[index].setFullScreenContentCallback(new InterstitialContentCallback(this));
		}
	}

	class RewardedInterstitialLoader extends RewardedInterstitialAdLoadCallback {
		final int index;
		final AdManager manager = AdManager.this;

		RewardedInterstitialLoader(int index) {
			super();
			this.index = index;
		}

		@Override
		public void onAdFailedToLoad(LoadAdError adError) {
			super.onAdFailedToLoad(adError);
			manager.rewardedInterstitials[index] = null;
		}

		@Override
		public void onAdLoaded(RewardedInterstitialAd ad) {
			super.onAdLoaded(ad);
			rewardedInterstitials[index] = ad;
			rewardedInterstitials[index].setFullScreenContentCallback(new RewardedInterstitialContentCallback(this));
		}
	}

	public final AdRequest adRequest = new AdRequest.Builder().build();

	public String[] interstitialIds;
	public InterstitialAd[] interstitials;
	public int interstitialLoadCount = 0;

	public String[] rewardedInterstitialIds;
	public RewardedInterstitialAd[] rewardedInterstitials;
	public int interstitialShowCount = 0;
	public boolean rewardedInterstitialShown = false;

	public String rewardedId;
	public RewardedAd rewardedAd;
	public AdView bannerView;
	public FrameLayout bannerContainer;

	public static long pendingReward = 0;
	public static Runnable rewardCallback = null;
	public static String currencySuffix = null;

	/**
	 * Posts the reward to the UI thread, where RewardRunnable turns the amount into a random
	 * multiple; an amount of 0 only clears pendingReward.
	 */
	public static void grantReward(Activity activity, int amount) {
		activity.runOnUiThread(new RewardRunnable(amount, activity));
	}

	public AdManager(final Activity activity, final Resources resources, int adWidth, final int[] adIds,
			Runnable saveReward) {
		// adIds holds four entries: the banner view id, then flags for interstitials, rewarded
		// interstitials and the rewarded ad. A zero view id or a flag of 0 or less turns that kind
		// off.
		final View adView = (adIds[0] != 0)? activity.findViewById(adIds[0]) : null;
		final String[] interstitialIds = (adIds[1] > 0)?
				resources.getStringArray(R.array.ad_inters) : null;
		final String[] rewardedInterstitialIds = (adIds[2] > 0)?
				resources.getStringArray(R.array.ad_prizes) : null;
		final String rewardedId = (adIds[3] > 0)? resources.getString(R.string.ad_reward) : null;
		if (adView == null && interstitialIds == null && rewardedInterstitialIds == null
				&& rewardedId == null) {
			// When no ad kind is requested, nothing is initialized and the static reward fields
			// keep their earlier values.
			return;
		}

		currencySuffix = resources.getString(R.string.dollars_period);
		rewardCallback = saveReward;

		// Use the view as banner, or put a new banner into it
		if (adView != null) {
			if (adView instanceof AdView) {
				bannerView = (AdView) adView;
			} else {
				bannerView = new AdView(activity);
				bannerView.setAdUnitId(activity.getString(R.string.ad_banner));
				bannerContainer = (FrameLayout) adView;
				bannerContainer.addView(bannerView);
			}
		}

		MobileAds.initialize(activity, new AdInitCallback(this, adView, activity, adWidth,
				interstitialIds, rewardedInterstitialIds, rewardedId));
	}

	/**
	 * Does nothing until AdInitCallback has created the slot array; index must lie within
	 * interstitialIds.
	 */
	public final void loadInterstitial(Activity activity, int index) {
		if (interstitials == null) {
			return;
		}
		try {
			InterstitialAd.load(activity, interstitialIds[index],
					adRequest, new InterstitialLoader(index, activity));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void loadRewardedInterstitial(Activity activity, int index) {
		if (rewardedInterstitials == null) {
			return;
		}
		try {
			RewardedInterstitialAd.load(activity, rewardedInterstitialIds[index],
					adRequest, new RewardedInterstitialLoader(index));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
