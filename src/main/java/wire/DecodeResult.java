package wire;

/** The latest value a WireDecoder reader decoded. */
public final class DecodeResult {
    public int intValue;
    public long longValue;
    public Object objectValue;
}
