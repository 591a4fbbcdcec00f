// Stand-in for the ads SDK's internal class zzfdl (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class zzfdl {
}
