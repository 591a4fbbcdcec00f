// Stand-in for the measurement SDK's internal (protobuf-lite runtime) class zzib (renamed); only what the project's files use.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class zzib extends IOException {
    public zzib(String message) {
        super(message);
    }

    public static zzib zza() {
        return new zzib("The input ended in the middle of a field.");
    }

    public static zzib zzb() {
        return new zzib("A string or message claimed a negative size.");
    }

    public static zzib zzc() {
        return new zzib("The message had an invalid tag.");
    }

    public static zzib zze() {
        return new zzib("The end-group tag did not match the start-group tag.");
    }

    public static zzib zzf() {
        return new zzib("The message had invalid UTF-8.");
    }
}
