// Stand-in for the measurement SDK's internal (protobuf-lite runtime) class zzhy (renamed); only what the project's files use.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public class zzhy extends ArrayList {
}
