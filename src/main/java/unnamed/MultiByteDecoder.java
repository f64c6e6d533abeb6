/*
 * Reads one variable-length character per advance call into readState.charValue. It takes one to
 * three bytes from nextByte and flags a bad trailing byte in readState.error.
 */
package unnamed;

/**
 * This class may be used to read from multi-byte encodings which don't have
 * a fixed length.
 */

public abstract class MultiByteDecoder extends ScoreCalculator
{
    @Override
    public boolean advance(ReadState readState, AdParams params)
    {
        readState.error = false;

        int firstByte = readState.nextByte(params);
        readState.charValue = firstByte;

        // A negative first byte ends input, and bytes up to 141 stand alone. Example: 0xB0 then
        // 0xC1 gives charValue 0xB0C1 with no error, while 0xB0 then 0x41 sets error. A lead byte
        // of 0x8F reads a third byte into the low eight bits.
        if (firstByte < 0)
            readState.done = true;
        else if (firstByte > 141)
        {
          int v = readState.nextByte(params);
          readState.charValue = (readState.charValue << 8) | v;
          if (firstByte >= 0xa1 && firstByte <= 0xfe)
          {
              if (v < 0xa1)
                  readState.error = true;
          }
          else if (firstByte == 0x8e)
          {
              if (v < 0xa1)
                  readState.error = true;
          }
          else if (firstByte == 0x8f)
          {
              int third = readState.nextByte(params);
              readState.charValue = (readState.charValue << 8) | third;
              if (third < 0xa1)
                  readState.error = true;
          }
        }

        return !readState.done;
    }
}
