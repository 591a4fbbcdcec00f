// Stand-in for the ads SDK's internal class zzcco (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class zzcco {
    public void zzf(int value) throws RemoteException {
    }
}
