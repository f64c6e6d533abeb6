/*
 * Declares only an empty nested interface; the abstract outer class has no other members.
 */
package unnamed;

/**
 * 回调
 */
public abstract class Callbacks {

    public interface Callback2 {
    }

}
