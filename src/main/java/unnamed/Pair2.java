/*
 * Mutable pair of two values of the same type, with value-based equality.
 */
package unnamed;

public class Pair2<T> {
    public T first;
    public T second;

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2<?> cacheEntry = (Pair2<?>) o;
        Object obj = cacheEntry.first;
        T t = this.first;
        // Components compare null-safely: two nulls are equal; otherwise the other pair's
        // component's equals decides.
        if (obj == t || (obj != null && obj.equals(t))) {
            Object obj2 = cacheEntry.second;
            T t2 = this.second;
            return obj2 == t2 || (obj2 != null && obj2.equals(t2));
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        T t = this.first;
        int i = 0;
        int hashCode = t == null ? 0 : t.hashCode();
        T t2 = this.second;
        if (t2 != null) {
            i = t2.hashCode();
        }
        // XOR of the component hashes, with null as 0; swapped pairs hash alike, and a pair of two
        // equal values hashes to 0.
        return hashCode ^ i;
    }

    @Override // java.lang.Object
    public String toString() {
        // Renders as Pair{first second}, with null written as the text null.
        return Strings.builder("Pair{").append(String.valueOf(this.first)).append(" ").append(String.valueOf(this.second)).append("}").toString();
    }
}
