/*
 * Immutable value holding a pack's path and assets path, always reporting storage method 0.
 * Equality and hashing compare both strings and treat null values safely, so the class can serve
 * as a map key or be compared with any PackLocation.
 */
package app.assetpack;

public final class AssetPackLocation extends PackLocation {
    public final String path;
    public final String assetsPath;

    @Override
    public final String getAssetsPath() {
        return this.assetsPath;
    }

    @Override
    public final int getPackStorageMethod() {
        return 0;
    }

    @Override
    public final String getPath() {
        return this.path;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // The check is against the PackLocation contract, not this concrete class, so any other
        // subtype reporting method 0 with the same two strings also counts as equal.
        if (object instanceof PackLocation) {
            PackLocation p = (PackLocation) object;
            if (0 == p.getPackStorageMethod()) {
                String mPath = path;
                if (mPath == null ? p.getPath() == null : mPath.equals(p.getPath())) {
                    String mAssets = this.assetsPath;
                    String otherAssets = p.getAssetsPath();
                    if (mAssets == null ? otherAssets == null : mAssets.equals(otherAssets)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null field hashes as 0 before being mixed with the other field's hash.
        int hashCode = this.path == null ? 0 : this.path.hashCode();
        int hashCode2 = this.assetsPath == null ? 0 : this.assetsPath.hashCode();
        return (((hashCode ^ 0xd5009d89) * 1000003) ^ hashCode2);
    }

    @Override
    public final String toString() {
        String str = this.path;
        String str2 = this.assetsPath;
        // The capacity argument is only a size hint, since StringBuilder grows as needed; null
        // fields print as "null".
        return new StringBuilder((String.valueOf(str).length() + 68) + String.valueOf(str2).length()).append("AssetPackLocation{packStorageMethod=").append(0).append(", path=").append(str).append(", assetsPath=").append(str2).append("}").toString();
    }

    public AssetPackLocation(int storageMethod, String path, String assets) {
        this.path = path;
        this.assetsPath = assets;
    }
}
