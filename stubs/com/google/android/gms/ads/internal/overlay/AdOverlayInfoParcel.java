// Stand-in for the ads SDK's internal overlay class AdOverlayInfoParcel (renamed); only what the project's files use.
package com.google.android.gms.ads.internal.overlay;

public class AdOverlayInfoParcel {
}
