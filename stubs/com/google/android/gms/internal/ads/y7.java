// Stand-in for the asset delivery library's session-state check, run through the extractor executor, renamed.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import java.util.function.Supplier;

public class y7 implements Supplier {
    public y7(Object executor, Bundle bundle, int kind) {
    }

    @Override
    public Object get() {
        return Boolean.FALSE;
    }
}
