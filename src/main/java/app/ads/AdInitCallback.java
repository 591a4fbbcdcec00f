/*
 * Runs when the mobile ads SDK finishes initializing and starts each ad load the AdManager asked
 * for. It sizes and loads the banner, fills the interstitial and rewarded-interstitial slot arrays
 * and loads every slot, then loads the single rewarded ad. Each part runs only when its view or id
 * is non-null. Errors in the banner or rewarded load are printed and not thrown, so the later
 * parts still run. The manager's id and slot arrays are first written here, so loadInterstitial
 * and loadRewardedInterstitial do nothing before this callback.
 */
package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public final class AdInitCallback implements OnInitializationCompleteListener {

	public final AdManager manager;
	public final View adView;
	public final Activity activity;
	public final int adWidth;
	public final String[] interstitialIds;
	public final String[] rewardedInterstitialIds;
	public final String rewardedId;

	public AdInitCallback(AdManager manager, View adView, Activity activity,
			int adWidth, String[] interstitialIds, String[] rewardedInterstitialIds,
			String rewardedId) {
		this.manager = manager;
		this.adView = adView;
		this.activity = activity;
		this.adWidth = adWidth;
		this.interstitialIds = interstitialIds;
		this.rewardedInterstitialIds = rewardedInterstitialIds;
		this.rewardedId = rewardedId;
	}

	@Override
	public final void onInitializationComplete(InitializationStatus initializationStatus) {
		if (adView != null) {
			try {
				final DisplayMetrics displayMetrics = new DisplayMetrics();
				final Display display = activity.getWindowManager().getDefaultDisplay();
				display.getMetrics(displayMetrics);

				// Use the given width, or the container's width if none is given.
				int adWidthPixels = adWidth;
				if (adWidthPixels <= 0) {
					adWidthPixels = manager.bannerContainer.getWidth();
				}
				// Pixel sizes are divided by density to get dp, the unit the adaptive banner API
				// takes; for example, 1080 px at density 3.0 gives 360 dp.
				final float density = displayMetrics.density;
				final int adWidth = (int) (adWidthPixels / density);
				final int adHeight = (int) (manager.bannerContainer.getHeight() / density);

				AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
						activity, adWidth);
				// Shrink the banner if it is taller than the container.
				boolean needsShrinking = adSize.getHeight() > adHeight;
				if (needsShrinking) {
					// Scales the width by the height ratio to keep the aspect ratio: a 360x56 dp
					// banner in a 40 dp container asks for 360*40/56 = 257 dp in integer math.
					int adWidthShrunk = adSize.getWidth() * adHeight / adSize.getHeight();
					adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
							activity, adWidthShrunk);
				}
				manager.bannerView.setAdSize(adSize);

				manager.bannerView.setAdListener(new AdEventListener(manager));

				// Start loading the ad
				manager.bannerView.loadAd(manager.adRequest);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (interstitialIds != null) {
			manager.interstitialIds = interstitialIds;
			// Slots start null, and each InterstitialLoader fills its own index when its load
			// succeeds.
			manager.interstitials = new InterstitialAd[interstitialIds.length];
			for (int i = 0; i < manager.interstitials.length; ++i) {
				manager.loadInterstitial(activity, i);
			}
		}

		if (rewardedInterstitialIds != null) {
			manager.rewardedInterstitialIds = rewardedInterstitialIds;
			manager.rewardedInterstitials = new RewardedInterstitialAd[rewardedInterstitialIds.length];
			for (int i = 0; i < manager.rewardedInterstitials.length; ++i) {
				manager.loadRewardedInterstitial(activity, i);
			}
		}

		if (rewardedId != null) {
			manager.rewardedId = rewardedId;
			try {
				RewardedAd.load(activity, rewardedId, manager.adRequest,
						new RewardedLoadCallback(manager));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
