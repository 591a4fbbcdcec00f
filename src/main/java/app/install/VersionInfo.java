package app.install;

/** The store's answer about this app's updates; code 1 is no update available, 2 update available. */
public final class VersionInfo {
    public final int code;

    public VersionInfo(int code) {
        this.code = code;
    }
}
