// Stand-in for the ads SDK's internal class z4 (renamed); only what the project's files use.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class z4 {
    public z4 f;

    public void zzi(IOException error) {
    }
}
