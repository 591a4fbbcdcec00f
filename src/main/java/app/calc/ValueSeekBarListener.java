/*
 * Seek bar listener that stores progress as the decimal accuracy and shows the number on its
 * label. It then rebuilds the number formats, refreshes the output text and saves preferences. All
 * of this runs on every progress change, including changes not made by the user.
 */
package app.calc;

import android.widget.SeekBar;
import android.widget.TextView;

import brabelio.mathlite.MyApp;
import brabelio.mathlite.MyData;

import java.util.Objects;

public class ValueSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MyApp app;
    public final TextView label;

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public ValueSeekBarListener(TextView label, MyApp app) {
        this.label = label;
        this.app = app;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MyData.decimalAccuracy = progress;
        Objects.requireNonNull(label);
        label.setText(String.valueOf(MyData.decimalAccuracy));
        // Formats are rebuilt before updateOutputText, so the output is drawn with the new
        // accuracy.
        MyData.updateFormats();
        this.app.updateOutputText();
        // Preferences are written on every progress step, not only when tracking stops.
        MyData.savePreferences();
    }
}
