/*
 * Runs on the UI thread to turn a base amount into the pending reward, let the app save it through
 * rewardCallback, and thank the user with a toast.
 */
package app.ads;

import android.app.Activity;
import android.widget.Toast;

import brabelio.mathlite.R;

import java.text.NumberFormat;

public final class RewardRunnable implements Runnable {
	public final int amount;
	public final Activity activity;

	public RewardRunnable(int amount, Activity activity) {
		this.amount = amount;
		this.activity = activity;
	}

	@Override
	public final void run() {
		AdManager.pendingReward = 0;
		if (amount > 0) {
			// Random multiple of the amount, from 2 to 10 times
			AdManager.pendingReward = (AppUtils.random.nextInt(9) + 2) * (long) amount;
			if (AdManager.rewardCallback != null) {
				AdManager.rewardCallback.run();
			}
			AppUtils.showToast(activity, activity.getString(R.string.thanks_for) + '\n' +
				activity.getString(R.string.please_accept) + ' ' +
				NumberFormat.getNumberInstance().format(AdManager.pendingReward) + ' ' +
				AdManager.currencySuffix,
				Toast.LENGTH_LONG);
		}
	}
}
