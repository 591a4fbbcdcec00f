package app.install;

import android.os.Bundle;

/** Receives the replies of the store's update service. */
public abstract class CallbackStub {
    /** Called with the reply to a request for update info. */
    public abstract void onUpdateInfo(Bundle reply);
}
