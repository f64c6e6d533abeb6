package unnamed;

import core.common.novel.reader.reward.RewardCallback;
import core.common.novel.remote.api.ad.NovelAdData;

/**
 * Constructor takes a string, a reward callback and ad data, and the class keeps no fields.
 */
public class ParamsHolder {

    public ParamsHolder(String str, RewardCallback rewardCallback, NovelAdData novelAdData) {
    }
}
