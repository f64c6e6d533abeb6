/*
 * Immutable holder that returns the three ints given to the constructor as min, mid and max, with
 * start and end offsets fixed at 0. The values are stored as given, without any ordering check.
 */
package unnamed;

public class TripleIndexHolder extends TripleIndexBase {

    public final int minValue;
    public final int midValue;
    public final int maxValue;

    public TripleIndexHolder(int i, int i2, int i3) {
        this.minValue = i;
        this.midValue = i2;
        this.maxValue = i3;
    }

    @Override
	public final int getMaxValue() {
		return this.maxValue;
	}
	
    @Override
	public final int getMidValue() {
		return this.midValue;
	}
	
    @Override
	public final int getMinValue() {
		return this.minValue;
	}
	
    @Override
	public int getStartOffset() {
		return 0;
	}
	
    @Override
	public int getEndOffset() {
		return 0;
	}
}
