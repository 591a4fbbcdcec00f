// Stand-in for the ads SDK's internal class zzdkc (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzdkc extends Exception {
}
