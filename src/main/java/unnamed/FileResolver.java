/*
 * Looks up files by Glide Key: findFile returns one file or null, and fetchFile takes a FileFilter
 * to test candidate files.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.io.File;

public interface FileResolver {

    @Nullable
    File findFile(Key key);

    void fetchFile(Key key, FileFilter filter);

    interface Builder {
        @Nullable
        FileResolver build();
    }

    interface FileFilter {
        boolean accept(@NonNull File file);
    }
}
