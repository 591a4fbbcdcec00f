/*
 * Exercises a reader that walks a zip archive's local entries one after another, together with a
 * length-capped stream and a directory size helper. storedZip builds archives in memory with
 * uncompressed entries, so header lengths and sizes are known in advance, and content drains
 * whatever remains of the current entry. The tests check the parsed header fields, skipping an
 * unread entry, a truncated header, a non-local signature, feeding LocalHeaderReader in chunks,
 * and where the capped stream ends.
 */
package app.assetpack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.install.StorageUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class ZipEntryInputStreamTest {
	/**
	 * Takes names and contents in alternating pairs; a stored entry must carry its size and CRC
	 * before putNextEntry, or ZipOutputStream rejects it.
	 */
	static byte[] storedZip(String... namesAndContents) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			for (int i = 0; i < namesAndContents.length; i += 2) {
				byte[] data = namesAndContents[i + 1].getBytes("UTF-8");
				ZipEntry entry = new ZipEntry(namesAndContents[i]);
				CRC32 crc = new CRC32();
				crc.update(data);
				entry.setMethod(ZipEntry.STORED);
				entry.setSize(data.length);
				entry.setCrc(crc.getValue());
				zip.putNextEntry(entry);
				zip.write(data);
				zip.closeEntry();
			}
		}
		return bytes.toByteArray();
	}

	static String content(ZipEntryInputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A three-byte buffer forces several reads per entry, so "hello" comes back as 3 bytes,
		// then 2, then -1.
		byte[] buffer = new byte[3];
		for (int n; (n = in.read(buffer)) != -1; ) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void readsTheEntriesInTurnUntilTheCentralDirectory() throws Exception {
		ZipEntryInputStream in = new ZipEntryInputStream(new ByteArrayInputStream(
				storedZip("a.txt", "hello", "feature-1.apk", "apk bytes")));
		ZipEntryHeaderData first = (ZipEntryHeaderData) in.nextEntry();
		assertEquals("a.txt", first.name);
		assertEquals(5, first.compressedSize);
		assertEquals(ZipEntry.STORED, first.method);
		assertFalse(first.partial);
		// 35 is the 30-byte fixed local header plus the 5-byte name, with no extra field.
		assertEquals(35, first.header.length);
		assertEquals("hello", content(in));
		ZipEntryHeaderData second = (ZipEntryHeaderData) in.nextEntry();
		assertEquals("feature-1.apk", second.name);
		assertTrue(new ApkFilenameFilter("feature").accept(null, second.name));
		assertFalse(new ApkFilenameFilter("feature").accept(null, "feature.apk"));
		assertEquals("apk bytes", content(in));
		// After the last entry the next signature belongs to the central directory, so the result
		// marks the end and carries no name.
		ZipEntryHeaderData end = (ZipEntryHeaderData) in.nextEntry();
		assertTrue(end.endOfEntries);
		assertNull(end.name);
		// Asking again past that end gives an entry with size -1 that is not flagged as the end.
		ZipEntryHeaderData after = (ZipEntryHeaderData) in.nextEntry();
		assertEquals(-1, after.compressedSize);
		assertFalse(after.endOfEntries);
	}

	@Test
	public void skipsAnUnreadEntry() throws Exception {
		ZipEntryInputStream in = new ZipEntryInputStream(new ByteArrayInputStream(
				storedZip("a.txt", "hello", "b.txt", "world")));
		in.nextEntry();
		assertEquals("b.txt", ((ZipEntryHeaderData) in.nextEntry()).name);
		assertEquals("world", content(in));
	}

	@Test
	public void aTruncatedHeaderIsPartialAndEndsTheStream() throws Exception {
		byte[] zip = storedZip("a.txt", "hello");
		// 20 bytes stop inside the 30-byte fixed header, so the header is partial and nothing can
		// be read after it.
		ZipEntryInputStream in = new ZipEntryInputStream(new ByteArrayInputStream(Arrays.copyOf(zip, 20)));
		ZipEntryHeaderData entry = (ZipEntryHeaderData) in.nextEntry();
		assertTrue(entry.partial);
		assertEquals(20, entry.header.length);
		assertEquals(-1, in.read(new byte[4]));
		assertNull(((ZipEntryHeaderData) in.nextEntry()).header);
	}

	@Test
	public void aNonLocalSignatureEndsTheEntries() throws Exception {
		// Zeros fill a whole 30-byte header, but its signature is not a local one.
		ZipEntryInputStream in = new ZipEntryInputStream(new ByteArrayInputStream(new byte[64]));
		ZipEntryHeaderData entry = (ZipEntryHeaderData) in.nextEntry();
		assertTrue(entry.endOfEntries);
		assertEquals(30, entry.header.length);
	}

	@Test
	public void theHeaderReaderTakesChunks() throws Exception {
		byte[] zip = storedZip("a.txt", "hello");
		LocalHeaderReader reader = new LocalHeaderReader();
		// Four 7-byte chunks give 28 bytes, short of the 35-byte header, so each call returns -1
		// and buildEntry is still partial.
		for (int offset = 0; offset < 28; offset += 7) {
			assertEquals(-1, reader.readHeader(zip, offset, 7));
		}
		assertTrue(((ZipEntryHeaderData) reader.buildEntry()).partial);
		// The last chunk runs into the data; only the header's 7 bytes are taken.
		assertEquals(7, reader.readHeader(zip, 28, 12));
		ZipEntryHeaderData entry = (ZipEntryHeaderData) reader.buildEntry();
		assertEquals("a.txt", entry.name);
		assertArrayEquals(Arrays.copyOf(zip, 35), entry.header);
	}

	@Test
	public void limitedStreamStopsAtItsLength() throws Exception {
		// With a cap of 3 over 4 bytes, a single read takes 1, an 8-byte read is cut to the
		// remaining 2, and both forms then give -1.
		LimitedInputStream in = new LimitedInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3, 4}), 3);
		byte[] buffer = new byte[8];
		assertEquals(1, in.read());
		assertEquals(2, in.read(buffer, 0, 8));
		assertEquals(-1, in.read());
		assertEquals(-1, in.read(buffer, 0, 8));
	}

	@Test
	public void sizeOfADirectoryIsTheSumOfItsFiles() throws Exception {
		// 5 bytes at the top and 7 in the subdirectory sum to 12; a plain file gives its own
		// length.
		File dir = Files.createTempDirectory("packs").toFile();
		File sub = new File(dir, "sub");
		assertTrue(sub.mkdir());
		try (FileOutputStream out = new FileOutputStream(new File(dir, "a"))) {
			out.write(new byte[5]);
		}
		try (FileOutputStream out = new FileOutputStream(new File(sub, "b"))) {
			out.write(new byte[7]);
		}
		assertEquals(12, StorageUtil.getSize(dir));
		assertEquals(7, StorageUtil.getSize(new File(sub, "b")));
	}
}
