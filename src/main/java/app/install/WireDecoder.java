/*
 * Decodes protocol-buffer wire data from byte arrays: varints, little-endian fixed-width integers,
 * length-prefixed strings and bytes, nested and repeated messages, and unknown fields copied into
 * a zzjw set. Each reader takes a start position and returns the position just past what it
 * consumed, leaving the decoded value in the shared DecodeResult as intValue, longValue or
 * objectValue. Callers chain reads by passing each returned position to the next call, and must
 * take the value out before the next read overwrites it. The class also serves as a Delegate, with
 * a logging failure handler, card padding helpers and a one-time Tink keyset setup cached in a
 * static field.
 */
package app.install;

import android.content.res.ColorStateList;

import app.common.Delegate;

import app.assetpack.AssetPackManager;
import app.assetpack.Utf8Processor;

import card.LayoutState;

import com.google.android.gms.internal.ads.se;
import com.google.android.gms.internal.ads.zzbel;
import com.google.android.gms.internal.ads.zzbjb;
import com.google.android.gms.internal.ads.zzfry;
import com.google.android.gms.internal.ads.zzfsc;
import com.google.android.gms.internal.ads.zzfsm;
import com.google.android.gms.internal.ads.zzfsq;
import com.google.android.gms.internal.ads.zzftd;
import com.google.android.gms.internal.ads.zzfva;
import com.google.android.gms.internal.ads.zzfvd;
import com.google.android.gms.internal.ads.zzfzo;
import com.google.android.gms.internal.ads.zzla;
import com.google.android.gms.internal.ads.zznd;
import com.google.android.gms.internal.measurement.zzgr;
import com.google.android.gms.internal.measurement.zzhr;
import com.google.android.gms.internal.measurement.zzhy;
import com.google.android.gms.internal.measurement.zzhz;
import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.internal.measurement.zzjw;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.Iterator;

import wire.EmptyIterator;
import wire.EmptyIterable;
import wire.ReadableList;
import wire.DecodeResult;
import wire.MessageBuilder;
import wire.Utf8Schema;
import wire.MessageSchema;

public class WireDecoder implements Delegate {
  public static final WireDecoder INSTANCE = new WireDecoder();

  public static final Iterator EMPTY_ITERATOR = new EmptyIterator();
  public static final Iterable EMPTY_ITERABLE = new EmptyIterable();
  public static se adsConfig;

  /**
   * Once this is non-null, initializeTink returns true at once and never reads the keyset again.
   */
  public static zzfsc keysetHandle; // Tink keyset, if available

