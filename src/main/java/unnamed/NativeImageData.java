/*
 * Mutable holder for one image's URL, URI and pixel size; the setters fill it and the getters of
 * the native-data Image interface read it back.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPNativeData;

public class NativeImageData implements IDPNativeData.Image {

    public String url;
    public String uri;
    /**
     * Width and height stay 0 until set, and nothing here checks their range.
     */
    public int width;
    public int height;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getWidth() {
        return width;
    }
}
