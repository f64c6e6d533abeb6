/*
 * Base for turning a luminance source into black-and-white bits. Width and height come straight
 * from the held source. Subclasses supply either one row at a time or the whole matrix, and either
 * may throw NotFoundException.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.LuminanceSource;
import com.google.zxing.common.BitMatrix;

public abstract class LuminanceBinarizer {

	public final LuminanceSource source;

	public LuminanceBinarizer(LuminanceSource source) {
		this.source = source;
	}

	public final LuminanceSource getSource() {
		return this.source;
	}

	public final int getWidth() {
		return this.source.getWidth();
	}

	public final int getHeight() {
		return this.source.getHeight();
	}
	
	public abstract IntBitArray getRow(int y, IntBitArray row) throws NotFoundException;

	public abstract BitMatrix getMatrix() throws NotFoundException;
}
