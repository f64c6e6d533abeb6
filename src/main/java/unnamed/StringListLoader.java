package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Only holds the HotWordLoadTask and overrides nothing from TypeToken.
 */
public class StringListLoader extends TypeToken<List<String>> {
    public final HotWordLoadTask provider;

    public StringListLoader(HotWordLoadTask provider) {
        this.provider = provider;
    }
}
