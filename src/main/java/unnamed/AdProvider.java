/*
 * Base for ad sources, where subclasses build an ad view from parameters.
 */
package unnamed;

public abstract class AdProvider {
    public abstract AdView2 createAd(AdParams adParams);

    public abstract String getType();

    public String getPlacement() {
        return null;
    }
}
