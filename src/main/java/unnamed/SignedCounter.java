/*
 * Wraps a mutable int that can be added to and tested for its sign or for lying below a negated
 * threshold.
 */
package unnamed;

public class SignedCounter {

    public int value;

    public boolean isNegative(){
        return value < 0;
    }

    public void add(int val){
        value += val;
    }

    public boolean isBelowNegative(int val){
        return value < -val;
    }

    public boolean isPositive(){
        return value > 0;
    }
}
