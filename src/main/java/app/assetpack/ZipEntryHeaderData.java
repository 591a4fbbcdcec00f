package app.assetpack;

/**
 * partial marks a header still short of bytes; endOfEntries marks a signature other than a local
 * file header, where the entries end. header holds the raw header bytes read.
 */
public final class ZipEntryHeaderData extends ZipEntryHeader {
    public final String name;
    public final long compressedSize;
    public final int method;
    public final boolean partial;
    public final boolean endOfEntries;
    public final byte[] header;

    public ZipEntryHeaderData(String name, long compressedSize, int method, boolean partial,
            boolean endOfEntries, byte[] header) {
        this.name = name;
        this.compressedSize = compressedSize;
        this.method = method;
        this.partial = partial;
        this.endOfEntries = endOfEntries;
        this.header = header;
    }
}
