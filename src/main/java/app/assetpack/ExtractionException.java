package app.assetpack;

/** A failure while extracting packs; offset is the session it concerns, -1 for none. */
public class ExtractionException extends RuntimeException {
    public final int offset;

    public ExtractionException(String message) {
        super(message);
        this.offset = -1;
    }
}
