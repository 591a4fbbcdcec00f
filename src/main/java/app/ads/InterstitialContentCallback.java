package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialContentCallback extends FullScreenContentCallback {

	public final AdManager.InterstitialLoader loadCallback;

	public InterstitialContentCallback(AdManager.InterstitialLoader loadCallback) {
		super();
		this.loadCallback = loadCallback;
	}

	@Override
	public void onAdShowedFullScreenContent() {
		// Called when ad is shown
		AdManager manager = loadCallback.manager;

		// The slot is cleared so the same ad object is not shown twice.
		manager.interstitials[loadCallback.index] = null;

		// Reward the first 4 shows, later only while shows stay rare compared to dismissals;
		// at most once until the ad is dismissed
		int showCount = manager.interstitialShowCount + 1;
		manager.interstitialShowCount = showCount;
		final boolean reward;
		// After the first 4 shows, reward only while shows are at most 4% of dismissals: 10 shows
		// need at least 250 dismissals.
		if (showCount <= 4 || 100 * showCount <= 4 * manager.interstitialLoadCount) {
			reward = true;
		} else {
			reward = false;
		}
		// rewardedInterstitialShown blocks a second reward before the next dismissal; a zero
		// amount still clears pendingReward.
		AdManager.grantReward(loadCallback.activity, reward && !manager.rewardedInterstitialShown ? 500 : 0);
		loadCallback.manager.rewardedInterstitialShown = true;
	}

	// Called when ad fails to show.
	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {
		loadCallback.manager.interstitials[loadCallback.index] = null;
		AdManager.pendingReward = 0;
	}

	// Called when fullscreen content is dismissed.
	@Override
	public void onAdDismissedFullScreenContent() {
		AdManager manager = loadCallback.manager;
		manager.interstitials[loadCallback.index] = null;
		// Each dismissal counts toward the ratio above and re-arms the reward.
		++manager.interstitialLoadCount;
		manager.rewardedInterstitialShown = false;

		AdManager.pendingReward = 0;
	}
}
