/*
 * Callback pair that receives the non-null data item that was added or removed.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 数据项变化的回调
 */
public interface ItemChangeListener {

    void onItemAdded(@NonNull DataItem item);

    void onItemRemoved(@NonNull DataItem item);
}
