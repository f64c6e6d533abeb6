/*
 * Listens for news feed events and writes one verbose log line per event under the label
 * NewsOneTabFragment. Each line is dropped unless verbose logging is enabled for the SearchBox
 * tag, which SearchLog.v checks.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.IDPNewsListener;

import java.util.List;
import java.util.Map;

public class NewsEventLogger extends IDPNewsListener {
  public final OneTabFragmentFactory owner;

  public NewsEventLogger(OneTabFragmentFactory owner) {
    this.owner = owner;
  }

  @Override
  public void onDPNewsDetailEnter(Map<String, Object> newsItem) {
    SearchLog.v("NewsOneTabFragment", ">>>>>>>>onDPNewsDetailEnter");
  }

  @Override
  public void onDPNewsDetailExit(Map<String, Object> newsItem) {
    SearchLog.v("NewsOneTabFragment", ">>>>>>>>onDPNewsDetailExit");
  }

  @Override
  public void onDPNewsItemClick(Map<String, Object> newsItem) {
    SearchLog.v("NewsOneTabFragment", ">>>>>>>>onDPNewsItemClick");
  }

  @Override
  public void onDPNewsScrollTop(@Nullable Map<String, Object> newsItem) {
    SearchLog.v("NewsOneTabFragment", ">>>>>>>>>onDPNewsScrollTop");
  }

  @Override
  public void onDPRefreshFinish() {
    SearchLog.v("NewsOneTabFragment", ">>>>>>>>onDPRefreshFinish");
  }

  /**
   * Logs only the event name. The error code, message and map are not written.
   */
  @Override
  public void onDPRequestFail(int code, String message, @Nullable Map<String, Object> dislikeInfo) {
    SearchLog.v("NewsOneTabFragment", ">>>>>>>>>onDPRequestFail");
  }

  @Override
  public void onDPRequestStart(@Nullable Map<String, Object> dislikeInfo) {
    SearchLog.v("NewsOneTabFragment", ">>>>>>>>>onDPRequestStart");
  }

  /**
   * Logs only the event name; the returned list is not counted or read.
   */
  @Override
  public void onDPRequestSuccess(List<Map<String, Object>> newsList) {
    SearchLog.v("NewsOneTabFragment", ">>>>>>>>>onDPRequestSuccess");
  }

  @Override
  public void onDPVideoOver(Map<String, Object> newsItem) {
    SearchLog.v("NewsOneTabFragment", ">>>>>>>>onDPVideoOver");
  }

  @Override
  public void onDPVideoPlay(Map<String, Object> newsItem) {
    SearchLog.v("NewsOneTabFragment", ">>>>>>>>onDPVideoPlay");
  }
}
