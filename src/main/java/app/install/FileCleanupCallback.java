package app.install;

import app.common.Delegate;

import app.assetpack.CacheDirectory;

import com.google.android.gms.internal.ads.zzcgx;
import com.google.android.gms.internal.ads.zzhu;
import com.google.android.gms.internal.ads.zzhz;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Removes stale pack directories on success and forwards {@link zzhu} events to a {@link zzcgx}.
 */
public class FileCleanupCallback implements zzhu, Delegate {
  public final Object target;

  public FileCleanupCallback(final Object object) {
    target = object;
  }

  /**
   * Requires target to be a CacheDirectory and tResult to be the list of active pack names. A pack
   * directory is kept if its name is listed or its stored version equals the current one.
   */
  @Override
  public void onSuccess(final Object tResult) {
    final CacheDirectory finishedTask = (CacheDirectory) target;
    final List<String> active = (List<String>)tResult;

    final int threshold = finishedTask.versionProvider.getVersion();
    final List<File> tempFiles = (ArrayList<File>) (ArrayList) finishedTask.listPackDirectories();
    for (final File packDirectory : tempFiles) {
      // Delete inactive packs whose stored version differs from the current one.
      if (!active.contains(packDirectory.getName())
              && CacheDirectory.readPackVersion(packDirectory, true) != threshold) {
        CacheDirectory.deleteRecursively(packDirectory);
      }
    }
  }

  /**
   * Requires target to be a zzcgx.
   */
  @Override
  public void zza(final zzhz e) {
    ((zzcgx) target).zzd(e);
  }
}
