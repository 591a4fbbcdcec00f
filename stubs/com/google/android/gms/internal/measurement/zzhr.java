// Stand-in for the measurement SDK's internal (protobuf-lite runtime) class zzhr (renamed); only what the project's files use.
package com.google.android.gms.internal.measurement;

public abstract class zzhr {
    public abstract Object zzl(int method, Object first, Object second);
}
