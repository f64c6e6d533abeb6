/*
 * Wraps an already loaded LottieComposition: call() does no loading and returns a new Result
 * holding the composition given to the constructor.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;
import com.airbnb.lottie.LottieComposition;

public final class CacheCallable implements Callable<Result<LottieComposition>> {
    public final LottieComposition cache;

    public CacheCallable(LottieComposition cache) {
        this.cache = cache;
    }

    @Override public Result<LottieComposition> call() throws Exception {
        Log.d("Dana", "call\treturning from cache");
        return new Result<>(cache);
    }
}
