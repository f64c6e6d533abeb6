/*
 * Listens to news feed events from the content SDK for a news tab fragment and handles each event
 * by writing one verbose log line under a fixed tag; none of the event maps, lists or error
 * details are read. The fragment is stored at construction and not read by these handlers.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.IDPNewsListener;

import java.util.List;
import java.util.Map;

public class ToutiaoNewsLogListener extends IDPNewsListener {

    public final NewsOneTabFragment mFragment;

    public ToutiaoNewsLogListener(NewsOneTabFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void onDPNewsDetailEnter(Map<String, Object> map) {
        SearchLog.v("ToutiaoNewsOneTabFragment", ">>>>>>>>onDPNewsDetailEnter");
    }

    @Override
    public void onDPNewsDetailExit(Map<String, Object> map) {
        SearchLog.v("ToutiaoNewsOneTabFragment", ">>>>>>>>onDPNewsDetailExit");
    }

    @Override
    public void onDPNewsItemClick(Map<String, Object> map) {
        SearchLog.v("ToutiaoNewsOneTabFragment", ">>>>>>>>onDPNewsItemClick");
    }

    @Override
    public void onDPNewsScrollTop(@Nullable Map<String, Object> map) {
        SearchLog.v("ToutiaoNewsOneTabFragment", ">>>>>>>>>onDPNewsScrollTop");
    }

    @Override
    public void onDPRefreshFinish() {
        SearchLog.v("ToutiaoNewsOneTabFragment", ">>>>>>>>onDPRefreshFinish");
    }

    @Override
    public void onDPRequestFail(int i, String msg, @Nullable Map<String, Object> map) {
        // The error code and message are not part of the log line, only that the request failed.
        SearchLog.v("ToutiaoNewsOneTabFragment", ">>>>>>>>>onDPRequestFail");

    }

    @Override
    public void onDPRequestStart(@Nullable Map<String, Object> map) {
        SearchLog.v("ToutiaoNewsOneTabFragment", ">>>>>>>>>onDPRequestStart");

    }

    @Override
    public void onDPRequestSuccess(List<Map<String, Object>> list) {
        // Only the fact of success is logged; the list of returned items is not read.
        SearchLog.v("ToutiaoNewsOneTabFragment", ">>>>>>>>>onDPRequestSuccess");
    }

    @Override
    public void onDPVideoOver(Map<String, Object> map) {
        SearchLog.v("ToutiaoNewsOneTabFragment", ">>>>>>>>onDPVideoOver");
    }

    @Override
    public void onDPVideoPlay(Map<String, Object> map) {
        SearchLog.v("ToutiaoNewsOneTabFragment", ">>>>>>>>onDPVideoPlay");
    }
}
