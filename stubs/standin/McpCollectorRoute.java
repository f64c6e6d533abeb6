/*
 * Keeps a copy of active plus source; a report lacking either throws, giving 500.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the report collector (collector.example:8600/send) that McpReportManager posts its
 * reports to ({source, active: {...}, base: {...}, extra}): it keeps each report's source and
 * active values, newest last, and answers {"code": 0}.
 */
public class McpCollectorRoute extends Route {
    public final List<JsonObject> reports = new ArrayList<>();

    public McpCollectorRoute(String url) {
        super(url);
    }

    @Override
    protected synchronized String answer(String method, URI uri, String body) {
        JsonObject report = JsonParser.parseString(body).getAsJsonObject();
        JsonObject kept = report.getAsJsonObject("active").deepCopy();
        kept.addProperty("source", report.get("source").getAsString());
        reports.add(kept);
        return "{\"code\":0}";
    }
}
