/*
 * Cache key for a URL given either as a URL or as a string, paired with request headers.
 * getCacheKey gives the raw text used for equality, hashing and the disk digest. getSafeUrl
 * percent-encodes that text and toUrl parses the encoded form into a URL. The key bytes, encoded
 * string, parsed URL and hash are each computed on first use and cached in fields. A URL key and a
 * string key with the same text and equal headers are equal.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

public class UrlCacheKey implements CacheKeyable {
    @Nullable
    public String cachedKey;
    @Nullable
    public URL cachedUrl;
    @Nullable
    public volatile byte[] cachedBytes;
    public int hash;
    @Nullable
    public final String stringUrl;
    @Nullable
    public final URL url;
    /**
     * Required by every constructor; the one-argument constructors use RequestHeaders.DEFAULT.
     */
    public final RequestHeaders headers;

    public UrlCacheKey(URL url) {
        this(url, RequestHeaders.DEFAULT);
    }

    public UrlCacheKey(String str) {
        this(str, RequestHeaders.DEFAULT);
    }

    /**
     * Exactly one of url and stringUrl is non-null, and getCacheKey relies on this.
     */
    public UrlCacheKey(URL url, RequestHeaders requestHeaders) {
        NullChecks.checkNotNull(url);
        this.url = url;
        this.stringUrl = null;
        NullChecks.checkNotNull(requestHeaders);
        this.headers = requestHeaders;
    }

    public UrlCacheKey(String str, RequestHeaders requestHeaders) {
        this.url = null;
        NullChecks.checkNotNull(str);
        this.stringUrl = str;
        NullChecks.checkNotNull(requestHeaders);
        this.headers = requestHeaders;
    }

    public String getCacheKey() {
        String str = this.stringUrl;
        if (str == null) {
            URL url = this.url;
            NullChecks.checkNotNull(url);
            str = url.toString();
        }
        return str;
    }

    public final byte[] getCacheKeyBytes() {
        if (this.cachedBytes == null) {
            this.cachedBytes = getCacheKey().getBytes(CacheKeyable.CHARSET);
        }
        return this.cachedBytes;
    }

    public Map<String, String> getHeaders() {
        return this.headers.getHeaders();
    }

    public final String getSafeUrl() {
        // The fallback to url covers only the case where the string form is null or empty.
        if (TextUtils.isEmpty(this.cachedKey)) {
            String str = this.stringUrl;
            if (TextUtils.isEmpty(str)) {
                URL url = this.url;
                NullChecks.checkNotNull(url);
                str = url.toString();
            }
            // Uri.encode keeps letters, digits, its own safe characters and the listed ones, and
            // encodes the rest; a space becomes %20, while an existing % is kept, so sequences
            // that are already encoded are not encoded twice.
            this.cachedKey = Uri.encode(str, "@#&=*+-_.,:!?()/~'%;$");
        }
        return this.cachedKey;
    }

    public URL getUrl() throws MalformedURLException {
        return toUrl();
    }

    public final URL toUrl() throws MalformedURLException {
        if (this.cachedUrl == null) {
            // Parses the encoded form rather than the raw key, so a key containing spaces can
            // still become a URL; a MalformedURLException leaves the cache empty.
            this.cachedUrl = new URL(getSafeUrl());
        }
        return this.cachedUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UrlCacheKey)) {
            return false;
        }
        UrlCacheKey urlCacheKey = (UrlCacheKey) obj;
        // Compares the raw key text and not the encoded form, which keeps equals consistent with
        // hashCode.
        if (getCacheKey().equals(urlCacheKey.getCacheKey()) && this.headers.equals(urlCacheKey.headers)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero marks an uncomputed hash; a key whose real hash is 0 is recomputed on each call,
        // with the same result. The value is 31 times the key hash plus the headers hash.
        if (this.hash == 0) {
            this.hash = getCacheKey().hashCode();
            this.hash = (this.hash * 31) + this.headers.hashCode();
        }
        return this.hash;
    }

    @Override
    public String toString() {
        return getCacheKey();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only the key string's bytes go into the digest; the headers are not included.
        messageDigest.update(getCacheKeyBytes());
    }
}
