package brabelio.mathlite;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.calc.CalcScreen;

import org.robolectric.Robolectric;

/** Starts MyApp under Robolectric and presses its keys by their labels, as a person would. */
public final class Launch {

    /** Creates, starts and resumes MyApp, then runs its first pre-draw set-up. */
    public static MyApp start() {
        MyApp app = Robolectric.buildActivity(MyApp.class).setup().get();
        idle();
        return app;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the keypad keys whose labels are given, separated by spaces. */
    public static void press(String labels) {
        for (String label : labels.split(" ")) {
            TextView key = null;
            for (TextView cell : CalcScreen.textCells) {
                if (cell.getText().toString().equals(label)) {
                    key = cell;
                }
            }
            if (key == null) {
                throw new AssertionError("no key " + label);
            }
            key.performClick();
        }
        idle();
    }
}
