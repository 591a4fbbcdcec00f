// Stand-in for the ads SDK's internal class zzcmf (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import android.content.Context;
import org.json.JSONObject;

public class zzcmf {
    public boolean zzae;
    public String zzb;

    public Context getContext() {
        return null;
    }

    public zzcmf zzF() {
        return null;
    }

    public zzcmf zzaB() {
        return null;
    }

    public void zzr(String event, JSONObject data) {
    }
}
