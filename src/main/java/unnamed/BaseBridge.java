package unnamed;

/**
 * Common supertype of the bridges, callbacks and holders that extend or implement it; it declares
 * no members of its own.
 */
public interface BaseBridge {
}
