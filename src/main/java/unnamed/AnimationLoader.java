/*
 * Loads a named animation, using the cache first and the network second, and is meant to run as a
 * Callable off the caller's thread. call() builds an AnimationFetcher, asks its cache provider for
 * a (file type, stream) pair, and parses the stream through CacheRegistry as a zip archive or a
 * plain stream. A non-null parsed result is wrapped in an AnimationResult. Otherwise it logs a
 * warning and returns the fetcher's network result.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

import app.core.module.data.animation.network.AnimationFileType;

public final class AnimationLoader implements Callable {
    public final Context context;
    public final String animationName;

    @Override
    public Object call() throws Exception {
        Context context = this.context;
        String name = this.animationName;
        AnimationFetcher animationFetcher = new AnimationFetcher(context, name);
        // A null entry means nothing is cached for this name, so the code goes straight to the
        // network path.
        CacheEntry entry = animationFetcher.cacheProvider.fetch();
        CacheResult cached;
        if (entry != null) {
            AnimationFileType fileType = (AnimationFileType) entry.first;
            InputStream stream = (InputStream) entry.second;
            // Cached files are either zip archives or plain json streams
            Object value = (fileType == AnimationFileType.ZIP
                    ? CacheRegistry.fromZipStream(new ZipInputStream(stream), animationFetcher.animationName)
                    : CacheRegistry.fromInputStream(stream, animationFetcher.animationName)).value;
            // A cache parse that yields a null value counts as a miss and also falls through to
            // the network fetch.
            cached = value != null ? (CacheResult) value : null;
        } else {
            cached = null;
        }
        if (cached != null) {
            return new AnimationResult<>(cached);
        }
        AnimationLog.warn("Animation for " + animationFetcher.animationName + " not found in cache. Fetching from network.");
        try {
            return animationFetcher.fetchFromNetwork();
        } catch (IOException e) {
            return new AnimationResult<>(e);
        }
    }

    public AnimationLoader(Context context, String name) {
        this.context = context;
        this.animationName = name;
    }
}
