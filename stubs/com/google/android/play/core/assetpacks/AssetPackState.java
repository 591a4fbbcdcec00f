// Stand-in for the asset delivery library's AssetPackState: the state of one asset pack, passed to update listeners.
package com.google.android.play.core.assetpacks;

public abstract class AssetPackState {
}
