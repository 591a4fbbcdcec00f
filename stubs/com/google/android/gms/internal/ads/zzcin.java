// Stand-in for the ads SDK's internal class zzcin (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class zzcin {
    public void zze(String event, Map params) {
    }
}
