/*
 * Collects the string names used to tag app events, such as dialog requests, tab switches, login
 * results, and ad and recharge reports. Each name is a public static final constant, so senders
 * and listeners compare the same literal. The private constructor and the single INSTANCE give a
 * one-object holder whose fields carry no state.
 */
package events;

import org.jetbrains.annotations.NotNull;

/**
 * 事件命名常量类
 */
public final class EventNames {
    /**
     * Values are compared as exact strings, so any code that matches on an event must use these
     * constants rather than retyping the literal.
     */
    @NotNull
    public static final String REQUEST_COMPLETE_UNLOCK_AD = "request_complete_unlock_ad";
    //观看免费章节完毕的时候
    @NotNull
    public static final String WATCH_ALL_FREE_CHAPTERS = "watchAllFreeChapters";
    //从播放页回退
    @NotNull
    public static final String BACK_FROM_PLAYER_PAGE = "back_from_player_page";
    /**
     * SHOW_LOGIN_TIP_DIALOG, SHOW_RECOMMEND_DIALOG and SHOW_REWARD_GUIDE_DIALOG are separate
     * values, so a match on one does not catch the others.
     */
    @NotNull
    public static final String SHOW_LOGIN_TIP_DIALOG = "show_login_tip_dialog";
    @NotNull
    public static final String SHOW_RECOMMEND_DIALOG = "show_recommend_dialog";
    @NotNull
    public static final String SHOW_REWARD_GUIDE_DIALOG = "show_reward_guide_dialog";
    //触发版本更新
    @NotNull
    public static final String CLICK_UPDATE = "click_update";
    /**
     * This name is a different key from SHOW_TOP_UP_PROFIT_BOX and HIDE_TOP_UP_PROFIT_BOX further
     * down.
     */
    @NotNull
    public static final String REQUEST_CHECK_TOP_UP_PROFIT = "request_check_top_up_profit";
    //上报充值事件
    @NotNull
    public static final String REPORT_RECHARGE_EVENT = "report_recharge_event";
    //上报启动事件
    @NotNull
    public static final String REPORT_START_EVENT = "report_start_event";
    @NotNull
    public static final String HOME_TAB_VIEW_SCROLL_PLACE = "home_tab_view_scroll_place";
    /**
     * The value keeps mixed case, home_ViewPager_Slider, unlike the lowercase snake_case of most
     * values. Matching is case-sensitive, so a lowercased copy would not match.
     */
    @NotNull
    public static final String HOME_VIEW_PAGER_SLIDER = "home_ViewPager_Slider";
    @NotNull
    public static final String HOME_TAB_120_TOAST = "home_tab_120_toast";
    /**
     * HOME_JUMP_TAB is separate from HOME_JUMP_NOVEL_TAB_STEP1 and STEP2 below, and nothing in
     * this class makes step 1 come before step 2.
     */
    @NotNull
    public static final String HOME_JUMP_TAB = "home_jump_tab";
    @NotNull
    public static final String DEAL_SUPPLY_RECHARGE = "deal_supply_recharge";
    @NotNull
    public static final String HOME_SEARCH_STATE = "home_search_state";
    /**
     * GET_RECHARGE_RESULT and GET_RECHARGE_RESULT_FACEBOOK_LOGIN_TYPE share a prefix but are
     * different strings, so code that handles both by equality must check each one.
     */
    @NotNull
    public static final String GET_RECHARGE_RESULT = "get_recharge_result";
    /**
     * 奖励广告关闭
     */
    @NotNull
    public static final String REQUEST_WATCH_REWARD_AD_CLOSED = "request_watch_reward_ad_closed";
    /**
     * 解锁广告关闭
     */
    @NotNull
    public static final String REQUEST_WATCH_UNLOCK_AD_CLOSED = "request_watch_unlock_ad_closed";
    //请求返回顶部
    @NotNull
    public static final String REQUEST_GO_BACK_TOP = "request_go_back_top";
    //请求切换编辑按钮状态
    @NotNull
    public static final String REQUEST_SWITCH_EDIT_BUTTON_STATUS = "request_switch_edit_button_status";
    //首页排行榜跳转到推荐位
    @NotNull
    public static final String HOME_RANK_JUMP_RECOMMEND_POS = "home_rank_jump_recommend_pos";
    @NotNull
    public static final String REPORT_AD_EXPRESSION = "report_ad_expression";
    //请求显示设置弹窗
    @NotNull
    public static final String REQUEST_SHOW_SETTING_DIALOG = "request_show_setting_dialog";
    /**
     * 请求隐藏设置弹窗
     */
    @NotNull
    public static final String REQUEST_HIDE_SETTING_DIALOG = "request_hide_setting_dialog";
    //请求清除用户信息
    @NotNull
    public static final String REQUEST_CLEAR_USER_INFO = "request_clear_user_info";
    //登出或者账户删除成功
    @NotNull
    public static final String SIGN_OUT_OR_DELETE_SUCCESS = "sign_out_or_delete_success";
    //跳转页面 step1
    @NotNull
    public static final String HOME_JUMP_NOVEL_TAB_STEP1 = "home_jump_novel_tab_step1";
    //游客登录成功
    @NotNull
    public static final String VISIT_LOGIN_SUCCESS = "visit_login_success";
    //跳转页面 step2
    @NotNull
    public static final String HOME_JUMP_NOVEL_TAB_STEP2 = "home_jump_novel_tab_step2";
    //游客登录失败
    @NotNull
    public static final String VISIT_LOGIN_FAILURE = "visit_login_failure";
    //推荐位弹窗跳转剧
    @NotNull
    public static final String HOME_RECOMMEND_DIALOG_JUMP_DRAMA = "home_recommend_dialog_jump_drama";
    //正常登录成功
    @NotNull
    public static final String NORMAL_LOGIN_SUCCESS = "normal_login_success";
    /**
     * This name differs from SHOW_REWARD_GUIDE_DIALOG, so posting one does not reach listeners of
     * the other.
     */
    @NotNull
    public static final String HOME_RECOMMEND_NEXT_SHOW_REWARD_GUIDE_DIALOG = "home_recommend_next_show_reward_guide_dialog";
    //刷新用户信息成功
    @NotNull
    public static final String REFRESH_USER_INFO_SUCCESS = "refresh_user_info_success";
    //谷歌支付状态
    @NotNull
    public static final String GOOGLE_PAY_STATE = "googlePay_state";
    /**
     * SHOW_UPDATE_DIALOG and CLICK_UPDATE are separate keys.
     */
    @NotNull
    public static final String SHOW_UPDATE_DIALOG = "show_update_dialog";
    /**
     * REQUEST_UPLOAD_GAID, REQUEST_UPLOAD_ECPM, REQUEST_UPLOAD_PUSH_EVENT,
     * REQUEST_UPLOAD_PUSH_CLICK_EVENT and REQUEST_UPLOAD_FCM_TOKEN each have their own value, so a
     * handler matching one does not see the others.
     */
    @NotNull
    public static final String REQUEST_UPLOAD_GAID = "request_upload_gaid";
    //请求切换到主页
    @NotNull
    public static final String SWITCH_TO_HOME_FRAGMENT = "switch_to_home_fragment";
    @NotNull
    public static final String VISIT_FACEBOOK_LOGIN_TYPE = "visit_facebook_login_type";
    //请求切换到奖励页面
    @NotNull
    public static final String SWITCH_TO_REWARD_FRAGMENT = "switch_to_reward_fragment";
    @NotNull
    public static final String GET_RECHARGE_RESULT_FACEBOOK_LOGIN_TYPE = "get_recharge_result_facebook_login_type";
    //请求切换到浏览页
    @NotNull
    public static final String SWITCH_TO_BROWSING_FRAGMENT = "switch_to_browsing_fragment";
    //APP内支付
    @NotNull
    public static final String READ_IN_APP_PURCHASE = "read_in_app_purchase";
    /**
     * The four SWITCH_TO_*_FRAGMENT names, for home, reward, browsing and profile, each carry a
     * distinct value.
     */
    @NotNull
    public static final String SWITCH_TO_PROFILE_FRAGMENT = "switch_to_profile_fragment";
    @NotNull
    public static final String READ_UNLOCK_CHAPTER = "read_unlock_chapter";
    /**
     * SHOW_TOP_UP_PROFIT_BOX and HIDE_TOP_UP_PROFIT_BOX are two separate events, and nothing here
     * ties a show to a later hide.
     */
    @NotNull
    public static final String SHOW_TOP_UP_PROFIT_BOX = "show_top_up_profit_box";
    /**
     * 阅读 自动解锁 开关
     */
    @NotNull
    public static final String READ_AUTO_UNLOCK_SWITCH = "read_auto_unlock_switch";
    //隐藏充值利润箱子
    @NotNull
    public static final String HIDE_TOP_UP_PROFIT_BOX = "hide_top_up_profit_box";
    //刷新章节内容
    @NotNull
    public static final String REFRESH_CHAPTER_CONTENT = "refresh_chapter_content";
    /**
     * SHOW_RATING_STAR_DIALOG and REQUEST_SHOW_RATING_STAR_DIALOG differ only by the request_
     * prefix, which keeps their values distinct.
     */
    @NotNull
    public static final String SHOW_RATING_STAR_DIALOG = "show_rating_star_dialog";
    @NotNull
    public static final String REQUEST_UPLOAD_ECPM = "request_upload_ecpm";
    //请求显示打分对话框
    @NotNull
    public static final String REQUEST_SHOW_RATING_STAR_DIALOG = "request_show_rating_star_dialog";
    /**
     * REQUEST_LOAD_MAX_INTERSTITIAL_AD and REQUEST_SHOW_MAX_INTERSTITIAL_AD are independent names,
     * and this class does not make a load request come before a show request.
     */
    @NotNull
    public static final String REQUEST_LOAD_MAX_INTERSTITIAL_AD = "request_load_max_interstitial_ad";
    @NotNull
    public static final String REQUEST_SHOW_WHICH_DIALOG = "request_show_which_dialog";

