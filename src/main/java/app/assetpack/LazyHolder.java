package app.assetpack;

import internal.LazyValue;

/** Holds the asset pack service, fetched on first use. */
public final class LazyHolder {
    public final LazyValue value;

    public LazyHolder(LazyValue value) {
        this.value = value;
    }

    public final PackServiceClient service() {
        return (PackServiceClient) value.get();
    }
}
