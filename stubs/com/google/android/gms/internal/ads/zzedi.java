// Stand-in for the ads SDK's internal class zzedi (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzedi {
    public zzedi(long time, String identifier, String value, int type) {
    }
}
