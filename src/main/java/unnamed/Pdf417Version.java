/*
 * Table of symbol versions keyed by matrix size. Each entry holds its number, matrix and codeword
 * dimensions and error correction block layout, and precomputes its total codeword count.
 * getVersionFor returns the entry whose width and height both match, rejecting odd sizes first.
 * VERSIONS is built once when the class loads.
 */
package unnamed;

import com.google.zxing.FormatException;

public final class Pdf417Version {

  /**
   * getVersionFor scans this array in order. No two entries share a width and height, so at most
   * one matches.
   */
  public static final Pdf417Version[] VERSIONS = buildVersions();

  public final int versionNumber;
  /**
   * Width and height are matched exactly, as a pair, by getVersionFor.
   */
  public final int matrixWidth;
  public final int matrixHeight;
  /**
   * codewordWidth and codewordHeight are stored and exposed but play no part in the lookup. For
   * example, version 10 pairs a 32 x 32 matrix with 14 x 14 here.
   */
  public final int codewordWidth;
  public final int codewordHeight;
  public final ECBlocks ecBlocks;
  /**
   * The sum over block groups of count times data codewords plus the shared EC codewords per
   * block.
   */
  public final int totalCodewords;

  public Pdf417Version(int versionNumber,
                       int matrixWidth,
                       int matrixHeight,
                       int codewordWidth,
                       int codewordHeight,
                       ECBlocks ecBlocks) {
    this.versionNumber = versionNumber;
    this.matrixWidth = matrixWidth;
    this.matrixHeight = matrixHeight;
    this.codewordWidth = codewordWidth;
    this.codewordHeight = codewordHeight;
    this.ecBlocks = ecBlocks;
    // Version 1 has one block of 3 data and 5 EC codewords: 1 * (3 + 5) = 8. Version 24 gives 8 *
    // (156 + 62) + 2 * (155 + 62) = 1744 + 434 = 2178.
    int totalCodewords = 0;
    int ecCodewords = ecBlocks.getECCodewordsPerBlock();
    for (ECBlock ecBlock : ecBlocks.getECBlocks()) {
      totalCodewords += ecBlock.getCount() * (ecBlock.getDataCodewords() + ecCodewords);
    }
    this.totalCodewords = totalCodewords;
  }

  public int getVersionNumber() {
    return versionNumber;
  }

  public int getTotalCodewords() {
    return totalCodewords;
  }

  public int getMatrixWidth() {
    return matrixWidth;
  }

  public int getMatrixHeight() {
    return matrixHeight;
  }

  public int getCodewordWidth() {
    return codewordWidth;
  }

  public int getCodewordHeight() {
    return codewordHeight;
  }

  public ECBlocks getEcBlocks() {
    return ecBlocks;
  }

  public static Pdf417Version getVersionFor(int matrixWidth, int matrixHeight) throws FormatException {
    // Every table entry has even dimensions, so an odd width or height, e.g. 11 x 12, fails at
    // once.
    if ((matrixWidth & 0x01) != 0 || (matrixHeight & 0x01) != 0) {
      throw FormatException.getFormatInstance();
    }
    // Both dimensions must match in order, so 18 x 8 does not find version 25's 8 x 18.
    for (Pdf417Version version : VERSIONS) {
      if (version.matrixWidth == matrixWidth && version.matrixHeight == matrixHeight) {
        return version;
      }
    }
    // An even size missing from the table, e.g. 28 x 28, fails here as well.
    throw FormatException.getFormatInstance();
  }

  @Override
  public String toString() {
    // Prints only the version number, e.g. 25.
    return String.valueOf(versionNumber);
  }

