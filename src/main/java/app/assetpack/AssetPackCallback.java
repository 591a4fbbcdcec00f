package app.assetpack;

import com.google.android.play.core.assetpacks.AssetPackState;

/** The pack state listener: it runs the extractor loop and passes on state updates. */
public abstract class AssetPackCallback extends PackState {
    public ExtractorExecutor executor;
    public ExtractorLoop loop;

    public abstract void onStateUpdate(AssetPackState state);
}
