/*
 * Serves two roles: as an OnUserEarnedRewardListener it grants a base reward of 400, and as a
 * Delegate it takes a VersionInfo result and shows a new-version toast when its code is 2.
 */
package app.ads;

import app.common.Delegate;

import android.app.Activity;
import android.widget.Toast;

import brabelio.mathlite.R;

import app.install.VersionInfo;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class VersionCheckListener implements Delegate,
		OnUserEarnedRewardListener {
	public final Activity activity;

	public VersionCheckListener(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onUserEarnedReward(RewardItem rewardItem) {
		AdManager.grantReward(activity, 400);
	}

	@Override
	public void onSuccess(final Object result) {
		// A null result or any other code shows nothing.
		final VersionInfo info = (VersionInfo) result;
		// 2: a new version is available
		if (info != null && info.code == 2) {
			AppUtils.showToast(activity, AppUtils.resources.getString(R.string.new_version),
					Toast.LENGTH_LONG);
		}
	}
}
