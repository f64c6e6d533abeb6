/*
 * Listener that receives an error code with City data through onResult, and a separate onRefresh
 * notification.
 */
package unnamed;

/**
 * 结果回调监听
 */
public interface ResultCallback {
    void onResult(int error, City data);

    void onRefresh();
}
