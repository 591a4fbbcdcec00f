// Stand-in for the measurement SDK's internal (protobuf-lite runtime) class zzhz (renamed); only what the project's files use.
package com.google.android.gms.internal.measurement;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class zzhz {
    public static final Charset zza = StandardCharsets.UTF_8;
}
