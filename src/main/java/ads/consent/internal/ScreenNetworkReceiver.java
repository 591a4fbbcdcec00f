/*
 * Handles two kinds of broadcast, picked by kind. Kind 0 tells a zzr whether the user became
 * present (true) or the screen turned off (false), and it ignores other actions. Any other kind
 * maps the active network to an integer code and passes it to zzakh.zze. When zzakz.zza is at
 * least 29 and the code is 5, it instead queries TelephonyManager through a short-lived f2_2
 * listener. target must be a zzr for kind 0 and a zzakh otherwise.
 */
package ads.consent.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.zzakh;
import com.google.android.gms.internal.ads.zzakz;

import java.util.Objects;

public final class ScreenNetworkReceiver extends BroadcastReceiver {
    /**
     * 0 selects the screen branch; every other value selects the network branch.
     */
    public final int kind;
    public final Object target;

    public ScreenNetworkReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        zzr owner;
        // Starts false, so only ACTION_USER_PRESENT sets it; ACTION_SCREEN_OFF reports false.
        boolean userPresent = false;
        switch (kind) {
            case 0:
                if (!Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                    if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                        // Actions other than user present and screen off leave the owner
                        // untouched.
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
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Stays 2 on Wi-Fi, and for the IWLAN subtype on the mobile types.
                int networkType = 2;
                // A missing connectivity service gives code 0, the same code as a
                // SecurityException below.
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // No active network, or one that is not connected, gives code 1 before any
                        // type is read.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            int type = activeNetworkInfo.getType();
                            if (type != ConnectivityManager.TYPE_WIFI) {
                                // Only the mobile types are split by subtype. For example, LTE
                                // gives code 5, and GPRS gives code 3.
                                if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_MOBILE_DUN
                                        || type == ConnectivityManager.TYPE_MOBILE_HIPRI) {
                                    switch (activeNetworkInfo.getSubtype()) {
                                        case TelephonyManager.NETWORK_TYPE_GPRS:
                                        case TelephonyManager.NETWORK_TYPE_EDGE:
                                            networkType = 3;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_UMTS:
                                        case TelephonyManager.NETWORK_TYPE_CDMA:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                                        case TelephonyManager.NETWORK_TYPE_HSPA:
                                        case TelephonyManager.NETWORK_TYPE_IDEN:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                            networkType = 4;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_LTE:
                                            networkType = 5;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_NR:
                                            // NR gives code 9 only when zzakz.zza is at
                                            // least 29, and code 0 below that.
                                            if (zzakz.zza >= 29) {
                                                networkType = 9;
                                                break;
                                            } else {
                                                networkType = 0;
                                                break;
                                            }
                                        // Any subtype not listed, including unknown, gives code 6.
                                        default:
                                            networkType = 6;
                                            break;
                                    }
                                } else if (type != ConnectivityManager.TYPE_WIMAX) {
                                    if (type != ConnectivityManager.TYPE_ETHERNET) {
                                        networkType = 8;
                                    } else {
                                        networkType = 7;
                                    }
                                } else {
                                    // Because WiMAX shares code 5 with LTE, it also takes the
                                    // telephony path below when zzakz.zza is at least 29.
                                    networkType = 5;
                                }
                            }
                        }
                    } catch (SecurityException e) {
                        // getActiveNetworkInfo throws SecurityException when the app lacks the
                        // network state permission; this gives code 0.
                        networkType = 0;
                    }
                } else {
                    networkType = 0;
                }
                // zzakh.zzd() runs for every code once zzakz.zza is at least 29, before any code
                // is reported.
                if (zzakz.zza >= 29) {
                    zzakh.zzd();
                    // Only code 5 is refined; every other code falls through to zzakh.zze below
                    // with its value unchanged.
                    if (networkType == 5) {
                        TelephonyManager telephonyManager;
                        try {
                            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        } catch (RuntimeException e) {
                            // If the telephony service cannot be fetched, code 5 is reported as it
                            // is.
                            zzakh.zze((zzakh) this.target, 5);
                            return;
                        }
                        Objects.requireNonNull(telephonyManager);
                        try {
                            // Register and immediately unregister a listener to refine the type.
                            f2_2 listener = new f2_2((zzakh) this.target);
                            if (zzakz.zza >= 31) {
                                // The listen flag depends on zzakz.zza. LISTEN_NONE on the next line
                                // removes the listener again.
                                telephonyManager.listen(listener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED);
                            } else {
                                telephonyManager.listen(listener, PhoneStateListener.LISTEN_SERVICE_STATE);
                            }
                            telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
                            // This path returns without calling zzakh.zze itself; what reaches
                            // target here is left to f2_2.
                            return;
                        } catch (RuntimeException e) {
                            // A failure to register or remove the listener falls back to reporting
                            // 5.
                            zzakh.zze((zzakh) this.target, 5);
                            return;
                        }
                    }
                }
                // For example, a connected mobile network with subtype HSPA gives 4, which is not
                // 5, so it is reported here whatever zzakz.zza is.
                zzakh.zze((zzakh) this.target, networkType);
                return;
        }
    }
}
