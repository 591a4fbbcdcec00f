/*
 * Frees one rewarded-interstitial slot and clears the pending reward when its ad is shown, fails
 * to show or is dismissed. The index comes from the loader that attached this callback, so each
 * callback only touches its own slot. Nothing here reloads the slot; that takes another
 * loadRewardedInterstitial call.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardedInterstitialContentCallback extends FullScreenContentCallback {

	public final AdManager.RewardedInterstitialLoader loadCallback;

	public RewardedInterstitialContentCallback(AdManager.RewardedInterstitialLoader loadCallback) {
		super();
		this.loadCallback = loadCallback;
	}

	// Called when ad is shown
	@Override
	public void onAdShowedFullScreenContent() {
		loadCallback.manager.rewardedInterstitials[loadCallback.index] = null;
		AdManager.pendingReward = 0;
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {
		// Called when ad fails to show.
		loadCallback.manager.rewardedInterstitials[loadCallback.index] = null;
		AdManager.pendingReward = 0;
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		// Called when fullscreen content is dismissed.
		loadCallback.manager.rewardedInterstitials[loadCallback.index] = null;
		AdManager.pendingReward = 0;
	}
}
