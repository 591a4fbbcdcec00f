package app.assetpack;

import android.content.Context;

import java.util.Objects;

/** The asset pack graph's module; provide hands out the application Context. */
public final class ContextModule {
    public static Context provide(Context context) {
        Context application = context.getApplicationContext();
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
