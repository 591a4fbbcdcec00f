package app.calc;

import android.view.View;

import brabelio.mathlite.MyApp;

public final class ClearLongClickListener implements View.OnLongClickListener {

    public final MyApp app;

    public ClearLongClickListener(final MyApp app) {
        this.app = app;
    }

    @Override
    public final boolean onLongClick(final View v) {
        app.copyText(app.entryView, 0);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
