package wire;

/** A schema that parses messages built from its default instance. */
public abstract class MessageBuilder implements MessageSchema {
    public Object defaultInstance;

    /** Returns the position after the message. */
    public abstract int parseMessage(Object message, byte[] data, int pos, int limit, int endGroup,
            DecodeResult decodeResult);
}
