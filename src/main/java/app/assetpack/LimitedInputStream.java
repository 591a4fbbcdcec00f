/*
 * Wraps a stream so that at most a set number of bytes can be read through it, after which every
 * read reports end of stream.
 */
package app.assetpack;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream stream;
    public long lenRemaining;

    @Override
    public final int read() throws IOException {
        if (this.lenRemaining <= 0) {
            return -1;
        }
        // The count drops before the inner read, so a read that meets the inner stream's end still
        // uses up one byte of the limit.
        this.lenRemaining--;
        return this.stream.read();
    }

    @Override
    public final void close() throws IOException {
        super.close();
        this.stream.close();
        // Zeroing the count makes later reads return -1 without touching the closed inner stream.
        this.lenRemaining = 0;
    }

    @Override
    public final int read(byte[] data, int offset, int readLen) throws IOException {
        if (this.lenRemaining <= 0) {
            return -1;
        }
        // With 5 bytes left and 8192 requested, only 5 are asked for; only the count actually read
        // is subtracted.
        readLen = (int) Math.min(readLen, this.lenRemaining);
        readLen = this.stream.read(data, offset, readLen);
        if (readLen != -1) {
            this.lenRemaining -= (long) readLen;
        }
        return readLen;
    }

    public LimitedInputStream(InputStream limitedStream, long len) {
        this.stream = limitedStream;
        this.lenRemaining = len;
    }
}
