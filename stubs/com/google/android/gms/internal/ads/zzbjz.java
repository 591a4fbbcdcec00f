// Stand-in for the ads SDK's internal class zzbjz (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import customtabs.SessionPair;

public class zzbjz {
    public void zzb(Activity activity) {
    }

    public SessionPair zzc() {
        return null;
    }
}
