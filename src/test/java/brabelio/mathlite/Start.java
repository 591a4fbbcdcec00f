package brabelio.mathlite;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import app.calc.CalcScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MyApp with Robolectric as its host, types the keys of -Dkeys through the activity's own
 * onKeyUp and prints the entry, the output, the LaTeX view and the formula panel. Run with
 * mvn -q test -Dtest=Start -Dkeys="12+7*3=" (x and / also stand for the times and divide keys).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MyApp app = Launch.start();
        KeyCharacterMap keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
        for (char c : System.getProperty("keys", "").replace('x', '*').replace('\u00d7', '*')
                .replace('\u00f7', '/').replace('\u2212', '-').toCharArray()) {
            for (KeyEvent e : keys.getEvents(new char[] {c})) {
                if (e.getAction() == KeyEvent.ACTION_UP && !KeyEvent.isModifierKey(e.getKeyCode())) {
                    app.onKeyUp(e.getKeyCode(), e);
                }
            }
        }
        Launch.idle();
        System.out.println("entry:   " + app.entryView.getText());
        System.out.println("output:  " + app.outputView.getText());
        System.out.println("latex:   " + CalcScreen.resultView.getDisplayText());
        System.out.println("formula: " + CalcScreen.expressionView.getDisplayText());
    }
}
