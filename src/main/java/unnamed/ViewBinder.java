/*
 * Contract for binding a typed value through ValueHolder2 and for inserting a child KeyPath at a
 * depth.
 */
package unnamed;

import java.util.List;
import com.airbnb.lottie.model.KeyPath;

public interface ViewBinder {

  <T> void bindValue(T newValue, ValueHolder2<T> callback);

  void insertChild(KeyPath recordChild, int depth, List<KeyPath> possibleParents,
                   KeyPath resolvedKey);
}
