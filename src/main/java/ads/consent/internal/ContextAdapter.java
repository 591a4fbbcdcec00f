/*
 * Holds a Context and a name and uses them for two callback interfaces. zza calls zzs.zzc() and
 * then passes the context, name and incoming string to zzr.zzN. a hands a zzcnx the wrapped
 * context, the name and the package name.
 */
package ads.consent.internal;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.ob;
import com.google.android.gms.internal.ads.zzcfy;
import com.google.android.gms.internal.ads.zzcnx;

public final class ContextAdapter implements zzcfy, ob {
    public final String name;
    public final Context context;

    public ContextAdapter(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public final void zza(String str) {
        zzs.zzc();
        zzr.zzN(this.context, this.name, str);
    }

    @Override
    public final void a(zzcnx zzcnx) {
        String str = this.name;
        zzcnx.zzq(ObjectWrapper.wrap(context), str, context.getPackageName());
    }
}
