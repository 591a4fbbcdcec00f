/*
 * Robolectric tests that start the calculator before each test and then drive its keys, toolbar,
 * labels and dialogs, checking the shown text, background colours and saved preferences. The
 * helpers read colours and dialog text, type a calculation and return its output, and open the
 * back dialog. Several tests depend on order: a label click cycles a setting, a dialog choice
 * re-renders the output at once, and a second start reads back what the first one saved.
 */
package brabelio.mathlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.AppUtils;
import app.calc.CalcScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;

/** The start, the display settings, the back dialog and the saved preferences. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    MyApp app;

    @Before
    public void setUp() {
        app = CalculatorTest.start();
    }

    /**
     * Casts the background to ColorDrawable, so a view whose background is not a plain colour
     * fails with ClassCastException instead of a wrong colour.
     */
    static int colour(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Clicks cell 5 twice before typing, then reads outputView; Launch.press has already idled the
     * main looper, so the result is rendered by the time it is read.
     */
    String out(String keys) {
        CalcScreen.textCells[5].performClick();
        CalcScreen.textCells[5].performClick();
        Launch.press(keys);
        return app.outputView.getText().toString();
    }

    /**
     * The latest dialog is the one the back press showed only if onBackPressed opens a dialog; a
     * back press that shows nothing would return an earlier dialog or null.
     */
    static AlertDialog backDialog(MyApp app) {
        app.onBackPressed();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startShowsTheThemedCalculatorAndStoresTheLaunch() {
        assertEquals("Calculator", app.toolbar.getTitle().toString());
        assertEquals("DEG", app.angleView.getText().toString());
        assertEquals("GEN", app.formatView.getText().toString());
        assertEquals("0", app.outputView.getText().toString());
        // These are the default theme's colours on a first start.
        assertEquals(0xff6200ee, colour(app.screenLayout));
        assertEquals(0xffd3d3d3, colour(app.toolbar));
        assertEquals(0xff6495ed, colour(app.findViewById(R.id.back_layout)));
        assertEquals(0xffedda74, colour(CalcScreen.textCells[13]));
        assertEquals(1L, AppUtils.prefs.getLong("LAUNCH_COUNT", 0));
        long first = AppUtils.prefs.getLong("FIRST_LAUNCH", 0);
        // FIRST_LAUNCH must lie within 600000 ms (ten minutes) of now.
        assertTrue(Math.abs(System.currentTimeMillis() - first) < 600000);
    }

    /** A device whose audio manager reports neither of the properties that the start reads. */
    @Implements(AudioManager.class)
    public static class SilentAudio extends ShadowAudioManager {
        @Implementation
        protected String getProperty(String key) {
            return null;
        }
    }

    @Test
    @Config(shadows = SilentAudio.class)
    public void startsOnADeviceThatReportsNoAudioProperties() {
        assertEquals("0", app.outputView.getText().toString());
        // With null for every property, the start still completes and falls back to a buffer size
        // of 512.
        assertEquals(512, AppUtils.bufferSize);
    }

    @Test
    public void labelsCycleAndFormatDialogSetsFormatPlacesAndTheme() {
        // GEN with the default 10 decimal places: 1 ÷ 3 shows ten 3s.
        assertEquals("0.3333333333", out("1 ÷ 3 ="));
        app.angleView.performClick();
        assertEquals("RAD", app.angleView.getText().toString());
        app.formatView.performClick();
        assertEquals("NSN", app.formatView.getText().toString());
        assertEquals("3.3333333333E-1", app.outputView.getText().toString());
        // The format label cycles GEN → NSN → ENG → GEN, so two more clicks after NSN bring it
        // back to GEN.
        app.formatView.performClick();
        app.formatView.performClick();
        assertEquals("GEN", app.formatView.getText().toString());

        app.toolbar.performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        RadioGroup formats = d.findViewById(R.id.group_output);
        assertEquals("ENG", ((RadioButton) formats.getChildAt(3)).getText().toString());
        assertTrue(((RadioButton) formats.getChildAt(1)).isChecked());
        // The seek bar starts at the 10 places used above; setting it to 3 re-renders the output
        // at once, with no button click.
        assertEquals("10", text(d, R.id.decimal_value));
        ((SeekBar) d.findViewById(R.id.seek_bar)).setProgress(3);
        assertEquals("3", text(d, R.id.decimal_value));
        assertEquals("0.333", app.outputView.getText().toString());
        formats.check(R.id.output_format2);
        assertEquals("ENG", app.formatView.getText().toString());
        // ENG keeps the exponent a multiple of 3: 0.333 becomes 333.333 × 10⁻³.
        assertEquals("333.333E-3", app.outputView.getText().toString());
        ((RadioGroup) d.findViewById(R.id.group_theme)).check(R.id.output_theme2);
        assertEquals(0xff483d8b, colour(app.screenLayout));
        // The radio and seek bar choices are saved as they are made, while the dialog is still
        // open.
        assertEquals(2, AppUtils.prefs.getInt("FLOAT_FORMAT", 0));
        assertEquals(3, AppUtils.prefs.getInt("DEC_ACCURACY", 0));
    }

    @Test
    public void numberFormatsGenNsnEng() {
        String[][] shown = {{"12,345", "1.2345E+4", "12.345E3"}, {"0.00012345", "1.2345E-4", "123.45E-6"}};
        String[] keys = {"1 2 3 4 5 =", "0 . 0 0 0 1 2 3 4 5 ="};
        // Three format clicks per value bring the label back to GEN, so the second value is also
        // checked from GEN.
        for (int k = 0; k < 2; k++) {
            out(keys[k]);
            for (int f = 0; f < 3; f++) {
                assertEquals(shown[k][f], app.outputView.getText().toString());
                app.formatView.performClick();
            }
        }
        // GEN keeps plain notation only up to 20 digits before or after the point
        assertEquals("10E24", out("1 E 2 5 ="));
    }

    @Test
    public void backDialogShowsTheAppAndSetsMarkAndTextSize() {
        // The entry is left at "1.5", not evaluated, so the later check sees the typed point
        // redrawn with the new mark.
        Launch.press("1 . 5");
        AlertDialog d = backDialog(app);
        assertEquals("Math Lite 1.0", text(d, R.id.app_settings));
        assertEquals("1", text(d, R.id.scale_value));
        assertEquals(app.getString(R.string.first_run) + ": " + AppUtils.dateTimeFormat.format(
                AppUtils.prefs.getLong("FIRST_LAUNCH", 0)), text(d, R.id.date_info));
        RadioGroup marks = d.findViewById(R.id.group_decimal);
        assertTrue(((RadioButton) marks.getChildAt(1)).isChecked());
        // The dialog's sample output follows the chosen mark: output_mark2 turns 0.5 into 0,5.
        assertEquals("0.5", text(d, R.id.output_sine));
        marks.check(R.id.output_mark2);
        assertEquals("0,5", text(d, R.id.output_sine));
        assertEquals(",", ((TextView) app.findViewById(R.id.decimal_mark)).getText().toString());
        ((SeekBar) d.findViewById(R.id.seek_bar)).setProgress(2);
        // Seek progress 2 gives a text size of 20 in the preview view.
        assertEquals(20f, ((TextView) d.findViewById(R.id.font_size)).getTextSize(), 0.01f);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launch.idle();
        assertFalse(d.isShowing());
        // the typed point follows the new mark
        assertEquals("1,5", app.entryView.getText().toString());
        assertEquals(",", CalcScreen.textCells[33].getText().toString());
        // Both preferences are saved as 2 after the choices above.
        assertEquals(2, AppUtils.prefs.getInt("DECIMAL_MARK", 0));
        assertEquals(2, AppUtils.prefs.getInt("MATH_SYMBOLS", 0));
    }

    @Test
    public void preferencesAreReadBackOnTheNextStart() {
        // Two clicks from DEG, through RAD, end on GON.
        app.angleView.performClick();
        app.angleView.performClick();
        Launch.press("f(x)");
        // The dialog is dismissed, not confirmed, yet the settings still come back on the next
        // start.
        backDialog(app).dismiss();
        // Clearing the static fields makes the next start restore the angle unit and function set
        // from the preferences rather than keep the values still in memory.
        MyData.angularUnit = MyData.functionSet = 0;

        MyApp next = Launch.start();
        assertEquals("GON", next.angleView.getText().toString());
        // The f(x) press made earlier is restored, so cell 12 is visible again.
        assertEquals(View.VISIBLE, CalcScreen.cellViews[12].getVisibility());
        assertEquals(2L, AppUtils.prefs.getLong("LAUNCH_COUNT", 0));
        // the credit total is read back and counts the start
        assertEquals("2", text(backDialog(next), R.id.scale_value));
    }
}
