package unnamed;

import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.CharacterSetECI;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Mode;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * <p>Decodes the data segments of a QR Code bit stream into text.</p>
 */
public final class QrBitStreamDecoder {

  /**
   * Index order gives each character's QR alphanumeric value, 45 in all. The first ten entries are
   * the digits, so numeric mode reuses this table.
   */
  public static final char[] ALPHANUMERIC_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".toCharArray();


  /**
   * Reads mode-tagged segments until a TERMINATOR or until fewer than 4 bits remain. Any read past
   * the end becomes a FormatException.
   */
  public static QrDecodeResult decode(byte[] bytes,
                                      QrVersion version,
                                      ErrorCorrectionLevel ecLevel,
                                      Map<DecodeHintType,?> hints)
      throws FormatException {

    BitReader bits = new BitReader(bytes);
    StringBuilder result = new StringBuilder(50);
    List<byte[]> byteSegments = new ArrayList<byte[]>(1);

    CharacterSetECI currentCharacterSetECI = null;
    boolean fc1InEffect = false;
    int symbolSequence = -1;
    // Both stay -1 unless a STRUCTURED_APPEND header is read.
    int parityData = -1;

    // readBits signals overrun with IllegalArgumentException; the catch below turns it into a
    // FormatException.
    try {
      Mode mode;
      do {
        // While still another segment to read...
        if (bits.bitsRemaining() < 4) {
          // OK, assume we're done. Really, a TERMINATOR mode should have been recorded here
          mode = Mode.TERMINATOR;
        } else {
          mode = Mode.forBits(bits.readBits(4)); // mode is encoded by 4 bits
        }
        switch (mode) {
          case TERMINATOR:
            break;
          case FNC1_FIRST_POSITION:
          case FNC1_SECOND_POSITION:
            // We do little with FNC1 except alter the parsed result a bit according to the spec
            fc1InEffect = true;
            break;
          case STRUCTURED_APPEND:
            // Requiring 16 bits up front means both 8-bit reads below succeed.
            if (bits.bitsRemaining() < 16) {
              // no data left to read
              throw FormatException.getFormatInstance();
            }
            // sequence number and parity is added later to the result metadata
            // Read next 8 bits (symbol sequence #) and 8 bits (parity data), then continue
            symbolSequence = bits.readBits(8);
            parityData = bits.readBits(8);
            break;
          case ECI:
            // Switch the character set used by the following byte segments
            int value = parseECIValue(bits);
            // The chosen charset stays in effect for every later byte segment until another ECI
            // replaces it. An unknown ECI value rejects the whole stream.
            currentCharacterSetECI = CharacterSetECI.getCharacterSetECIByValue(value);
            if (currentCharacterSetECI == null) {
              throw FormatException.getFormatInstance();
            }
            break;
          case HANZI:
            // 4-bit subset indicator, then the character count
            int subset = bits.readBits(4);
            int countHanzi = bits.readBits(mode.getCharacterCountBits(version));
            // Only subset 1 is decoded into text.
            if (subset == 1) {
              decodeHanzi(bits, result, countHanzi);
            }
            break;
          default:
            // "Normal" QR code modes:
            // How many chars will follow?
            int count = bits.readBits(mode.getCharacterCountBits(version));
            switch (mode) {
              case NUMERIC:
                decodeNumeric(bits, result, count);
                break;
              case ALPHANUMERIC:
                decodeAlphanumeric(bits, result, count, fc1InEffect);
                break;
              case BYTE:
                decodeByte(bits, result, count, currentCharacterSetECI, byteSegments, hints);
                break;
              case KANJI:
                decodeKanji(bits, result, count);
                break;
              default:
                // Modes with no count-based decoder here are rejected.
                throw FormatException.getFormatInstance();
            }
            break;
        }
      } while (mode != Mode.TERMINATOR);
    } catch (IllegalArgumentException iae) {
      // from readBits() calls
      throw FormatException.getFormatInstance();
    }

    // byteSegments is passed as null, not as an empty list, when no byte segment was read.
    return new QrDecodeResult(bytes,
                              result.toString(),
                              byteSegments.isEmpty() ? null : byteSegments,
                              ecLevel == null ? null : ecLevel.toString(),
                              symbolSequence,
                              parityData);
  }

