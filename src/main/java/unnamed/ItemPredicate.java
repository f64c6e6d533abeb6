/*
 * Tests an adapter item, given its position and the adapter holding it.
 */
package unnamed;

public interface ItemPredicate {
    public boolean test(AdapterItem item, int pos, ItemAdapter adapter);
}
