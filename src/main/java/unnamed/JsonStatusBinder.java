/*
 * Binder stub that forwards remote calls to a StatusReporter: incoming text is parsed into a
 * JSONObject before delivery, the status is passed straight through, and segments come back only
 * when the reporter also implements SegmentProvider, otherwise null.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonStatusBinder extends RemoteStatusChannel.Stub {
    public final StatusReporter reporter;

    public JsonStatusBinder(StatusReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onJsonReceived(String str) throws RemoteException {
        // Null or empty text is dropped, and invalid JSON is printed but not delivered, so the
        // remote caller sees no error in either case.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        try {
            this.reporter.onJson(new JSONObject(str));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int[] getSegments() throws RemoteException {
        StatusReporter reporter = this.reporter;
        if (reporter instanceof SegmentProvider) {
            return ((SegmentProvider) reporter).getSegments();
        }
        return null;
    }

    @Override
    public String getStatus() throws RemoteException {
        return this.reporter.getStatus();
    }
}
