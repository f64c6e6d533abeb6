// Stand-in for the self-update server (update.example:8898), which the manifest meta-data
// UPDATESELF_UPDATEURL names: a POST of the app's package and version is answered with the update
// on offer, {head, body{errorCode, title, content, policy, ver, fileUrl, md5, totalSize,
// timeInterval}}; the APK is a file of the file route.
package standin;

import java.net.URI;

public class UpdateRoute extends Route {
    /** The version on offer; a test sets it at or below the app's own version for "no update". */
    public int offeredVersion = 2;

    public UpdateRoute(String url) {
        super(url);
    }

    @Override
    protected String answer(String method, URI uri, String body) throws Exception {
        if (!"POST".equals(method)) {
            return null;
        }
        String fileUrl = "http://files.example:8897/download/update.apk";
        int size = FileRoute.bytesOf("/download/update.apk").length;
        return "{\"head\":{},\"body\":{\"errorCode\":0,\"title\":\"新版本\",\"content\":\"修复已知问题\",\"policy\":1,"
                + "\"ver\":" + offeredVersion + ",\"fileUrl\":\"" + fileUrl + "\",\"md5\":\"" + FileRoute.md5("/download/update.apk")
                + "\",\"totalSize\":" + size + ",\"timeInterval\":12}}";
    }
}
