/*
 * Unpacks the first three clusters of an array into fixed fields. The array needs at least three
 * entries, and any entries after the third are ignored.
 */
package unnamed;

public final class ThreeSlots {

    public final PointCluster first;
    public final PointCluster second;
    public final PointCluster third;

    public ThreeSlots(PointCluster[] centers) {
        this.first = centers[0];
        this.second = centers[1];
        this.third = centers[2];
    }

    public PointCluster getFirst() {
        return first;
    }

    public PointCluster getSecond() {
        return second;
    }

    public PointCluster getThird() {
        return third;
    }

}
