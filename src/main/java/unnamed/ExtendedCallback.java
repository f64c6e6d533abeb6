/*
 * Interface that adds no members to CheckBoxItem.
 */
package unnamed;

 public interface ExtendedCallback extends CheckBoxItem {
 }
