/*
 * Registers a fixed table of navigation paths with TheRouter, each path mapped to the fully
 * qualified name of the activity or fragment it opens. The router calls init() through the
 * IRouterMapAPT interface. TheRouterServiceProvideInjecter.initDefaultRouteMap calls the static
 * addRoute() directly, along with four other tables. Every entry is one addRouteItem call, so the
 * table holds no state of its own and only fills the router's shared route map.
 */
package a;

import androidx.annotation.Keep;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * The routes of the screens that the other tables leave out: each path the code navigates to,
 * with the screen that carries it (its @Route, an ARouter table, or its layout's name).
 */
@Keep
public class RouterMap__TheRouter__1407815301 implements IRouterMapAPT {

    /**
     * Instance entry point for the router. All the work is in the static addRoute, so that it can
     * also run without an instance.
     */
    @Override
    public void init() {
        addRoute();
    }

    /**
     * Paths are grouped by their first segment: common, main, home, profile and novel. The screen
     * classes are given only as strings, so renaming or moving one still compiles and fails only
     * when that path is navigated to. Both trailing arguments are empty strings for every route
     * here.
     */
    public static void addRoute() {
        RouteMapKt.addRouteItem(
                new RouteItem("/common/web", "com.quatetix.playlet.common.base.CommonWebActivity"
                        , ""
                        , ""));
        RouteMapKt.addRouteItem(
                new RouteItem("/common/festivity_web", "com.quatetix.playlet.common.ui.FestivityWebActivity"
                        , ""
                        , ""));
        RouteMapKt.addRouteItem(
                new RouteItem("/main/activity_main", "com.quatetix.playlet.main.ui.MainActivity"
                        , ""
                        , ""));
        // Fragment classes share this table with activities. An entry holds only the class name,
        // not whether the class is a fragment.
        RouteMapKt.addRouteItem(
                new RouteItem("/home/fragment_home_tab", "com.quatetix.playlet.home.ui.fragment.HomeTabFragment"
                        , ""
                        , ""));
        RouteMapKt.addRouteItem(
                new RouteItem("/home/activity_search", "com.quatetix.playlet.home.ui.activity.SearchActivity"
                        , ""
                        , ""));
        RouteMapKt.addRouteItem(
                new RouteItem("/home/activity_view_more", "com.quatetix.playlet.home.ui.activity.ViewAllActivity"
                        , ""
                        , ""));
        RouteMapKt.addRouteItem(
                new RouteItem("/profile/fragment_profile", "com.quatetix.playlet.profile.ui.fragment.ProfileFragment"
                        , ""
                        , ""));
        RouteMapKt.addRouteItem(
                new RouteItem("/profile/activity_about_us", "com.quatetix.playlet.profile.ui.activity.AboutUsActivity"
                        , ""
                        , ""));
        RouteMapKt.addRouteItem(
                new RouteItem("/profile/activity_language", "com.quatetix.playlet.profile.ui.activity.LanguageSettingActivity"
                        , ""
                        , ""));
        RouteMapKt.addRouteItem(
                new RouteItem("/profile/activity_my_list", "com.quatetix.playlet.profile.ui.activity.MyListActivity"
                        , ""
                        , ""));
        RouteMapKt.addRouteItem(
                new RouteItem("/profile/activity_play_history", "com.quatetix.playlet.profile.ui.activity.PlayHistoryActivity"
                        , ""
                        , ""));
        RouteMapKt.addRouteItem(
                new RouteItem("/profile/activity_sales_recharge", "com.quatetix.playlet.profile.ui.activity.SalesRechargeActivity"
                        , ""
                        , ""));
        RouteMapKt.addRouteItem(
                new RouteItem("/profile/activity_top_up", "com.quatetix.playlet.profile.ui.activity.TopUpActivity"
                        , ""
                        , ""));
        RouteMapKt.addRouteItem(
                new RouteItem("/profile/activity_vip_express", "com.quatetix.playlet.profile.ui.activity.VipExpressActivity"
                        , ""
                        , ""));
        // "/novel/activity_main" and "/main/activity_main" differ only in their first segment, so
        // navigation must use the full path.
        RouteMapKt.addRouteItem(
                new RouteItem("/novel/activity_main", "com.quatetix.playlet.novel.ui.activity.NovelActivity"
                        , ""
                        , ""));
        RouteMapKt.addRouteItem(
                new RouteItem("/novel/activity_novel_detail", "com.quatetix.playlet.novel.ui.activity.NovelDetailActivity"
                        , ""
                        , ""));
        RouteMapKt.addRouteItem(
                new RouteItem("/novel/activity_novel_read", "com.quatetix.playlet.novel.ui.activity.ReadActivity"
                        , ""
                        , ""));
        RouteMapKt.addRouteItem(
                new RouteItem("/novel/activity_novel_remove", "com.quatetix.playlet.novel.ui.activity.NovelRemoveActivity"
                        , ""
                        , ""));
        RouteMapKt.addRouteItem(
                new RouteItem("/novel/activity_novel_list_remove", "com.quatetix.playlet.novel.ui.activity.NovelListRemoveActivity"
                        , ""
                        , ""));
    }
}
