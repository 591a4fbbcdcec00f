/*
 * Hands out the Context held in the module's target field and throws a NullPointerException with a
 * fixed message when it is null; get and getContext return the same object, typed differently.
 */
package app.install;

import app.common.Delegate;

import android.content.Context;

import java.util.Objects;

public final class ContextProvider implements Delegate {
    public final FileCleanupCallback module;

    public ContextProvider(FileCleanupCallback module) {
        this.module = module;
    }

    public final Object get() {
        // The cast throws ClassCastException if target holds anything other than a Context.
        Context context = ((Context) this.module.target);
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    public final Context getContext() {
        Context context = ((Context) this.module.target);
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
