package app.calc;

import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.DrawingDefaults;

public final class SeedUpdater implements Runnable {
    public static final SeedUpdater INSTANCE = new SeedUpdater();

    @Override // java.lang.Runnable
    public final void run() {
        // Picks a value from 2 to 9 and adds it, scaled by 100, to the total.
        AdManager.pendingReward = AppUtils.random.nextInt(8) + 2;
        // The cast happens before the multiply, so the product is a long. Each run adds between
        // 200 and 900.
        DrawingDefaults.totalCredit += AdManager.pendingReward * 100;
    }
}
