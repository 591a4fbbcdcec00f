/*
 * Serves several interfaces through one class whose get result is chosen by kind: kind 6 returns
 * the boxed integer 265, kind 9 a new PackCache, and any other kind a new DefaultSession. zza
 * builds an xb from the given text and calls its start method.
 */
package ads.consent.internal;

import app.common.Delegate;

import app.assetpack.DefaultSession;
import app.assetpack.PackCache;

import com.google.android.gms.ads.internal.util.zzbd;
import com.google.android.gms.ads.internal.util.zzbl;
import com.google.android.gms.ads.internal.util.zzbu;
import com.google.android.gms.internal.ads.xb;
import com.google.android.gms.internal.ads.zzcfy;
import com.google.android.gms.internal.ads.zzfld;
import com.google.android.gms.internal.ads.zzget;

public class ValueProvider implements zzbl, zzbu, zzget, zzbd, zzcfy, zzfld, Delegate {
    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 6:
                return 265;
            case 9:
                return new PackCache();
            default:
                return new DefaultSession();
        }
    }

    public void updateFrame(Vector2 vector2, float x, float y, float z) {
        throw null;
    }

    @Override
    public void zza(String text) {
        new xb(text).start();
    }
}
