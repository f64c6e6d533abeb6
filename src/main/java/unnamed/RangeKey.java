/*
 * Orders keys by the range built from their lower bound, and tests whether an Interval reaches
 * across that range.
 */
package unnamed;

import app.core.range.model.types.Interval;
import app.core.range.model.types.Mode;

public class RangeKey implements Comparable {
    public final RangeOwner owner;
    public RangeSet.Bound lowerBound, upperBound;


    public RangeKey(RangeOwner owner) {
        Mode mode = Mode.None;
        this.owner = owner;
    }

    public boolean overlaps(Interval range) {
        if (this.isEmpty() || range.start.isUnbounded() || range.end.isUnbounded()) {
            return false;
        } else {
            // Both ends are compared with the same value from toRange: true only when start is
            // below it and end is above it.
            return range.start.compareTo(this.toRange()) < 0 && range.end.compareTo(this.toRange()) > 0;
        }
    }

    @Override
    public int compareTo(Object object) {
        RangeKey other = (RangeKey) object;
        if (other == this) {
            return 0;
        }
        // toRange is null for an empty key, so this key must be non-empty here.
        int cmp = this.toRange().compareTo(other.toRange());

        if(cmp == 0) {
            // throw null raises NullPointerException, so two different keys with equal ranges
            // cannot be ordered.
            throw null;
        } else {
            return cmp;
        }
    }

    public RangeValue toRange() {
        return this.isEmpty() ? null:new TripleIndexHolder(this.lowerBound.start, this.lowerBound.end, 0);
    }

    public boolean isEmpty() {
        return this.lowerBound == null;
    }
}
