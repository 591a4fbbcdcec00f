/*
 * Collects a local file header across calls to readHeader, copying bytes into headerBuffer until
 * the fixed 30-byte part is present. It then decodes the signature, size, method and name length,
 * and raises the target to 30 plus the name and extra lengths. headerBytesRead and headerLength
 * persist between calls, so a header split across chunks resumes where it stopped. buildEntry
 * snapshots the result and calls reset only when the header is complete; headerBuffer keeps any
 * size it grew to.
 */
package app.assetpack;

import java.util.Arrays;

/** Incrementally parses a ZIP local file header from chunks of bytes. */
public final class LocalHeaderReader
{
    public String entryName;

    public int nameLength = -1;
    public int compressionMethod = -1;

    public long signature = -1;
    public boolean unsupported;

    public long compressedSize = -1;

    public int headerLength = 30;
    public int headerBytesRead;

    public byte[] headerBuffer = new byte[4096];

    public LocalHeaderReader()
    {
        reset();
    }

    /**
     * Attempts to parse the header within the buffer. Instance variables are populated on
     * successful completion. Returns the number of bytes consumed, or -1 if more data is needed.
     */
    public int readHeader(byte[] buffer, int offset, int length) {
        // On -1 all length bytes have already been copied into headerBuffer, so the caller must
        // pass the following bytes next.
        int parsed = fillUntil(30, buffer, offset, length);


        if (parsed == -1) return -1;
        if (signature == -1)
        {
            signature = ByteUtils.readUInt32(headerBuffer, 0);
            if (signature != 67324752L) {
                // With an unexpected signature headerLength stays 30 and no name is decoded.
                unsupported = true;
            } else {
                unsupported = false;
                compressedSize = ByteUtils.readUInt32(headerBuffer, 18);
                compressionMethod = ByteUtils.readUInt16(headerBuffer, 8);
                nameLength = ByteUtils.readUInt16(headerBuffer, 26);
                int extraLength = ByteUtils.readUInt16(headerBuffer, 28);
                headerLength = 30 + nameLength + extraLength;
                if (headerBuffer.length < headerLength) {
                    int size = headerBuffer.length;
                    // Doubles until large enough, e.g. a 4096-byte buffer and headerLength 5000
                    // give 8192.
                    do {
                        size += size;
                    } while (size < headerLength);
                    headerBuffer = Arrays.copyOf(headerBuffer, size);
                }
            }
        }
        // Example: nameLength 10, extraLength 0 and 100 bytes in one call; the first fill returns
        // 30, this one 10, and readHeader returns 40.
        int sub = fillUntil(headerLength, buffer, offset + parsed, length - parsed);
        if (sub == -1) return -1;
        parsed += sub;
        if (!unsupported && entryName == null)
        {
            entryName = new String(headerBuffer, 30, nameLength);
        }
        return parsed;
    }

    /**
     * Returns the bytes copied this call once headerBytesRead reaches the target, 0 if it was
     * already reached, or -1 after copying everything offered without reaching it.
     */
    public int fillUntil(final int bytes, byte[] source, int offset, int length)
    {
        if (headerBytesRead < bytes)
        {
            int toWrite = Math.min(length, bytes - headerBytesRead);
            System.arraycopy(source, offset, headerBuffer, headerBytesRead, toWrite);
            headerBytesRead += toWrite;
            if (headerBytesRead < bytes)
            {
                return -1; // need more data, to get the full byte count.
            }
            return toWrite;
        } else
        {
            return 0;
        }
    }

    public ZipEntryHeader buildEntry()
    {
        // An incomplete header is returned with the flag true and the bytes seen so far, and state
        // is kept so reading can continue.
        if (headerBytesRead < headerLength)
        {
            return new ZipEntryHeaderData(
                    entryName, compressedSize, compressionMethod, true, unsupported,
                    Arrays.copyOf(headerBuffer, headerBytesRead));
        } else
        {
            ZipEntryHeader entry =
                    new ZipEntryHeaderData(entryName, compressedSize, compressionMethod, false, unsupported,
                            Arrays.copyOf(headerBuffer, headerLength));
            reset();
            return entry;
        }
    }

    public void reset()
    {
        headerBytesRead = 0;
        entryName = null;
        signature = -1;
        unsupported = false;
        compressedSize = -1;
        compressionMethod = -1;
        nameLength = -1;
        headerLength = 30;
    }
}
