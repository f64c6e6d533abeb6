package unnamed;

public final class DataBlock2 {

  public final int numDataCodewords;
  public final byte[] codewords;

  public DataBlock2(int numDataCodewords, byte[] codewords) {
    this.numDataCodewords = numDataCodewords;
    this.codewords = codewords;
  }

  /**
   * Splits the interleaved raw codewords into the data blocks of the given version.
   */
  public static DataBlock2[] getDataBlocks(byte[] rawCodewords,
                                   Pdf417Version version) {

    // Figure out the number and size of data blocks used by this version
    Pdf417Version.ECBlocks ecBlocks = version.getEcBlocks();

    // First count the total number of data blocks
    int totalBlocks = 0;
    Pdf417Version.ECBlock[] ecBlockArray = ecBlocks.getECBlocks();
    for (Pdf417Version.ECBlock ecBlock : ecBlockArray) {
      totalBlocks += ecBlock.getCount();
    }

    // Now establish DataBlocks of the appropriate size and number of data codewords
    DataBlock2[] result = new DataBlock2[totalBlocks];
    int numResultBlocks = 0;
    // Every block in one group gets the same sizes. The error-correction count per block is shared
    // by all groups.
    for (Pdf417Version.ECBlock ecBlock : ecBlockArray) {
      for (int i = 0; i < ecBlock.getCount(); i++) {
        int numDataCodewords = ecBlock.getDataCodewords();
        int numBlockCodewords = ecBlocks.getECCodewordsPerBlock() + numDataCodewords;
        result[numResultBlocks++] = new DataBlock2(numDataCodewords, new byte[numBlockCodewords]);
      }
    }

    // Data codewords of the first block; the last one of them is filled separately below.
    int shorterBlocksNumDataCodewords = result[0].codewords.length - ecBlocks.getECCodewordsPerBlock();
    int longerBlocksStartAt = shorterBlocksNumDataCodewords - 1;

    int j = 0;
    // The leading rows are interleaved round-robin. Example: with 3 blocks, row 0 takes raw bytes
    // 0, 1 and 2, and row 1 takes bytes 3, 4 and 5.
    for (int i = 0; i < longerBlocksStartAt; i++) {
      for (int iBlock = 0; iBlock < numResultBlocks; iBlock++) {
        result[iBlock].codewords[i] = rawCodewords[j++];
      }
    }
    // Version 24 fills only the first 8 blocks here and shifts the remaining rows by 8 blocks.
    int specialVersion = version.getVersionNumber() == 24 ? 1 : 0;
    int longerBlocksNumBlocks = specialVersion == 1 ? 8 : numResultBlocks;
    for (int iBlock = 0; iBlock < longerBlocksNumBlocks; iBlock++) {
      result[iBlock].codewords[longerBlocksStartAt] = rawCodewords[j++];
    }
    int max = result[0].codewords.length;
    // The remaining rows go to every block. In version 24 the target block index is offset by 8,
    // and blocks past index 7 write one row earlier.
    for (int i = longerBlocksStartAt + 1; i < max; i++) {
      for (int iBlock = 0; iBlock < numResultBlocks; iBlock++) {
        int jOffset = specialVersion == 1 ? 8 : 0;
        int iBlockJOffset = specialVersion == 1 ? (iBlock + jOffset) % numResultBlocks : iBlock;
        int iCodewordBlock = specialVersion == 1 && iBlockJOffset > 7 ? i - 1 : i;
        result[iBlockJOffset].codewords[iCodewordBlock] = rawCodewords[j++];
      }
    }

    // Every raw codeword must be consumed exactly. A surplus throws here; a shortfall fails
    // earlier with an array index error.
    if (j != rawCodewords.length) {
      throw new IllegalArgumentException();
    }

    return result;
  }

  public int getNumDataCodewords() {
    return numDataCodewords;
  }

  public byte[] getCodewords() {
    return codewords;
  }

}
