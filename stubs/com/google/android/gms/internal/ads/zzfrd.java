// Stand-in for the ads SDK's internal interface zzfrd (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public interface zzfrd extends Future {
}
