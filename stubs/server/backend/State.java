// Stand-in for the app's backend: everything the server stand-in remembers (users, tokens, wallets,
// lists, task progress, orders, reports), in memory and per server instance.
package backend;

import com.google.gson.JsonObject;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class State {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    final Catalog catalog;
    Clock clock = Clock.systemUTC();
    long accessLifetime = 3600;
    long refreshLifetime = 30L * 86400;
    Predicate<String> paidTokens = token -> false;

    record Token(int userId, long expiresAt) {}

    /** Where a user got to in one book: chapter, its order, seconds into it, paragraph (novels). */
    static final class Rec {
        int bookId, chapterId, order, seconds, paragraph;
        long at;
    }

    static final class User {
        final int id;
        final long created;
        String nickname, device, social, email, pendingEmail, emailCode, vipPlan;
        int loginType; // 0 visitor, 1 Google, 3 Facebook (as the app's settings screen reads it)
        int coins, bonus;
        long vipUntil;
        int streak;
        LocalDate lastCheckIn;
        final Map<Integer, Integer> unlocked = new HashMap<>();    // chapter id -> how: 2 coins, 3 ad
        final Map<Integer, Boolean> autoLock = new LinkedHashMap<>(); // book or novel id -> on
        final Map<Integer, Rec> dramaHistory = new LinkedHashMap<>(), novelHistory = new LinkedHashMap<>();
        final Map<Integer, Long> favDramas = new LinkedHashMap<>(), favNovels = new LinkedHashMap<>();
        final Set<Integer> likes = new HashSet<>();                // chapter ids
        final List<JsonObject> unlockLog = new ArrayList<>(), bonusLog = new ArrayList<>(), searchLog = new ArrayList<>();
        final Map<String, Integer> missionStatus = new HashMap<>(); // process id -> 1 to do, 2 claimable, 3 claimed
        final Map<String, Integer> daily = new HashMap<>();         // "day|name" -> count
        final Map<String, Long> lastAt = new HashMap<>();           // process id -> last claim (s)
        final Set<String> once = new HashSet<>();                   // one-time bonuses taken
        final Map<String, Integer> extras = new HashMap<>();        // extra_process_id -> coins

        User(int id, long created) {
            this.id = id;
            this.created = created;
        }
    }

    static final class Order {
        String no, token, status = "pending";
        int userId, bookId, chapterId, novelId, payType;
        Catalog.Product product;
        long created, paidAt;
    }

    final Map<Integer, User> users = new HashMap<>();
    final Map<String, Integer> deviceVisitors = new HashMap<>();
    final Map<String, Integer> socialAccounts = new HashMap<>();
    final Map<String, Token> access = new HashMap<>(), refresh = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> reports = new HashMap<>();
    final Map<Integer, Integer> likeCounts = new HashMap<>(), shareCounts = new HashMap<>();
    final Map<String, Integer> turns = new HashMap<>(); // round-robin counters (banners)
    private int nextUserId = 10001, nextOrder = 1, nextSearch = 1, nextExtra = 1;

    State(Catalog catalog) {
        this.catalog = catalog;
    }

    long now() {
        return clock.instant().getEpochSecond();
    }

    LocalDate today() {
        return LocalDate.now(clock.withZone(ZoneOffset.UTC));
    }

    String time(long epochSecond) {
        return TIME.format(Instant.ofEpochSecond(epochSecond));
    }

    // ---- users and tokens

    User newUser(int loginType) {
        User u = new User(nextUserId++, now());
        u.loginType = loginType;
        u.nickname = (loginType == 0 ? "Guest" : "User") + u.id;
        JsonObject start = catalog.obj("new_user");
        u.coins = J.num(start, "coins", 100);
        u.bonus = J.num(start, "bonus", 0);
        users.put(u.id, u);
        return u;
    }

    /** A fresh access and refresh token for the user, in the shape of the app's TokenBean. */
    JsonObject issueTokens(User u) {
        String r = UUID.randomUUID().toString().replace("-", "");
        refresh.put(r, new Token(u.id, now() + refreshLifetime));
        return tokenBean(issueAccess(u), r);
    }

    String issueAccess(User u) {
        String a = UUID.randomUUID().toString().replace("-", "");
        access.put(a, new Token(u.id, now() + accessLifetime));
        return a;
    }

    JsonObject tokenBean(String accessToken, String refreshToken) {
        return J.o("access_token", accessToken, "expires_in", accessLifetime, "refresh_token", refreshToken,
                "token_type", "Bearer");
    }

    /** The user an unexpired token of this map names, or null. */
    User byToken(Map<String, Token> tokens, String token) {
        Token t = token == null ? null : tokens.get(token);
        if (t == null || t.expiresAt() <= now()) return null;
        return users.get(t.userId());
    }

    void delete(User u) {
        users.remove(u.id);
        deviceVisitors.values().removeIf(id -> id == u.id);
        socialAccounts.values().removeIf(id -> id == u.id);
        access.values().removeIf(t -> t.userId() == u.id);
        refresh.values().removeIf(t -> t.userId() == u.id);
    }

    boolean vip(User u) {
        return u != null && u.vipUntil > now();
    }

    // ---- wallet

    /** Takes a price from the wallet, bonus first, then coins; returns {coins, bonus} taken. */
    int[] spend(User u, int price) {
        if (u.coins + u.bonus < price) throw new Call.ApiError(402, "not enough coins");
        int fromBonus = Math.min(u.bonus, price);
        u.bonus -= fromBonus;
        u.coins -= price - fromBonus;
        return new int[] {price - fromBonus, fromBonus};
    }

    /** Credits task bonus coins and logs them for the bonus history. */
    void reward(User u, int coins, String task) {
        if (coins <= 0) return;
        u.bonus += coins;
        u.bonusLog.add(0, J.o("task_name", task, "created_at", time(now()), "coin", String.valueOf(coins)));
    }

    /** A follow-up bonus the user may take once with task/get_extra_bonus; returns its id. */
    String offerExtra(User u, int coins) {
        String id = "x" + nextExtra++;
        u.extras.put(id, coins);
        return id;
    }

    int daily(User u, String name) {
        return u.daily.getOrDefault(today() + "|" + name, 0);
    }

    void addDaily(User u, String name, int n) {
        u.daily.merge(today() + "|" + name, n, Integer::sum);
    }

    // ---- orders, search log ids, reports

    Order newOrder(User u, Catalog.Product p) {
        Order o = new Order();
        o.no = "PO" + today().toString().replace("-", "") + String.format("%05d", nextOrder++);
        o.userId = u.id;
        o.product = p;
        o.created = now();
        orders.put(o.no, o);
        return o;
    }

    int nextSearchId() {
        return nextSearch++;
    }

    void report(String kind, JsonObject entry) {
        reports.computeIfAbsent(kind, k -> new ArrayList<>()).add(entry);
    }
}
