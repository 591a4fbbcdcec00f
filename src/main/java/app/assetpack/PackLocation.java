package app.assetpack;

/** Where an installed pack lives. */
public abstract class PackLocation {
    public abstract String getAssetsPath();

    public abstract int getPackStorageMethod();

    public abstract String getPath();
}
