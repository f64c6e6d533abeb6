/*
 * Section callback that reports no group header at any position and an empty name for every group;
 * host is stored but not read here.
 */
package unnamed;

public class EmptyHeaderProvider implements SectionHeaderDecoration2.SectionCallback {

    public final FavoriteNewsLoadTask host;

    public EmptyHeaderProvider(FavoriteNewsLoadTask host) {
        this.host = host;
    }

    @Override
    public boolean isGroupHeader(int position) {
        return false;
    }

    @Override
    public String getGroupName(int position) {
        return "";
    }
}
