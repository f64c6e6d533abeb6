/*
 * Section callback that reports no position as a group header and gives an empty group name,
 * whatever index is passed.
 */
package unnamed;

public class DefaultTextProvider implements SectionHeaderDecoration2.SectionCallback {
  public final FavoriteNewsLoadTask2 owner;

  public DefaultTextProvider(FavoriteNewsLoadTask2 favoriteNewsLoadTask2) {
    this.owner = favoriteNewsLoadTask2;
  }

  @Override
  public boolean isGroupHeader(int i) {
    return false;
  }

  @Override
  public String getGroupName(int i) {
    return "";
  }
}
