package app.assetpack;

/** The asset pack service as the extractor sees it. */
public interface PackServiceClient {
    /** Tells the service that the session failed. */
    void zzi(int sessionId);
}