  /**
   * Each character takes 13 bits and expands to two Shift_JIS bytes.
   */
  public static void decodeKanji(BitReader bits,
                                 StringBuilder result,
                                 int count) throws FormatException {
    // Checking all 13 * count bits first means no read inside the loop can overrun.
    if (count * 13 > bits.bitsRemaining()) {
      throw FormatException.getFormatInstance();
    }
    byte[] buffer = new byte[2 * count];
    int offset = 0;
    while (count > 0) {
      // Each 13 bits encodes a 2-byte character
      int twoBytes = bits.readBits(13);
      // Splits the 13-bit value by 0xC0 (192). For example, 193 gives 0x100 + 1 = 0x101; that is
      // below 0x1F00, so 0x8140 is added to get 0x8241.
      int MSB = (twoBytes / 0xC0) << 8;
      int LSB = twoBytes % 0xC0;
      int value = MSB + LSB;
      // Shift back into the Shift_JIS double-byte range
      value += value < 0x1F00 ? 0x8140 : 0xC140;
      buffer[offset] = (byte) (value >> 8);
      buffer[offset + 1] = (byte) value;
      offset += 2;
      count--;
    }
    try {
      // An unavailable charset is reported as a FormatException, like malformed bits.
      result.append(new String(buffer, "SJIS"));
    } catch (UnsupportedEncodingException uee) {
      throw FormatException.getFormatInstance();
    }
  }

  /**
   * Digits come in groups of three (10 bits), then a remainder of two (7 bits) or one (4 bits).
   */
  public static void decodeNumeric(BitReader bits,
                                   StringBuilder result,
                                   int count) throws FormatException {
    while (count >= 3) {
      // Each 10 bits encodes three digits
      if (bits.bitsRemaining() < 10) {
        throw FormatException.getFormatInstance();
      }
      int threeDigitsBits = bits.readBits(10);
      // 10 bits can hold up to 1023, but only 0 to 999 are valid. For example, 345 yields '3',
      // '4', '5'.
      if (threeDigitsBits >= 1000) {
        throw FormatException.getFormatInstance();
      }
      result.append(toAlphanumericChar(threeDigitsBits / 100));
      result.append(toAlphanumericChar((threeDigitsBits / 10) % 10));
      result.append(toAlphanumericChar(threeDigitsBits % 10));
      count -= 3;
    }
    if (count == 2) {
      // Two digits left over to read, encoded in 7 bits
      if (bits.bitsRemaining() < 7) {
        throw FormatException.getFormatInstance();
      }
      int twoDigitsBits = bits.readBits(7);
      if (twoDigitsBits >= 100) {
        throw FormatException.getFormatInstance();
      }
      result.append(toAlphanumericChar(twoDigitsBits / 10));
      result.append(toAlphanumericChar(twoDigitsBits % 10));
    } else if (count == 1) {
      // One digit left over to read
      if (bits.bitsRemaining() < 4) {
        throw FormatException.getFormatInstance();
      }
      int digitBits = bits.readBits(4);
      if (digitBits >= 10) {
        throw FormatException.getFormatInstance();
      }
      result.append(toAlphanumericChar(digitBits));
    }
  }

  /**
   * Each character takes 13 bits and expands to two GB2312 bytes.
   */
  public static void decodeHanzi(BitReader bits,
                                 StringBuilder result,
                                 int count) throws FormatException {
    if (count * 13 > bits.bitsRemaining()) {
      throw FormatException.getFormatInstance();
    }
    byte[] buffer = new byte[2 * count];
    int offset = 0;
    while (count > 0) {
      // Each 13 bits encodes a 2-byte character
      int twoBytes = bits.readBits(13);
      // Splits the value by 0x60 (96). For example, 97 gives 0x101; that is below 0x03BF, so
      // 0xA1A1 is added to get 0xA2A2.
      int MSB = (twoBytes / 0x060) << 8;
      int LSB = twoBytes % 0x060;
      int value = MSB + LSB;
      // Shift back into the GB2312 double-byte range
      value += value < 0x03BF ? 0xA1A1 : 0xA6A1;
      buffer[offset] = (byte) (value >> 8);
      buffer[offset + 1] = (byte) value;
      offset += 2;
      count--;
    }

    try {
      result.append(new String(buffer, "GB2312"));
    } catch (UnsupportedEncodingException uee) {
      throw FormatException.getFormatInstance();
    }
  }

