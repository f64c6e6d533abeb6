/*
 * A dialog view that shows the rewards of an adopt event from a JSON string passed in by its host
 * Activity. The constructor inflates the layout, looks up every child view and wires the click and
 * scroll listeners, then calls bindData. bindData parses the JSON into the title texts, button
 * labels, the "more" link and a list of reward rows. It then applies the theme colours and reports
 * a show event. Any click on the dialog finishes the host Activity; the "more" button first opens
 * its link in a light browser.
 */
package novel.reward;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdStatistics;
import unnamed.AudioStateChecker;
import unnamed.NovelUtility;
import unnamed.ParamInfo;
import unnamed.RewardListAdapter;
import unnamed.RewardListScrollListener;
import unnamed.UrlUtil;

/**
 * 领养活动奖励Dialog
 */

@SuppressLint("ViewConstructor")
public class AdoptRewardDialog extends FrameLayout implements OnClickListener {

	//附着的activity
    public Context mContext;
    //活动信息
    public String mRewardJson;

	//头部标题
    public TextView mTitleView;
	//头部副标题
    public TextView mSubTitleView;
    public View mDlgRoot;
    public ListView mRewardList;
    public RewardListAdapter mAdapter;

	//上下边缘的阴影化触发
    public View mTopGradientView;
    public View mBottomGradientView;

	//查看更多/我知道啦
    public TextView mBtnMore;
    public TextView mBtnKnow;
	//查看更多跳转链接
    public String mMoreUrl;
	public View mDividerLine;
	public View mDividerLineVer;

	/**
	 * 初始化dialog
	 * @param activity activity
	 * @param json activity数据
	 */
    public AdoptRewardDialog(Activity activity, String json) {
        super(activity);

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the layout becomes a child of this FrameLayout, so the
        // lookups below search that inflated tree.
        View view = layoutInflater.inflate(R.layout.novel_new_act_adopt_dlg_layout, this, true);

        mDlgRoot = view.findViewById(R.id.new_act_dlg_root);

        mTitleView = (TextView) view.findViewById(R.id.new_act_title);
        mSubTitleView = (TextView) view.findViewById(R.id.new_act_subtitle);

        mRewardList = (ListView) view.findViewById(R.id.new_act_reward_list);

        mTopGradientView = view.findViewById(R.id.new_act_list_gradient_top);
        mBottomGradientView = view.findViewById(R.id.new_act_list_gradient_bottom);
        //去除listView末尾滑动超出的阴影
        mRewardList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mBtnMore = (TextView) view.findViewById(R.id.new_act_reward_more);
        mBtnMore.setOnClickListener(this);

        mBtnKnow = (TextView) view.findViewById(R.id.new_act_reward_known);
        mBtnKnow.setOnClickListener(this);

		mDividerLine = view.findViewById(R.id.new_act_div_line);
		mDividerLineVer = view.findViewById(R.id.new_act_div_line_ver);

        // The listener is built with this dialog, so it can reach the dialog's views while the
        // list scrolls.
        mRewardList.setOnScrollListener(new RewardListScrollListener(this));

        // Both fields must be set before bindData, which reads the JSON and casts mContext to
        // Activity to finish it.
        mContext = activity;
        mRewardJson = json;
        bindData();

    }
    
