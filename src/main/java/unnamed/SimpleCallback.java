/*
 * Data loader callback that ignores its owner, casts a successful result to ResponseData2 and
 * otherwise does nothing.
 */
package unnamed;

public class SimpleCallback implements DataLoader.Callback {
    public SimpleCallback(RequestOwner owner) {
    }

    @Override
    public void onSuccess(Object object) {
        ResponseData2 response = (ResponseData2) object;
    }

    @Override
    public void onFailure(String error) {
    }
}
