/*
 * Grants a base reward of 300 when the user earns a rewarded ad's reward; RewardRunnable
 * multiplies it, so the final amount is 600 to 3000.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardGrantListener implements OnUserEarnedRewardListener {
	public final Activity activity;

	public RewardGrantListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onUserEarnedReward(RewardItem rewardItem) {
		AdManager.grantReward(activity, 300);
	}
}
