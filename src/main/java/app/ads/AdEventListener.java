/*
 * Banner ad listener that only clears the shared static pending reward when the banner opens,
 * closes or fails to load; the stored manager reference is not read by these callbacks.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdEventListener extends AdListener {

	public final AdManager manager;

	public AdEventListener(AdManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();

		AdManager.pendingReward = 0;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		super.onAdFailedToLoad(loadAdError);

		AdManager.pendingReward = 0;
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();

		AdManager.pendingReward = 0;
	}
}
