package app.assetpack;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * This class wraps the filter input stream and provides encapsulation for the next entry header
 */
public final class ZipEntryInputStream extends FilterInputStream
{
    public final LocalHeaderReader header = new LocalHeaderReader();

    public byte[] buffer = new byte[4096];

    public boolean eof = false;
    public boolean entryEnded = false;
    public long remaining;

    /** Read up to the maximum number of bytes, from the supplied input stream */
    public final int readRaw(byte[] buffer, int offset, int length)
            throws IOException
    {
        return Math.max(0, super.read(buffer, offset, length));
    }

    /**
     * Tries a second read after a short one. If data is still short, only the bytes actually read
     * are handed to the header parser.
     */
    public final boolean fillBuffer(int toRead) throws IOException
    {
        int read = readRaw(buffer, 0, toRead);
        if (read != toRead)
        {
            int toRead2 = toRead - read;
            if (readRaw(buffer, read, toRead2) != toRead2)
            {
                header.readHeader(buffer, 0, read);
                return false;
            }
        }
        header.readHeader(buffer, 0, toRead);
        return true;
    }

    /** Construct using a wrapped input stream*/
    public ZipEntryInputStream(InputStream in) {
        super(in);
    }

    /** Reads the header of the next entry */
    public final ZipEntryHeader nextEntry() throws IOException
    {
        // skip last entry file if it has not been fully read
        if (remaining > 0)
        {
            // Drains the unread data of the previous entry through read(), which lowers remaining
            // and stops at -1.
            do
            {

                // rather than checking remaining for new buffer size, just attempt until finished.
                //  additional checking of remaining is done within 'read' method.
            } while (read(buffer, 0, buffer.length) != -1);
        }

        // build next Entry
        if (!eof && !entryEnded)
        {
            if (fillBuffer(30))
            {
                ZipEntryHeader entry = header.buildEntry();
                // Once this entry is returned, entryEnded makes every later call return the empty
                // terminal entry.
                if (((ZipEntryHeaderData) entry).endOfEntries)
                {
                    entryEnded = true;
                    return entry;
                }
                // An all-ones 32-bit compressed size is rejected instead of being used as the
                // entry length.
                if (((ZipEntryHeaderData) entry).compressedSize == 0xFFFFFFFFL)
                {
                    throw new ExtractionException(
                            "Files bigger than 4GiB are not supported.");
                }
            } else
            {
                eof = true;
                return header.buildEntry();
            }
            // This counts the name plus the extra field, because headerLength includes both.
            int nameLength = header.headerLength - 30; // for header buffer.
            if (nameLength > buffer.length)
            {
                int size = buffer.length;
                do
                {
                    size += size;
                } while ((size < nameLength));
                buffer = Arrays.copyOf(buffer, size);
            }
            // remaining limits read() to this entry's compressed bytes, so the next header starts
            // where it returns -1.
            if (fillBuffer(nameLength))
            {
                ZipEntryHeader nextEntry = header.buildEntry();
                remaining = ((ZipEntryHeaderData) nextEntry).compressedSize;
                return nextEntry;
            } else
            {
                eof = true;
                return header.buildEntry();
            }
        }
        // normal close if eof/entryEnded
        return new ZipEntryHeaderData(null, -1, -1, false, false, null);
    }

    @Override public final int read(byte[] b)
            throws IOException{
        return read(b, 0, b.length);
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException
    {
        {
            if (remaining <= 0 || eof)
            {
                return -1;
            }
        }

        // The cast cannot overflow, because the result is never larger than len.
        int toRead = (int) Math.min(remaining, (long) len);
        // End of the wrapped stream is clamped to 0 here rather than passed on as -1.
        int read = Math.max(0, super.read(b, off, toRead));

        remaining -= read;
        // A zero-byte read sets eof and returns 0 once. Every later call returns -1.
        if (read == 0)
        {
            eof = true;
            return 0;
        }
        return read;
    }
}
