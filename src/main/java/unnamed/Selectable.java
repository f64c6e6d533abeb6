package unnamed;

/**
 * Implementers report whether they are currently in the selected state.
 */
public interface Selectable {
    boolean isSelected();
}
