package app.calc;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import brabelio.mathlite.MyApp;
import brabelio.mathlite.MyData;
import brabelio.mathlite.R;

import app.ads.AppUtils;

public final class UnitMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final MyApp app;

    public UnitMenuItemListener(final MyApp app) {
        this.app = app;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.calc_graphing) {
            AppUtils.showToastAt(app,
                    app.getString(R.string.text_todo), 0, app.resultLayout);
            return true;
        }
        // The category codes do not follow menu order, for example length is 4 and area is 1. An
        // id matching none of them, such as scientific, keeps the previous category.
        if (itemId == R.id.conv_currency) {
            MyData.category = 0;
        } else if (itemId == R.id.conv_length) {
            MyData.category = 4;
        } else if (itemId == R.id.conv_area) {
            MyData.category = 1;
        } else if (itemId == R.id.conv_volume) {
            MyData.category = 7;
        } else if (itemId == R.id.conv_weight) {
            MyData.category = 8;
        } else if (itemId == R.id.conv_temperature) {
            MyData.category = 12;
        } else if (itemId == R.id.conv_angle) {
            MyData.category = 10;
        } else if (itemId == R.id.conv_time) {
            MyData.category = 6;
        } else if (itemId == R.id.conv_speed) {
            MyData.category = 9;
        } else if (itemId == R.id.conv_pressure) {
            MyData.category = 11;
        } else if (itemId == R.id.conv_energy) {
            MyData.category = 3;
        } else if (itemId == R.id.conv_power) {
            MyData.category = 5;
        } else if (itemId == R.id.conv_data) {
            MyData.category = 2;
        }
        // The order and title are stored for every item that reaches this point, the scientific
        // one included.
        MyData.defaultIndex = item.getOrder();
        MyData.text = item.getTitle().toString();
        if (itemId == R.id.calc_scientific) {
            app.toggleCalculator();
        } else {
            // Hides the formula layout and switches to mode 3 before the conversion is rebuilt.
            app.formulaLayout.setVisibility(View.GONE);
            MyData.mode = 3;
            MyData.updateConversion();
        }
        app.recalculate();
        app.updateMenuIcons();
        CalcScreen.showAd(app, app.adManager);
        return true;
    }
}
