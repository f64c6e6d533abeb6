package unnamed;

import java.util.List;

/**
 * Only holds the HotWordLoadTask and overrides nothing from ListCallbackBase.
 */
public class StringListLoader extends ListCallbackBase<List<String>> {
    public final HotWordLoadTask provider;

    public StringListLoader(HotWordLoadTask provider) {
        this.provider = provider;
    }
}
