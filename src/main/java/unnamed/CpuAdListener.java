/*
 * Callbacks for the home header's scroll: onScrolling carries each step's numbers, while
 * scrollToTop and restoreToInitial mark entering and leaving the folded state.
 */
package unnamed;

/**
 * Told how far the home header has scrolled: the kind (0 scrolling or unfolded, 1 folded), the
 * distance scrolled and the distance at which the header is folded.
 */
public interface CpuAdListener {
    void onScrolling(int headScrollType, int totalValue, int offset);

    /** The header is folded: the scrolled look. */
    void scrollToTop();

    /** The header is unfolded again: the look of the unscrolled page. */
    void restoreToInitial();
}
