/*
 * UPC-A reader that hands all decoding to a held EanReader and converts what it returns. The
 * delegate's text must begin with the digit 0, which is removed, and the result is relabelled as
 * UPC-A. decodeMiddle is passed through without conversion and returns the delegate's int
 * unchanged.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

public final class UPCAReader extends UpcEanReaderBase {

	public final UpcEanReaderBase delegate = new EanReader();

	@Override
	public Result decodeRow(int rowNumber, IntBitArray row, int[] startGuardRange, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException, ChecksumException {
		return toUPCA(this.delegate.decodeRow(rowNumber, row, startGuardRange, hints));
	}

	@Override
	public Result decodeRowWithHints(int rowNumber, IntBitArray row, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException, ChecksumException {
		return toUPCA(this.delegate.decodeRowWithHints(rowNumber, row, hints));
	}

	@Override
	public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException {
		return toUPCA(this.delegate.decode(image, hints));
	}

	@Override
	public BarcodeFormat getBarcodeFormat() {
		return BarcodeFormat.UPC_A;
	}

	@Override
	public int decodeMiddle(IntBitArray row, int[] startGuardRange, StringBuilder resultString) throws NotFoundException {
		return this.delegate.decodeMiddle(row, startGuardRange, resultString);
	}

	public static Result toUPCA(Result result) throws FormatException {
		String rawText = result.getText();
		// Example: delegate text 0012345678905 becomes 012345678905. Text starting with any other
		// character is rejected with the exception that FormatException.j() returns, and empty
		// text makes charAt throw StringIndexOutOfBoundsException.
		if (rawText.charAt(0) != '0') {
			throw FormatException.j();
		} else {
			// Raw bytes are not carried over (null is passed), while result points and any
			// metadata are carried into the new result.
			Result upcaResult = new Result(rawText.substring(1), null, result.getResultPoints(), BarcodeFormat.UPC_A);
			if (result.getResultMetadata() != null) {
				upcaResult.putAllMetadata(result.getResultMetadata());
			}

			return upcaResult;
		}
	}
}
