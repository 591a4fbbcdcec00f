/*
 * Runs one of two deferred jobs picked by the kind given at construction. Kind 0 calls zzb on a
 * zzj target. Any other kind collects the app's label and launcher icon into a JSON object and
 * hands it to the AppInfoContext's bridge under the message name UMP_configureFormWithAppAssets.
 * The icon is rendered to PNG and embedded as a base64 data URI.
 */
package ads.consent.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import app.consent.AppInfoContext;

import com.google.android.gms.ads.internal.util.zzj;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppAssetsTask implements Runnable {
    public final int kind;
    public final Object target;

    public AppAssetsTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((zzj) this.target).zzb();
                return;
            default:
                AppInfoContext appInfoContext = (AppInfoContext) this.target;
                Context context = appInfoContext.context;
                JSONObject jSONObject = new JSONObject();

                try {
                    jSONObject.put("app_name", context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString());
                    Drawable applicationIcon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
                    // A null icon puts a null value, and org.json treats that as removing the key,
                    // so app_icon is then left out of the message.
                    jSONObject.put("app_icon", applicationIcon == null ? null : "data:image/png;base64,".concat(String.valueOf(Base64.encodeToString(drawableToByteArray(applicationIcon), 0))));
                } catch (JSONException unused) {
                }
                // Sent even when a put threw, so the form then gets only the fields filled before
                // the failure.
                appInfoContext.bridge.zza().zza("UMP_configureFormWithAppAssets", jSONObject);
                return;
        }
    }

    private static byte[] drawableToByteArray(Drawable drawable) {
        Bitmap bitmapFromDrawable = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapFromDrawable);
        // The bounds must cover the whole canvas before drawing, or the drawable draws at whatever
        // bounds it already had.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmapFromDrawable.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }
}
