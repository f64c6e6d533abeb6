/*
 * Subclass of NodeGroup whose two constructors forward to the superclass, with or without a
 * BoundsNode.
 */
package unnamed;

public class ConstraintSetBase extends NodeGroup {
    public ConstraintSetBase(){
        super();
    }

    public ConstraintSetBase(BoundsNode constraintSetEnd) {
        super(constraintSetEnd);
    }
}
