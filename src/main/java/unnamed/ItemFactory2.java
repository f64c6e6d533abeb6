/*
 * Adds only a static create method returning a new instance of this QueueEntry subclass.
 */
package unnamed;

public class ItemFactory2 extends QueueEntry {
    public static ItemFactory2 create(){
        return new ItemFactory2();
    }
}
