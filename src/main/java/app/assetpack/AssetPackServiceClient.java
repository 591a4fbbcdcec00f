/*
 * Builds the Bundles that asset pack service requests carry, and holds this app's package name and
 * the connection to that service. The static builders need no instance: createOptionsBundle
 * returns an empty bundle, createChunkBundle describes one transferred chunk, and buildSyncParams
 * wraps the installed packs.
 */
package app.assetpack;

import android.os.Bundle;

import app.install.LoggingDelegate;

import internal.RemoteConnection;

import java.util.HashMap;
import java.util.Map;

/** Sends this app's asset pack requests to the store's asset pack service. */
public final class AssetPackServiceClient {
    public static final LoggingDelegate logger = new LoggingDelegate("AssetPackServiceImpl");
    public final String packageName;
    public final RemoteConnection<AssetPackService> serviceConnection;

    public AssetPackServiceClient(String packageName, RemoteConnection<AssetPackService> serviceConnection) {
        this.packageName = packageName;
        this.serviceConnection = serviceConnection;
    }

    public static Bundle createOptionsBundle() {
        return new Bundle();
    }

    public static Bundle createChunkBundle(int sessionId, String moduleName, String sliceId, int chunkCount) {
        Bundle chunk = new Bundle();
        chunk.putInt("session_id", sessionId);
        chunk.putString("module_name", moduleName);
        chunk.putString("slice_id", sliceId);
        // The chunkCount argument is stored under the chunk_number key.
        chunk.putInt("chunk_number", chunkCount);
        return chunk;
    }

    /** The installed packs travel as one map. */
    public static Bundle buildSyncParams(Map packs) {
        Bundle params = new Bundle();
        // Copying into a HashMap makes the value Serializable whatever Map was passed, and later
        // changes to packs do not reach the bundle; a null packs throws NullPointerException.
        params.putSerializable("installed_packs", new HashMap(packs));
        return params;
    }
}
