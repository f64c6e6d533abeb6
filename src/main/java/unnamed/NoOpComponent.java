/*
 * Discards both constructor arguments; instances carry no state.
 */
package unnamed;

public class NoOpComponent implements Component {

    public NoOpComponent(int bufferSize, int rel_pos) {
    }
}
