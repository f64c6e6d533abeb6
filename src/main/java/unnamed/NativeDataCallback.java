/*
 * Turns a NativeResponse into DP native data for the listener: each CardItem is converted by
 * NativePresenter using the request's channel category, and the list is handed over in response
 * order. Errors pass the code and message straight through after clearing the presenter's loading
 * flag.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNativeData;

import java.util.ArrayList;
import java.util.List;

public class NativeDataCallback implements ResponseCallback3<NativeResponse> {
    public final NativePresenter presenter;
    public final IDPNativeData.DPNativeDataListener listener;
    public final DPWidgetNewsParams params;

    public NativeDataCallback(NativePresenter presenter, IDPNativeData.DPNativeDataListener listener, DPWidgetNewsParams params) {
        this.presenter = presenter;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void onSuccess(NativeResponse response) {
        List<CardItem> items = response.getItems();
        AdLogger.log("NativePresenter", "native data response: " + items.size());

        // An empty response is reported as error -3 with its ErrorCodes message instead of an
        // empty load.
        if (items.size() == 0) {
            listener.onDPError(-3, ErrorCodes.getMessage(-3));
            return;
        }

        NativePresenter.setLoading(presenter, false);

        // Sized to the item count; one converted entry per CardItem.
        List<IDPNativeData> datas = new ArrayList<>(items.size());
        for (CardItem item : items) {
            IDPNativeData data = NativePresenter.toDpNativeData(presenter, item, params.mChannelCategory);
            datas.add(data);
        }
        listener.onDPNativeDataLoad(datas);
    }

    @Override
    public void onError(int code, String message, @Nullable NativeResponse response) {
        AdLogger.log("NativePresenter", "native data error: " + code + ", " + message);

        NativePresenter.setLoading(presenter, false);
        listener.onDPError(code, message);
    }

}
