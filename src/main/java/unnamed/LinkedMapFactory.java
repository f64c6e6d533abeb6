/*
 * Collection factory whose create returns a new, empty LinkedHashMap on every call, so entries
 * keep insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import com.google.gson.internal.ConstructorConstructor;

public class LinkedMapFactory implements CollectionFactory {

	public final ConstructorConstructor owner;

	public LinkedMapFactory(ConstructorConstructor owner) {
		this.owner = owner;
	}

	@Override
	public Object create() {
		return new LinkedHashMap<>();
	}
}
