// Stand-in for the ads SDK's InitializationStatus: handed to the listener once initialization is done.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
