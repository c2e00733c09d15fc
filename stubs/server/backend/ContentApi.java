// Stand-in for the app's backend: the catalogue as the app reads it — home tabs and sections,
// ranks, search, the "For You" feed, drama and episode details with their lock state, the novel
// home, novel chapters and the exit/next-book recommendations.
package backend;

import backend.BackendServer.Auth;
import backend.Catalog.Drama;
import backend.Catalog.Novel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class ContentApi {
    private ContentApi() {}

    static void register(BackendServer s) {
        s.route("GET", "drama_tab", Auth.OPTIONAL, ContentApi::dramaTab);
        s.route("GET", "home", Auth.OPTIONAL, c -> sections(c, tab(c, "-1")));
        s.route("GET", "drama_tab/pos_detail_list", Auth.OPTIONAL, ContentApi::rank);
        s.route("GET", "search_popular", Auth.OPTIONAL, ContentApi::search);
        s.route("GET", "search_terms", Auth.OPTIONAL, ContentApi::terms);
        s.route("GET", "browsing", Auth.OPTIONAL, c -> {
            List<JsonObject> feed = new ArrayList<>();
            for (Drama d : c.state.catalog.dramas.values()) feed.add(episode(c, d, 1));
            return feed;
        });
        s.route("GET", "book", Auth.OPTIONAL, ContentApi::book);
        s.route("GET", "chapter_list", Auth.OPTIONAL, ContentApi::episodeList);
        s.route("GET", "pop_up", Auth.OPTIONAL, ContentApi::popUp);
        s.route("GET", "recommend/next_book", Auth.OPTIONAL, ContentApi::nextBook);
        s.route("GET", "novel/index", Auth.OPTIONAL, ContentApi::novelIndex);
        s.route("GET", "novel/detail", Auth.OPTIONAL, ContentApi::novelDetail);
        s.route("GET", "novel/chapter_list", Auth.OPTIONAL, ContentApi::novelChapters);
    }

    // ---- access rules (first episodes/chapters free, then unlocked ones, or all with VIP)

    static boolean open(State st, State.User u, int book, int free, int order) {
        return order <= free || st.vip(u) || (u != null && u.unlocked.containsKey(Catalog.chapterId(book, order)));
    }

    /** Episode unlock type: 0 locked, 1 free, 2 coins, 3 ad, 4 VIP. */
    static int unlockType(State st, State.User u, int book, int free, int order) {
        if (order <= free) return 1;
        Integer how = u == null ? null : u.unlocked.get(Catalog.chapterId(book, order));
        return how != null ? how : st.vip(u) ? 4 : 0;
    }

    /** The order a request names by chapter_id, else the user's last one in that book, else 1. */
    static int order(Call c, int book, int count, State.Rec last) {
        int id = c.num("chapter_id", 0);
        if (id == 0) return last == null ? 1 : last.order;
        int order = id - book * 1000;
        if (order < 1 || order > count) throw new Call.ApiError(400, "chapter " + id + " is not in book " + book);
        return order;
    }

    // ---- shapes

    /** The app's DramaBean (not in the tree yet: property names plus snake_case twins). */
    static JsonObject dramaItem(Call c, Drama d, int pos, String plate, String tabName) {
        State.Rec rec = c.user == null ? null : c.user.dramaHistory.get(d.id());
        return J.twin(J.o("bookId", d.id(), "title", d.title(), "image", c.url(c.state.catalog.dramaCover(d.id())),
                "type", 1, "novelLength", 0, "chapterId", Catalog.chapterId(d.id(), rec == null ? 1 : rec.order),
                "originPos", pos, "horizontalBannerImage", c.url(c.state.catalog.dramaBanner(d.id())),
                "bannerImage", c.url(c.state.catalog.dramaBanner(d.id())), "landscapeImage", c.url(c.state.catalog.dramaBanner(d.id())),
                "bookPlateOrder", pos + 1, "plateName", plate, "dynamicPic", "", "hotSaleAmount", d.hot(),
                "tagName", d.tags(), "coverIcon", d.hot() >= 9000 ? 1 : newest(c).equals(d.online()) ? 2 : 0,
                "episodeCount", d.episodes(), "watchChapterOrder", rec == null ? 1 : rec.order,
                "onlineChapter", d.episodes(), "introduce", d.intro(), "playUrl", c.url(c.state.catalog.video(d.id(), 1)),
                "jumpId", d.id(), "jumpRankId", 0, "jumpType", 0, "dramaTabName", tabName, "dramaRankTag", ""));
    }

    /** A novel in DramaBean form (type 2), as the home novel section and search list it. */
    static JsonObject novelItem(Call c, Novel n, int pos, String plate, String tabName) {
        State.Rec rec = c.user == null ? null : c.user.novelHistory.get(n.id());
        return J.twin(J.o("bookId", n.id(), "title", n.title(), "image", c.url(n.cover()), "type", 2, "novelLength", n.length(),
                "chapterId", Catalog.chapterId(n.id(), rec == null ? 1 : rec.order), "originPos", pos,
                "horizontalBannerImage", c.url(n.cover()), "bannerImage", c.url(n.cover()), "landscapeImage", c.url(n.cover()),
                "bookPlateOrder", pos + 1, "plateName", plate, "dynamicPic", "", "hotSaleAmount", 0, "tagName", List.of("Novel"),
                "coverIcon", 0, "episodeCount", n.chapters().size(), "watchChapterOrder", rec == null ? 1 : rec.order,
                "onlineChapter", 0, "introduce", n.intro(), "playUrl", "", "jumpId", n.id(), "jumpRankId", 0,
                "jumpType", 0, "dramaTabName", tabName, "dramaRankTag", ""));
    }

    private static String newest(Call c) {
        return c.state.catalog.dramas.values().stream().map(Drama::online).max(Comparator.naturalOrder()).orElse("");
    }

    /** The app's EpisodeDetailBean / EpisodeBean for one episode (not in the tree yet: names plus twins). */
    static JsonObject episode(Call c, Drama d, int order) {
        State st = c.state;
        State.User u = c.user;
        int cid = Catalog.chapterId(d.id(), order);
        boolean open = open(st, u, d.id(), d.free(), order);
        String url = open ? c.url(st.catalog.video(d.id(), order)) : "";
        int collectors = (int) st.users.values().stream().filter(x -> x.favDramas.containsKey(d.id())).count();
        JsonObject book = J.o("book_id", d.id(), "book_name", d.title(), "introduce", d.intro(),
                "image", c.url(st.catalog.dramaCover(d.id())), "chapters", d.episodes(), "onlineChapter", d.episodes(),
                "horizontalImage", c.url(st.catalog.dramaBanner(d.id())), "book_attr", d.attr(), "drama_length", d.episodes());
        JsonObject chapter = J.o("chapter_id", cid, "chapter_name", "Episode " + order,
                "prev_chapter_id", order > 1 ? cid - 1 : 0, "next_chapter_id", order < d.episodes() ? cid + 1 : 0,
                "chapter_order", order);
        return J.twin(J.o("bookInfo", book, "chapterInfo", chapter, "price", order <= d.free() ? 0 : d.price(),
                "isLock", !open, "unlockType", unlockType(st, u, d.id(), d.free(), order),
                "userCoin", u == null ? 0 : u.coins + u.bonus, "userPopCoins", u == null ? 0 : u.coins,
                "userBonus", u == null ? 0 : u.bonus,
                "hasLike", u != null && u.likes.contains(cid), "like", d.hot() / 10 + st.likeCounts.getOrDefault(cid, 0),
                "hasCollected", u != null && u.favDramas.containsKey(d.id()), "collect", d.hot() / 20 + collectors,
                "share", st.shareCounts.getOrDefault(d.id(), 0), "shareUrl", c.baseUrl + "share/" + d.id() + "/" + order,
                "url", url, "playUrl", url, "sd_264_url", url, "sd_265_url", url, "tagName", d.tags(),
                "isAutoLock", u != null && u.autoLock.getOrDefault(d.id(), false),
                "watchAdConfig", J.o("watch_type", 1, "day_limit", WalletApi.adLimit(st),
                        "day_watched", u == null ? 0 : st.daily(u, "ad_unlock"), "repeat", 0)));
    }

    // ---- home

    private static JsonObject tab(Call c, String id) {
        JsonArray tabs = c.state.catalog.arr("tabs");
        if (id.equals("-1") || id.isEmpty()) return tabs.get(0).getAsJsonObject();
        for (JsonElement t : tabs) if (J.str(t.getAsJsonObject(), "id", "").equals(id)) return t.getAsJsonObject();
        throw new Call.ApiError(400, "no such drama_tab_id " + id);
    }

    private static Object dramaTab(Call c) {
        JsonObject tab = tab(c, c.str("drama_tab_id", "-1"));
        List<JsonObject> tabs = new ArrayList<>();
        for (JsonElement t : c.state.catalog.arr("tabs")) {
            JsonObject o = t.getAsJsonObject();
            tabs.add(J.o("name", J.str(o, "name", ""), "id", J.num(o, "id", 0), "is_rank", J.num(o, "is_rank", 0),
                    "is_novel", J.num(o, "is_novel", 0)));
        }
        List<JsonObject> sections = c.num("page", 1) == 1 ? sections(c, tab) : List.of();
        return J.o("tabs", tabs, "current_drama_tab_id", J.num(tab, "id", 0), "recommend_data", sections);
    }

    /** The SectionBeans of a tab; "Continue watching" (129) shows only when the user has history. */
    private static List<JsonObject> sections(Call c, JsonObject tab) {
        Catalog cat = c.state.catalog;
        String tabName = J.str(tab, "name", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : tab.getAsJsonArray("sections")) {
            JsonObject def = e.getAsJsonObject();
            String name = J.str(def, "name", "");
            List<JsonObject> items = new ArrayList<>();
            if (def.has("books")) for (JsonElement b : def.getAsJsonArray("books"))
                items.add(dramaItem(c, cat.drama(b.getAsInt()), items.size(), name, tabName));
            if (def.has("novels")) for (JsonElement n : def.getAsJsonArray("novels"))
                items.add(novelItem(c, cat.novel(n.getAsInt()), items.size(), name, tabName));
            if (def.has("history")) {
                if (c.user == null || c.user.dramaHistory.isEmpty()) continue;
                for (State.Rec r : ListApi.recent(c.user.dramaHistory))
                    items.add(dramaItem(c, cat.drama(r.bookId), items.size(), name, tabName));
            }
            JsonArray reserves = new JsonArray();
            if (def.has("reserves")) for (JsonElement r : cat.arr("coming_soon")) {
                JsonObject o = r.getAsJsonObject().deepCopy();
                o.addProperty("cover_image", c.url(J.str(o, "cover_image", "")));
                reserves.add(o);
            }
            JsonArray entrances = new JsonArray();
            if (def.has("entrances")) for (JsonElement r : def.getAsJsonArray("entrances")) {
                JsonObject o = r.getAsJsonObject().deepCopy();
                o.addProperty("icon", c.url(J.str(o, "icon", "")));
                entrances.add(o);
            }
            out.add(J.o("book_data", items, "icon_data", entrances, "cell_name_nv", name,
                    "sub_cell_name_nv", J.str(def, "sub_name", ""), "show_type_nv", J.num(def, "show_type", 0),
                    "sort", out.size() + 1, "reserve_data", reserves,
                    "background_image", c.url(J.str(def, "background_image", "")), "is_rank_recommend_pos", false,
                    "jump_recommend_pos_id", 0, "loadTime", 0));
        }
        return out;
    }

    /** RankBean: the rank tabs and one rank's dramas, ordered by heat, release or likes. */
    private static Object rank(Call c) {
        JsonArray ranks = c.state.catalog.arr("ranks");
        int posId = c.num("recommend_pos_id", J.num(ranks.get(0).getAsJsonObject(), "id", 0));
        JsonObject rank = null;
        List<JsonObject> pos = new ArrayList<>();
        for (JsonElement e : ranks) {
            JsonObject r = e.getAsJsonObject();
            if (J.num(r, "id", 0) == posId) rank = r;
            pos.add(J.o("recommend_pos_id", J.num(r, "id", 0), "name_nv", J.str(r, "name", ""),
                    "show_type_nv", J.num(r, "show_type", 0)));
        }
        if (rank == null) throw new Call.ApiError(400, "no such recommend_pos_id " + posId);
        String by = J.str(rank, "order", "hot");
        List<Drama> list = new ArrayList<>(c.state.catalog.dramas.values());
        Comparator<Drama> order = switch (by) {
            case "new" -> Comparator.comparing(Drama::online);
            case "likes" -> Comparator.comparingInt(d -> likes(c.state, d));
            default -> Comparator.comparingInt(Drama::hot);
        };
        list.sort(order.reversed());
        List<JsonObject> data = new ArrayList<>();
        for (Drama d : page(list, c.num("page", 1), 10)) {
            JsonObject item = dramaItem(c, d, data.size(), J.str(rank, "name", ""), "");
            item.addProperty("dramaRankTag", "Top " + (list.indexOf(d) + 1));
            item.addProperty("drama_rank_tag", "Top " + (list.indexOf(d) + 1));
            item.addProperty("jumpRankId", posId);
            item.addProperty("jump_rank_id", posId);
            data.add(item);
        }
        return J.o("recommend_pos", pos, "drama_tab_id", c.num("drama_tab_id", 0), "total", list.size(),
                "current_recommend_pos_id", posId, "data", data);
    }

    private static int likes(State st, Drama d) {
        int n = d.hot() / 10;
        for (int i = 1; i <= d.episodes(); i++) n += st.likeCounts.getOrDefault(Catalog.chapterId(d.id(), i), 0);
        return n;
    }

    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.max(0, (page - 1) * limit);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + Math.max(1, limit)));
    }

    // ---- search

    /** PopularSearchBean: by drama/novel code, by word in title, intro or tags, or (no word) the hottest. */
    private static Object search(Call c) {
        Catalog cat = c.state.catalog;
        String words = c.str("words", "").toLowerCase(Locale.ROOT);
        boolean novels = c.num("type", 1) == 2;
        for (Drama d : cat.dramas.values()) if (!words.isEmpty() && d.code().equals(words))
            return J.o("total", 1, "data", List.of(dramaItem(c, d, 0, "Search", "")), "password_search", true, "novel_search", false);
        for (Novel n : cat.novels.values()) if (!words.isEmpty() && n.code().equals(words))
            return J.o("total", 1, "data", List.of(novelItem(c, n, 0, "Search", "")), "password_search", false, "novel_search", true);
        List<JsonObject> found = new ArrayList<>();
        if (novels) {
            for (Novel n : cat.novels.values())
                if ((n.title() + " " + n.intro()).toLowerCase(Locale.ROOT).contains(words))
                    found.add(novelItem(c, n, found.size(), "Search", ""));
        } else {
            List<Drama> list = new ArrayList<>(cat.dramas.values());
            list.sort(Comparator.comparingInt(Drama::hot).reversed());
            for (Drama d : list)
                if ((d.title() + " " + d.intro() + " " + d.tags()).toLowerCase(Locale.ROOT).contains(words))
                    found.add(dramaItem(c, d, found.size(), "Search", ""));
        }
        return J.o("total", found.size(), "data", page(found, c.num("page", 1), c.num("limit", 20)),
                "password_search", false, "novel_search", false);
    }

    private static Object terms(Call c) {
        Catalog cat = c.state.catalog;
        String type = c.str("type", "1");
        List<JsonObject> out = new ArrayList<>();
        JsonArray ids = cat.obj("search_terms").getAsJsonArray(type);
        if (ids != null) for (JsonElement e : ids) {
            int id = e.getAsInt();
            boolean novel = type.equals("2");
            String title = novel ? cat.novel(id).title() : cat.drama(id).title();
            String cover = novel ? cat.novel(id).cover() : cat.dramaCover(id);
            out.add(J.o("book_id", id, "image", c.url(cover), "cover_key", cover, "english_name", title));
        }
        return out;
    }

    // ---- dramas and episodes

    private static Object book(Call c) {
        Drama d = c.state.catalog.drama(c.num("book_id"));
        int order = order(c, d.id(), d.episodes(), c.user == null ? null : c.user.dramaHistory.get(d.id()));
        if (c.user != null && !open(c.state, c.user, d.id(), d.free(), order))
            WalletApi.autoUnlock(c, d.id(), order, d.price(), d.title(), c.state.catalog.dramaCover(d.id()));
        return episode(c, d, order);
    }

    /** EpisodeItemBeans; canUnLock: free, unlocked, or next in line after unlocked ones. */
    private static Object episodeList(Call c) {
        Drama d = c.state.catalog.drama(c.num("book_id"));
        List<JsonObject> out = new ArrayList<>();
        boolean allBefore = true;
        for (int i = 1; i <= d.episodes(); i++) {
            boolean open = open(c.state, c.user, d.id(), d.free(), i);
            out.add(J.twin(J.o("index", i, "chapterId", Catalog.chapterId(d.id(), i), "chapterName", "Episode " + i,
                    "isFree", i <= d.free(), "isLock", !open, "canUnLock", open || allBefore,
                    "price", i <= d.free() ? 0 : d.price())));
            allBefore &= open;
        }
        return out;
    }

    /** RecommendEpisodeBean: dramas other than book_id the user has not watched yet, at most show_limit times a day. */
    private static Object popUp(Call c) {
        JsonObject p = c.state.catalog.obj("popup");
        List<JsonObject> books = new ArrayList<>();
        boolean allowed = c.user == null || c.state.daily(c.user, "pop_up") < J.num(p, "show_limit", 3);
        if (c.user != null && allowed) c.state.addDaily(c.user, "pop_up", 1);
        List<Drama> list = new ArrayList<>(c.state.catalog.dramas.values());
        list.sort(Comparator.comparingInt(Drama::hot).reversed());
        for (Drama d : list) {
            if (!allowed || books.size() >= J.num(p, "num", 3)) break;
            if (d.id() == c.num("book_id", 0) || c.user != null && c.user.dramaHistory.containsKey(d.id())) continue;
            String url = c.url(c.state.catalog.video(d.id(), 1));
            books.add(J.o("book_id", d.id(), "title", d.title(), "image", c.url(c.state.catalog.dramaCover(d.id())),
                    "introduce", d.intro(), "play_url", url, "sd_264_url", url, "sd_265_url", url));
        }
        return J.o("title", J.str(p, "title", ""), "show_type", c.num("show_type", 1), "type", 1,
                "show_limit", J.num(p, "show_limit", 3), "num", books.size(), "countdown", J.num(p, "countdown", 5),
                "book_data", books);
    }

    /** The next drama after book_id in catalogue order that the user has not started (NextEpisodeBean). */
    private static Object nextBook(Call c) {
        List<Drama> list = new ArrayList<>(c.state.catalog.dramas.values());
        int at = Math.max(0, list.indexOf(c.state.catalog.dramas.get(c.num("book_id", 0))));
        Drama pick = null;
        for (int i = 1; i <= list.size() && pick == null; i++) {
            Drama d = list.get((at + i) % list.size());
            if (d.id() != c.num("book_id", 0) && (c.user == null || !c.user.dramaHistory.containsKey(d.id()))) pick = d;
        }
        if (pick == null) pick = list.get((at + 1) % list.size());
        return dramaItem(c, pick, 0, "Next", "");
    }

    // ---- novels

    private static Object novelIndex(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.state.catalog.arr("novel_sections")) {
            JsonObject def = e.getAsJsonObject();
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement id : def.getAsJsonArray("novels")) {
                Novel n = c.state.catalog.novel(id.getAsInt());
                items.add(J.twin(J.o("id", n.id(), "title", n.title(), "coverImage", c.url(n.cover()),
                        "introduce", n.intro(), "chapters", n.chapters().size(), "isCompleted", n.completed())));
            }
            out.add(J.o("novel_data", items, "cell_name", J.str(def, "name", ""), "show_type", J.num(def, "show_type", 101)));
        }
        return out;
    }

    private static Object novelDetail(Call c) {
        Novel n = c.state.catalog.novel(c.num("novel_id"));
        boolean requested = c.num("chapter_id", 0) != 0;
        int order = order(c, n.id(), n.chapters().size(), c.user == null ? null : c.user.novelHistory.get(n.id()));
        if (c.user != null && !open(c.state, c.user, n.id(), n.free(), order))
            WalletApi.autoUnlock(c, n.id(), order, n.price(), n.title(), n.cover());
        return novelSection(c, n, order, requested);
    }

    /** NovelDetailSectionBean: the novel, one chapter (text only when open) and, when locked, what to pay. */
    static JsonObject novelSection(Call c, Novel n, int order, boolean requested) {
        State st = c.state;
        State.User u = c.user;
        int cid = Catalog.chapterId(n.id(), order);
        boolean open = open(st, u, n.id(), n.free(), order);
        int how = unlockType(st, u, n.id(), n.free(), order);
        State.Rec rec = u == null ? null : u.novelHistory.get(n.id());
        Catalog.Chapter ch = n.chapters().get(order - 1);
        JsonObject novel = J.o("novel_name", n.title(), "is_completed", n.completed(), "cover_image", c.url(n.cover()),
                "chapters", n.chapters().size(),
                "free_final_chapter_id", !open && !requested ? Catalog.chapterId(n.id(), n.free()) : 0,
                "has_collect", u != null && u.favNovels.containsKey(n.id()),
                "is_auto_lock", u != null && u.autoLock.getOrDefault(n.id(), false));
        JsonObject chapter = J.o("chapter_id", cid, "chapter_name", ch.title(), "chapter_order", order,
                "is_lock", !open, "is_free", order <= n.free(),
                "unlock_type", new String[] {"Lock", "Free", "Coins", "Ad", "Vip"}[how], "content", open ? ch.text() : null,
                "prev_chapter_id", order > 1 ? cid - 1 : 0, "next_chapter_id", order < n.chapters().size() ? cid + 1 : 0,
                "itemType", 1, "is_delete", false,
                "paragraph_index", rec != null && rec.chapterId == cid ? rec.paragraph : 0);
        int balance = u == null ? 0 : u.coins + u.bonus;
        JsonObject pay = open ? null : J.o("needPayPrice", n.price(), "lessPayPrice", Math.max(0, n.price() - balance),
                "userBalance", balance, "topup_card_name", "novel_unlock", "product", PayApi.productsV2(c));
        return J.o("novel", novel, "currentChapter", chapter, "payInfo", pay);
    }

    private static Object novelChapters(Call c) {
        Novel n = c.state.catalog.novel(c.num("novel_id"));
        List<JsonObject> out = new ArrayList<>();
        for (Catalog.Chapter ch : n.chapters())
            out.add(J.twin(J.o("chapterId", Catalog.chapterId(n.id(), ch.order()), "chapterName", ch.title(),
                    "chapterOrder", ch.order(), "isFree", ch.order() <= n.free(),
                    "isLock", !open(c.state, c.user, n.id(), n.free(), ch.order()),
                    "price", ch.order() <= n.free() ? 0 : n.price())));
        return out;
    }
}
