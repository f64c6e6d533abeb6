/*
 * Key and value pair whose constructor keeps neither argument, so both fields start null.
 */
package unnamed;

import novel.reward.AdoptRewardDialog;

public class ParamInfo {

    public String key;

    public String paramValue;

    public ParamInfo(AdoptRewardDialog adoptRewardDialog, RewardListScrollListener rewardListScrollListener) {
    }
}
