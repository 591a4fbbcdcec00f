// Stand-in for an asset delivery library provider (renamed); the graph only builds it.
package com.google.android.gms.internal.ads;

import androidx.lifecycle.g_2;

public class p9 implements g_2 {
    public p9(g_2 a, g_2 b, int kind, Object marker) {
    }
}
