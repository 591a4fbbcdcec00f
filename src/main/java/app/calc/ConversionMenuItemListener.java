package app.calc;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import brabelio.mathlite.MyApp;
import brabelio.mathlite.MyData;

public final class ConversionMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final MyApp app;
    public final int column;

    public ConversionMenuItemListener(final MyApp app, final int column) {
        this.app = app;
        this.column = column;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        // The column selects which unit of the current category has its country index replaced.
        final int index = MyData.categoryUnitPairs[MyData.category][column];
        MyData.countryIndexes[index][column] = item.getOrder();
        MyData.updateConversion();
        app.recalculate();
        app.updateMenuIcons();
        return true;
    }
}
