/*
 * Clears the manager's single rewarded ad and the pending reward once that ad is shown, fails to
 * show or is dismissed, so each loaded ad object is used once and showing another one needs a new
 * load.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardedContentCallback extends FullScreenContentCallback {
	public final RewardedLoadCallback loader;

	public RewardedContentCallback(RewardedLoadCallback loader) {
		super();
		this.loader = loader;
	}

	@Override
	public void onAdShowedFullScreenContent() {
		loader.manager.rewardedAd = null;
		AdManager.pendingReward = 0;
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {
		loader.manager.rewardedAd = null;
		AdManager.pendingReward = 0;
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		loader.manager.rewardedAd = null;
		AdManager.pendingReward = 0;
	}
}
