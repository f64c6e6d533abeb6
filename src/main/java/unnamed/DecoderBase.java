/*
 * Each decode hands the given arrays to a new FrequencyModel and returns what its compute gives.
 */
package unnamed;

public abstract class DecoderBase extends ScoreBase {

	public int decode(AdParams params, int[] output, byte[] input, byte inputLen) {
	    FrequencyModel model = new FrequencyModel(output, input);
	    return model.compute(params, inputLen);
	}
}
