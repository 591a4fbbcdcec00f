// Stand-in for the ads SDK's internal interface ob (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public interface ob {
    void a(zzcnx service);
}