  /**
   * Reads a varint length, then decodes that many bytes as strict UTF-8 and returns the position
   * after them. For example, bytes 03 61 62 63 give length 3 and "abc", and the result is the
   * start position plus 4.
   */
  public static int readStringUtf8(byte[] data, int pos, DecodeResult decodeResult)
          throws zzib {
    pos = readVarint32(data, pos, decodeResult);
    final int length = decodeResult.intValue;
    if (length < 0) {
      throw zzib.zzb();
    } else if (length == 0) {
      decodeResult.objectValue = "";
      return pos;
    }

    Utf8Processor processor = Utf8Schema.processor;
    final int dataLength = data.length;
    // ORing the three values sets the sign bit if any one is negative, so this single test catches
    // a negative start or a string running past the array end. With dataLength 10, pos 8 and
    // length 5, the last term is -3 and this throws.
    if ((pos | length | dataLength - pos - length) < 0) {
      throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d",
              Integer.valueOf(dataLength), Integer.valueOf(pos), Integer.valueOf(length)));
    }
    final int limit = pos + length;
    // Each byte yields at most one char, and a four-byte sequence yields only two chars, so length
    // chars is always enough.
    final char[] chars = new char[length];
    int charCount = 0;
    // Fast path: copy leading ASCII bytes directly.
    while (pos < limit) {
      byte b = data[pos];
      if (!isAscii(b)) {
        break;
      }
      pos++;
      chars[charCount++] = (char) b;
    }
    // Runs from the first non-ASCII byte onward; any later ASCII run is copied in the inner tight
    // loop.
    while (pos < limit) {
      byte b = data[pos++];
      if (isAscii(b)) {
        chars[charCount++] = (char) b;
        while (pos < limit) {
          byte next = data[pos];
          if (!isAscii(next)) {
            break;
          }
          pos++;
          chars[charCount++] = (char) next;
        }
      } else if (b < -32) {
        // Two-byte sequence.
        if (pos >= limit) {
          throw zzib.zzf();
        }
        byte b1 = data[pos++];
        // Lead bytes below -62, that is continuation bytes 0x80..0xBF and the over-long leads 0xC0
        // and 0xC1, are rejected.
        if (b < -62 || isNotTrailByte(b1)) {
          throw zzib.zzf();
        }
        // For C3 A9 this gives (3 << 6) | 0x29 = 0xE9.
        chars[charCount++] = (char) ((b & 0x1f) << 6 | b1 & 0x3f);
      } else if (b < -16) {
        // Three-byte sequence.
        if (pos >= limit - 1) {
          throw zzib.zzf();
        }
        byte b1 = data[pos++];
        byte b2 = data[pos++];
        // Lead 0xE0 (-32) needs a second byte of at least 0xA0 (-96) to exclude over-long forms;
        // lead 0xED (-19) needs a second byte below 0xA0 to exclude surrogate code points.
        if (isNotTrailByte(b1)
                || (b == -32 && b1 < -96)
                || (b == -19 && b1 >= -96)
                || isNotTrailByte(b2)) {
          throw zzib.zzf();
        }
        chars[charCount++] = (char) ((b & 0xf) << 12 | (b1 & 0x3f) << 6 | b2 & 0x3f);
      } else {
        // Four-byte sequence, written as a surrogate pair.
        if (pos >= limit - 2) {
          throw zzib.zzf();
        }
        byte b1 = data[pos++];
        byte b2 = data[pos++];
        byte b3 = data[pos++];
        // The arithmetic term folds the lead-byte and second-byte range checks, so only code
        // points from U+10000 to U+10FFFF pass.
        if (isNotTrailByte(b1) || b1 + 112 + (b << 28) >> 30 != 0 || isNotTrailByte(b2) || isNotTrailByte(b3)) {
          throw zzib.zzf();
        }
        int codePoint = (b & 7) << 18 | (b1 & 0x3f) << 12 | (b2 & 0x3f) << 6 | b3 & 0x3f;
        // 55232 is 0xD800 minus (0x10000 >> 10), so the high surrogate needs no separate
        // subtraction. U+1F600 gives 0xD83D followed by 0xDE00.
        chars[charCount] = (char) ((codePoint >>> 10) + 55232);
        chars[charCount + 1] = (char) ((codePoint & 0x3ff) + 56320);
        charCount += 2;
      }
    }
    decodeResult.objectValue = new String(chars, 0, charCount);
    // After the loop pos equals limit, so the end of the string is returned.
    return limit;
  }

  /**
   * Builds a fresh message from the builder's default instance, parses the bytes between offset
   * and limit into it, then makes it immutable before storing it in decodeResult.
   */
  public static int readMessage(
          MessageSchema schema, byte[] data, int offset, int limit, int hostBuilder, DecodeResult decodeResult) {
    final MessageBuilder builder = (MessageBuilder) schema;
    final Object message = ((zzhr) builder.defaultInstance).zzl(4, null, null);
    offset = builder.parseMessage(message, data, offset, limit, hostBuilder, decodeResult);
    builder.makeImmutable(message);
    decodeResult.objectValue = message;
    return offset;
  }

  @Override
  public void onFailure(Exception e) {
    // The failure is only logged; nothing is rethrown to the caller.
    AssetPackManager.logger.logWarning(String.format("Could not sync active asset packs. %s", e));
  }

  public void applyPadding(Delegate a, float factor) {
    final card.LayoutState state = getLayoutState(a);
    boolean compat = a.getUseCompatPadding();
    boolean preventCornerOverlap = a.getPreventCornerOverlap();
    // When factor, compat and preventCornerOverlap all match the stored state, only the padding is reapplied.
    // Without compat padding it is zero; otherwise it is the ceilings of the SizeCalculator values
    // for the stored padding and radius, equal on opposite sides.
    if (factor == state.padding &&
            state.compatPadding == compat &&
            state.preventCornerOverlap == preventCornerOverlap) {
      if (!a.getUseCompatPadding()) {
        a.setShadowPadding(0, 0, 0, 0);
      } else {
        float width = getLayoutState(a).padding;
        float height = getLayoutState(a).radius;
        int horizontal = (int) Math.ceil(card.SizeCalculator.horizontalPadding(width, height, a.getPreventCornerOverlap()));
        int top = (int) Math.ceil(card.SizeCalculator.verticalPadding(width, height, a.getPreventCornerOverlap()));
        a.setShadowPadding(horizontal, top, horizontal, top);
      }
      return;
    }
    // The new values are stored before updateBounds, so a later call with the same factor and
    // flags matches the check above.
    state.padding = factor;
    state.compatPadding = compat;
    state.preventCornerOverlap = preventCornerOverlap;
    state.updateBounds(null);
    throw null;
  }
  /**
   * A card background that is not a LayoutState throws ClassCastException.
   */
  public LayoutState getLayoutState(Delegate a) {
    return (LayoutState) a.getCardBackground();
  }
  public float getContentWidth(Delegate a) {
    getLayoutState(null);
    throw null;
  }
  public float getContentHeight(Delegate a) {
    getLayoutState(null);
    throw null;
  }
  public void setIconTint(Delegate a, ColorStateList colorStateList) {
    getLayoutState(null);
    throw null;
  }

  /**
   * As a signed byte, 0x00..0x7F is exactly the range 0 and above.
   */
  public static boolean isAscii(byte value) {
    return value >= 0;
  }

  /**
   * Reflective exceptions from the lookup or invoke propagate to the caller, while every other
   * failure returns false and leaves keysetHandle null, so the next call tries again.
   */
  public static boolean initializeTink(zznd zznd)
          throws IllegalAccessException, InvocationTargetException
  {
    if (keysetHandle != null) return true;
    String keysetArg = zzbel.zzc().zzb(zzbjb.zzbN);

    // When the configured value is null or empty, the keyset string comes from a static
    // no-argument method found through zznd; if there is no zznd, no method or a null result,
    // setup fails.
    if (keysetArg == null || keysetArg.length() == 0) {
      keysetArg = null;
      if (zznd != null) {
        Method method = zznd.zzp("b0WujVjSV/jjXBCzlhjv8Re/GI4Rc5TriJCOn1X1tpa+aSgQEyYkQzC/8AltU7aG",
                "cqDrduYTyGUHYJDhInepMKjNScT0Av+jOnllkYJZBz4=");
        if (method != null) {
          keysetArg = (String) method.invoke(null);
        }
      }
      if (keysetArg == null) return false;
    }

    final byte[] keysetData;
    try {
      // An IllegalArgumentException while turning the string into bytes means the keyset is
      // unusable, and false is returned.
      keysetData = zzla.zzb(keysetArg, true);
    } catch (IllegalArgumentException e) {
      return false;
    }

    try {
      zzfsm keyset = zzfsq.zza(keysetData);
      // Every entry must have non-empty type, primitive and catalogue names, or a
      // GeneralSecurityException ends setup with false.
      for (zzfzo keyInfo : zzfva.zza.zza()) {
        if (keyInfo.zzc().isEmpty())
          throw new GeneralSecurityException("Missing type_url.");
        if (keyInfo.zza().isEmpty())
          throw new GeneralSecurityException("Missing primitive_name.");
        if (keyInfo.zzf().isEmpty())
          throw new GeneralSecurityException("Missing catalogue_name.");

        // Entries whose catalogue is one of these eight built-in names need no work here; any
        // other catalogue is looked up and registered through zzftd.
        if (!keyInfo.zzf().equals("TinkAead")
                && !keyInfo.zzf().equals("TinkMac")
                && !keyInfo.zzf().equals("TinkHybridDecrypt")
                && !keyInfo.zzf().equals("TinkHybridEncrypt")
                && !keyInfo.zzf().equals("TinkPublicKeySign")
                && !keyInfo.zzf().equals("TinkPublicKeyVerify")
                && !keyInfo.zzf().equals("TinkStreamingAead")
                && !keyInfo.zzf().equals("TinkDeterministicAead")
        ) {
          zzfry<?> catalogue = zzftd.zza(keyInfo.zzf());
          zzftd.zze(catalogue.zza());
          keyInfo.zzc();
          keyInfo.zza();
          keyInfo.zzd();
          zzftd.zzb(catalogue.zzb(), keyInfo.zze());
        }
      }
      // A null result from zzfva.zza also returns false, and the next call retries.
      keysetHandle = zzfvd.zza(keyset);
      return keysetHandle != null;
    } catch (GeneralSecurityException e) {
    }
    return false;
  }

  /**
   * The caller has already read firstByte, whose continuation bit is set, and position points to
   * the byte after it. Each further byte adds seven bits: AC 02 gives 0x2C | (2 << 7) = 300.
   */
  public static int readVarint32Slow(final int firstByte, final byte[] buf, final int position, final DecodeResult result) {
    int pos = position;
    int x = firstByte & 0x7f;
    byte b = buf[pos++];
    if (b >= 0) {
      result.intValue = x | b << 7;
      return pos;
    }
    x |= (b & 0x7f) << 7;
    b = buf[pos++];
    if (b >= 0) {
      result.intValue = x | b << 14;
      return pos;
    }
    x |= (b & 0x7f) << 14;
    b = buf[pos++];
    if (b >= 0) {
      result.intValue = x | b << 21;
      return pos;
    }
    x |= (b & 0x7f) << 21;
    b = buf[pos++];
    if (b >= 0) {
      result.intValue = x | b << 28;
      return pos;
    }
    // Five bytes fill all 32 bits; a negative int written as a ten-byte varint still has bytes
    // left, and these are skipped below.
    x |= (b & 0x7f) << 28;

    // Skip the remaining continuation bytes of an over-long varint.
    do {
      if (buf[pos++] >= 0) {
        result.intValue = x;
        return pos;
      }
    } while(true);
  }

  /**
   * Reads four bytes little-endian and masks to long, so FF FF FF FF gives 4294967295 rather than
   * -1.
   */
  public static long readFixed32Unsigned(byte[] value, int pos) {
    return (value[pos] & 255 | (value[pos + 1] & 255) << 8 | (value[pos + 2] & 255) << 16 | (value[pos + 3] & 255) << 24) & 0xffffffffL;
  }

  /**
   * Each byte after the first adds seven more bits while the sign bit marks a continuation; 96 01
   * gives 22 | (1 << 7) = 150.
   */
  public static int readVarint64(byte[] data, int pos, DecodeResult decodeResult) {
    int pos2 = pos + 1;
    long b = (long)data[pos];
    if (b >= 0L) {
      decodeResult.longValue = b;
      return pos2;
    } else {
      int pos3 = pos2 + 1;
      byte x = data[pos2];
      b = b & 127L | ((long)x & 127L) << 7;
      int shift = 7;

      while (x < 0) {
        x = data[pos3++];
        shift += 7;
        b |= ((long)x & 127L) << shift;
      }

      decodeResult.longValue = b;
      return pos3;
    }
  }

  /**
   * Reads four bytes little-endian as a signed int, so FF FF FF FF gives -1.
   */
  public static int readFixed32(byte[] value, int pos) {
    return value[pos] & 255 | (value[pos + 1] & 255) << 8 | (value[pos + 2] & 255) << 16 | (value[pos + 3] & 255) << 24;
  }

  /**
   * Writes the low byte first, the inverse of readFixed32; bits above the low 32 are dropped.
   * 0x12345678 becomes 78 56 34 12.
   */
  public static void writeFixed32(byte[] value, long intValue, int pos) {
    for(int i = 0; i < 4; ++i) {
      value[pos + i] = (byte)((int)(intValue & 255L));
      intValue >>= 8;
    }
  }

  /**
   * Reads eight bytes little-endian, low byte first.
   */
  public static long readFixed64(byte[] value, int pos) {
    return (long)value[pos] & 255L
            | ((long)value[pos + 1] & 255L) << 8
            | ((long)value[pos + 2] & 255L) << 16
            | ((long)value[pos + 3] & 255L) << 24
            | ((long)value[pos + 4] & 255L) << 32
            | ((long)value[pos + 5] & 255L) << 40
            | ((long)value[pos + 6] & 255L) << 48
            | ((long)value[pos + 7] & 255L) << 56;
  }

  /**
   * Trail bytes 0x80..0xBF are -128..-65 as signed bytes, so anything above -65 is not a trail
   * byte.
   */
  public static boolean isNotTrailByte(byte b) {
    return b > -65;
  }

  /**
   * Unlike readStringUtf8, no byte checks happen here; decoding is left to the String constructor
   * with the zzhz.zza charset.
   */
  public static int readStringWithCharset(byte[] data, int pos, DecodeResult decodeResult) throws zzib {
    pos = readVarint32(data, pos, decodeResult);
    final int length = decodeResult.intValue;

    if (length < 0) {
      throw zzib.zzb();
    }
    if (length == 0) {
      decodeResult.objectValue = "";
      return pos;
    }

    decodeResult.objectValue = new String(data, pos, length, zzhz.zza);
    return pos + length;
  }

  /**
   * The length is checked against the bytes left in the array before copying, and length zero
   * yields the shared zzgr.zzb value.
   */
  public static int readBytes(byte[] data, int pos, DecodeResult decodeResult) throws zzib {
    pos = readVarint32(data, pos, decodeResult);
    final int length = decodeResult.intValue;
    if (length < 0) {
      throw zzib.zzb();
    }
    if (length > data.length - pos) {
      throw zzib.zza();
    }
    if (length == 0) {
      decodeResult.objectValue = zzgr.zzb;
    } else {
      decodeResult.objectValue = zzgr.zzj(data, pos, length);
    }
    return pos + length;
  }

  /**
   * Values 0..127 fit in one byte and return at once; otherwise the consumed byte and the next
   * index go to readVarint32Slow.
   */
  public static int readVarint32(byte[] data, int index, DecodeResult decodeResult) {
    final byte b = data[index++];
    if (b >= 0) {
      decodeResult.intValue = b;
      return index;
    } else {
      return readVarint32Slow(b, data, index, decodeResult);
    }
  }

  /**
   * The length is read inline and must fit before limit, not just before the array end. The
   * returned value is the computed end, not wherever mergeFrom stopped, so a length byte 05 at pos
   * gives pos + 6.
   */
  public static int readNestedMessage(
          MessageSchema schema, byte[] data, int pos, int limit, DecodeResult decodeResult)
          throws zzib {
    int messageSize = data[pos++];
    if (messageSize < 0) {
      pos = readVarint32Slow(messageSize, data, pos, decodeResult);
      messageSize = decodeResult.intValue;
    }
    if (messageSize < 0 || messageSize > limit - pos) {
      throw zzib.zza();
    }
    final Object result = schema.zza();
    final int end = pos + messageSize;
    schema.mergeFrom(result, data, pos, end, decodeResult);
    schema.makeImmutable(result);
    decodeResult.objectValue = result;

    return end;
  }

  /**
   * Reads unpacked repeated values: after the first value, it peeks at the next tag and continues
   * only while it equals tag. On a different tag it returns the position before that tag, so the
   * caller reads it again.
   */
  public static int readPackedVarint32(
          int tag, byte[] data, int pos, int limit, zzhy result, DecodeResult decodeResult) {
    final ReadableList rlist = (ReadableList) result;
    pos = readVarint32(data, pos, decodeResult);
    rlist.zzh(decodeResult.intValue);
    while (pos < limit) {
      int nextPos = readVarint32(data, pos, decodeResult);
      if (tag != decodeResult.intValue) {
        break;
      }
      pos = readVarint32(data, nextPos, decodeResult);
      rlist.zzh(decodeResult.intValue);
    }
    return pos;
  }

  /**
   * Packed form: a varint byte count followed by varints. Count 3 with bytes 01 96 01 adds 1 and
   * 150; a last varint that runs past the count leaves pos beyond limit and throws.
   */
  public static int readPackedVarint(byte[] data, int pos, zzhy result, DecodeResult decodeResult)
          throws zzib {
    final ReadableList rlist = (ReadableList) result;
    pos = readVarint32(data, pos, decodeResult);
    final int limit = pos + decodeResult.intValue;
    while (pos < limit) {
      pos = readVarint32(data, pos, decodeResult);
      rlist.zzh(decodeResult.intValue);
    }
    if (pos != limit) {
      throw zzib.zza();
    }
    return pos;
  }

  /**
   * Same peek-and-stop loop as readPackedVarint32, but each element is a length-prefixed message
   * added to result.
   */
  public static int readRepeatedMessage(
          MessageSchema schema,
          int tag,
          byte[] data,
          int pos,
          int limit,
          zzhy result,
          DecodeResult decodeResult)
          throws zzib {
    pos = readNestedMessage(schema, data, pos, limit, decodeResult);
    result.add(decodeResult.objectValue);
    while (pos < limit) {
      int nextPos = readVarint32(data, pos, decodeResult);
      if (tag != decodeResult.intValue) {
        break;
      }
      pos = readNestedMessage(schema, data, nextPos, limit, decodeResult);
      result.add(decodeResult.objectValue);
    }
    return pos;
  }

  public static int checkNonNegative(int size) {
    if (size >= 0) {
      return size;
    }
    throw new IllegalArgumentException();
  }

  /**
   * String.valueOf turns a null message into the text "null" instead of failing again.
   */
  public static Object requireNonNull(Object obj, Object message) {
    if (obj != null) {
      return obj;
    }
    throw new NullPointerException(String.valueOf(message));
  }

  /**
   * The low three bits of tag give the wire type and the rest give the field number; tag 0x12 is
   * field 2 with wire type 2.
   */
  public static int readUnknownField(int tag, byte[] data, int pos, int limit, zzjw unknownFields, DecodeResult decodeResult)
          throws zzib{
    final int fieldNumber = tag >>> 3;
    if (fieldNumber == 0){
      // Invalid tag, especially since fieldNumber is 0.
      throw zzib.zzc();
    }

    // Wire types 0, 1, 2, 3 and 5 are handled; an end-group tag (4) or types 6 and 7 reaching here
    // go to the default case and throw.
    switch (tag & 7){
      case 0:
        pos = readVarint64(data, pos, decodeResult);
        unknownFields.zzh(tag, decodeResult.longValue);
        return pos;

      case 1:
        unknownFields.zzh(tag, readFixed64(data, pos));
        return pos + 8;

      case 2:
        pos = readVarint32(data, pos, decodeResult);
        final int length = decodeResult.intValue;
        if (length < 0) {
          throw zzib.zzb();
        }

        if (length > data.length - pos) {
          throw zzib.zza();
        }

        if (length == 0) {
          unknownFields.zzh(tag, zzgr.zzb);
        } else {
          unknownFields.zzh(tag, zzgr.zzj(data, pos, length));
        }

        return pos + length;

      case 3:
        // The matching end tag has the same field number with wire type 4; field 3 gives 28.
        final int endGroup = (fieldNumber << 3) | 4;
        int startPos = 0;
        zzjw unknownFieldSetLite = zzjw.zzb();

        while (pos < limit){
          pos = readVarint32(data,pos,decodeResult);
          startPos = decodeResult.intValue;

          if (startPos == endGroup){
            break;
          }

          // Fields inside the group are read recursively into their own zzjw set, which is added
          // under the group's tag once the end tag arrives.
          pos = readUnknownField(startPos,data,pos,limit,unknownFieldSetLite,decodeResult);
        }
        // The loop also stops at limit, so input that never reaches the end tag is rejected here.
        if (pos > limit || startPos != endGroup){
          // Proto reader reached index beyond limit, or ended outside of group.
          throw zzib.zze();
        }

        unknownFields.zzh(tag,unknownFieldSetLite);
        return pos;

      case 5:
        unknownFields.zzh(tag, readFixed32(data,pos));
        return pos + 4;

      default:
        // Protocol message had invalid tag.
        throw zzib.zzc();
    }
  }
}
