/*
 * Ad entry for a feed-page tail, built on PlayerConfig. It reads the author, the score and a
 * formatted download or comment count from the inherited adEntity. Each tail click goes through
 * onActionClick, which records the click, opens the primary or backup URL, runs the named action
 * and sends a click log.
 */
package unnamed;

import android.text.TextUtils;

import app.core.lib.account.AccountManager;
import app.core.lib.novel.ad.stat.AdButtonPart;
import app.core.lib.novel.ad.stat.NovelSource;

import java.text.DecimalFormat;

public class FeedCommentItem extends PlayerConfig {
    public FeedCommentItem(boolean usePageCallback, AdEntity result, String addetailurl) {
    	 super(usePageCallback, result, addetailurl,null);
    }
    //作者信息
    public String getUserName(){
        if(this.adEntity == null){
             return null;
        }
        else {
            return this.adEntity.userName;
        }
    }
    
    /**
     * Counts from 1 to 999 are shown as is. Below ten thousand they become thousands with one
     * decimal plus 千 (1500 gives 1.5千). Below one hundred thousand they become 万 units (23456
     * gives 2.3万). Anything else, zero and negatives included, becomes 10万+.
     */
    public String formatCount(int feedCount){
        String feedcount = null;
        if(feedCount>0 && feedCount<=999){
            feedcount = String.valueOf(feedCount);
        }else{
            DecimalFormat df1=new DecimalFormat("0.0");//1个0
            if(feedCount>=1000 && feedCount<=9999){
                feedcount = df1.format(feedCount/1000f)+"千";
            }else if(feedCount >=10000 && feedCount <=99999){
                feedcount = df1.format(feedCount/10000f)+"万";
            }else{
                feedcount = "10万+";
            }
        }
        return feedcount;
    }


    //真正调用PlayerConfig.java里面的方法的那个函数
    public final void onActionClick(String from, AdButtonPart buttonPart) {
        // The click is recorded before the URL check, so it counts even when no URL exists and the
        // rest is skipped.
        AdClickRecorder.record(buttonPart);
        String url;
        if (!TextUtils.isEmpty(primaryUrl)) {
            url = primaryUrl;
        } else if (!TextUtils.isEmpty(backupUrl)) {
            url = backupUrl;
        } else {
            return;
        }
        AudioStateChecker.handleUrl(url);
        if (!TextUtils.isEmpty(from)) {
            handleAction(from);
        }
        if (buttonPart != null) {
            sendClickLog(NovelSource.FEEDPAGE_TAIL, buttonPart);
        }
    }


    /**
     * Scores above 5 are capped at 5, and -1 means there is no entity or score detail.
     */
    public float getScore() {
        if(adEntity!= null&&adEntity.scoreDetail != null){
            if(adEntity.scoreDetail.score>5){
                return 5;
            }else{
                return adEntity.scoreDetail.score;
            }
        }
        return -1.0f;
    }

    public String getCountText(){
        String countText = null;
        // Downloads take priority. The comment count is used only when there are no positive
        // downloads, and null is returned when neither count is positive.
        if(adEntity == null || adEntity.scoreDetail == null || adEntity.scoreDetail.downloadTimes <= 0){
            if(adEntity==null|| adEntity.scoreDetail == null || adEntity.scoreDetail.commentCount <=0){
                return countText;
            }else{
                countText =formatCount(adEntity.scoreDetail.commentCount)+"个评论";
            }
        }else{
            countText = formatCount(adEntity.scoreDetail.downloadTimes) +"人下载";
        }
        return countText;
    }

    //广告点击事件
    public void onTailUsernameClick() {
        onActionClick("addetailurl",AdButtonPart.TAIL_USERNAME);
    }

    public void onNextPageClick(){
        // Clears the stored turn_to_next_page value before the next-page action runs.
        AccountManager.getInstance(NovelAppHelper.getAppContext()).putString("turn_to_next_page", "");
        //转至下一页
         handleAction("nextpage");
    }

    public void onTailButtonClick() {
        onActionClick("addetailurl",AdButtonPart.TAIL_BUTTON);
    }

    public void onTailHotAreaClick() {
        onActionClick("addetailurl",AdButtonPart.TAIL_HOTAREA);
    }

    public void onTailIconClick() {
        onActionClick("addetailurl",AdButtonPart.TAIL_ICON);
    }
}
