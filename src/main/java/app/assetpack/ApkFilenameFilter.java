/*
 * Accepts file names made of the prefix, a hyphen, anything, then ".apk": with prefix "base",
 * "base-master.apk" passes but "base.apk" does not.
 */
package app.assetpack;

import java.io.File;
import java.io.FilenameFilter;

public final class ApkFilenameFilter implements FilenameFilter {

    public final String prefix;

    public ApkFilenameFilter(String str) {
        this.prefix = str;
    }

    @Override
    public final boolean accept(File file, String str) {
        return str.startsWith(String.valueOf(this.prefix).concat("-")) && str.endsWith(".apk");
    }
}
