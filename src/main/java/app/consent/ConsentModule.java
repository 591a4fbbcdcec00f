/*
 * Holds the Application, a Handler exposed as mainHandler, and an Executor, for other code to post
 * or run work on. The fields are final and are set once in the wide constructor. The other
 * constructor arguments are accepted alongside them, including both dependency bundles and the zze
 * request service.
 */
package app.consent;

import android.app.Application;
import android.os.Handler;

import com.google.android.gms.internal.consent_sdk.zzab;
import com.google.android.gms.internal.consent_sdk.zzal;
import com.google.android.gms.internal.consent_sdk.zzaz;
import com.google.android.gms.internal.consent_sdk.zze;

import java.util.concurrent.Executor;

public final class ConsentModule {
	public final Application application;
	public final Handler mainHandler;
	public final Executor executor;
	public ConsentModule(Application application, zzab config, Handler handler,
						 Executor executor, zzal consentInfo, zzaz formSource,
						 ConsentDependencies consentDependencies,
						 ConsentRequestDependencies consentRequestDependencies,
						 zze requestService) {
		this.application = application;
		this.mainHandler = handler;
		this.executor = executor;
	}
}
