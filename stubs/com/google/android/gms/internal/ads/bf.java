// Stand-in for the ads SDK's internal class bf (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class bf implements zzeua {
    public bf(zzcqo component, Context context, String name) {
    }
}
