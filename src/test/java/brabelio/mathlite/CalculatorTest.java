/*
 * Drives MyApp's calculator under Robolectric as a user would: keys are pressed by label through
 * Launch.press, function cells and popup items are clicked, and the entry line, output text,
 * output colour and rendered LaTeX are read back. MyData, DrawingDefaults and CalcScreen hold
 * static settings that outlive a test, so start resets them before each one. The tests cover
 * arithmetic and precedence, error messages, the three function sets, angle units, editing and the
 * clipboard popup, the sign key, memory keys, the steps panel and hardware keys.
 */
package brabelio.mathlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import app.ads.DrawingDefaults;
import app.calc.CalcScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The calculator driven through MyApp's keys, cells, labels and menus. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    MyApp app;

    /** Puts back the static settings a former test may have left, then starts MyApp. */
    static MyApp start() {
        MyData.mode = 1;
        MyData.angularUnit = MyData.floatFormat = MyData.functionSet = MyData.themeOption = 0;
        MyData.decimalMark = MyData.selectedSheet = 0;
        // Ten decimals is why results below show ten places, as in 6.2831853072 for 2π.
        MyData.decimalAccuracy = 10;
        MyData.fontSizeOffset = 5;
        DrawingDefaults.totalCredit = 0;
        CalcScreen.modeText = CalcScreen.prevExpression = CalcScreen.lastExpression = CalcScreen.unitText = "";
        return Launch.start();
    }

    @Before
    public void setUp() {
        app = start();
    }

    String out() {
        return app.outputView.getText().toString();
    }

    String entry() {
        return app.entryView.getText().toString();
    }

    /** Presses the clear key twice (CE, then AC), then the given keys; gives the output. */
    String calc(String keys) {
        CalcScreen.textCells[5].performClick();
        CalcScreen.textCells[5].performClick();
        // An empty key string only clears, ready for a function cell to be clicked.
        if (!keys.isEmpty()) {
            Launch.press(keys);
        }
        return out();
    }

    /** Presses more keys without clearing; gives the output. */
    String more(String keys) {
        Launch.press(keys);
        return out();
    }

    /** The memory keys are lit while the memory holds a value. */
    static int mrColour() {
        return ((ColorDrawable) CalcScreen.textCells[1].getBackground()).getColor();
    }

    void cell(int slot) {
        CalcScreen.cellViews[slot].performClick();
        Launch.idle();
    }

    /** Clicks item pos of the popup menu that is showing. */
    static void popupItem(int pos) {
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, pos, 0);
        Launch.idle();
    }

    @Test
    public void keypadArithmeticShowsEntryLatexAndResult() {
        // × binds tighter than +, so 2 + 12 = 14.
        assertEquals("14", calc("2 + 3 × 4 ="));
        assertEquals("2+3×4=", entry());
        assertTrue(CalcScreen.resultView.getDisplayText().contains("{2}{+}{ {3}{\\times}{4} }"));
        // a result carries on into the next operation
        Launch.press("× 2 =");
        assertEquals("14×2=", entry());
        assertEquals("28", out());
    }

    @Test
    public void precedenceAndAssociativity() {
        // − and ÷ group left to right, (10 − 2) − 3 = 5 and (8 ÷ 4) ÷ 2 = 1; ^ groups right,
        // 2^(3^2) = 512; ! comes before ×, 2 × 6 = 12; 50% of 200 is taken as 0.5, giving 100;
        // 2E−3 is 0.002.
        assertEquals("5", calc("1 0 − 2 − 3 ="));
        assertEquals("1", calc("8 ÷ 4 ÷ 2 ="));
        assertEquals("512", calc("2 ^ 3 ^ 2 ="));
        assertEquals("12", calc("2 × 3 ! ="));
        assertEquals("100", calc("2 0 0 × 5 0 % ="));
        assertEquals("6.2831853072", calc("2 π ="));
        assertEquals("1.002", calc("2 E − 3 + 1 ="));
        calc("2 + 7");
        // Cell 11 enters mod, which binds tighter than +: 2 + (7 mod 4) = 5.
        cell(11);
        more("4 =");
        assertEquals("2+7mod4=", entry());
        assertEquals("5", out());
    }

    @Test
    public void errorsReplaceTheResult() {
        assertEquals(app.getString(R.string.divide_zero), calc("1 ÷ 0 ="));
        // Errors turn the output red, 0xffdc143c; a later valid result restores 0xff505050.
        assertEquals(0xffdc143c, app.outputView.getCurrentTextColor());
        calc("7");
        cell(11);
        assertEquals(app.getString(R.string.divide_zero), more("0 ="));
        // only a ')' too many is flagged; an open '(' is closed silently
        assertEquals(app.getString(R.string.miss_bracket), calc("2 ) ="));
        assertEquals("5", calc("( 2 + 3 ="));
        // A leading operator lacks its left operand; a second point makes the number unreadable.
        assertEquals(app.getString(R.string.miss_operand), calc("× 2 ="));
        assertEquals(app.getString(R.string.bad_expression), calc("1 . 2 . 3 ="));
        calc("");
        // Cell 1 is ln, as slot 1's -0.6931471806 for 0.5 shows below, and ln 0 is reported as a
        // log error.
        cell(1);
        assertEquals(app.getString(R.string.log_error), more("0 ="));
        assertEquals("1", calc("1 ="));
        assertEquals(0xff505050, app.outputView.getCurrentTextColor());
    }

    @Test
    public void functionKeyCyclesTheSetAndAppliesAFunction() {
        // At start cell 0 of the first set shows and cell 12 of the second is hidden.
        assertEquals(View.VISIBLE, CalcScreen.cellViews[0].getVisibility());
        assertEquals(View.GONE, CalcScreen.cellViews[12].getVisibility());
        calc("");
        // Cell 3 is log10 (slot 3 gives -0.3010299957 for 0.5), so log10 1 = 0.
        cell(3);
        assertEquals("0", more("1 ="));
        // f(x) swaps to the second set, where cell 12 is sin in degrees: sin 30 = 0.5.
        Launch.press("f(x)");
        assertEquals(View.GONE, CalcScreen.cellViews[0].getVisibility());
        assertEquals(View.VISIBLE, CalcScreen.cellViews[12].getVisibility());
        calc("");
        cell(12);
        assertEquals("0.5", more("3 0 ="));
        assertEquals("sin30=", entry());
        calc("");
        cell(12);
        assertEquals("0", more("0 ="));
        // A third press shows the third set at cell 24, and a fourth wraps back to the first.
        Launch.press("f(x)");
        assertEquals(View.VISIBLE, CalcScreen.cellViews[24].getVisibility());
        Launch.press("f(x)");
        assertEquals(View.VISIBLE, CalcScreen.cellViews[0].getVisibility());
    }

    @Test
    public void everyFunctionSlotInDegrees() {
        // Expected output per slot; slot 11 is mod, which takes two operands, so it is null and
        // skipped.
        String[] expected = {"1.6487212707", "-0.6931471806", "3.1622776602", "-0.3010299957",
            "0.7071067812", "-1", "2", "3", "5", "45", "2", null,
            "0.0087265355", "30", "0.9999619231", "60", "0.0087268678", "26.5650511771",
            "114.5886501293", "63.4349488229", "1.0000380784", "60", "114.5930134801", "30",
            "0.5210953055", "0.4812118251", "1.1276259652", "1.3169578969", "0.4621171573",
            "0.5493061443", "2.1639534137", "0.5493061443", "0.886818884", "1.3169578969",
            "1.9190347513", "1.4436354752"};
        for (int slot = 0; slot < 36; slot++) {
            // At slots 12 and 24 f(x) moves to the next set, whose cells carry on the numbering.
            if (slot > 0 && slot % 12 == 0) {
                Launch.press("f(x)");
            }
            if (expected[slot] == null) {
                continue;
            }
            // Slots 6 to 10 take arguments closed by ')', with ';' between the two parts for 6 to
            // 9; slots 21, 23, 27 and 31 get 2, and all others 0.5.
            String arg = slot == 6 ? "3;8)" : slot == 7 ? "2;8)" : slot == 8 ? "3;4)" : slot == 9 ? "1;1)"
                    : slot == 10 ? "−2)" : (slot == 21 || slot == 23 || slot == 27 || slot == 31) ? "2" : "0.5";
            calc("");
            cell(slot);
            // split("") breaks the argument into single characters and the join puts spaces
            // between them, so "0.5" is pressed as "0 . 5".
            assertEquals("slot " + slot, expected[slot], more(String.join(" ", arg.split("")) + " ="));
        }
    }

    @Test
    public void angleUnitsDegRadGon() {
        String[] units = {"DEG", "RAD", "GON"};
        String[] halfTurn = {"1 8 0", "π", "2 0 0"};
        String[] rightAngle = {"90", "1.5707963268", "100"};
        for (int u = 0; u < 3; u++) {
            assertEquals(units[u], app.angleView.getText().toString());
            calc("");
            // Cell 14 is cos and cell 15 arccos (slots 14 and 15 give 0.9999619231 and 60 for 0.5
            // in degrees), so cos of a half turn is -1 and arccos 0 is a right angle in the
            // current unit.
            cell(14);
            assertEquals("-1", more(halfTurn[u] + " ="));
            calc("");
            cell(15);
            assertEquals(rightAngle[u], more("0 ="));
            // Each click moves DEG to RAD to GON and back to DEG, checked after the loop.
            app.angleView.performClick();
            Launch.idle();
        }
        assertEquals("DEG", app.angleView.getText().toString());
    }

    @Test
    public void editingKeysAndEditPopup() {
        calc("1 2 3 ⌫");
        assertEquals("12", entry());
        calc("2 + 3 = × 4");
        assertEquals("5×4", entry());
        // After = the result carries on, and while an operation is pending the clear key reads CE;
        // CE drops it, leaving 5, and the key turns to AC.
        assertEquals("CE", CalcScreen.textCells[5].getText().toString());
        Launch.press("CE");
        assertEquals("5", entry());
        assertEquals("AC", CalcScreen.textCells[5].getText().toString());
        Launch.press("AC");
        assertEquals("", entry());

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "2 * 3.5"));
        Launch.press("1 +");
        app.screenLayout.performClick();
        // Item 0 pastes the clipboard with * turned into × and spaces dropped: 1 + 2 × 3.5 = 8.
        popupItem(0);
        assertEquals("1+2×3.5", entry());
        assertEquals("8", out());
        app.screenLayout.performClick();
        // Item 1 copies the output to the clipboard; item 2 opens the steps panel.
        popupItem(1);
        assertEquals("8", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        app.screenLayout.performClick();
        popupItem(2);
        assertEquals(View.VISIBLE, app.formulaLayout.getVisibility());
    }

    @Test
    public void signToggleFlipsTheLastNumber() {
        // ± negates a lone number; after an operator it flips + to − and − to +.
        calc("1 2 ±");
        assertEquals("-12", entry());
        calc("1 + 2 ±");
        assertEquals("1-2", entry());
        calc("1 − 2 ±");
        assertEquals("1+2", entry());
    }

    @Test
    public void memoryKeysAndTheirLongPresses() {
        calc("1 4 =");
        // MS stores 14 and lights the memory keys yellow; M+ 6 makes 20, M− 5 makes 15, and MR
        // inserts it: 2 × 15 = 30.
        Launch.press("MS");
        assertEquals(0xffffff00, mrColour());
        calc("6 =");
        Launch.press("M+");
        calc("5 =");
        Launch.press("M−");
        calc("2 ×");
        Launch.press("MR");
        assertEquals("2×15", entry());
        assertEquals("30", out());
        // MR's long press shows the memory, MS's clears it
        assertTrue(CalcScreen.textCells[1].performLongClick());
        assertTrue(CalcScreen.textCells[4].performLongClick());
        // Cleared memory is drawn in the unlit colour again, and MR then inserts nothing.
        assertEquals(0xfff0f0f0, mrColour());
        calc("");
        Launch.press("MR");
        assertEquals("", entry());
    }

    @Test
    public void unreadableMemoryIsLeftAsItWas() {
        // M+ and M− parse the memory; an empty memory cannot be parsed, so it stays empty
        calc("5 =");
        Launch.press("M+ M−");
        calc("");
        Launch.press("MR");
        assertEquals("", entry());
        assertEquals(0xfff0f0f0, mrColour());
    }

    @Test
    public void stepsPanelShowsTheStepLog() {
        // The panel starts hidden; the tool_cac menu item toggles it, and its log has one line per
        // reduction, each ending in <br>.
        assertEquals(View.GONE, app.formulaLayout.getVisibility());
        calc("2 + 3 × 4 =");
        shadowOf(app).clickMenuItem(R.id.tool_cac);
        assertEquals(View.VISIBLE, app.formulaLayout.getVisibility());
        String log = CalcScreen.expressionView.getDisplayText();
        assertTrue(log, log.contains("3×4 = 12<br>") && log.contains("2+3×4 = 14<br>"));
        shadowOf(app).clickMenuItem(R.id.tool_cac);
        assertEquals(View.GONE, app.formulaLayout.getVisibility());
        // back first closes an open panel
        shadowOf(app).clickMenuItem(R.id.tool_cac);
        app.onBackPressed();
        assertEquals(View.GONE, app.formulaLayout.getVisibility());
    }

    @Test
    public void hardwareKeysTypeThroughOnKeyUp() {
        // Hardware input keeps / and ^ as typed in the entry; 9 / (1 + 2)^2 = 9 / 9 = 1.
        type("9/(1+2)^2=");
        assertEquals("9/(1+2)^2=", entry());
        assertEquals("1", out());
        calc("");
        // with "." as the mark a comma is swallowed
        type("1,5.5");
        assertEquals("15.5", entry());
        // DEL removes the last character, here the 5.
        app.onKeyUp(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("15.", entry());
    }

    void type(String text) {
        // The virtual keyboard map turns each character into key events, with shift presses for
        // symbols such as ( and ^; only key-ups of non-modifier keys reach onKeyUp.
        KeyCharacterMap keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
        for (KeyEvent e : keys.getEvents(text.toCharArray())) {
            if (e.getAction() == KeyEvent.ACTION_UP && !KeyEvent.isModifierKey(e.getKeyCode())) {
                app.onKeyUp(e.getKeyCode(), e);
            }
        }
        Launch.idle();
    }
}
