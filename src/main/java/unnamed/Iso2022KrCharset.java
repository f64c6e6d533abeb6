/*
 * Recognizes ISO-2022-KR input by matching the reader's bytes against its designator escape
 * sequence. It builds a decoder only when the match result is nonzero.
 */
package unnamed;

public class Iso2022KrCharset extends EscapeSequenceRecognizer {
    // escape sequence \033$)C designates ISO-2022-KR
    public byte[][] charsetTable = {{0x1b, 0x24, 0x29, 0x43}};

    @Override
    public String getCharsetName() {
        return "ISO-2022-KR";
    }

    @Override
    public AdView2 createDecoder(AdParams reader) {
        int charsetIndex = match(
                reader.inputBytes, reader.inputLength, charsetTable);
        return charsetIndex == 0 ? null : new AdView2(
                reader, this, charsetIndex);
    }
}
