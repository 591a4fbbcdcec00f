/*
 * Checks WireDecoder, which reads protocol buffer wire data: varints, little-endian fixed-width
 * values, length-prefixed UTF-8 strings and bytes, packed and repeated varint fields, and unknown
 * fields skipped into a zzjw set. Each read returns the offset just past what it consumed and
 * leaves the value in a shared DecodeResult, and malformed input is thrown as zzib.
 */
package app.install;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.internal.measurement.zzjw;

import java.util.Arrays;

import org.junit.Test;

import wire.DecodeResult;
import wire.ReadableList;

public class WireDecoderTest {
	/**
	 * Takes values as ints so bytes above 0x7f need no cast at the call; the cast keeps the low 8
	 * bits.
	 */
	static byte[] bytes(int... values) {
		byte[] data = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			data[i] = (byte) values[i];
		}
		return data;
	}

	@Test
	public void readsVarints() {
		DecodeResult result = new DecodeResult();
		assertEquals(1, WireDecoder.readVarint32(bytes(0x7f), 0, result));
		assertEquals(127, result.intValue);
		// Reading from offset 1: 0xac has its high bit set and gives 0x2c = 44, then 0x02 adds 2
		// << 7 = 256, so 300, ending at offset 3.
		assertEquals(3, WireDecoder.readVarint32(bytes(0, 0xac, 0x02), 1, result));
		assertEquals(300, result.intValue);
		// -1 as a ten-byte varint reads back as the int -1.
		assertEquals(10, WireDecoder.readVarint32(bytes(0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x01), 0, result));
		assertEquals(-1, result.intValue);
		assertEquals(2, WireDecoder.readVarint64(bytes(0x96, 0x01), 0, result));
		assertEquals(150, result.longValue);
		// Five 0x80 bytes add nothing and continue; 0x20 at shift 35 gives 1 << 40.
		assertEquals(6, WireDecoder.readVarint64(bytes(0x80, 0x80, 0x80, 0x80, 0x80, 0x20), 0, result));
		assertEquals(1L << 40, result.longValue);
	}

	@Test
	public void readsFixedWidthValues() {
		byte[] data = bytes(0xff, 0xff, 0xff, 0xff, 0x01, 0x02, 0x03, 0x04);
		// Little-endian, so four 0xff bytes are -1 as an int and 4294967295 unsigned.
		assertEquals(-1, WireDecoder.readFixed32(data, 0));
		assertEquals(4294967295L, WireDecoder.readFixed32Unsigned(data, 0));
		assertEquals(0x04030201, WireDecoder.readFixed32(data, 4));
		assertEquals(0x04030201ffffffffL, WireDecoder.readFixed64(data, 0));
		byte[] out = new byte[4];
		// Only the low 32 bits are written, least significant first; the 0x12 above them is
		// dropped.
		WireDecoder.writeFixed32(out, 0x1204030201L, 0);
		assertArrayEquals(bytes(0x01, 0x02, 0x03, 0x04), out);
	}

	@Test
	public void readsUtf8StringsAndRejectsInvalidOnes() throws Exception {
		DecodeResult result = new DecodeResult();
		// 1 + 2 + 3 + 4 UTF-8 bytes make 10, so one length byte precedes them and the read ends at
		// 11.
		String text = "a\u00e9\u20ac\ud83d\ude00";
		byte[] utf8 = text.getBytes("UTF-8");
		byte[] data = new byte[utf8.length + 1];
		data[0] = (byte) utf8.length;
		System.arraycopy(utf8, 0, data, 1, utf8.length);
		assertEquals(data.length, WireDecoder.readStringUtf8(data, 0, result));
		assertEquals(text, result.objectValue);
		assertEquals(1, WireDecoder.readStringUtf8(bytes(0), 0, result));
		assertEquals("", result.objectValue);
		// 0xC0 0x80 is an overlong form of U+0000.
		for (byte[] invalid : new byte[][] {bytes(2, 0xc0, 0x80), bytes(1, 0x80), bytes(2, 0xe0, 0x80)}) {
			// The other two inputs are a lone continuation byte and a three-byte lead followed by
			// only one byte.
			try {
				WireDecoder.readStringUtf8(invalid, 0, result);
				fail(Arrays.toString(invalid));
			} catch (zzib expected) {
			}
		}
	}

	@Test
	public void readsBytes() throws Exception {
		DecodeResult result = new DecodeResult();
		assertEquals(4, WireDecoder.readBytes(bytes(3, 7, 8, 9, 10), 0, result));
		assertNotNull(result.objectValue);
		try {
			// A length of 5 with one byte left must throw.
			WireDecoder.readBytes(bytes(5, 7), 0, result);
			fail();
		} catch (zzib expected) {
		}
	}

	@Test
	public void readsAPackedField() throws Exception {
		ReadableList list = new ReadableList();
		DecodeResult result = new DecodeResult();
		// Length 4 covers 1, 150 and 3, ending at offset 5 and leaving 99 unread.
		assertEquals(5, WireDecoder.readPackedVarint(bytes(4, 1, 0x96, 0x01, 3, 99), 0, list, result));
		assertArrayEquals(new int[] {1, 150, 3}, Arrays.copyOf(list.values, list.size));
		// The same field repeated (tag 8) is read on; another tag stops before it.
		ReadableList repeated = new ReadableList();
		byte[] data = bytes(5, 8, 6, 16, 7);
		// Value 5, tag 8, value 6, then tag 16 of another field, so the read stops at offset 3.
		assertEquals(3, WireDecoder.readPackedVarint32(8, data, 0, data.length, repeated, result));
		assertArrayEquals(new int[] {5, 6}, Arrays.copyOf(repeated.values, repeated.size));
	}

	@Test
	public void readsUnknownFields() throws Exception {
		zzjw fields = zzjw.zzb();
		DecodeResult result = new DecodeResult();
		byte[] data = bytes(0x96, 0x01, 1, 2, 3, 4, 5, 6, 7, 8);
		// Wire type 0 skips the 2-byte varint; from offset 2, type 1 takes 8 bytes and type 5
		// takes 4; type 2 takes its length byte plus 3.
		assertEquals(2, WireDecoder.readUnknownField(1 << 3, data, 0, data.length, fields, result));
		assertEquals(10, WireDecoder.readUnknownField(2 << 3 | 1, data, 2, data.length, fields, result));
		assertEquals(6, WireDecoder.readUnknownField(3 << 3 | 5, data, 2, data.length, fields, result));
		assertEquals(4, WireDecoder.readUnknownField(4 << 3 | 2, bytes(3, 'a', 'b', 'c'), 0, 4, fields, result));
		// A group of field 5 holding a varint field 1, closed by tag 44.
		assertEquals(3, WireDecoder.readUnknownField(5 << 3 | 3, bytes(8, 1, 44), 0, 3, fields, result));
		// 44 ends a group that was never opened, wire type 7 does not exist, and tag 0 is invalid,
		// so each throws.
		for (int tag : new int[] {5 << 3 | 4, 5 << 3 | 7, 0}) {
			try {
				WireDecoder.readUnknownField(tag, data, 0, data.length, fields, result);
				fail("tag " + tag);
			} catch (zzib expected) {
			}
		}
	}
}
