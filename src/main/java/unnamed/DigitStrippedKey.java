/*
 * Copies a char range into a key and can move decimal digits into a side array, keeping the other
 * characters in order. equals and hashCode read only the kept characters, so keys that differ only
 * in their digits match. toString puts the digits back between the characters.
 */
package unnamed;

public final class DigitStrippedKey {
        // Non-digit characters in their original order
        public final char[] chars;
        // When digits are stripped: the digit standing before each character in chars,
        // with one extra slot for the digit after the last character; otherwise null
        public final byte[] digits;
        public int cachedHash;
        public int length;

        public DigitStrippedKey(char[] array, int offset, int length, boolean stripDigits) {
            if (!stripDigits) {
                // no digit stripping
                char[] temp = new char[length];
                System.arraycopy(array, offset, temp, 0, length);
                this.length = length;
                this.chars = temp;
                this.digits = null;
            } else {
                int letterCount = 0;
                for (int i = 0; i < length; i++) {
                    char c = array[offset + i];
                    if (c > '9' || c < '0') letterCount++;
                }
                char[] temp = new char[letterCount];
                // One digit slot for each kept character, plus a trailing slot; a slot with no
                // digit stays 0.
                byte[] tempDigits = new byte[letterCount + 1];
                int letterIndex = 0;
                for (int index = 0; index < length; index++) {
                    int c = array[offset + index];
                    if (c <= '9' && c >= '0') {
                        // a digit belongs to the position of the next character
                        tempDigits[letterIndex] = (byte) (c - '0');
                    } else {
                        temp[letterIndex] = (char) c;
                        letterIndex++;
                    }
                }
                this.length = letterCount;
                this.chars = temp;
                this.digits = tempDigits;
            }
        }

        @Override
        public boolean equals(Object other) {
            if (other == null || !(other instanceof DigitStrippedKey)) return false;
            DigitStrippedKey that = (DigitStrippedKey) other;
            if (this.length != that.length) return false;
            char[] thisArray = chars;
            char[] thatArray = that.chars;
            for (int i = length; i-- != 0; ) {
                if (thisArray[i] != thatArray[i]) return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means the hash is not yet computed, so a key whose real hash is 0 recomputes it on
            // every call. The loop runs from the last character back: "ab" gives 98, then 31*98+97
            // = 3135.
            if (cachedHash == 0) {
                int sum = 0;
                char[] chars = this.chars;
                for (int i = length; i-- != 0; ) {
                    sum = 31 * sum + chars[i];
                }
                cachedHash = sum;
            }
            return cachedHash;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < length; ++i) {
                if (digits != null) {
                    // Example: chars [a, b] with digits [0, 1, 2] print as "0a1b2"; slots with no
                    // digit print as 0.
                    sb.append(digits[i]);
                }
                sb.append(chars[i]);
            }
            if (digits != null) {
                sb.append(digits[length]);
            }
            return sb.toString();
        }
    }
