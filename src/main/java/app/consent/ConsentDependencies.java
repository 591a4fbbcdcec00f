/*
 * Immutable holder that bundles the Application, the ConsentStorage and a zzal instance, so they
 * can be passed on as one argument.
 */
package app.consent;

import android.app.Application;

import com.google.android.gms.internal.consent_sdk.zzal;

public final class ConsentDependencies {
	public final Application application;
	public final ConsentStorage storage;
	public final zzal consentInfo;
	public ConsentDependencies(Application application, ConsentStorage storage, zzal consentInfo) {
		this.application = application;
		this.storage = storage;
		this.consentInfo = consentInfo;
	}
}
