/*
 * Yields ints from first to last in fixed steps as a Kotlin IntIterator. It keeps the upcoming
 * value in next and uses hasNext as the only stop signal.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int finalElement;
    public boolean hasNext;
    public final int step;
    public int next;

    /**
     * last must equal first plus a whole number of steps, because nextInt stops only on exact
     * equality. For example, (1, 7, 2) gives 1, 3, 5, 7.
     */
    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean hasNext;
        if (this.step > 0) {
            hasNext = first <= last;
        } else {
            hasNext = first >= last;
        }

        this.hasNext = hasNext;
        // For an empty range such as (5, 1, 1), hasNext starts false and next is set to last. The
        // first nextInt then sees 1 == finalElement with hasNext false and throws.
        this.next = !this.hasNext ? this.finalElement : first;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }

            this.hasNext = false;
        } else {
            this.next += this.step;
        }

        return value;
    }
}
