/*
 * Abstract helper whose fromName builds a TaskSpec from a name, always passing 3 as the second
 * argument.
 */
package unnamed;

public abstract class TaskFactory extends TaskSpec {
    public static TaskSpec fromName(String byName) {
        return TaskSpec.create(byName, 3);
    }

}
