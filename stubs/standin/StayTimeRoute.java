package standin;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the news partner's stay-time log (open-hl.snssdk.com/user/action/log/stay/v1/)
 * that the page viewer reports to when it leaves the foreground: it keeps each report's query,
 * newest last, and answers {"ret": 0}.
 */
public class StayTimeRoute extends Route {
    public final List<String> reports = new ArrayList<>();

    public StayTimeRoute(String url) {
        super(url);
    }

    @Override
    protected synchronized String answer(String method, URI uri, String body) {
        reports.add(uri.getQuery());
        return "{\"ret\":0}";
    }
}
