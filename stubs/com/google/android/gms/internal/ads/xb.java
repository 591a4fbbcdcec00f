// Stand-in for the ads SDK's internal class xb (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

public class xb extends Thread {
    public xb(String url) {
    }
}
