package unnamed;

import java.util.Arrays;

/**
 * Fixed-length bit set packed 32 bits per int, lowest bit first: bit i lives in word i / 32 at
 * position i & 31.
 */
public final class IntBitArray implements Cloneable {
  public int[] bits;
  public int size;

  /**
   * Starts with one zero word even though size is 0.
   */
  public IntBitArray() {
    this.size = 0;
    this.bits = new int[1];
  }

  public IntBitArray(int size) {
    this.size = size;
    this.bits = IntBitArray.makeArray(size);
  }

  public IntBitArray(int[] bits, int size) {
    // Uses the given array as is, so later writes through either reference are shared.
    this.bits = bits;
    this.size = size;
  }

  public static int[] makeArray(int size) {
    // Rounds up to whole words, e.g. size 33 gives 2 words and size 32 gives 1.
    return new int[(size + 31) / 32];
  }

  public boolean get(int i) {
    return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
  }

  /**
   * Returns the index of the first set bit at or after from, or size if there is none.
   */
  public int nextSetBit(int from) {
    if (from >= size) {
      return size;
    }
    int bitsOffset = from / 32;
    int currentBits = bits[bitsOffset];
    // mask off lesser bits first
    currentBits &= ~((1 << (from & 0x1F)) - 1);
    while (currentBits == 0) {
      if (++bitsOffset == bits.length) {
        return size;
      }
      currentBits = bits[bitsOffset];
    }
    int result = (bitsOffset * 32) + Integer.numberOfTrailingZeros(currentBits);
    // Bits past size in the last word can be set (for example through setWord), so any hit there
    // is clamped to size.
    return result > size ? size : result;
  }

  public int nextClearBit(int from) {
    if (from >= size) {
      return size;
    }
    int bitsOffset = from / 32;
    // Complemented so that ones mark clear bits and the same search as nextSetBit applies.
    int currentBits = ~bits[bitsOffset];
    // mask off lesser bits first
    currentBits &= ~((1 << (from & 0x1F)) - 1);
    while (currentBits == 0) {
      if (++bitsOffset == bits.length) {
        return size;
      }
      currentBits = ~bits[bitsOffset];
    }
    int result = (bitsOffset * 32) + Integer.numberOfTrailingZeros(currentBits);
    // Bits past size in the last word are normally clear, so their complement is set; the clamp
    // turns such a hit into size.
    return result > size ? size : result;
  }

  public void set(int i) {
    bits[i / 32] |= 1 << (i & 0x1F);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof IntBitArray)) {
      return false;
    }
    IntBitArray other = (IntBitArray) o;
    return size == other.size && Arrays.equals(bits, other.bits);
  }

  public int[] getWords() {
    return bits;
  }

  public int getSize() {
    return size;
  }

  // 反转
  public void reverse() {
    int[] newBits = new int[bits.length];
    // reverse all int's first
    int len = (size - 1) / 32;
    int oldBitsLen = len + 1;
    for (int i = 0; i < oldBitsLen; i++) {
      long x = bits[i];
      // Swaps adjacent bits, then pairs, nibbles, bytes and halves, which reverses the 32-bit
      // word; the masks keep only the low 32 bits.
      x = ((x >> 1) & 0x55555555L) | ((x & 0x55555555L) << 1);
      x = ((x >> 2) & 0x33333333L) | ((x & 0x33333333L) << 2);
      x = ((x >> 4) & 0x0f0f0f0fL) | ((x & 0x0f0f0f0fL) << 4);
      x = ((x >> 8) & 0x00ff00ffL) | ((x & 0x00ff00ffL) << 8);
      x = ((x >> 16) & 0x0000ffffL) | ((x & 0x0000ffffL) << 16);
      // Word order is reversed as well as the bits inside each word.
      newBits[len - i] = (int) x;
    }
    // now correct the int's if the bit size isn't a multiple of 32
    if (size != oldBitsLen * 32) {
      // After reversal the unused padding bits sit at the low end, so everything shifts down by
      // that much across words; size 40 gives leftOffset 24.
      int leftOffset = oldBitsLen * 32 - size;
      int currentInt = newBits[0] >>> leftOffset;
      for (int i = 1; i < oldBitsLen; i++) {
        int nextInt = newBits[i];
        currentInt |= nextInt << (32 - leftOffset);
        newBits[i - 1] = currentInt;
        currentInt = nextInt >>> leftOffset;
      }
      newBits[oldBitsLen - 1] = currentInt;
    }
    bits = newBits;
  }

  @Override
  public int hashCode() {
    return 31 * size + Arrays.hashCode(bits);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(size + (size / 8) + 1);
    for (int i = 0; i < size; i++) {
      if ((i & 0x07) == 0) {
        result.append(' ');
      }
      result.append(get(i) ? 'X' : '.');
    }
    return result.toString();
  }

  public void setWord(int index, int word) {
    // Takes a bit index, not a word index; the whole word containing that bit is replaced.
    bits[index / 32] = word;
  }

  @Override
  public IntBitArray clone() {
    return new IntBitArray(bits.clone(), size);
  }

  /**
   * Zeroes every word but keeps size.
   */
  public void clear() {
    int max = bits.length;
    for (int i = 0; i < max; i++) {
      bits[i] = 0;
    }
  }

  /**
   * <p>Checks if a range of bits is set or not set.</p>
   *
   * @param start   start of range, inclusive.
   * @param end     end of range, <b>exclusive</b>
   * @param value   if true, checks that bits in range are set, otherwise checks that they are not set
   * @return true if all bits are set or not set in range, according to value argument
   */
  public boolean rangeMatches(int start, int end, boolean value) {
    if (end < start || start < 0 || end > this.size) {
      throw new IllegalArgumentException();
    }
    if (end == start) {
      return true; // empty range matches
    }
    end--; // will be easier to treat this as the last actually set bit -- inclusive
    int firstInt = start / 32;
    int lastInt = end / 32;
    for (int i = firstInt; i <= lastInt; i++) {
      int firstBit = i > firstInt ? 0 : start & 0x1F;
      int lastBit = i < lastInt ? 31 : end & 0x1F;
      // Ones from firstBit to lastBit, inclusive
      int mask = (2 << lastBit) - (1 << firstBit);
      // Return false if we're looking for 1s and the masked bits[i] isn't all 1s (that is,
      // equals the mask, or we're looking for 0s and the masked portion is not all 0s
      if ((bits[i] & mask) != (value ? mask : 0)) {
        return false;
      }
    }
    return true;
  }
}
