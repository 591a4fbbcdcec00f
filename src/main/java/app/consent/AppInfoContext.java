package app.consent;

import android.content.Context;

/**
 * The context whose app name and icon AppAssetsTask sends, and the form bridge it sends them to.
 */
public final class AppInfoContext {
	public final Context context;
	public final FormBridge bridge;
	public AppInfoContext(Context context, FormBridge bridge) {
		this.context = context;
		this.bridge = bridge;
	}
}
