/*
 * NodeIterator over MapNode chains that steps forward through each node's next link and backward
 * through its previous link; both constructor nodes go straight to the superclass.
 */
package unnamed;

public class PairNodeAccessor<K, V> extends NodeIterator<K, V> {
    public PairNodeAccessor(MapNode<K, V> nc, MapNode<K, V> nc2) {
        super(nc, nc2);
    }

    @Override
    public MapNode<K, V> getNext(MapNode<K, V> nc) {
        return nc.next;
    }

    @Override
    public MapNode<K, V> getPrevious(MapNode<K, V> nc) {
        return nc.previous;
    }
}
