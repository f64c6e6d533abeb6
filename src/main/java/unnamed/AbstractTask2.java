/*
 * Abstract base that is both a Runnable and a Task2, adding no members.
 */
package unnamed;

public abstract class AbstractTask2 implements Runnable, Task2 {
}
