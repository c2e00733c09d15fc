// Stand-in for the app's backend: spending the wallet — episode and chapter unlocks with coins
// (bonus first, then coins), rewarded-ad unlocks within a daily limit, the per-book auto-unlock
// setting, and the unlock history.
package backend;

import backend.BackendServer.Auth;
import backend.Catalog.Drama;
import backend.Catalog.Novel;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WalletApi {
    private WalletApi() {}

    static void register(BackendServer s) {
        s.route("POST", "book_subscribe", Auth.USER, WalletApi::subscribe);
        s.route("POST", "book_ads_unlock", Auth.USER, WalletApi::adUnlock);
        s.route("POST", "novel/unlock", Auth.USER, WalletApi::novelUnlock);
        s.route("GET", "auto_lock_checked", Auth.USER, WalletApi::autoLockSwitch);
        s.route("GET", "auto_lock_switch", Auth.USER, WalletApi::autoLockSwitch);
        s.route("GET", "auto_lock_list", Auth.USER, WalletApi::autoLockList);
        s.route("GET", "history/unlock", Auth.USER, c -> {
            String ym = c.str("ym", "");
            String month = ym.length() == 6 ? ym.substring(0, 4) + "-" + ym.substring(4) : "";
            List<JsonObject> rows = c.user().unlockLog.stream()
                    .filter(r -> r.get("buy_at").getAsString().startsWith(month)).toList();
            return J.o("data", ContentApi.page(rows, c.num("page", 1), c.num("limit", 10)), "total", rows.size());
        });
    }

    static int adLimit(State st) {
        return st.catalog.raw.get("ad_unlock_day_limit").getAsInt();
    }

    /**
     * Unlocks one episode or chapter for the user: how 2 = coins (402 when the wallet is short),
     * 3 = rewarded ad. The unlock history gets unlock_type 0 (coins), 1 (ad) or 2 (auto-unlock).
     */
    static void unlock(Call c, int book, int order, int price, int how, boolean auto, String title, String cover) {
        State st = c.state;
        State.User u = c.user();
        int[] paid = how == 2 ? st.spend(u, price) : new int[] {0, 0};
        u.unlocked.put(Catalog.chapterId(book, order), how);
        u.unlockLog.add(0, J.o("user_id", u.id, "book_id", book, "chapter_order", order, "amount", paid[0],
                "award_amount", paid[1], "total_amount", paid[0] + paid[1], "buy_at", st.time(st.now()),
                "english_name", title, "cover_url", c.url(cover), "unlock_type", how == 3 ? 1 : auto ? 2 : 0));
    }

    /** With auto-unlock on for the book and enough coins, a locked chapter is bought on opening. */
    static void autoUnlock(Call c, int book, int order, int price, String title, String cover) {
        State.User u = c.user();
        if (u.autoLock.getOrDefault(book, false) && u.coins + u.bonus >= price)
            unlock(c, book, order, price, 2, true, title, cover);
    }

    private static int requestedOrder(Call c, int book, int count) {
        c.num("chapter_id");
        return ContentApi.order(c, book, count, null);
    }

    /** Coin unlock; a second unlock of an open episode costs nothing. is_checked sets auto-unlock. */
    private static Object subscribe(Call c) {
        Drama d = c.state.catalog.drama(c.num("book_id"));
        int order = requestedOrder(c, d.id(), d.episodes());
        if (!ContentApi.open(c.state, c.user(), d.id(), d.free(), order))
            unlock(c, d.id(), order, d.price(), 2, false, d.title(), c.state.catalog.dramaCover(d.id()));
        if (c.params.containsKey("is_checked")) c.user().autoLock.put(d.id(), c.num("is_checked") == 1);
        return ContentApi.episode(c, d, order);
    }

    /** Ad unlock (after the app's rewarded ad), counted against the daily limit (403 past it). */
    private static Object adUnlock(Call c) {
        State st = c.state;
        Drama d = st.catalog.drama(c.num("book_id"));
        int order = requestedOrder(c, d.id(), d.episodes());
        if (!ContentApi.open(st, c.user(), d.id(), d.free(), order)) {
            if (st.daily(c.user(), "ad_unlock") >= adLimit(st)) throw new Call.ApiError(403, "daily ad unlock limit reached");
            st.addDaily(c.user(), "ad_unlock", 1);
            unlock(c, d.id(), order, 0, 3, false, d.title(), st.catalog.dramaCover(d.id()));
        }
        return ContentApi.episode(c, d, order);
    }

    private static Object novelUnlock(Call c) {
        Novel n = c.state.catalog.novel(c.num("novel_id"));
        int order = requestedOrder(c, n.id(), n.chapters().size());
        if (!ContentApi.open(c.state, c.user(), n.id(), n.free(), order))
            unlock(c, n.id(), order, n.price(), 2, false, n.title(), n.cover());
        return ContentApi.novelSection(c, n, order, true);
    }

    /** book_id plus is_auto_lock (or is_checked) 1/0; type 2 names a novel. */
    private static Object autoLockSwitch(Call c) {
        int id = c.num("book_id");
        boolean novel = c.num("type", 1) == 2 || c.state.catalog.novels.containsKey(id);
        if (novel) c.state.catalog.novel(id);
        else c.state.catalog.drama(id);
        boolean on = c.num("is_auto_lock", c.num("is_checked", 0)) == 1;
        c.user().autoLock.put(id, on);
        return J.o("book_id", id, "is_auto_lock", on);
    }

    /** AutoUnlockEpisodes: the books with auto-unlock on (type 2: novels, else dramas). */
    private static Object autoLockList(Call c) {
        State.User u = c.user();
        boolean novels = c.num("type", 1) == 2;
        Catalog cat = c.state.catalog;
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> e : u.autoLock.entrySet()) {
            if (!e.getValue() || cat.novels.containsKey(e.getKey()) != novels) continue;
            int id = e.getKey();
            String name = novels ? cat.novel(id).title() : cat.drama(id).title();
            String cover = novels ? cat.novel(id).cover() : cat.dramaCover(id);
            int chapters = novels ? cat.novel(id).chapters().size() : cat.drama(id).episodes();
            String last = novels ? cat.novel(id).chapters().get(chapters - 1).title() : "Episode " + chapters;
            rows.add(J.o("user_id", u.id, "book_id", id, "chapters", chapters, "book_name", name, "cover_key", cover,
                    "image", c.url(cover), "last_chapter_name", last, "type", novels ? 2 : 1));
        }
        return J.o("data", ContentApi.page(rows, c.num("page", 1), c.num("limit", 10)), "count", rows.size());
    }
}
