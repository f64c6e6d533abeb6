/*
 * Holds one process-wide int, starting at 3, with a static getter and setter.
 */
package unnamed;

public class GlobalIntConfig {
    public static int value = 3;

    public static void setValue(int value) {
        GlobalIntConfig.value = value;
    }

    public static int getValue(){
        return value;
    }
}
