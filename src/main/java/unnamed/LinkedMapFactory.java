package unnamed;

import java.util.LinkedHashMap;

public class LinkedMapFactory implements CollectionFactory {

	public final ConstructorConstructor owner;

	public LinkedMapFactory(ConstructorConstructor owner) {
		this.owner = owner;
	}

	@Override
	public Object createMap() {
		return new LinkedHashMap<>();
	}
}
