// Stand-in for the app's backend: rewards — the 7-day check-in, missions (sign in, e-mail, follow,
// notifications) with their states and one-time bonuses, repeatable ad rewards with daily totals
// and intervals, follow-up ("extra") bonuses, the watch-drama, Facebook and partner tasks, and the
// bonus history.
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class RewardApi {
    private RewardApi() {}

    private static final Random RANDOM = new Random();

    static void register(BackendServer s) {
        s.route("POST", "task/check_in", Auth.USER, RewardApi::checkIn);
        s.route("GET", "task/checkin_process", Auth.USER, RewardApi::checkInProcess);
        s.route("POST", "task/get_bonus", Auth.USER, RewardApi::getBonus);
        s.route("POST", "task/get_extra_bonus", Auth.USER, RewardApi::extraBonus);
        s.route("POST", "task/watch_ads", Auth.USER, c -> {
            JsonObject p = c.state.catalog.obj("extra_ad");
            return repeat(c, p, "watchAd", 0, "Extra ad bonus");
        });
        s.route("GET", "task/mission_list", Auth.USER, RewardApi::missions);
        s.route("GET", "task/process_list_v5", Auth.USER, RewardApi::adMissions);
        s.route("GET", "task/process_list_v4", Auth.USER, c -> J.o("h5", new JsonArray(), "watch_drama", dramaProcess(c)));
        s.route("GET", "task/ads_process_list", Auth.USER, RewardApi::adProcesses);
        s.route("POST", "task/get_watch_video_bonus", Auth.USER, RewardApi::watchDramaBonus);
        s.route("GET", "task/ad_cloud/get_bonus", Auth.USER, RewardApi::adCloudBonus);
        s.route("POST", "email/send", Auth.USER, RewardApi::sendCode);
        s.route("POST", "email/validate", Auth.USER, RewardApi::bindEmail);
        s.route("POST", "task/follow/upd", Auth.USER, c -> {
            JsonObject m = mission(c, c.str("process_id"));
            if (!J.str(m, "category", "").equals("follow")) throw new Call.ApiError(400, "not a follow mission");
            c.user().missionStatus.merge(c.str("process_id"), 2, Math::max);
            return true;
        });
        s.route("POST", "task/get_notification_bonus", Auth.USER, RewardApi::notificationBonus);
        s.route("POST", "task/get_facebook_bonus", Auth.USER, RewardApi::facebookBonus);
        s.route("POST", "task/facebook_process_data", Auth.USER, c -> {
            State.User u = c.user();
            boolean open = !u.once.contains("fb_bonus") && !u.once.contains("fb_login");
            return J.o("coin", c.state.catalog.raw.get("facebook_bonus").getAsInt(), "facebook_login_guide_status", open ? 1 : 0);
        });
        s.route("POST", "task/star_favor/action", Auth.USER, RewardApi::partnerTask);
        s.route("GET", "wheel/wheel_link", Auth.OPTIONAL, c -> J.o("is_show", true, "an_link", c.baseUrl + "web/wheel",
                "icon", c.url("media/icon/wheel.png"), "name", "Lucky wheel"));
        // the lucky wheel of the festivity page: a draw chance earned, and each draw reported
        s.route("POST", "activity/add_wheel_draw_count", Auth.USER,
                c -> J.o("count", c.user().extras.merge("wheel_draws", 1, Integer::sum)));
        s.route("POST", "activity/wheel_draw_callback", Auth.USER, c -> {
            c.state.report("wheel", J.o("user_id", c.user().id, "log_id", c.str("log_id"), "is_double", c.str("is_double", "0")));
            return true;
        });
        s.route("GET", "history/bonus", Auth.USER, c -> {
            String ym = c.str("ym", "");
            String month = ym.length() == 6 ? ym.substring(0, 4) + "-" + ym.substring(4) : "";
            List<JsonObject> rows = c.user().bonusLog.stream()
                    .filter(r -> r.get("created_at").getAsString().startsWith(month)).toList();
            return J.o("data", ContentApi.page(rows, c.num("page", 1), c.num("limit", 10)), "total", rows.size());
        });
    }

    // ---- check-in

    private static JsonObject plan(Call c) {
        return c.state.catalog.obj("checkin");
    }

    private static int dayCoin(Call c, int day) {
        return plan(c).getAsJsonArray("coins").get(day - 1).getAsInt();
    }

    /** Marks today; consecutive days go 1..7 and start over, a missed day starts over. */
    private static Object checkIn(Call c) {
        State.User u = c.user();
        LocalDate today = c.today();
        boolean fresh = !today.equals(u.lastCheckIn);
        int coin = 0;
        if (fresh) {
            boolean next = u.lastCheckIn != null && u.lastCheckIn.plusDays(1).equals(today) && u.streak < 7;
            u.streak = next ? u.streak + 1 : 1;
            u.lastCheckIn = today;
            coin = dayCoin(c, u.streak);
            c.state.reward(u, coin, "Check-in day " + u.streak);
        }
        JsonObject ad = plan(c).getAsJsonObject("daily_ad"), extra = plan(c).getAsJsonObject("extra_ads");
        String extraId = J.str(extra, "process_id", "");
        int finished = c.state.daily(u, extraId);
        Long last = u.lastAt.get(extraId);
        return J.o("status", fresh, "coin", coin, "day", u.streak,
                "daily_ads_check_res", J.o("process_id", J.str(ad, "process_id", ""), "type", J.num(ad, "type", 1),
                        "coin", J.num(ad, "coin", 0), "name", J.str(ad, "name", ""), "sort", 1,
                        "status", c.state.daily(u, J.str(ad, "process_id", "")) > 0 ? 3 : 1),
                "daily_check_in_ads_motivate_res", J.o("coin", J.num(extra, "coin", 0), "type", J.num(extra, "type", 31),
                        "process_id", extraId, "total", J.num(extra, "total", 0), "name", J.str(extra, "name", ""),
                        "finished", finished, "last_watch_timestamp", last == null ? 0 : last, "now_timestamp", c.now(),
                        "interval_second", J.num(extra, "interval", 0),
                        "status", finished >= J.num(extra, "total", 0) ? 3 : 1));
    }

    /** Seven DailySignBeans: the current run of days, which are done, and which one is today. */
    private static Object checkInProcess(Call c) {
        State.User u = c.user();
        LocalDate today = c.today(), last = u.lastCheckIn;
        int done, todayIndex;
        if (today.equals(last)) {
            done = u.streak;
            todayIndex = u.streak - 1;
        } else if (last != null && last.plusDays(1).equals(today) && u.streak < 7) {
            done = u.streak;
            todayIndex = u.streak;
        } else {
            done = 0;
            todayIndex = 0;
        }
        long endOfDay = today.plusDays(1).atStartOfDay().toEpochSecond(ZoneOffset.UTC) - 1;
        List<JsonObject> days = new ArrayList<>();
        for (int i = 0; i < 7; i++)
            days.add(J.o("sub_type", String.valueOf(i + 1), "coin", dayCoin(c, i + 1),
                    "data", today.plusDays(i - todayIndex).toString(), "isCheckIn", i < done, "isToday", i == todayIndex,
                    "isNextDay", false, "endTimestamp", endOfDay, "nowTimestamp", c.now()));
        return days;
    }

    // ---- claims

    /**
     * A repeatable ad reward: at most "total" a day, "interval" seconds apart; each claim also
     * offers an extra bonus of the same size (SignResultBean).
     */
    private static JsonObject repeat(Call c, JsonObject p, String category, int type, String task) {
        State st = c.state;
        State.User u = c.user();
        String id = J.str(p, "process_id", "");
        int total = J.num(p, "total", 1), coin = J.num(p, "coin", 0);
        int done = st.daily(u, id);
        if (done >= total) throw new Call.ApiError(400, "no more today");
        Long last = u.lastAt.get(id);
        if (last != null && st.now() - last < J.num(p, "interval", 0)) throw new Call.ApiError(400, "too early");
        st.addDaily(u, id, 1);
        u.lastAt.put(id, st.now());
        st.reward(u, coin, task);
        return signResult(c, coin, category, id, type == 0 ? J.num(p, "type", 0) : type, done + 1, total,
                J.num(p, "interval", 0), st.offerExtra(u, coin));
    }

    private static JsonObject signResult(Call c, int coin, String category, String id, int type, int finished, int total,
                                         int interval, String extraId) {
        return J.o("status", true, "coin", coin, "type", type, "day", String.valueOf(finished), "category", category,
                "processId", id, "order", "0", "extra_process_id", extraId == null ? "0" : extraId,
                "extra_coin", extraId == null ? 0 : c.user().extras.get(extraId), "interval_second", interval,
                "last_watch_timestamp", c.now(), "now_timestamp", c.now(), "next_coin", finished < total ? coin : 0,
                "finished", finished, "total", total);
    }

    private static JsonObject mission(Call c, String id) {
        JsonObject m = c.state.catalog.process("missions", id);
        if (m == null) throw new Call.ApiError(400, "unknown process_id " + id);
        return m;
    }

    /** process_id (and type for ad missions): a finished mission, the check-in ads, or an ad task. */
    private static Object getBonus(Call c) {
        State st = c.state;
        State.User u = c.user();
        String id = c.str("process_id");
        JsonObject plan = plan(c), m = st.catalog.process("missions", id);
        if (m != null) {
            int status = u.missionStatus.getOrDefault(id, 1);
            String category = J.str(m, "category", "");
            if (status == 3) throw new Call.ApiError(400, "already claimed");
            if (status != 2 && !category.equals("notification")) throw new Call.ApiError(400, "mission not finished");
            u.missionStatus.put(id, 3);
            st.reward(u, J.num(m, "coin", 0), J.str(m, "name", ""));
            return signResult(c, J.num(m, "coin", 0), category, id, J.num(m, "type", 0), 1, 1, 0, null);
        }
        for (String k : new String[] {"daily_ad", "extra_ads"}) {
            JsonObject p = plan.getAsJsonObject(k);
            if (!id.equals(J.str(p, "process_id", ""))) continue;
            if (!c.today().equals(u.lastCheckIn)) throw new Call.ApiError(400, "check in first");
            return repeat(c, p, k.equals("daily_ad") ? "dailyWatchAd" : "missionWatchAd", c.num("type", 0),
                    J.str(p, "name", ""));
        }
        JsonObject ad = st.catalog.process("ad_missions", id);
        if (ad != null && ad.has("total")) return repeat(c, ad, "missionWatchAd", c.num("type", 0), J.str(ad, "name", ""));
        ad = st.catalog.process("ad_process", id);
        if (ad != null && J.str(ad, "category", "").equals("daily_watch_ad"))
            return repeat(c, ad, "dailyWatchAd", 0, J.str(ad, "name", ""));
        throw new Call.ApiError(400, "unknown process_id " + id);
    }

    /** The follow-up bonus a claim offered (its extra_process_id), once. */
    private static Object extraBonus(Call c) {
        Integer coin = c.user().extras.remove(c.str("process_id"));
        if (coin == null) throw new Call.ApiError(400, "no such extra bonus");
        c.state.reward(c.user(), coin, "Extra bonus");
        return signResult(c, coin, "extra", c.str("process_id"), 7, 1, 1, 0, null);
    }

    // ---- lists

    private static Object missions(Call c) {
        State.User u = c.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.state.catalog.arr("missions")) {
            JsonObject m = e.getAsJsonObject();
            String id = J.str(m, "process_id", "");
            out.add(J.o("process_id", id, "type", J.num(m, "type", 0), "coin", J.num(m, "coin", 0),
                    "status", u.missionStatus.getOrDefault(id, 1), "name", J.str(m, "name", ""),
                    "follow_url", J.str(m, "follow_url", ""), "category", J.str(m, "category", ""),
                    "name_en", J.str(m, "name_en", "")));
        }
        return out;
    }

    private static JsonObject dramaMission(Call c) {
        for (JsonElement e : c.state.catalog.arr("ad_missions"))
            if (J.str(e.getAsJsonObject(), "category", "").equals("watch_drama")) return e.getAsJsonObject();
        throw new Call.ApiError(400, "no watch-drama task");
    }

    /** Stages of the watch-drama task, in order: seconds watched today, coins, label. */
    private static JsonArray stages(JsonObject m) {
        return m.getAsJsonArray("stages");
    }

    /** 0 keep watching, 2 a reached stage is ready to claim, 1 every stage claimed today. */
    private static int dramaShowStatus(Call c, JsonObject m) {
        int claimed = c.state.daily(c.user(), J.str(m, "process_id", "")), reached = 0;
        for (JsonElement e : stages(m))
            if (c.state.daily(c.user(), "watch_seconds") >= J.num(e.getAsJsonObject(), "seconds", 0)) reached++;
        if (claimed >= stages(m).size()) return 1;
        return reached > claimed ? 2 : 0;
    }

    /** ProcessDetailBeans: the drama task's stages (status 1 claimed), or a notification task's daily coins. */
    private static JsonArray detail(Call c, JsonObject m, String category, int status) {
        JsonArray out = new JsonArray();
        if (category.equals("watch_drama")) {
            int claimed = c.state.daily(c.user(), J.str(m, "process_id", ""));
            for (int i = 0; i < stages(m).size(); i++) {
                JsonObject st = stages(m).get(i).getAsJsonObject();
                out.add(J.o("type", J.num(m, "type", 16), "coin", J.num(st, "coin", 0), "name", J.str(st, "name", ""),
                        "seconds", J.num(st, "seconds", 0), "status", i < claimed ? 1 : 0, "records", new JsonArray(),
                        "total_days", 1, "total_coin", J.num(st, "coin", 0)));
            }
        } else if (category.equals("notification")) {
            out.add(J.o("type", J.num(m, "type", 19), "coin", J.num(m, "coin", 0), "name", J.str(m, "name", ""),
                    "status", status == 3 ? 1 : 0, "records", new JsonArray(), "total_days", 30,
                    "total_coin", J.num(m, "coin", 0)));
        }
        return out;
    }

    /** AdMissionBeans: the watch-drama, rewarded-ad, notification, Facebook and offerwall tasks with their progress. */
    private static Object adMissions(Call c) {
        State st = c.state;
        State.User u = c.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.catalog.arr("ad_missions")) {
            JsonObject m = e.getAsJsonObject();
            String id = J.str(m, "process_id", ""), category = J.str(m, "category", "");
            int coin = J.num(m, "coin", 0), total = J.num(m, "total", 1), done = st.daily(u, id), status;
            int show = 0;
            switch (category) {
                case "watch_drama" -> {
                    show = dramaShowStatus(c, m);
                    status = show == 1 ? 3 : show == 2 ? 2 : 1;
                }
                case "notification" -> status = u.once.contains("notify:" + id) ? 3 : 1;
                case "facebook" -> status = u.once.contains("fb_bonus") ? 3 : u.once.contains("fb_login") ? 2 : 1;
                default -> status = done >= total ? 3 : 1;
            }
            Long last = u.lastAt.get(id);
            out.add(J.o("process_id", id, "type", J.num(m, "type", 0), "category", category, "h5_url", J.str(m, "h5_url", ""),
                    "h5_key", J.str(m, "h5_key", ""), "h5_channel", J.str(m, "h5_channel", ""),
                    "name", J.str(m, "name", ""), "name_en", J.str(m, "name_en", ""),
                    "coin", String.valueOf(coin), "language", "en", "country_code", "US",
                    "total_bonus", String.valueOf(coin * total), "status", status,
                    "total_coin", String.valueOf(coin * total), "current_coin", String.valueOf(coin * done),
                    "finished", done, "total", total, "show_status", show,
                    "watch_seconds", category.equals("watch_drama") ? st.daily(u, "watch_seconds") : 0,
                    "describe", J.str(m, "name", ""), "today_finished", status == 3 ? 1 : 0,
                    "detail", detail(c, m, category, status),
                    "interval_second", J.num(m, "interval", 0), "last_watch_timestamp", last == null ? 0 : last,
                    "now_timestamp", st.now()));
        }
        return out;
    }

    /** ProcessListBean of the watch-drama task (process_id is numeric there: the task type). */
    private static JsonObject dramaProcess(Call c) {
        JsonObject m = dramaMission(c);
        int show = dramaShowStatus(c, m), coin = J.num(m, "coin", 0), seconds = J.num(m, "watch_seconds", 0);
        return J.o("process_id", J.num(m, "type", 16), "type", J.num(m, "type", 16), "category", "watch_drama",
                "total_coin", String.valueOf(coin), "current_coin", show == 1 ? String.valueOf(coin) : "0",
                "finished", show == 1 ? 1 : 0, "total", 1, "show_status", show,
                "watch_seconds", c.state.daily(c.user(), "watch_seconds"), "name", J.str(m, "name", ""),
                "describe", J.str(m, "name", ""),
                "detail", List.of(J.o("type", J.num(m, "type", 16), "coin", coin, "name", J.str(m, "name", ""),
                        "seconds", seconds, "status", show == 1 ? 3 : show == 2 ? 2 : 1, "records", new JsonArray(),
                        "total_days", 30, "total_coin", coin)));
    }

    /** ADProcessBeans: the daily ad reward and the partner task. */
    private static Object adProcesses(Call c) {
        State st = c.state;
        State.User u = c.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.catalog.arr("ad_process")) {
            JsonObject p = e.getAsJsonObject();
            String id = J.str(p, "process_id", "");
            int coin = J.num(p, "coin", 0), total = J.num(p, "total", 1), done = st.daily(u, id);
            Long last = u.lastAt.get(id);
            out.add(J.o("averageBonus", coin, "finished", done, "total", total, "coin", String.valueOf(coin),
                    "lastWatchTimestamp", last == null ? 0 : last, "nowTimestamp", st.now(),
                    "intervalSecond", J.num(p, "interval", 0), "isEnabled", done < total,
                    "total_bonus", String.valueOf(coin * total), "category", J.str(p, "category", ""), "process_id", id,
                    "watch_second", 0, "name", J.str(p, "name", ""), "describe", J.str(p, "name", ""), "h5_url", "",
                    "h5_key", "", "h5_channel", "", "status", done >= total ? 3 : 1, "country_code", "US",
                    "language", "en", "jump_url", J.str(p, "jump_url", ""), "task_id", J.str(p, "task_id", ""),
                    "name_en", J.str(p, "name_en", ""), "type", J.num(p, "type", 0)));
        }
        return out;
    }

    // ---- single tasks

    /** DramaBonusBean for the next stage reached (report/watch_video_duration), each stage once a day. */
    private static Object watchDramaBonus(Call c) {
        JsonObject m = dramaMission(c);
        String id = J.str(m, "process_id", ""), asked = c.str("process_id");
        if (!asked.equals(id) && !asked.equals(String.valueOf(J.num(m, "type", 16))))
            throw new Call.ApiError(400, "unknown process_id " + asked);
        int show = dramaShowStatus(c, m);
        if (show == 1) throw new Call.ApiError(400, "already claimed");
        if (show == 0) throw new Call.ApiError(400, "keep watching");
        int coin = J.num(stages(m).get(c.state.daily(c.user(), id)).getAsJsonObject(), "coin", 0);
        c.state.addDaily(c.user(), id, 1);
        c.state.reward(c.user(), coin, J.str(m, "name", ""));
        String extra = c.state.offerExtra(c.user(), coin);
        return J.o("status", true, "coin", coin, "extra_process_id", extra, "extra_coin", coin);
    }

    /** AdCloudBonusBean: the offer-wall bonus, once a day (code "0"; "1" when taken). */
    private static Object adCloudBonus(Call c) {
        if (c.state.daily(c.user(), "ad_cloud") > 0) return J.o("coin", 0, "code", "1", "message", "already claimed today");
        c.state.addDaily(c.user(), "ad_cloud", 1);
        int coin = c.state.catalog.raw.get("ad_cloud_bonus").getAsInt();
        c.state.reward(c.user(), coin, "Ad cloud bonus");
        return J.o("coin", coin, "code", "0", "message", "ok");
    }

    /** Stores a 6-digit code for the address (read back with BackendServer.lastEmailCode). */
    private static Object sendCode(Call c) {
        String email = c.str("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Call.ApiError(400, "invalid e-mail");
        c.user().pendingEmail = email;
        c.user().emailCode = String.format("%06d", RANDOM.nextInt(1_000_000));
        return true;
    }

    /** Binds the address the last code was sent to; finishes the e-mail mission. */
    private static Object bindEmail(Call c) {
        State.User u = c.user();
        if (u.emailCode == null) throw new Call.ApiError(400, "send a code first");
        if (!u.emailCode.equals(c.str("code"))) throw new Call.ApiError(400, "wrong code");
        u.email = u.pendingEmail;
        u.pendingEmail = null;
        u.emailCode = null;
        for (JsonElement e : c.state.catalog.arr("missions"))
            if (J.str(e.getAsJsonObject(), "category", "").equals("bindEmail"))
                u.missionStatus.merge(J.str(e.getAsJsonObject(), "process_id", ""), 2, Math::max);
        return true;
    }

    /** NotificationBonusBean, once per notification task. */
    private static Object notificationBonus(Call c) {
        State.User u = c.user();
        String id = c.str("process_id");
        JsonObject m = c.state.catalog.process("ad_missions", id);
        if (m == null) m = c.state.catalog.process("missions", id);
        if (m == null || !J.str(m, "category", "").equals("notification")) throw new Call.ApiError(400, "not a notification task");
        if (!u.once.add("notify:" + id) || u.missionStatus.getOrDefault(id, 1) == 3) throw new Call.ApiError(400, "already claimed");
        if (c.state.catalog.process("missions", id) != null) u.missionStatus.put(id, 3);
        int coin = J.num(m, "coin", 0);
        c.state.reward(u, coin, J.str(m, "name", ""));
        String extra = c.state.offerExtra(u, coin);
        return J.o("status", true, "coin", coin, "available_days", 30, "extra_process_id", extra, "extra_coin", coin);
    }

    /** FbTaskBonusBean: the Facebook-login bonus, once, for users who logged in with Facebook. */
    private static Object facebookBonus(Call c) {
        State.User u = c.user();
        if (!u.once.contains("fb_login")) throw new Call.ApiError(400, "log in with Facebook first");
        if (!u.once.add("fb_bonus")) return J.o("coin", 0, "status", false, "extra_process_id", "0", "extra_coin", 0);
        int coin = c.state.catalog.raw.get("facebook_bonus").getAsInt();
        c.state.reward(u, coin, "Facebook login");
        String extra = c.state.offerExtra(u, coin);
        return J.o("coin", coin, "status", true, "extra_process_id", extra, "extra_coin", coin);
    }

    /** Partner task: action "start" then "edit" (done) gives its coins once a day (TaskCodeBean). */
    private static Object partnerTask(Call c) {
        State st = c.state;
        State.User u = c.user();
        String taskId = c.str("task_id");
        JsonObject task = null;
        for (JsonElement e : st.catalog.arr("ad_process"))
            if (taskId.equals(J.str(e.getAsJsonObject(), "task_id", ""))) task = e.getAsJsonObject();
        if (task == null) throw new Call.ApiError(400, "unknown task_id " + taskId);
        String id = J.str(task, "process_id", ""), name = J.str(task, "name_en", "");
        if (c.str("action").equals("start")) {
            u.lastAt.put("task:" + taskId, st.now());
            return J.o("code", 0, "bonus", 0, "message", "started", "name_en", name);
        }
        if (!u.lastAt.containsKey("task:" + taskId) || st.daily(u, id) >= J.num(task, "total", 1))
            return J.o("code", 1, "bonus", 0, "message", "task not complete", "name_en", name);
        u.lastAt.remove("task:" + taskId);
        st.addDaily(u, id, 1);
        st.reward(u, J.num(task, "coin", 0), J.str(task, "name", ""));
        return J.o("code", 0, "bonus", J.num(task, "coin", 0), "message", "", "name_en", name);
    }
}
