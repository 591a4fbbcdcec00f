/*
 * Works with the pack storage in the assetpacks directory under the app's files directory.
 * listPackDirectories finds the pack directories, readPackVersion takes a pack's version from its
 * subdirectory names, and deleteRecursively removes a whole tree. The version provider is held,
 * but none of these methods reads it.
 */
package app.assetpack;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/** The packs' directory: one directory per pack, holding one directory per stored version. */
public final class CacheDirectory {
    public final Context context;
    public final SessionListener versionProvider;

    public CacheDirectory(Context context, SessionListener versionProvider) {
        this.context = context;
        this.versionProvider = versionProvider;
    }

    public final ArrayList<File> listPackDirectories() {
        ArrayList<File> packs = new ArrayList<>();
        // listFiles returns null when assetpacks is missing or cannot be read, and then the method
        // returns an empty list.
        File[] files = new File(context.getFilesDir(), "assetpacks").listFiles();
        if (files != null) {
            for (File file : files) {
                // Plain files beside the pack directories are skipped.
                if (file.isDirectory()) {
                    packs.add(file);
                }
            }
        }
        return packs;
    }

    /**
     * The highest version stored for the pack, -1 when none is. With several versions stored and
     * logMultiple set, this is logged.
     */
    public static long readPackVersion(File packDirectory, boolean logMultiple) {
        long version = -1;
        File[] files = packDirectory.listFiles();
        // A packDirectory that is not a readable directory gives null here, so the result stays
        // -1.
        if (files == null) {
            return version;
        }
        if (logMultiple && files.length > 1) {
            AssetPackManager.logger.logWarning("Multiple pack versions found, using highest version code.");
        }
        for (File file : files) {
            try {
                // Names are compared as numbers, so subdirectories 3 and 12 give 12, not the 3
                // that name order would pick.
                version = Math.max(version, Long.parseLong(file.getName()));
            } catch (NumberFormatException e) {
                // A name that is not a number is logged and skipped, so the highest numeric name
                // still wins.
                AssetPackManager.logger.logErrorWithThrowable(e, "Corrupt asset pack directories.");
            }
        }
        return version;
    }

    public static void deleteRecursively(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            // Children are deleted first because File.delete fails on a directory that is not
            // empty.
            for (File child : files) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
