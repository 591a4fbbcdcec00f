package app.calc;

import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;

import brabelio.mathlite.MyApp;
import brabelio.mathlite.R;

import app.ads.AppUtils;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int mode;
    public final MyApp app;

    public ToolbarClickListener(final MyApp app, final int mode) {
        this.mode = mode;
        this.app = app;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0: {
                app.showFormatDialog();
                break;
            }
            case 1: {
                final LinearLayout container = app.resultLayout;
                // The popup is anchored to the screen layout, and its item clicks go to an edit
                // listener that receives the clipboard and the result layout.
                final PopupMenu menu = new PopupMenu(app, app.screenLayout, 0);
                new androidx.appcompat.view.SupportMenuInflater(app).inflate(R.menu.menu_calc, menu.getMenu());
                final ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
                final MenuItem item = menu.getMenu().findItem(R.id.menu_paste);
                // paste is only offered for plain text on the clipboard
                item.setEnabled(
                        clipboard.hasPrimaryClip()
                                && clipboard.getPrimaryClipDescription()
                                .hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN));

                menu.setOnMenuItemClickListener(new EditMenuListener(app, clipboard, container));
                AppUtils.forceMenuIcons(app, menu);
                break;
            }
            default: {
                v.startAnimation(CalcScreen.pressFadeAnimation);
                // Deletes from the pending expression first, and from the committed expression
                // only when the pending one is empty; recalculate runs even when both are empty.
                if (!CalcScreen.prevExpression.isEmpty()) {
                    CalcScreen.prevExpression = CalcScreen.removeLastToken(CalcScreen.prevExpression);
                } else if (!CalcScreen.lastExpression.isEmpty()) {
                    CalcScreen.lastExpression = CalcScreen.removeLastToken(CalcScreen.lastExpression);
                }
                app.recalculate();
                break;
            }
        }
    }
}
