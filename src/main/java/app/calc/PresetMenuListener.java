/*
 * Handles a choice in a selection popup by storing the picked item's position in the current
 * category's slot at index. When showSubmenu is set, it dismisses the first popup and builds a
 * second one listing the countries of the region just picked. A ConversionMenuItemListener handles
 * the choice in that second popup for the same slot. Otherwise the conversion is refreshed, the
 * app recalculates and the menu icons are updated.
 */
package app.calc;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import app.ads.AppUtils;

import brabelio.mathlite.MyApp;
import brabelio.mathlite.MyData;

import java.util.Objects;

public final class PresetMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MyApp app;
    public final int index;
    public final PopupMenu popup;
    public final boolean showSubmenu;
    public final TextView textView;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Objects.requireNonNull(app);
        // Item orders are taken as 1-based, so the item with order 1 stores 0.
        MyData.categoryUnitPairs[MyData.category][index] = menuItem.getOrder() - 1;
        if (showSubmenu) {
            popup.dismiss();
            PopupMenu unitPopup = new PopupMenu(app, textView, 0);
            android.view.Menu menu = unitPopup.getMenu();
            // The value just stored is reused as a row index into regionCountries, so it must lie
            // within that array.
            int region = MyData.categoryUnitPairs[MyData.category][index];
            for (int position = 0; position < MyData.regionCountries[region].length; position++) {
                String[] info = MyData.countryInfo.get(MyData.regionCountries[region][position]);
                String label;
                // An unknown country code gives an empty label and leaves MyData.isLoaded
                // unchanged, so the item keeps the enabled state set by the previous entry.
                if (info == null) {
                    label = "";
                } else {
                    // Entries without a value are shown disabled.
                    MyData.isLoaded = !info[2].equals("N/A");
                    // Fields "A", "B" and "C" give the label "A B – C".
                    label = info[0] + " " + info[1] + " \u2013 " + info[2];
                }
                // The item order is the position in the regionCountries row.
                menu.add(0, 0, position, label).setEnabled(MyData.isLoaded);
            }
            // The same slot index is passed on, so the follow-up choice updates the same side.
            unitPopup.setOnMenuItemClickListener(new ConversionMenuItemListener(app, index));
            AppUtils.forceMenuIcons(app, unitPopup);
        } else {
            // The conversion is refreshed first, so the recalculation and the icon update see the
            // new unit.
            MyData.updateConversion();
            app.recalculate();
            app.updateMenuIcons();
        }
        return true;
    }

    public PresetMenuListener(MyApp myApp, int i, boolean showSubmenu, PopupMenu popup, TextView textView) {
        this.app = myApp;
        this.index = i;
        this.showSubmenu = showSubmenu;
        this.popup = popup;
        this.textView = textView;
    }
}
