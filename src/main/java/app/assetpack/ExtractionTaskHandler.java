package app.assetpack;

/** Carries out one kind of extraction task. */
public interface ExtractionTaskHandler<T> {
    void handle(T task);
}
