// Stand-in for the ads SDK's internal class zzatp (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzatp extends zzatr {
    public zzatp(byte[] data) {
    }
}
