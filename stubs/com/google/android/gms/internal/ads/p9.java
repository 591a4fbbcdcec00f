// Stand-in for an asset delivery library provider (renamed); the graph only builds it.
package com.google.android.gms.internal.ads;

import app.common.Delegate;

public class p9 implements Delegate {
    public p9(Delegate a, Delegate b, int kind, Object marker) {
    }
}
