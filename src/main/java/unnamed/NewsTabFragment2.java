package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.provider.DataBean;
import com.android.droi.searchbox.request.BaseItem;
import com.android.droi.searchbox.request.SdkCallBack;
import com.android.droi.searchbox.request.SdkCallBackFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * One news tab of the browser: the items the tab's news source gives for its channel, as a list
 * of titles; a tap opens the item in the browser's page viewer. A tap on the tab while it is
 * shown loads the channel again.
 */
public class NewsTabFragment2 extends Fragment {
    public String tabName;
    public String channel;
    public int provider;
    public int contentType;
    public FetchCallback fetchCallback;
    public RecyclerView recyclerView;
    public final List<BaseItem> items = new ArrayList<>();

    public interface FetchCallback {
        void onTabChanged(String tabName);

        void onRequestStart();

        void onRequestFinished(int count);
    }

    public static NewsTabFragment2 newInstance(String tabName, String channel, int provider, int contentType, FetchCallback callback) {
        NewsTabFragment2 fragment = new NewsTabFragment2();
        Bundle args = new Bundle();
        args.putString("tab_name", tabName);
        args.putString("channel", channel);
        args.putInt("provider", provider);
        args.putInt("content_type", contentType);
        fragment.setArguments(args);
        fragment.fetchCallback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        tabName = args.getString("tab_name");
        channel = args.getString("channel");
        provider = args.getInt("provider");
        contentType = args.getInt("content_type");
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new ItemAdapter());
        fetch();
        return recyclerView;
    }

    public final void fetch() {
        SdkCallBack source = SdkCallBackFactory.create(getContext(), provider);
        if (source == null) {
            return;
        }
        if (fetchCallback != null) {
            fetchCallback.onRequestStart();
        }
        Context context = getContext();
        source.fetNewsList(context.getApplicationContext(), context, 0, channel, contentType, data -> {
            items.clear();
            if (data != null) {
                items.addAll(data);
            }
            if (recyclerView != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
            if (fetchCallback != null) {
                fetchCallback.onRequestFinished(items.size());
            }
        });
    }

    public void onTopCategoryClicked() {
        scrollToTop();
        fetch();
    }

    public boolean canScrollUp() {
        return recyclerView != null && recyclerView.canScrollVertically(-1);
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    public void scrollToTopSmooth() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setPadding(32, 24, 32, 24);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BaseItem item = items.get(position);
            ((TextView) holder.itemView).setText(item.title);
            holder.itemView.setOnClickListener(v -> {
                DataBean bean = new DataBean();
                bean.setTitle(item.title);
                bean.setUrl(item.url);
                BrowserUtils.openNewsPage(v.getContext(), item.url, false, contentType, provider, null, bean, true);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
