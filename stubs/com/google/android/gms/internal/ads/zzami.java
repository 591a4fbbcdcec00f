// Stand-in for the ads SDK's internal class zzami (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzami {
    public void zzk(Exception error) {
    }
}
