package app.install;

import android.content.Context;

import java.io.File;

public final class StorageUtil {
    public final Context context;

    public StorageUtil(Context context) {
        this.context = context;
    }

    // Length of a plain file, or the summed size of everything below a directory.
    public static long getSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        File[] files = file.listFiles();
        long total = 0L;
        // listFiles returns null for an unreadable directory or an I/O error, and such a directory
        // counts as zero bytes.
        if (files != null) {
            for (File child : files) {
                total += getSize(child);
            }
        }
        return total;
    }
}
