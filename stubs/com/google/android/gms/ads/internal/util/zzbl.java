// Stand-in for the ads SDK's internal utility interface zzbl (renamed); only what the project's files use.
package com.google.android.gms.ads.internal.util;

public interface zzbl {
}
