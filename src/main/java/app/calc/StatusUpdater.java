package app.calc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import brabelio.mathlite.MyApp;
import brabelio.mathlite.MyData;
import brabelio.mathlite.R;

import app.ads.AppUtils;

public class StatusUpdater implements Runnable {

    public final MyApp app;

    public StatusUpdater(final MyApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        if (null == AppUtils.shareText) {
            return;
        }
        AppUtils.mainHandler.postDelayed(this, 100L);
        // toast controller
        {
            final ConnectivityManager cm = (ConnectivityManager)
                    app.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetworkInfo = (null != cm) ? cm.getActiveNetworkInfo() : null;
            final boolean isConnected = null != activeNetworkInfo && activeNetworkInfo.isConnectedOrConnecting();
            // Only a 49 ms window of each 6550 ms cycle passes this test, so with 100 ms ticks the
            // offline toast shows at most once per cycle.
            if (!isConnected && SystemClock.elapsedRealtime() % 6550 > 6500) {
                AppUtils.showToast(app,
                        AppUtils.resources.getString(R.string.no_internet), 1);
            }
        }

        final boolean status = (SystemClock.elapsedRealtime() & 0x200L) > 0; // toggles about every half second
        // Mode 3 redraws the entry with a trailing bar on alternate phases, and mode 1 swaps
        // between the first two mode colours.
        if (MyData.mode == 3) {
            // caret controller
            this.app.entryView.setText(CalcScreen.lastExpression
                    + CalcScreen.prevExpression + ((status) ? "|" : ""));
        } else if (MyData.mode == 1) {
            // blinking status color
            this.app.caretView.setTextColor(CalcScreen.modeColors[(status) ? 0 : 1]);
        }
    }
}
