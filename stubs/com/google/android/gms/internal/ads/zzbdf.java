// Stand-in for the ads SDK's internal class zzbdf (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzbdf {
}
