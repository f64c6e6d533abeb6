/*
 * Looks for a disk-cached file for any of the decode context's cache keys and starts loading it
 * through the first loader that can handle it. tryStart walks the keys in order and keeps the key
 * index, current key, file, loader list and loader index in fields, so a later call resumes where
 * the last one stopped. Completion comes back through onReady or onFailed, which forward the data
 * or error to the ready callback, tagged with the key whose file was found.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

public class DiskCacheDataGenerator implements FetcherGenerator,
    ResourceFetcher.Callback<Object> {
  public final List<CacheKey> keys;
  public final DecodeContext<?> helper;
  public final FetcherGenerator.ReadyCallback callback;

  public int sourceIndex = -1;
  public CacheKey currentKey;
  public File cacheFile;
  public List<ResourceLoader<File, ?>> fetchers;
  public int fetcherIndex;

  public volatile ResourceLoader.Load<?> loadData;

  public DiskCacheDataGenerator(DecodeContext<?> helper,
      FetcherGenerator.ReadyCallback callback) {
    this(helper.getCacheKeys(), helper, callback);
  }

  public DiskCacheDataGenerator(List<CacheKey> keys, DecodeContext<?> helper,
      FetcherGenerator.ReadyCallback callback) {
    this.keys = keys;
    this.helper = helper;
    this.callback = callback;
  }

  @Override
  public boolean tryStart() {
    // Loops until a key with a cached file and untried loaders is found. For keys [A, B] where
    // only B is cached with two loaders, sourceIndex goes 0 (miss, fetchers stay null), then 1
    // (hit), fetchers is set and the loop exits. A miss leaves fetchers unchanged, so an exhausted
    // list keeps the loop going.
    while (fetchers == null || !hasMoreFetchers()) {
      sourceIndex++;
      if (sourceIndex >= keys.size()) {
        return false;
      }

      CacheKey sourceId = keys.get(sourceIndex);
      // The disk cache is looked up by the source key combined with the context's signature, not
      // by the source key alone.
      OriginalCacheKey originalKey = new OriginalCacheKey(sourceId, helper.getSignature());
      cacheFile = helper.getDiskCache().get(originalKey);
      if (cacheFile != null) {
        this.currentKey = sourceId;
        fetchers = helper.getLoaders(cacheFile);
        fetcherIndex = 0;
      }
    }

    loadData = null;
    boolean started = false;
    while (!started && hasMoreFetchers()) {
      ResourceLoader<File, ?> fetcher = fetchers.get(fetcherIndex++);
      loadData = fetcher.createLoad(cacheFile, helper.getTargetWidth(),
          helper.getTargetHeight(), helper.getOptions());
      // A loader counts only if it produced a load and the context has a load path for that load's
      // data class; otherwise the next loader is tried. If none starts, false is returned and the
      // next call moves on to the next key.
      if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
        loadData.fetcher.load(helper.getPriority(), this);
        started = true;
      }
    }
    return started;
  }

  public final boolean hasMoreFetchers() {
    return fetcherIndex < fetchers.size();
  }

  @Override
  public void cancel() {
    // The volatile field is read once into a local, so the null check and the cancel call act on
    // the same load.
    ResourceLoader.Load<?> local = loadData;
    if (local != null) {
      local.fetcher.cancel();
    }
  }

  @Override
  public void onReady(Object data) {
    // The current key is passed both as the source key and as the original key.
    callback.onDataFetched(currentKey, data, loadData.fetcher, DataSource.DATA_DISK_CACHE, currentKey);
  }

  @Override
  public void onFailed(@NonNull Exception e) {
    callback.onFetchFailed(currentKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
  }
}
