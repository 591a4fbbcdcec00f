// Stand-in for the ads SDK's internal class zzbit (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzbit<T> {
    public T zze() {
        return null;
    }
}
