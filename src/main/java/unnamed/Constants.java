/*
 * Holds one shared ConstantsCompanion instance created with a null argument.
 */
package unnamed;

public abstract class Constants {

    public static final ConstantsCompanion NULL_INSTANCE = new ConstantsCompanion(null);
}
