// Stand-in for the app's backend: the user's lists — favourites, likes and shares, watch and read
// history (with the latest record and the "my list" pages), and the search log.
package backend;

import backend.BackendServer.Auth;
import backend.Catalog.Drama;
import backend.Catalog.Novel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ListApi {
    private ListApi() {}

    static void register(BackendServer s) {
        s.route("POST", "collect/book", Auth.USER, c -> collect(c, false, c.num("book_id")));
        s.route("POST", "collect/novel", Auth.USER, c -> collect(c, true, c.num("novel_id")));
        s.route("POST", "action/like", Auth.USER, ListApi::like);
        s.route("POST", "action/share", Auth.OPTIONAL, c -> {
            Drama d = c.state.catalog.drama(c.num("book_id"));
            return J.o("share", c.state.shareCounts.merge(d.id(), 1, Integer::sum));
        });
        s.route("GET", "history/my_list", Auth.USER, ListApi::myList);
        s.route("POST", "history/my_history_add", Auth.USER, ListApi::historyAdd);
        s.route("POST", "history/my_history_delete", Auth.USER, ListApi::historyDelete);
        s.route("GET", "history/total_history", Auth.USER, ListApi::totalHistory);
        s.route("GET", "history/latest_read", Auth.USER, ListApi::latest);
        s.route("POST", "search_log_add", Auth.USER, ListApi::searchAdd);
        s.route("GET", "search_log_list", Auth.USER, c -> {
            String type = c.str("type", "");
            return c.user().searchLog.stream().filter(e -> type.isEmpty() || e.get("type").getAsString().equals(type)).toList();
        });
        s.route("POST", "search_log_del", Auth.USER, ListApi::searchDelete);
    }

    // ---- history records

    /** Records where the user is in a book (watch or read history), newest first in listings. */
    static void touch(State st, State.User u, boolean novel, int book, int chapterId, int seconds, int paragraph) {
        Map<Integer, State.Rec> history = novel ? u.novelHistory : u.dramaHistory;
        int count = novel ? st.catalog.novel(book).chapters().size() : st.catalog.drama(book).episodes();
        int order = chapterId - book * 1000;
        if (order < 1 || order > count) throw new Call.ApiError(400, "chapter " + chapterId + " is not in book " + book);
        State.Rec r = history.computeIfAbsent(book, k -> new State.Rec());
        r.bookId = book;
        r.chapterId = chapterId;
        r.order = order;
        r.seconds = seconds;
        r.paragraph = paragraph;
        r.at = st.now();
    }

    static List<State.Rec> recent(Map<Integer, State.Rec> history) {
        List<State.Rec> list = new ArrayList<>(history.values());
        list.sort(Comparator.comparingLong((State.Rec r) -> r.at).reversed());
        return list;
    }

    /** my_history_add: data is a JSON list of {id, chapter_id, chapter_order, seconds[, paragraph_index]}. */
    private static Object historyAdd(Call c) {
        boolean novel = c.str("type", "drama").equals("novel");
        JsonElement data = JsonParser.parseString(c.str("data", "[]"));
        if (!data.isJsonArray()) throw new Call.ApiError(400, "data must be a JSON list");
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            int book = J.num(r, "id", 0);
            int chapter = J.num(r, "chapter_id", 0);
            if (chapter == 0) chapter = Catalog.chapterId(book, Math.max(1, J.num(r, "chapter_order", 1)));
            touch(c.state, c.user(), novel, book, chapter, J.num(r, "seconds", 0), J.num(r, "paragraph_index", 0));
        }
        return true;
    }

    // ---- favourites, likes

    /** has_collect 1 adds, 2 removes. */
    private static Object collect(Call c, boolean novel, int id) {
        if (novel) c.state.catalog.novel(id);
        else c.state.catalog.drama(id);
        Map<Integer, Long> favs = novel ? c.user().favNovels : c.user().favDramas;
        if (c.num("has_collect") == 1) favs.putIfAbsent(id, c.now());
        else favs.remove(id);
        return J.o("has_collect", favs.containsKey(id));
    }

    /** has_like 1 adds, 2 removes; the episode's count follows. */
    private static Object like(Call c) {
        Drama d = c.state.catalog.drama(c.num("book_id"));
        int cid = c.num("chapter_id");
        if (cid / 1000 != d.id() || cid % 1000 < 1 || cid % 1000 > d.episodes()) throw new Call.ApiError(400, "bad chapter_id");
        boolean on = c.num("has_like") == 1;
        boolean changed = on ? c.user().likes.add(cid) : c.user().likes.remove(cid);
        if (changed) c.state.likeCounts.merge(cid, on ? 1 : -1, Integer::sum);
        return J.o("has_like", on, "like", d.hot() / 10 + c.state.likeCounts.getOrDefault(cid, 0));
    }

    // ---- listings

    private static List<Integer> ids(State.User u, boolean favorite, boolean novel) {
        if (favorite) {
            Map<Integer, Long> favs = novel ? u.favNovels : u.favDramas;
            return favs.entrySet().stream().sorted(Map.Entry.<Integer, Long>comparingByValue().reversed())
                    .map(Map.Entry::getKey).toList();
        }
        return recent(novel ? u.novelHistory : u.dramaHistory).stream().map(r -> r.bookId).toList();
    }

    /** MyListData: tab favorite|history, type drama|novel, page, limit. */
    private static Object myList(Call c) {
        State.User u = c.user();
        boolean novel = c.str("type", "drama").equals("novel"), favorite = c.str("tab", "history").equals("favorite");
        List<JsonObject> rows = new ArrayList<>();
        for (int id : ids(u, favorite, novel)) {
            State.Rec r = (novel ? u.novelHistory : u.dramaHistory).get(id);
            long added = favorite ? (novel ? u.favNovels : u.favDramas).get(id) : r.at;
            int order = r == null ? 1 : r.order;
            String name, chapter, cover;
            int chapters;
            if (novel) {
                Novel n = c.state.catalog.novel(id);
                name = n.title();
                chapter = n.chapters().get(order - 1).title();
                cover = n.cover();
                chapters = n.chapters().size();
            } else {
                Drama d = c.state.catalog.drama(id);
                name = d.title();
                chapter = "Episode " + order;
                cover = c.state.catalog.dramaCover(id);
                chapters = d.episodes();
            }
            rows.add(J.o("id", id, "name", name, "chapter_name", chapter, "chapter_order", order, "chapters", chapters,
                    "online_chapter", novel ? 0 : chapters, "cover_url", c.url(cover), "created_at", c.state.time(added),
                    "updated_at", c.state.time(r == null ? added : Math.max(r.at, added))));
        }
        return J.o("data", ContentApi.page(rows, c.num("page", 1), c.num("limit", 20)), "total", rows.size());
    }

    /** tab, type and id ("1,2,3"): removes those books from the favourites or the history. */
    private static Object historyDelete(Call c) {
        State.User u = c.user();
        boolean novel = c.str("type", "drama").equals("novel");
        Map<Integer, ?> list = c.str("tab", "history").equals("favorite") ? (novel ? u.favNovels : u.favDramas)
                : (novel ? u.novelHistory : u.dramaHistory);
        for (String id : c.str("id").split(",")) {
            try {
                list.remove(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                throw new Call.ApiError(400, "bad id " + id);
            }
        }
        return true;
    }

    /** ListAndHistoryBeans of one tab; type 2 lists novels only, otherwise dramas and novels. */
    private static Object totalHistory(Call c) {
        State.User u = c.user();
        boolean favorite = c.str("tab", "history").equals("favorite");
        List<JsonObject> rows = new ArrayList<>();
        List<long[]> keys = new ArrayList<>(); // [time, index] to merge both kinds newest first
        for (boolean novel : c.num("type", 0) == 2 ? new boolean[] {true} : new boolean[] {false, true}) {
            for (int id : ids(u, favorite, novel)) {
                State.Rec r = (novel ? u.novelHistory : u.dramaHistory).get(id);
                int order = r == null ? 1 : r.order;
                long at = favorite ? (novel ? u.favNovels : u.favDramas).get(id) : r.at;
                JsonObject row;
                if (novel) {
                    Novel n = c.state.catalog.novel(id);
                    row = J.o("id", id, "type", 2, "title", n.title(), "online_chapter", 0, "chapters", n.chapters().size(),
                            "chapter_id", Catalog.chapterId(id, order), "chapter_name", n.chapters().get(order - 1).title(),
                            "chapter_order", order, "cover_image", c.url(n.cover()), "novel_length", n.length(),
                            "update_status", n.completed());
                } else {
                    Drama d = c.state.catalog.drama(id);
                    row = J.o("id", id, "type", 1, "title", d.title(), "online_chapter", d.episodes(),
                            "chapters", d.episodes(), "chapter_id", Catalog.chapterId(id, order),
                            "chapter_name", "Episode " + order, "chapter_order", order,
                            "cover_image", c.url(c.state.catalog.dramaCover(id)), "novel_length", 0, "update_status", 1);
                }
                keys.add(new long[] {at, rows.size()});
                rows.add(row);
            }
        }
        keys.sort(Comparator.comparingLong((long[] k) -> k[0]).reversed());
        return keys.stream().map(k -> rows.get((int) k[1])).toList();
    }

    /** LatestWatchRecordBean: the most recent drama or novel record (data null when none). */
    private static Object latest(Call c) {
        State.User u = c.user();
        boolean novel = c.str("type", "drama").equals("novel");
        List<State.Rec> list = recent(novel ? u.novelHistory : u.dramaHistory);
        if (list.isEmpty()) return J.o("data", null);
        State.Rec r = list.get(0);
        String name, chapter, cover;
        int chapters;
        if (novel) {
            Novel n = c.state.catalog.novel(r.bookId);
            name = n.title();
            chapter = n.chapters().get(r.order - 1).title();
            cover = n.cover();
            chapters = n.chapters().size();
        } else {
            Drama d = c.state.catalog.drama(r.bookId);
            name = d.title();
            chapter = "Episode " + r.order;
            cover = c.state.catalog.dramaCover(r.bookId);
            chapters = d.episodes();
        }
        return J.o("data", J.o("id", r.bookId, "name", name, "chapters", chapters, "chapter_id", r.chapterId,
                "chapter_name", chapter, "chapter_order", r.order, "cover_url", c.url(cover), "seconds", r.seconds,
                "watch_seconds", r.seconds, "type", novel ? "novel" : "drama",
                "novel_length", novel ? c.state.catalog.novel(r.bookId).length() : 0));
    }

    // ---- search log

    /** words, book_id, chapter_id, type; the same words again move to the top. */
    private static Object searchAdd(Call c) {
        State.User u = c.user();
        String words = c.str("words");
        int book = c.num("book_id", 0);
        u.searchLog.removeIf(e -> e.get("words").getAsString().equals(words));
        u.searchLog.add(0, J.o("words", words, "user_id", u.id, "book_id", book, "chapter_id", c.num("chapter_id", 0),
                "id", c.state.nextSearchId(), "type", c.num("type", 0),
                "novel_length", c.state.catalog.novels.containsKey(book) ? c.state.catalog.novel(book).length() : 0));
        while (u.searchLog.size() > 20) u.searchLog.remove(u.searchLog.size() - 1);
        return true;
    }

    /** JSON body {"ids":[...]}. */
    private static Object searchDelete(Call c) {
        if (c.body == null || !c.body.has("ids") || !c.body.get("ids").isJsonArray())
            throw new Call.ApiError(400, "body must be {\"ids\":[...]}");
        Set<Integer> ids = new HashSet<>();
        for (JsonElement e : c.body.getAsJsonArray("ids")) ids.add(e.getAsInt());
        c.user().searchLog.removeIf(e -> ids.contains(e.get("id").getAsInt()));
        return true;
    }
}