    /**
     * Resolves colours through AudioStateChecker.getColor and drawables from resources, skipping
     * any view that is null. It runs at the end of bindData, so these values replace the ones from
     * the layout.
     */
    public void applyTheme() {
		if (mDlgRoot != null) {
			mDlgRoot.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.novel_private_reward_dlg_bg));
		}
    
    	if (mTitleView != null) {
			mTitleView.setTextColor(AudioStateChecker
					.getColor(R.color.novel_color_000000));
		}
    	if (mBtnMore != null) {
			mBtnMore.setTextColor(AudioStateChecker
					.getColor(R.color.novel_color_000000));
		}
    	if (mBtnKnow != null) {
    		mBtnKnow.setTextColor(AudioStateChecker
    				.getColor(R.color.novel_color_000000));
    	}
    	
    	if (mSubTitleView != null) {
    		mSubTitleView.setTextColor(AudioStateChecker
    				.getColor(R.color.novel_color_ee6420_day));
    	}

    	if (mBottomGradientView != null) {
    		mBottomGradientView.setBackgroundDrawable(getResources()
    				.getDrawable(R.drawable.novel_private_reward_list_gradient_bottom));
    	}
    	if (mTopGradientView != null) {
    		mTopGradientView.setBackgroundDrawable(getResources()
    				.getDrawable(R.drawable.novel_private_reward_list_gradient_top));
    	}
    	
    	if (mDividerLine != null) {
    		mDividerLine.setBackgroundColor(AudioStateChecker
    				.getColor(R.color.novel_color_e6e6e6));
    	}
    	if (mDividerLineVer != null) {
    		mDividerLineVer.setBackgroundColor(AudioStateChecker
    				.getColor(R.color.novel_color_e6e6e6));
    	}
    }

    @Override
    public void onClick(View view) {
        // Each of the two buttons reports its own event under "835". After that, any click that
        // reaches this listener finishes the host Activity, whichever view it came from.
        if (view.getId() == R.id.new_act_reward_more) {
			// The URL with defaults added is stored back into mMoreUrl before it is opened.
			mMoreUrl = UrlUtil.helper.appendDefaults(mMoreUrl);
            NovelUtility.openLightBrowser(mContext, mMoreUrl);
            AdStatistics.report("835", "click", "view_rewards", "view_details");
        } else if (view.getId() == R.id.new_act_reward_known) {
            AdStatistics.report("835", "click", "view_rewards", "close");
        }
        //关闭所在的activity
        if (mContext != null && mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

	/**
	 * 页面数据绑定
	 */
    public void bindData() {
        // Null or empty JSON finishes the host Activity and returns before any view is filled or
        // any event is reported.
        if (TextUtils.isEmpty(mRewardJson)) {
            ((Activity) mContext).finish();
            return;
        }

        // If parsing fails, the rows collected so far are kept; when the JSON itself is invalid,
        // this stays empty.
        List<ParamInfo> rewards = new ArrayList<ParamInfo>();
        try {
            // A parse failure is caught below, where finishing the Activity is requested, but the
            // method then goes on to build the adapter.
            JSONObject data = new JSONObject(mRewardJson);
			//活动标题
            mTitleView.setText(data.optString("title"));
			//奖励总数文案
            mSubTitleView.setText(data.optString("totalRewardsText"));
			//按钮1文案
            mBtnMore.setText(data.optString("leftBtnText"));
			//按钮2文案
            mBtnKnow.setText(data.optString("rightBtnText"));
			//跳转链接
            mMoreUrl = data.optString("moreUrl");
			//奖励列表
            JSONArray rewardsList = data.optJSONArray("rewards");
            if (rewardsList != null) {
				//遍历奖励项目列表
                for (int i = 0; i < rewardsList.length(); i++) {
                    // A non-object element throws here, which jumps to the catch and drops it and
                    // every later element.
                    JSONObject obj = rewardsList.getJSONObject(i);
                    // Each reward maps "text" to key and "subtext" to paramValue; missing fields
                    // become empty strings through optString.
                    ParamInfo paramInfo = new ParamInfo(this, null);
                    paramInfo.key = obj.optString("text");
                    paramInfo.paramValue = obj.optString("subtext");
                    rewards.add(paramInfo);
                }
            }

        } catch (Exception e) {
            ((Activity) mContext).finish();
            e.printStackTrace();
        }

        mAdapter = new RewardListAdapter(this);
        // With more than 3 rewards, for example 5, the list height is fixed at the 175dp dimension
        // so the rows scroll; with 3 or fewer, the layout height stays. The cast assumes the
        // list's parent is a RelativeLayout.
        if (rewards.size() > 3) {
            int height = (int) getResources().getDimension(
                    R.dimen.novel_dimens_175dp);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRewardList.getLayoutParams();
            lp.height = height;
            mRewardList.setLayoutParams(lp);
        }
        // The rows are assigned before setAdapter, so the list's first layout already sees them.
        mAdapter.rewards = rewards;
        mRewardList.setAdapter(mAdapter);
        applyTheme();
        // The show event is also reported after a caught parse failure, because the catch does not
        // return.
        AdStatistics.report("835", "show", "view_rewards", "");
    }

}
