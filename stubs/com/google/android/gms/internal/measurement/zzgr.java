// Stand-in for the measurement SDK's internal (protobuf-lite runtime) class zzgr (renamed); only what the project's files use.
package com.google.android.gms.internal.measurement;

import java.util.Arrays;

public final class zzgr {
    public static final zzgr zzb = new zzgr(new byte[0]);

    private final byte[] bytes;

    private zzgr(byte[] bytes) {
        this.bytes = bytes;
    }

    /** A copy of length bytes of data from offset. */
    public static zzgr zzj(byte[] data, int offset, int length) {
        return new zzgr(Arrays.copyOfRange(data, offset, offset + length));
    }
}
