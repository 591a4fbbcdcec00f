// Stand-in for the ads SDK's internal class fa (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class fa {
    public Object e;
}
