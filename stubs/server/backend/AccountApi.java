// Stand-in for the app's backend: logins (visitor, Google, Facebook), tokens and their refresh,
// user info, account deletion, and the app's start-up settings (boot, login types, ad settings,
// version, banners, deep-link binding).
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AccountApi {
    private AccountApi() {}

    static void register(BackendServer s) {
        s.route("POST", "visit/login", Auth.NONE, AccountApi::visitorLogin);
        s.route("POST", "google/login", Auth.OPTIONAL, c -> socialLogin(c, "google", 1));
        s.route("POST", "facebook/login", Auth.OPTIONAL, c -> socialLogin(c, "facebook", 3));
        s.route("GET", "refresh_token", Auth.NONE, AccountApi::refresh);
        s.route("GET", "user_info", Auth.USER, c -> userInfo(c.state, c.user()));
        s.route("GET", "close_account", Auth.USER, c -> {
            c.state.delete(c.user());
            return true;
        });
        s.route("POST", "app/boot", Auth.OPTIONAL, AccountApi::boot);
        s.route("GET", "app/get_login_type", Auth.OPTIONAL, c -> J.o("google", true, "facebook", true,
                "login_list", J.a(List.of(J.o("type", "google", "is_show", true),
                        J.o("type", "facebook", "is_show", true))),
                "guide_buoy_show", c.user != null && c.user.loginType == 0));
        s.route("GET", "app/ad_pop_set", Auth.OPTIONAL, c -> J.twin(c.state.catalog.obj("ad_config").deepCopy()));
        s.route("GET", "version", Auth.OPTIONAL, c -> c.state.catalog.obj("version"));
        s.route("GET", "operations/banner", Auth.OPTIONAL, AccountApi::banner);
        s.route("POST", "sync_user_linked", Auth.OPTIONAL, AccountApi::linkData);
    }

    /** Same device-uuid, same visitor; each call is a fresh session (this is also the app's sign-out). */
    private static Object visitorLogin(Call c) {
        State st = c.state;
        String device = c.header("device-uuid");
        State.User u = device.isEmpty() ? null : st.users.get(st.deviceVisitors.get(device));
        if (u == null) {
            u = st.newUser(0);
            u.device = device;
            if (!device.isEmpty()) st.deviceVisitors.put(device, u.id);
        }
        return st.issueTokens(u);
    }

    /**
     * Same sign-in token, same account. A new sign-in binds the calling visitor (coins, lists and
     * history stay; the device gets a fresh visitor after sign-out), else a new account starts
     * with the new-user coins.
     */
    private static Object socialLogin(Call c, String provider, int loginType) {
        State st = c.state;
        String key = provider + ":" + c.str("access_token");
        State.User u = st.users.get(st.socialAccounts.get(key));
        if (u == null && c.user != null && c.user.loginType == 0) {
            u = c.user;
            u.loginType = loginType;
            u.nickname = "User" + u.id;
            st.deviceVisitors.values().removeIf(id -> id == c.user.id);
        } else if (u == null) {
            u = st.newUser(loginType);
        }
        if (u.social == null) {
            u.social = key;
            st.socialAccounts.put(key, u.id);
        }
        u.missionStatus.putIfAbsent("m_signin", 2);
        if (loginType == 3) u.once.add("fb_login");
        return st.issueTokens(u);
    }

    /** The refresh token comes in Authorization; an unknown or expired one answers code -102. */
    private static Object refresh(Call c) {
        State st = c.state;
        String token = BackendServer.bearer(c.header("authorization"));
        State.User u = st.byToken(st.refresh, token);
        if (u == null) throw new Call.ApiError(-102, "refresh token expired, please log in again");
        return st.tokenBean(st.issueAccess(u), token);
    }

    /** The app's UserInfoBean (not in the tree yet: property names plus snake_case twins). */
    static JsonObject userInfo(State st, State.User u) {
        boolean vip = st.vip(u);
        int fb = st.catalog.raw.get("facebook_bonus").getAsInt();
        return J.twin(J.o("userId", u.id, "nickname", u.nickname, "avatar", "", "email", u.email,
                "amount", u.coins, "awardAmount", u.bonus, "isVip", vip,
                "subscriptionStatus", vip ? 1 : u.vipUntil > 0 ? 2 : 0,
                "vipEndAt", u.vipUntil > 0 ? st.time(u.vipUntil) : "", "loginType", u.loginType,
                "fbLoginReward", fb, "fbLoginTaskReward", fb, "usedFbLogin", u.once.contains("fb_login")));
    }

    private static Object boot(Call c) {
        JsonObject device = BackendServer.parseObject(c.str("device_info", "{}"));
        // an unpaid novel target: a user who has read a novel and never paid
        JsonObject user = c.user == null ? null : J.o("userId", c.user.id, "nickname", c.user.nickname,
                "channel", 0, "is_unpaid_novel_target_user", !c.user.novelHistory.isEmpty() && !PayApi.paidBefore(c));
        c.state.report("app/boot", J.o("user_id", c.user == null ? null : c.user.id, "device_info", device));
        return J.o("limitCountry", "", "allowAccess", true, "user", user, "fbIsReport", false, "afIsReport", false);
    }

    /** AdBannerBean for a page; random=1 gives one banner, taking turns. */
    private static Object banner(Call c) {
        JsonObject b = c.state.catalog.obj("banners").getAsJsonObject(c.str("page", "OpenScreen"));
        if (b == null) return J.o("id", "0", "name", "", "platePosition", c.str("page", ""), "list", J.a(List.of()));
        b = b.deepCopy();
        for (JsonElement e : b.getAsJsonArray("list")) {
            JsonObject item = e.getAsJsonObject();
            item.addProperty("image", c.url(item.get("image").getAsString()));
        }
        if (c.num("random", 0) == 1 && b.getAsJsonArray("list").size() > 1) {
            JsonArray list = b.getAsJsonArray("list");
            int turn = c.state.turns.merge("banner:" + c.str("page", ""), 1, Integer::sum) - 1;
            b.add("list", J.a(List.of(list.get(turn % list.size()))));
        }
        return b;
    }

    /** LinkDataBean from a deep link: book_id, novel_id and chapter_id are read from its query. */
    private static Object linkData(Call c) {
        JsonObject deeplink = BackendServer.parseObject(c.str("deeplink", "{}"));
        String link = deeplink == null ? "" : J.str(deeplink, "link", "");
        Map<String, String> q = new HashMap<>();
        try {
            String raw = URI.create(link).getRawQuery();
            if (raw != null) for (String p : raw.split("&")) {
                int eq = p.indexOf('=');
                if (eq > 0) q.put(p.substring(0, eq), URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
            }
        } catch (IllegalArgumentException ignored) {
            // not a URL: nothing to read from it
        }
        int book = parse(q.get("book_id")), novel = parse(q.get("novel_id")), chapter = parse(q.get("chapter_id"));
        c.state.report("sync_user_linked", J.o("user_id", c.user == null ? null : c.user.id, "link", link,
                "installData", c.str("installData", "")));
        return J.o("book_id", book, "novel_id", novel, "chapter_id", chapter, "link_id", q.getOrDefault("link_id", ""),
                "visit_id", q.getOrDefault("visit_id", ""), "deeplink_link_value", link,
                "deeplink_link_sub2", q.getOrDefault("sub2", ""), "is_direct_link", book > 0 || novel > 0,
                "book_attr", novel > 0 ? 2 : 1, "method", "", "type", novel > 0 ? 2 : 1,
                "novel_length", novel > 0 ? 1 : 0, "pid", q.getOrDefault("pid", ""));
    }

    private static int parse(String v) {
        try {
            return v == null ? 0 : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