  /**
   * An ECI, when present, overrides guessing. The raw bytes are stored only after they decode
   * without error.
   */
  public static void decodeByte(BitReader bits,
                                StringBuilder result,
                                int count,
                                CharacterSetECI currentCharacterSetECI,
                                Collection<byte[]> byteSegments,
                                Map<DecodeHintType,?> hints) throws FormatException {
    if (8 * count > bits.bitsRemaining()) {
      throw FormatException.getFormatInstance();
    }
    byte[] readBytes = new byte[count];
    for (int i = 0; i < count; i++) {
      readBytes[i] = (byte) bits.readBits(8);
    }
    String encoding;
    if (currentCharacterSetECI == null) {
      // No ECI in effect: guess the encoding from the bytes and the hints
      encoding = EncodingGuesser.guessEncoding(readBytes, hints);
    } else {
      encoding = currentCharacterSetECI.name();
    }
    try {
      result.append(new String(readBytes, encoding));
    } catch (UnsupportedEncodingException uee) {
      throw FormatException.getFormatInstance();
    }
    byteSegments.add(readBytes);
  }

  /**
   * Values of 45 or more have no character and are rejected.
   */
  public static char toAlphanumericChar(int value) throws FormatException {
    if (value >= ALPHANUMERIC_CHARS.length) {
      throw FormatException.getFormatInstance();
    }
    return ALPHANUMERIC_CHARS[value];
  }

  /**
   * Each 11 bits holds two characters as first * 45 + second; for example, "AC" is 10 * 45 + 12 =
   * 462. An 11-bit value can reach 2047, and then the first index, 45, is rejected.
   */
  public static void decodeAlphanumeric(BitReader bits,
                                        StringBuilder result,
                                        int count,
                                        boolean fc1InEffect) throws FormatException {
    // FNC1 rewriting below touches only characters appended by this call.
    int start = result.length();
    while (count > 1) {
      if (bits.bitsRemaining() < 11) {
        throw FormatException.getFormatInstance();
      }
      int nextTwoCharsBits = bits.readBits(11);
      result.append(toAlphanumericChar(nextTwoCharsBits / 45));
      result.append(toAlphanumericChar(nextTwoCharsBits % 45));
      count -= 2;
    }
    if (count == 1) {
      // special case: one character left
      if (bits.bitsRemaining() < 6) {
        throw FormatException.getFormatInstance();
      }
      result.append(toAlphanumericChar(bits.readBits(6)));
    }
    if (fc1InEffect) {
      // We need to massage the result a bit if in an FNC1 mode:
      for (int i = start; i < result.length(); i++) {
        // After "%%" is collapsed, the loop steps past the surviving '%', so it is not treated as
        // a separator.
        if (result.charAt(i) == '%') {
          if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
            // %% is an escaped percent sign
            result.deleteCharAt(i + 1);
          } else {
            // In alpha mode, % should be converted to FNC1 separator 0x1D
            result.setCharAt(i, (char) 0x1D);
          }
        }
      }
    }
  }

  /**
   * The leading bits pick the length: 0 gives a 7-bit value, 10 a 14-bit value, 110 a 21-bit
   * value. For example, 0x81 0x02 gives (1 << 8) | 2 = 258.
   */
  public static int parseECIValue(BitReader bits) throws FormatException {
    int firstByte = bits.readBits(8);
    if ((firstByte & 0x80) == 0) {
      // just one byte
      return firstByte & 0x7F;
    }
    if ((firstByte & 0xC0) == 0x80) {
      // two bytes
      int secondByte = bits.readBits(8);
      return ((firstByte & 0x3F) << 8) | secondByte;
    }
    // Any other prefix is invalid.
    if ((firstByte & 0xE0) == 0xC0) {
      // three bytes
      int secondThirdBytes = bits.readBits(16);
      return ((firstByte & 0x1F) << 16) | secondThirdBytes;
    }
    throw FormatException.getFormatInstance();
  }

}
