package app.assetpack;

/** A listener's registration: held while enabled, dropped when disabled. */
public class PackState {
    public Object registration;
    public boolean enabled;

    public final void updateRegistration() {
        registration = enabled ? this : null;
    }
}
