/*
 * Robolectric tests that run ErrorDialogRunnable on a fresh activity and check the dialog it
 * shows: its title, its message, and which buttons are visible with which labels, for the error
 * case and the neutral-only info case.
 */
package ads.consent.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ErrorDialogRunnableTest {
    /**
     * Calls run on the test thread and fetches the newest dialog through ShadowDialog, so both
     * tests share the showing and message checks.
     */
    private AlertDialog show(boolean isError, boolean neutralOnly) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ErrorDialogRunnable(activity, "Ad failed", isError, neutralOnly).run();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Ad failed", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    /**
     * Maps a hidden button to null, so an assertion can tell a shown label from a button the
     * dialog did not display.
     */
    private static String text(AlertDialog dialog, int which) {
        Button button = dialog.getButton(which);
        return button.getVisibility() == View.VISIBLE ? button.getText().toString() : null;
    }

    @Test
    public void errorDialogOffersLearnMoreAndDismiss() {
        AlertDialog dialog = show(true, false);
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertEquals("Error", shadow.getTitle().toString());
        assertEquals("Learn More", text(dialog, AlertDialog.BUTTON_POSITIVE));
        assertEquals("Dismiss", text(dialog, AlertDialog.BUTTON_NEGATIVE));
        assertEquals(null, text(dialog, AlertDialog.BUTTON_NEUTRAL));
    }

    @Test
    public void neutralOnlyInfoDialogHasOneDismissButtonThatCloses() {
        AlertDialog dialog = show(false, true);
        assertEquals("Info", shadowOf(dialog).getTitle().toString());
        assertEquals(null, text(dialog, AlertDialog.BUTTON_POSITIVE));
        assertEquals(null, text(dialog, AlertDialog.BUTTON_NEGATIVE));
        assertEquals("Dismiss", text(dialog, AlertDialog.BUTTON_NEUTRAL));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Idling the main looper after the click runs any posted work, such as the dismissal,
        // before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
