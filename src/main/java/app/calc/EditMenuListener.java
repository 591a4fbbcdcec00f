/*
 * Handles the calculator's edit popup menu: paste, copy, switching to the steps view, and a debug
 * entry. Paste reads the first clipboard item, normalizes it, appends it to the shared
 * CalcScreen.prevExpression and asks the app to recalculate. A paste with no text and the debug
 * item both fall through to a toast anchored on the container. Unknown item ids are consumed with
 * no action.
 */
package app.calc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;

import app.ads.AppUtils;

import brabelio.mathlite.MyApp;
import brabelio.mathlite.R;

import java.util.Objects;

public final class EditMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ClipboardManager clipboard;
    public final LinearLayout container;
    public final MyApp app;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i;
        Objects.requireNonNull(app);
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_paste) {
            ClipData clip = clipboard.getPrimaryClip();
            CharSequence text = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).getText() : null;
            if (text != null) {
                // Whitespace is stripped and "*" becomes the multiplication sign, so " 2 * 3"
                // becomes "2×3".
                String replace = text.toString().replaceAll("\\s+", "").replace("*", "×");
                // Both "." and "," end up as the current decimal mark: with mark "," the text
                // "3.5" becomes "3,5" and the second check is skipped; with mark "." only the
                // comma replacement runs.
                if (!CalcScreen.decimalMark.equals(".")) {
                    replace = replace.replace(".", CalcScreen.decimalMark);
                }
                if (!CalcScreen.decimalMark.equals(",")) {
                    replace = replace.replace(",", CalcScreen.decimalMark);
                }
                // The Unicode minus is turned into an ASCII hyphen, and the pasted text is
                // appended after the existing expression rather than replacing it.
                CalcScreen.prevExpression += replace.replace("−", "-");
                app.recalculate();
                return true;
            }
            // Reached when the clipboard is empty or its first item has no text.
            i = R.string.invalid_input;
        } else if (itemId == R.id.menu_copy) {
            app.copyText(app.outputView, -container.getHeight());
            return true;
        } else if (itemId == R.id.menu_steps) {
            app.toggleCalculator();
            return true;
        } else if (itemId != R.id.menu_debug) {
            return true;
        } else {
            i = R.string.text_todo;
        }
        String string = app.getString(i);
        int halfHeight = container.getHeight() / 2;
        // The invalid-input and debug cases both end here with a toast.
        AppUtils.showToastAt(app, string, 0, container);
        return true;
    }

    public EditMenuListener(MyApp myApp, ClipboardManager clipboardManager, LinearLayout linearLayout) {
        this.app = myApp;
        this.clipboard = clipboardManager;
        this.container = linearLayout;
    }
}
