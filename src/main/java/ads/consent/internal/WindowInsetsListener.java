/*
 * Insets listener that passes each insets dispatch, with the view and the activity given at
 * construction, to the static zzab.zzs. Whatever zzs returns is handed back to the view as the
 * insets result.
 */
package ads.consent.internal;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.gms.ads.internal.util.zzab;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    public WindowInsetsListener(zzab zzab, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return zzab.zzs(this.activity, view, windowInsets);
    }
}
