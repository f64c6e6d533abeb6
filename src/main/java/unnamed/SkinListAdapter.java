/*
 * Binds a list of skin entries to item rows, each showing a thumbnail, a name and either an in-use
 * badge or a use label. Each bound row gets a fresh SkinClickListener holding this adapter and the
 * row position, and the static getters expose the listener, list and context outside the class.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.response.AppDataBean;

import java.util.List;

//皮肤数据的Adapter Usage: 注册监听器，列表点击监听回调
//创建皮肤列表适配器
public class SkinListAdapter extends RecyclerView.Adapter<SkinListAdapter.SkinViewHolder> {
    /**
     * Stored by reference from the constructor, not copied; must be non-null, since getItemCount
     * reads its size.
     */
    public List<AppDataBean.SkinBean> skins;
    /**
     * Null until setListener is called.
     */
    public SkinSelectListener listener;
    public LayoutInflater inflater;
    public Context context;

    public SkinListAdapter(Context context, List<AppDataBean.SkinBean> skins) {
        this.inflater = LayoutInflater.from(context);
        this.skins = skins;
        this.context = context;
    }

    public static SkinSelectListener getListener(SkinListAdapter adapter) {
        return adapter.listener;
    }

    public static List<AppDataBean.SkinBean> getSkins(SkinListAdapter adapter) {
        return adapter.skins;
    }

    public static Context getContext(SkinListAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return skins.size();
    }


    @Override
    public void onBindViewHolder(@NonNull final SkinViewHolder holder, final int position) {
        //显示缩略图 显示名称，显示使用中标志
        holder.nameText.setText(skins.get(position).getAbc());
        if (!TextUtils.isEmpty(skins.get(position).getThumbnail())) {                               //如果有缩略图的话，加载图片
            ImageLoaderHelper.loadImage(context, skins.get(position).getThumbnail(), holder.thumbnailView);
        } else {
            // With no thumbnail URL the row gets an opaque white background and the bundled
            // default image.
            holder.thumbnailView.setBackgroundColor(0xFFFFFFFF);
            ImageLoaderHelper.loadImageRes(context, R.drawable.default_zindex_30, holder.thumbnailView);
        }
        // Both branches set both views because a recycled holder keeps the visibility of its last
        // row.
        if (skins.get(position).isUsed()) {
            holder.usedBadge.setVisibility(View.VISIBLE);//显示使用中标志
            holder.unusedText.setVisibility(View.GONE);//隐藏使用文字
        } else {
            holder.usedBadge.setVisibility(View.GONE);//隐藏使用中标志
            holder.unusedText.setVisibility(View.VISIBLE);//显示使用文字
        }

        //点击处理
        holder.clickArea.setOnClickListener(new SkinClickListener(this, position));
    }

    @NonNull
    @Override
    public SkinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so its layout params apply.
        View view = inflater.inflate(R.layout.item_skin, parent, false);
        return new SkinViewHolder(view);
    }

    public void setListener(SkinSelectListener listener) {
        this.listener = listener;
    }

    //自定义ViewHolder内部类
    class SkinViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public TextView nameText;
        public LinearLayout usedBadge;
        public TextView unusedText;
        public RelativeLayout clickArea;


        /**
         * Looks up the child views once per inflated row, so binding only sets their contents.
         */
        public SkinViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.skin_name);
            unusedText = (TextView) itemView.findViewById(R.id.skin_unused_text);
            thumbnailView = (ImageView) itemView.findViewById(R.id.skin_thumbnail);
            clickArea = (RelativeLayout) itemView.findViewById(R.id.skin_rlayout);
            usedBadge = (LinearLayout) itemView.findViewById(R.id.skin_used_badge);
        }
    }

    /**
     * Carries no arguments, so implementers get neither the position nor the skin from the call
     * itself.
     */
    public interface SkinSelectListener {
        void onSelected();
    }
}
