package ads.consent.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.zzakh;
import com.google.android.gms.internal.ads.zzakz;

import java.util.Objects;

/**
 * Handles two unrelated broadcasts, chosen by kind: 0 forwards screen-off and user-present events
 * to a zzr owner, and any other kind reports a network type code to a zzakh target. The target
 * must match the kind, or the cast fails with ClassCastException.
 */
public final class ScreenNetworkReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public ScreenNetworkReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        zzr owner;
        int kind = this.kind;
        boolean userPresent = false;
        switch (kind) {
            case 0:
                // Only USER_PRESENT (true) and SCREEN_OFF (false) reach zzr.zzo; every other
                // action returns without a call.
                if (!"android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    if (!"android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                        return;
                    }
                    owner = (zzr) this.target;
                } else {
                    owner = (zzr) this.target;
                    userPresent = true;
                }
                zzr.zzo(owner, userPresent);
                return;
            default:
                // Map the active network to a network type code.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Stays 2 when the active type is 1, and for subtype 18 on types 0, 4 and 5.
                int networkType = 2;
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // Code 1 means no active network, or one that is not connected.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            int type = activeNetworkInfo.getType();
                            if (type != 1) {
                                // Only types 0, 4 and 5 are split by subtype. For example, type 0
                                // with subtype 13 gives code 5, and with subtype 1 it gives code
                                // 3.
                                if (type == 0 || type == 4 || type == 5) {
                                    switch (activeNetworkInfo.getSubtype()) {
                                        case 1:
                                        case 2:
                                            networkType = 3;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            networkType = 4;
                                            break;
                                        case 13:
                                            networkType = 5;
                                            break;
                                        case 18:
                                            break;
                                        case 20:
                                            // Subtype 20 gives code 9 only when zzakz.zza is at
                                            // least 29, and code 0 below that.
                                            if (zzakz.zza >= 29) {
                                                networkType = 9;
                                                break;
                                            } else {
                                                networkType = 0;
                                                break;
                                            }
                                        // Any subtype not listed, including 0, gives code 6.
                                        default:
                                            networkType = 6;
                                            break;
                                    }
                                } else if (type != 6) {
                                    if (type != 9) {
                                        networkType = 8;
                                    } else {
                                        networkType = 7;
                                    }
                                } else {
                                    networkType = 5;
                                }
                            }
                        }
                    } catch (SecurityException e) {
                        // Code 0 also covers a missing ConnectivityManager.
                        networkType = 0;
                    }
                } else {
                    networkType = 0;
                }
                // zzakh.zzd() runs before every report once zzakz.zza is at least 29, not just
                // before code 5.
                if (zzakz.zza >= 29) {
                    zzakh.zzd();
                    if (networkType == 5) {
                        TelephonyManager telephonyManager;
                        try {
                            telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        } catch (RuntimeException e) {
                            // If the telephony service cannot be obtained, code 5 is reported
                            // unrefined.
                            zzakh.zze((zzakh) this.target, 5);
                            return;
                        }
                        Objects.requireNonNull(telephonyManager);
                        try {
                            // Register and immediately unregister a listener to refine the type.
                            f2_2 listener = new f2_2((zzakh) this.target);
                            if (zzakz.zza >= 31) {
                                // The listen flag depends on zzakz.zza. Passing 0 on the next line
                                // removes the listener again.
                                telephonyManager.listen(listener, 1048576);
                            } else {
                                telephonyManager.listen(listener, 1);
                            }
                            telephonyManager.listen(listener, 0);
                            // On this path the method reports nothing itself; any report comes
                            // from f2_2.
                            return;
                        } catch (RuntimeException e) {
                            zzakh.zze((zzakh) this.target, 5);
                            return;
                        }
                    }
                }
                zzakh.zze((zzakh) this.target, networkType);
                return;
        }
    }
}
