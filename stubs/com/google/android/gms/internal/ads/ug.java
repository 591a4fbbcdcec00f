// Stand-in for the ads SDK's internal class ug (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import android.view.Display;

public class ug extends zzalr {
    public void zza(Display display) {
    }
}
