// Stand-in for the ads SDK's internal class l9 (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class l9 {
    public Object d;
}
