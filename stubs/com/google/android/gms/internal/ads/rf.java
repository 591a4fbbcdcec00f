// Stand-in for an asset delivery library provider (renamed); the graph only builds it.
package com.google.android.gms.internal.ads;

import app.common.Delegate;

public class rf implements Delegate {
    public rf(Delegate a, Delegate b, Delegate c, Delegate d, Delegate e) {
    }
}
