// Stand-in for the app's backend: reports the app sends (events, watch and read durations, player
// errors, push token and clicks, star ratings) and the analytics batch upload, all stored for
// BackendServer.reports(kind); durations also move the user's history and watch-time tasks.
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;

final class ReportApi {
    private ReportApi() {}

    /** The analytics upload of com.quatetix.data has no path in the app; it is served here. */
    static final String ANALYTICS = "data/report";

    static void register(BackendServer s) {
        s.route("POST", "report/event", Auth.OPTIONAL, c -> store(c, "event"));
        s.route("POST", "report/read_duration", Auth.OPTIONAL, ReportApi::watchProgress);
        s.route("POST", "report/watch_video_duration", Auth.OPTIONAL, c -> {
            int seconds = c.num("seconds");
            if (c.user != null && seconds > 0) c.state.addDaily(c.user, "watch_seconds", seconds);
            return store(c);
        });
        s.route("POST", "report/read_novel_duration", Auth.OPTIONAL, ReportApi::readProgress);
        s.route("POST", "runtime_upload_error", Auth.OPTIONAL, c -> store(c, "code"));
        s.route("POST", "message_token/push", Auth.OPTIONAL, c -> store(c, "token"));
        s.route("POST", "message_click/push", Auth.OPTIONAL, c -> store(c, "task_id"));
        s.route("POST", "action/star", Auth.OPTIONAL, c -> {
            int star = c.num("star");
            if (star < 1 || star > 5) throw new Call.ApiError(400, "star must be 1 to 5");
            return store(c);
        });
        s.route("POST", ANALYTICS, Auth.NONE, ReportApi::analytics);
    }

    /** Stores the parameters (JSON-looking values parsed) with the user and time under the path tail. */
    private static Object store(Call c, String... required) {
        for (String k : required) c.str(k);
        JsonObject entry = J.o("user_id", c.user == null ? null : c.user.id, "time", c.state.time(c.now()));
        for (Map.Entry<String, String> p : c.params.entrySet()) {
            String v = p.getValue();
            JsonElement parsed = null;
            if (v.startsWith("{") || v.startsWith("[")) {
                try {
                    parsed = JsonParser.parseString(v);
                } catch (RuntimeException ignored) {
                    // kept as text
                }
            }
            entry.add(p.getKey(), parsed != null ? parsed : J.el(v));
        }
        c.state.report(c.path, entry);
        return true;
    }

    /** book_id, chapter_id (or chapter_order), seconds: where the user is in a drama. */
    private static Object watchProgress(Call c) {
        int book = c.num("book_id");
        int chapter = c.num("chapter_id", 0);
        if (chapter == 0) chapter = Catalog.chapterId(book, c.num("chapter_order", 1));
        if (c.user != null) ListApi.touch(c.state, c.user, false, book, chapter, c.num("seconds", 0), 0);
        return store(c);
    }

    /** novel_id, chapter_id (or chapter_order), paragraph_index: where the user is in a novel. */
    private static Object readProgress(Call c) {
        int novel = c.num("novel_id");
        int chapter = c.num("chapter_id", 0);
        if (chapter == 0) chapter = Catalog.chapterId(novel, c.num("chapter_order", 1));
        if (c.user != null) ListApi.touch(c.state, c.user, true, novel, chapter, 0, c.num("paragraph_index", 0));
        return store(c);
    }

    /** {"dataList":[event, ...]} (a flush) or one raw event object; each event is stored under "analytics". */
    private static Object analytics(Call c) {
        if (c.body == null) throw new Call.ApiError(400, "body must be a JSON object");
        int n = 0;
        if (c.body.has("dataList") && c.body.get("dataList").isJsonArray()) {
            for (JsonElement e : c.body.getAsJsonArray("dataList")) {
                if (!e.isJsonObject()) throw new Call.ApiError(400, "dataList holds objects");
                c.state.report("analytics", e.getAsJsonObject());
                n++;
            }
        } else {
            c.state.report("analytics", c.body);
            n = 1;
        }
        return J.o("received", n);
    }
}
