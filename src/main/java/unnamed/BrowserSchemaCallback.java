package unnamed;

import com.google.gson.reflect.TypeToken;

import com.beldetor.viewdemo.fragment.BrowserFragment;
import com.beldetor.viewdemo.reponse.ShemaBean;

import java.util.List;

/**
 * Keeps the owning fragment; the list type comes from TypeToken.
 */
public class BrowserSchemaCallback extends TypeToken<List<ShemaBean>> {

    public final BrowserFragment fragment;
    public BrowserSchemaCallback(BrowserFragment fragment) {
        this.fragment = fragment;
    }

}
