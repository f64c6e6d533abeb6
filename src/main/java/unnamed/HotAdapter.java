/*
 * RecyclerView adapter over a fixed list of HotCity items. Each row inflates the grid item layout
 * and shows the city name. Its click listener, ItemClickListener2, receives the adapter, position
 * and city, and reaches the callback through getListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.R;

import java.util.List;

/** The hot-city grid inside the city list's second row: a tap picks the city. */
public class HotAdapter extends RecyclerView.Adapter<HotAdapter.Holder> {
    public final Context context;
    public final List<HotCity> items;
    /**
     * May be null or set after construction; the click listener reads it only at click time
     * through getListener.
     */
    public ResultCallback callback;

    public HotAdapter(Context context, List<HotCity> items) {
        this.context = context;
        this.items = items;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.cp_grid_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HotCity city = items.get(position);
        holder.title.setText(city.getName());
        // A new listener is made on every bind, so a recycled holder always carries its current
        // position and city.
        holder.itemView.setOnClickListener(new ItemClickListener2(this, position, city));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static ResultCallback getListener(HotAdapter adapter) {
        return adapter.callback;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.grid_title);
        }
    }
}
