/*
 * Receives the result of loading the rewarded ad. On success it stores the ad on the manager and
 * attaches a RewardedContentCallback that drops it after use; on failure it leaves the field null.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedLoadCallback extends RewardedAdLoadCallback {

	public final AdManager manager;

	public RewardedLoadCallback(AdManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		super.onAdFailedToLoad(loadAdError);
		manager.rewardedAd = null;
	}

	@Override
	public void onAdLoaded(RewardedAd rewardedAd) {
		super.onAdLoaded(rewardedAd);
		manager.rewardedAd = rewardedAd;
		manager.rewardedAd.setFullScreenContentCallback(new RewardedContentCallback(this));
	}
}
