/*
 * Callable that calls zzs.zzc() and then returns zzr.zzR applied to the URI given at construction;
 * the result is typed only as Object.
 */
package ads.consent.internal;

import android.net.Uri;

import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;

import java.util.concurrent.Callable;

public final class UriResolveCallable implements Callable {
    public final Uri uri;

    public UriResolveCallable(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Object call() {
        zzs.zzc();
        return zzr.zzR(this.uri);
    }
}
