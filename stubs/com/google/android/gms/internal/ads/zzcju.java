// Stand-in for the ads SDK's internal class zzcju (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzcju {
    public void zzt(boolean value, long time) {
    }
}
