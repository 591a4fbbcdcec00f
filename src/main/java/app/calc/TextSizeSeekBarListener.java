/*
 * Seek bar listener that stores progress as the shared font-size offset, previews the size on its
 * label and reapplies the calculator screen's text sizes on every change.
 */
package app.calc;

import android.widget.SeekBar;
import android.widget.TextView;

import brabelio.mathlite.MyData;

public class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView label;

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public TextSizeSeekBarListener(TextView label) {
        this.label = label;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MyData.fontSizeOffset = progress;
        // setTextSize(float) uses sp, so progress 0 shows 18sp and progress 10 shows 28sp.
        this.label.setTextSize((float) (progress + 18));
        // Runs after fontSizeOffset is stored.
        CalcScreen.applyTextSize(true);
    }
}