  /**
   * Entries 1 to 24 are square and 25 to 30 rectangular, and their numbers follow array order. In
   * each ECBlocks, the first argument is the EC codewords per block. Each ECBlock gives a block
   * count, then data codewords per block.
   */
  public static Pdf417Version[] buildVersions() {
    return new Pdf417Version[] {
        new Pdf417Version(1, 10, 10, 8, 8,
                         new ECBlocks(5, new ECBlock(1, 3))),
        new Pdf417Version(2, 12, 12, 10, 10,
                         new ECBlocks(7, new ECBlock(1, 5))),
        new Pdf417Version(3, 14, 14, 12, 12,
                         new ECBlocks(10, new ECBlock(1, 8))),
        new Pdf417Version(4, 16, 16, 14, 14,
                         new ECBlocks(12, new ECBlock(1, 12))),
        new Pdf417Version(5, 18, 18, 16, 16,
                         new ECBlocks(14, new ECBlock(1, 18))),
        new Pdf417Version(6, 20, 20, 18, 18,
                         new ECBlocks(18, new ECBlock(1, 22))),
        new Pdf417Version(7, 22, 22, 20, 20,
                         new ECBlocks(20, new ECBlock(1, 30))),
        new Pdf417Version(8, 24, 24, 22, 22,
                         new ECBlocks(24, new ECBlock(1, 36))),
        new Pdf417Version(9, 26, 26, 24, 24,
                         new ECBlocks(28, new ECBlock(1, 44))),
        new Pdf417Version(10, 32, 32, 14, 14,
                          new ECBlocks(36, new ECBlock(1, 62))),
        new Pdf417Version(11, 36, 36, 16, 16,
                          new ECBlocks(42, new ECBlock(1, 86))),
        new Pdf417Version(12, 40, 40, 18, 18,
                          new ECBlocks(48, new ECBlock(1, 114))),
        new Pdf417Version(13, 44, 44, 20, 20,
                          new ECBlocks(56, new ECBlock(1, 144))),
        new Pdf417Version(14, 48, 48, 22, 22,
                          new ECBlocks(68, new ECBlock(1, 174))),
        new Pdf417Version(15, 52, 52, 24, 24,
                          new ECBlocks(42, new ECBlock(2, 102))),
        new Pdf417Version(16, 64, 64, 14, 14,
                          new ECBlocks(56, new ECBlock(2, 140))),
        new Pdf417Version(17, 72, 72, 16, 16,
                          new ECBlocks(36, new ECBlock(4, 92))),
        new Pdf417Version(18, 80, 80, 18, 18,
                          new ECBlocks(48, new ECBlock(4, 114))),
        new Pdf417Version(19, 88, 88, 20, 20,
                          new ECBlocks(56, new ECBlock(4, 144))),
        new Pdf417Version(20, 96, 96, 22, 22,
                          new ECBlocks(68, new ECBlock(4, 174))),
        new Pdf417Version(21, 104, 104, 24, 24,
                          new ECBlocks(56, new ECBlock(6, 136))),
        new Pdf417Version(22, 120, 120, 18, 18,
                          new ECBlocks(68, new ECBlock(6, 175))),
        new Pdf417Version(23, 132, 132, 20, 20,
                          new ECBlocks(62, new ECBlock(8, 163))),
        new Pdf417Version(24, 144, 144, 22, 22,
                          new ECBlocks(62, new ECBlock(8, 156), new ECBlock(2, 155))),
        new Pdf417Version(25, 8, 18, 6, 16,
                          new ECBlocks(7, new ECBlock(1, 5))),
        new Pdf417Version(26, 8, 32, 6, 14,
                          new ECBlocks(11, new ECBlock(1, 10))),
        new Pdf417Version(27, 12, 26, 10, 24,
                          new ECBlocks(14, new ECBlock(1, 16))),
        new Pdf417Version(28, 12, 36, 10, 16,
                          new ECBlocks(18, new ECBlock(1, 22))),
        new Pdf417Version(29, 16, 36, 14, 16,
                          new ECBlocks(24, new ECBlock(1, 32))),
        new Pdf417Version(30, 16, 48, 14, 22,
                          new ECBlocks(28, new ECBlock(1, 49))),
    };
  }

  /**
   * One group of identical blocks: how many blocks there are and how many data codewords each
   * holds.
   */
  static final class ECBlock {

    public final int count;
    public final int dataCodewords;

    public ECBlock(int count, int dataCodewords) {
      this.count = count;
      this.dataCodewords = dataCodewords;
    }

    public int getCount() {
      return count;
    }

    public int getDataCodewords() {
      return dataCodewords;
    }
  }

  /**
   * Block layout for a version: one EC codeword count that applies to every block, plus one or two
   * groups of blocks.
   */
  static final class ECBlocks {

    public final int ecCodewordsPerBlock;
    public final ECBlock[] ecBlocks;

    public ECBlocks(int ecCodewordsPerBlock, ECBlock ecBlock) {
      this.ecCodewordsPerBlock = ecCodewordsPerBlock;
      this.ecBlocks = new ECBlock[] {ecBlock};
    }

    /**
     * Two-group form, used in the table only by version 24: 8 blocks of 156 and 2 of 155 data
     * codewords, each with 62 EC codewords.
     */
    public ECBlocks(int ecCodewordsPerBlock, ECBlock ecBlock1, ECBlock ecBlock2) {
      this.ecCodewordsPerBlock = ecCodewordsPerBlock;
      this.ecBlocks = new ECBlock[] {ecBlock1, ecBlock2};
    }

    public int getECCodewordsPerBlock() {
      return ecCodewordsPerBlock;
    }

    public ECBlock[] getECBlocks() {
      return ecBlocks;
    }
  }
}
