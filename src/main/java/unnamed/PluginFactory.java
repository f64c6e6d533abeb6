/*
 * Builds a ReaderPlugin from the given positional and keyword arguments, passing null as its third
 * argument.
 */
package unnamed;

import app.novel.core.base.parse.InstanceCreationException;
import app.novel.core.reader.plugin.ReaderPlugin;

public final class PluginFactory extends InstanceFactory {
    @Override
    public Object createInstance(CallArgs arg, CallKwargs kw) throws InstanceCreationException {
        return new ReaderPlugin(arg, kw, null);
    }
}
