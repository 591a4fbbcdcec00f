// Stand-in for an asset delivery library provider (renamed); the graph only builds it.
package com.google.android.gms.internal.ads;

import app.common.Delegate;

public class if_ implements Delegate {
    public if_(Delegate a, Delegate b, Delegate c, Delegate d, Delegate e) {
    }
}
