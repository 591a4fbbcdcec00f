// Stand-in for the ads SDK's internal class zzebf (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzebf {
    public zzebf(zzebj first, Object second, Object third) {
    }
}
