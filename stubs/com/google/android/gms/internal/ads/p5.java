// Stand-in for the ads SDK's internal class p5 (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class p5 {
    public final Object d = new Object();
    public boolean e;
    public boolean f;
    public final List<zzawo> g = new ArrayList<>();
}
