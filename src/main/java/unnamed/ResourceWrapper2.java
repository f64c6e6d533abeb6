/*
 * Holds a single NamedHolder in a public field that can be reassigned.
 */
package unnamed;

public class ResourceWrapper2 implements BaseBridge {
	public NamedHolder source;

	public ResourceWrapper2(NamedHolder source) {
		this.source = source;
	}
}
