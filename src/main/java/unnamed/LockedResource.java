/*
 * Pooled wrapper that defers recycling of an inner resource while it is locked. obtain takes an
 * instance from a pool of 20 and locks it. recycle only marks it until unlock, and once both have
 * happened the inner resource is recycled and the wrapper goes back to the pool.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

public final class LockedResource<Z> implements ResourceWrapper<Z>, ObjectPools.StateVerifiable {

    public static final Pools.Pool<LockedResource<?>> POOL = ObjectPools.create(20, new LockedResourceFactory());

    public final ResourceStateVerifier stateVerifier = ResourceStateVerifier.newInstance();

    public ResourceWrapper<Z> resource;
    public boolean isLocked;
    public boolean isRecycled;

    @NonNull
    @SuppressWarnings("unchecked")
    public static <Z> LockedResource<Z> obtain(ResourceWrapper<Z> resource) {
        // init resets both flags, so a reused wrapper starts locked and not recycled.
        LockedResource<Z> result = (LockedResource<Z>) POOL.acquire();
        Preconditions.checkNotNull(result);
        result.init(resource);
        return result;
    }

    public final void init(ResourceWrapper<Z> resource) {
        this.isRecycled = false;
        this.isLocked = true;
        this.resource = resource;
    }

    public final void releaseToPool() {
        // The reference is dropped before release so the pooled wrapper does not keep the recycled
        // resource.
        resource = null;
        POOL.release(this);
    }

    public synchronized void unlock() {
        stateVerifier.verify();
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        // If recycle was already requested while the wrapper was locked, unlocking carries it out
        // now.
        if (isRecycled) {
            recycle();
        }
    }

    @NonNull
    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @NonNull
    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        stateVerifier.verify();
        isRecycled = true;
        // While locked, only the flag is set; unlock later sees it and recycles.
        if (!isLocked) {
            resource.recycle();
            releaseToPool();
        }
    }

    @NonNull
    @Override
    public ResourceStateVerifier getVerifier() {
        return stateVerifier;
    }
}
