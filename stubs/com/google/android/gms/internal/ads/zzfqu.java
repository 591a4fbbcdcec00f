// Stand-in for the ads SDK's internal class zzfqu (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class zzfqu {
    public static Object zzq(Future future) throws ExecutionException {
        return null;
    }
}
