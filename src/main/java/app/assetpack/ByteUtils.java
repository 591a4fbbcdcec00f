/*
 * Reads unsigned little-endian integers from byte arrays; readUInt32 joins two readUInt16 calls,
 * with the lower address as the low half.
 */
package app.assetpack;

/** Little-endian unsigned readers for ZIP headers. */
public final class ByteUtils {
    public static long readUInt32(byte[] data, int offset) {
        // Shifting a 16-bit value left by 16 can make the int negative; masking with 0xffffffffL
        // restores the unsigned value.
        return (readUInt16(data, offset + 2) << 16 | readUInt16(data, offset)) & 0xffffffffL;
    }

    public static int readUInt16(byte[] data, int offset) {
        return (data[offset + 1] & 255) << 8 | data[offset] & 255;
    }
}
