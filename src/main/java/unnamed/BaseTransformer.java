/*
 * Abstract bridge type whose subclasses map one TransformData event to another.
 */
package unnamed;

public abstract class BaseTransformer implements BaseBridge {

    public abstract TransformData transform(TransformData event);

}
