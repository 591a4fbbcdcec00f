// Stand-in for the asset delivery library's extraction task base class (session id b, pack name c), renamed.
package com.google.android.gms.internal.ads;

public abstract class w3_2 {
    public final int b;
    public final String c;

    public w3_2(int b, String c) {
        this.b = b;
        this.c = c;
    }
}
