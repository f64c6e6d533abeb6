// Stand-in for the server of the config's images (assets.example:8899/upload/: skin backgrounds and
// thumbnails): a path below the route answers with the image of that name in standin/upload/, else 404.
package standin;

import java.io.InputStream;
import java.net.URI;

public class AssetRoute extends Route {
    public AssetRoute(String url) {
        super(url);
    }

    @Override
    protected String answer(String method, URI uri, String body) {
        return null;
    }

    @Override
    protected byte[] answerBytes(String method, URI uri, String body) throws Exception {
        String name = uri.getPath().substring(path.length());
        try (InputStream in = AssetRoute.class.getClassLoader().getResourceAsStream("standin/upload/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    @Override
    protected String contentType() {
        return "image/png";
    }
}
