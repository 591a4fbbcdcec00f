// Stand-in for the measurement SDK's internal (protobuf-lite runtime) class zzjw (renamed); only what the project's files use.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class zzjw {
    private final List<Integer> tags = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public static zzjw zzb() {
        return new zzjw();
    }

    /** Stores one field under its tag. */
    public void zzh(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
