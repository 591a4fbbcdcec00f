// Stand-in for the ads SDK's internal class zzbwt (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import com.google.android.gms.ads.AdError;

public class zzbwt {
    public void zze() throws RemoteException {
    }

    public void zzf(String message) throws RemoteException {
    }

    public void zzg(AdError error) throws RemoteException {
    }
}
