// Stand-in for an asset delivery library provider (renamed); the graph only builds it.
package com.google.android.gms.internal.ads;

import androidx.lifecycle.g_2;

public class if_ implements g_2 {
    public if_(g_2 a, g_2 b, g_2 c, g_2 d, g_2 e) {
    }
}
