// Stand-in for the ads SDK's internal class nr (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class nr extends zzfbw {
    public Object a;
    public Object b;
}
