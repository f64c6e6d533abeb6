/*
 * A ShapeElement whose isValid check always passes; the copy constructor leaves copying to
 * ShapeElement.
 */
package unnamed;

public class AllowedShapeElement extends ShapeElement {
    public AllowedShapeElement() {
    }

    public AllowedShapeElement(AllowedShapeElement allowedShapeElement) {
        super(allowedShapeElement);
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
