package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface FileResolver {

    /**
     * findFile may return null. Builder.build may also return null.
     */
    @Nullable
    File findFile(CacheKeyable key);

    void fetchFile(CacheKeyable key, FileFilter filter);

    interface Builder {
        @Nullable
        FileResolver build();
    }

    interface FileFilter {
        boolean accept(@NonNull File file);
    }
}
