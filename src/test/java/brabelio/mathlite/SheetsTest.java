package brabelio.mathlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.text.Html;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import app.ads.AppUtils;
import app.calc.CalcScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The formula sheets read from the assets and chosen in the sheet dialog. */
@RunWith(RobolectricTestRunner.class)
public class SheetsTest {

    @Before
    public void reset() {
        // These static lists grow on every start in one JVM.
        CalcScreen.formulaTitles.clear();
        CalcScreen.formulaSheets.clear();
        MyData.selectedSheet = 0;
        MyData.mode = 1;
    }

    /** Opens the sheet dialog from the toolbar, clicks the title of sheet i, then the given button. */
    static void choose(MyApp app, int i, int button) {
        shadowOf(app).clickMenuItem(R.id.tool_app);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) d.findViewById(R.id.group_output)).getChildAt(i).performClick();
        d.getButton(button).performClick();
        Launch.idle();
    }

    @Test
    public void sheetsAreReadAtStartWithTheirTitles() {
        Launch.start();
        StringBuilder titles = new StringBuilder();
        for (String t : CalcScreen.formulaTitles) {
            titles.append(Html.fromHtml(t, 0)).append('|');
        }
        // trigonometry_1.tex takes its title from the string trigonometry_x.
        assertEquals("Algebra|Geometry|Trigonometric identities|", titles.toString());
        assertEquals(3, CalcScreen.formulaSheets.size());
        String algebra = CalcScreen.formulaSheets.get(0);
        // Title heading, '/' heading and a text line looked up by name; '%' and "\color" lines add nothing.
        assertTrue(algebra.startsWith("<big><font color='#FF00FF'>Algebra</font></big>"
                + "<big><font color='#FF00FF'>Special products</font></big>"
                + "<font color='#FF0000'>$$(a+b)^2 = a^2 + 2ab + b^2$$</font>"
                + "<font color='#000000'>$$(a-b)^2"));
        // After "\color" the colour cycle starts again, for the text line and for its formula.
        assertTrue(algebra.contains("<big><font color='#FF0000'>The roots of ax² + bx + c = 0, a ≠ 0:</font></big>"
                + "<font color='#FF0000'>$${x = "));
        // A \begin..\end block joins its lines into one $$ block.
        assertTrue(algebra.contains("$$\\begin{aligned}a^m a^n &= a^{m+n} \\\\\\frac{a^m}{a^n}"));
        assertTrue(algebra.contains("\\end{aligned}$$"));
        assertFalse(algebra.contains("%") || algebra.contains("\\color"));
    }

    @Test
    public void aNestedEnvironmentStaysOneBlock() throws IOException {
        File apk = File.createTempFile("sheet", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            out.putNextEntry(new ZipEntry("assets/algebra.tex"));
            out.write("Algebra\n\\begin{aligned}\n\\begin{cases}\nx\n\\end{cases}\n\\end{aligned}\ny\n".getBytes(StandardCharsets.UTF_8));
        }
        ActivityController<MyApp> app = Robolectric.buildActivity(MyApp.class).create();
        // The sheets are read at the first pre-draw, from the assets of this one file.
        AppUtils.assets = ReflectionHelpers.callConstructor(AssetManager.class);
        ReflectionHelpers.callInstanceMethod(AppUtils.assets, "addAssetPath", ClassParameter.from(String.class, apk.getPath()));
        app.start().resume().visible();
        Launch.idle();
        assertEquals("<big><font color='#FF00FF'>Algebra</font></big><font color='#FF0000'>"
                + "$$\\begin{aligned}\\begin{cases}x\\end{cases}\\end{aligned}$$</font>"
                + "<big><font color='#000000'>y</font></big>", CalcScreen.formulaSheets.get(0));
    }

    @Test
    public void choosingASheetShowsIt() {
        MyApp app = Launch.start();
        choose(app, 2, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, MyData.mode);
        assertEquals(View.VISIBLE, app.formulaLayout.getVisibility());
        String shown = CalcScreen.expressionView.getDisplayText();
        assertTrue(shown.startsWith("<big><font color='#FF00FF'>Trigonometric identities</font></big>"));
        assertTrue(shown.contains("$$\\sin^2 \\theta + \\cos^2 \\theta = 1$$"));
        assertEquals(2, app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getInt("PLAYER_LEVEL", -1));
    }

    @Test
    public void cancelLeavesTheSheetUnchanged() {
        MyApp app = Launch.start();
        choose(app, 1, DialogInterface.BUTTON_POSITIVE);
        choose(app, 2, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(CalcScreen.formulaSheets.get(1), CalcScreen.expressionView.getDisplayText());
        // The sheet clicked before cancel is dropped; geometry stays the chosen one.
        assertEquals(1, MyData.selectedSheet);
    }
}
