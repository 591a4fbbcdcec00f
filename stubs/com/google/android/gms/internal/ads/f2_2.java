// Stand-in for the ads SDK's phone-state listener that refines the network type, renamed.
package com.google.android.gms.internal.ads;

import android.telephony.PhoneStateListener;

public class f2_2 extends PhoneStateListener {
    public f2_2(zzakh observer) {
    }
}
