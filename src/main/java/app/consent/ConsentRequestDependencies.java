/*
 * Immutable holder that groups a zze request service, a zzaj helper and a zzal instance, so they
 * can be handed to other code as one argument.
 */
package app.consent;

import com.google.android.gms.internal.consent_sdk.zzaj;
import com.google.android.gms.internal.consent_sdk.zzal;
import com.google.android.gms.internal.consent_sdk.zze;

public final class ConsentRequestDependencies {
	public final zze requestService;
	public final zzaj configHelper;
	public final zzal consentInfo;
	public ConsentRequestDependencies(zze requestService, zzaj configHelper, zzal consentInfo) {
		this.requestService = requestService;
		this.configHelper = configHelper;
		this.consentInfo = consentInfo;
	}
}
