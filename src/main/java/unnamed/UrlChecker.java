package unnamed;

/** Which links of a search result page open in the app's web page: web links only. */
public class UrlChecker {
    private static final UrlChecker instance = new UrlChecker();

    public static UrlChecker getInstance() {
        return instance;
    }

    public boolean shouldOpen(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