    @NotNull
    public static final String REQUEST_SHOW_MAX_INTERSTITIAL_AD = "request_show_max_interstitial_ad";
    @NotNull
    public static final String REFRESH_BROWSING_PAGE_DATA = "refresh_browsing_page_data";
    /**
     * INTERSTITIAL_AD_CLOSE has no request_ prefix, so it is not the same key as
     * REQUEST_WATCH_REWARD_AD_CLOSED or REQUEST_WATCH_UNLOCK_AD_CLOSED.
     */
    @NotNull
    public static final String INTERSTITIAL_AD_CLOSE = "interstitial_ad_close";
    @NotNull
    public static final String ENTER_TO_MAIN = "enter_to_main";
    /**
     * The reward-ad names are all separate keys: REQUEST_WATCH_REWARD_AD,
     * REQUEST_COMPLETE_WATCH_REWARD_AD, REQUEST_WATCH_REWARD_AD_CLOSED,
     * REQUEST_MISSION_WATCH_REWARD_AD and this spin variant.
     */
    @NotNull
    public static final String REQUEST_COMPLETE_WATCH_SPIN_REWARD_AD = "request_complete_watch_spin_reward_ad";
    @NotNull
    public static final String BIND_USER_DEEPLINK = "bind_user_deeplink";
    @NotNull
    public static final String REQUEST_MISSION_WATCH_REWARD_AD = "request_mission_watch_reward_ad";
    /**
     * REQUEST_REFRESH_SUCCESS, REQUEST_REFRESH_FAIL and REQUEST_REFRESH_HIDE_LOADING are three
     * separate values, so code that handles both outcomes must match both the success and fail
     * names.
     */
    @NotNull
    public static final String REQUEST_REFRESH_SUCCESS = "request_refresh_success";
    /**
     * 请求 上传 推送事件
     */
    @NotNull
    public static final String REQUEST_UPLOAD_PUSH_EVENT = "request_upload_push_event";
    //请求刷新失败
    @NotNull
    public static final String REQUEST_REFRESH_FAIL = "request_refresh_fail";
    /**
     * 请求上传 点击推送事件
     */
    @NotNull
    public static final String REQUEST_UPLOAD_PUSH_CLICK_EVENT = "request_upload_push_click_event";
    //请求刷新隐藏加载
    @NotNull
    public static final String REQUEST_REFRESH_HIDE_LOADING = "request_refresh_hide_loading";
    @NotNull
    public static final String REQUEST_UPLOAD_FCM_TOKEN = "request_upload_fcm_token";
    /**
     * 点击 Tips 显示用户折扣对话框
     */
    @NotNull
    public static final String CLICK_TIP_SHOW_USER_DISCOUNT_DIALOG = "click_tip_show_user_discount_dialog";
    /**
     * 上报 充值显示
     */
    @NotNull
    public static final String REPORT_TOP_UP_SHOW = "report_top_up_show";
    //清除奖励小红点
    @NotNull
    public static final String CLEAR_REWARD_RED_POINT = "clear_reward_red_point";
    /**
     * 上报 充值点击
     */
    @NotNull
    public static final String REPORT_TOP_UP_CLICK = "report_top_up_click";
    /**
     * 请求 观看奖励广告
     */
    @NotNull
    public static final String REQUEST_WATCH_REWARD_AD = "request_watch_reward_ad";
    /**
     * 上报 充值支付结果
     */
    @NotNull
    public static final String REPORT_TOP_UP_PAY_RESULT = "report_top_up_pay_result";
    /**
     * 请求 完成观看奖励广告
     */
    @NotNull
    public static final String REQUEST_COMPLETE_WATCH_REWARD_AD = "request_complete_watch_reward_ad";
    @NotNull
    public static final String GET_ANT_ORDER_INFO = "get_ant_order_info";
    /**
     * REQUEST_WATCH_UNLOCK_AD, REQUEST_WATCH_UNLOCK_AD_CLOSED and REQUEST_COMPLETE_UNLOCK_AD are
     * three distinct names, and the class puts no order on them.
     */
    @NotNull
    public static final String REQUEST_WATCH_UNLOCK_AD = "request_watch_unlock_ad";
    /**
     * 关闭当前页面
     */
    @NotNull
    public static final String CLOSE_CURRENT_PAGE = "close_current_page";

    /**
     * The constructor is private, so code outside this class cannot create any instance besides
     * INSTANCE.
     */
    private EventNames() {
        super();
    }

    /**
     * A single shared instance. All constants are static, so reading them does not need it.
     */
    @NotNull
    public static final EventNames INSTANCE = new EventNames();
}
