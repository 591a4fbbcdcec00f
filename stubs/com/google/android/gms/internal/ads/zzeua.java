// Stand-in for the ads SDK's internal interface zzeua (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public interface zzeua {
}
