package brabelio.mathlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.DeadObjectException;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.DrawingDefaults;
import app.calc.CalcScreen;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import store.PlayStoreStandIn;
import tasks.ResultSupplier;
import update.UpdateManagers;

/** The update check through the store stand-in, and the ads and credits flow. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndAdsTest {

    @Before
    public void reset() {
        // MyApp's set-up turns toasts off, and that static state outlives a test.
        AppUtils.toastsEnabled = true;
        CalcScreen.formulaTitles.clear();
        CalcScreen.formulaSheets.clear();
        CalcScreen.adCounter = 0;
        DrawingDefaults.totalCredit = 0;
        MyData.selectedSheet = 0;
        MyData.mode = 1;
    }

    @After
    public void resetStore() {
        PlayStoreStandIn.setUpdateAvailable(false);
        PlayStoreStandIn.setUnreachable(false);
    }

    @Test
    public void noUpdateNoToast() {
        Launch.start();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void updateAvailableToasts() {
        PlayStoreStandIn.setUpdateAvailable(true);
        Launch.start();
        assertEquals("A new version is available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableStoreFailsTheTaskWithoutToast() {
        PlayStoreStandIn.setUnreachable(true);
        MyApp app = Launch.start();
        assertEquals(0, ShadowToast.shownToastCount());
        ResultSupplier task = UpdateManagers.create(app).requestUpdateInfo();
        assertTrue(task.exception.getCause() instanceof DeadObjectException);
    }

    /** Chooses the first sheet in the sheet dialog n times; each choice calls CalcScreen.showAd. */
    static void chooseSheet(MyApp app, int n) {
        for (int i = 0; i < n; i++) {
            SheetsTest.choose(app, 0, DialogInterface.BUTTON_POSITIVE);
        }
    }

    @Test
    public void everyFourthShowAdShowsAnAdAndRewardsCredit() {
        MyApp app = Launch.start();
        // The set-up turns toasts off (MyApp's pre-draw listener); they are turned on to see the reward's.
        AppUtils.toastsEnabled = true;
        assertTrue(((ViewGroup) app.findViewById(R.id.ad_layout)).getChildAt(0) instanceof AdView);
        long before = DrawingDefaults.totalCredit;
        chooseSheet(app, 3);
        assertEquals(before, DrawingDefaults.totalCredit);
        chooseSheet(app, 1);
        long gained = DrawingDefaults.totalCredit - before;
        assertTrue(gained >= 200 && gained <= 900);
        assertTrue(ShadowToast.showedToast("Thanks for watching!\nPlease accept " + gained / 100 + " dollars."));
        assertEquals("Time for a short break.\nRight back after this.", ShadowToast.getTextOfLatestToast());
        // The back dialog shows the total, and the preferences keep it.
        app.onBackPressed();
        TextView credit = ShadowDialog.getLatestDialog().findViewById(R.id.scale_value);
        assertEquals(String.valueOf(before + gained), credit.getText().toString());
        assertEquals(before + gained, app.getSharedPreferences(app.getPackageName() + "_preferences", 0)
                .getLong("TOTAL_CREDIT", -1));
    }

    @Test
    public void failedLoadsLeaveTheSlotsEmptyAndShowNothing() {
        MyApp app = Launch.start();
        AppUtils.toastsEnabled = true;
        AdManager ads = app.adManager;
        // The stand-in fails a load whose ad unit id is empty.
        ads.interstitialIds[0] = "";
        ads.interstitials[0] = null;
        ads.rewardedId = "";
        ads.rewardedAd = null;
        long before = DrawingDefaults.totalCredit;
        chooseSheet(app, 4);
        assertNull(ads.interstitials[0]);
        assertNull(ads.rewardedAd);
        assertEquals(before, DrawingDefaults.totalCredit);
        // Only the four "Updating…" toasts of the sheet choices.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("Updating…", ShadowToast.getTextOfLatestToast());
    }
}
