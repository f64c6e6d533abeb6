/*
 * get and post share one request path: a body turns the call into a JSON POST, and without one it
 * is a GET. Any non-2xx status or network failure reaches the caller as an IOException. The whole
 * response body is read into memory and decoded as UTF-8, and calls block, so callers run them off
 * the main thread.
 */
package com.android.droi.searchbox.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain HTTP calls that return the response body as text.
 */
public class HttpUtils {
    private static final int TIMEOUT_MS = 10000;

    public static String get(String url) throws IOException {
        return request(url, null);
    }

    /** Posts a JSON body. */
    public static String post(String url, String body) throws IOException {
        return request(url, body);
    }

    private static String request(String url, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            // A null body means GET. An empty string still makes a POST, just with no bytes.
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            // Codes 200 to 299 pass. A 301 or a 404 throws, with the code and the URL in the
            // message.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                // The loop stops when read returns -1 at the end of the stream.
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the server declares.
                return bytes.toString("UTF-8");
            }
        } finally {
            // Disconnect runs after success, after a status error and after an I/O error alike.
            conn.disconnect();
        }
    }
}
