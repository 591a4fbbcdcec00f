// Stand-in for the ads SDK's internal class zzbxc (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class zzbxc {
    public zzbgu zzh() throws RemoteException {
        return null;
    }
}
