package wire;

/** Creates, fills and freezes the messages of one type. */
public interface MessageSchema {
    /** A new, empty message. */
    Object zza();

    void mergeFrom(Object message, byte[] data, int pos, int limit, DecodeResult decodeResult);

    void makeImmutable(Object message);
}
