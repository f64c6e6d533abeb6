package unnamed;

/**
 * Told how far the home header has scrolled: the kind (0 scrolling or unfolded, 1 folded), the
 * distance scrolled and the distance at which the header is folded.
 */
public interface CpuAdListener {
    void onScrolling(int headScrollType, int totalValue, int offset);
}
