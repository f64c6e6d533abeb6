/*
 * Result card for local files. The base ResultCard gets the section title and the row layout. Each
 * bound row shows the file name; a tap first reports the keyword to the subclass, then opens the
 * file.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;

import com.android.droi.searchbox.R;
import com.tallalix.swipedownsearch.data.LocalFile;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.FileItemViewBinding;

import java.io.File;
/** Files that match; a tap opens the file in an app that shows its type. */
public abstract class FileResultView extends ResultCard<LocalFile> {

    public FileResultView(BaseNewCardBinding card) {
        super(card, R.string.local_file, R.layout.file_item_view);
    }

    public abstract void onItemClick(String keyword);

    @Override
    protected void bindRow(ViewDataBinding row, final LocalFile file, final String keyword) {
        FileItemViewBinding binding = (FileItemViewBinding) row;
        binding.textView.setText(file.getFileName());
        // The file and keyword are captured per bind, so each row's listener opens its own file.
        binding.getRoot().setOnClickListener(v -> {
            onItemClick(keyword);
            // The file is exposed through the FileProvider authority as a content URI rather than
            // a raw path. The read-permission flag lets the viewing app open that URI with the
            // file's MIME type.
            Uri uri = FileProvider.getUriForFile(context, "com.android.droi.searchbox.share", new File(file.getPath()));
            start(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, file.getMimeType())
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        });
    }
}
