package com.quatetix.playlet.reward;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int reward_color_a10_AB5CFF = 2131100762;
        public static int reward_color_a15_AB5CFF = 2131100763;
        public static int reward_color_a50_AB5CFF = 2131100764;
        public static int reward_color_a80_AB5CFF = 2131100765;
    }

    public static final class drawable {
        private drawable() {}

        public static int reward_bg_393939_round_4_end = 2131231296;
        public static int reward_bg_393939_round_4_start = 2131231297;
        public static int reward_bg_522a73_100 = 2131231298;
        public static int reward_bg_ab5cff = 2131231299;
        public static int reward_bg_ab5cff_round = 2131231300;
        public static int reward_bg_ab5cff_round_4_end = 2131231301;
        public static int reward_bg_ab5cff_round_4_start = 2131231302;
        public static int reward_complete_btn = 2131231303;
        public static int reward_count_down_btn = 2131231304;
        public static int reward_count_round_btn_bg = 2131231305;
        public static int reward_daily_sign_status = 2131231306;
        public static int reward_done_round_btn_bg = 2131231307;
        public static int reward_get_round_btn_bg = 2131231309;
        public static int reward_item_daily_sign_bg = 2131231310;
        public static int reward_item_today_daily_sign_bg = 2131231311;
        public static int reward_red_round_btn_bg = 2131231312;
        public static int reward_tip_dialog_scrollbar = 2131231313;
    }

    public static final class id {
        private id() {}

        public static int btn_agree = 2131362002;
        public static int btn_close = 2131362008;
        public static int btn_confirm = 2131362010;
        public static int btn_extra_bonus = 2131362013;
        public static int btn_get_code = 2131362014;
        public static int btn_ok = 2131362017;
        public static int btn_status = 2131362028;
        public static int ed_input_code = 2131362165;
        public static int ed_input_email = 2131362166;
        public static int first_progress = 2131362194;
        public static int img_coin = 2131362304;
        public static int img_help = 2131362315;
        public static int img_sign_status = 2131362341;
        public static int iv_gold = 2131362391;
        public static int iv_up_bg = 2131362409;
        public static int lav_loading = 2131362414;
        public static int layout = 2131362415;
        public static int ll_bonus = 2131362440;
        public static int ll_bonus_ar = 2131362441;
        public static int ll_daily_sign = 2131362449;
        public static int ll_missions = 2131362464;
        public static int rl_container = 2131362716;
        public static int rl_end_point = 2131362725;
        public static int rl_fb = 2131362727;
        public static int rl_loading = 2131362741;
        public static int rl_lottery_entrance = 2131362742;
        public static int rl_middle_point = 2131362743;
        public static int rl_mission = 2131362744;
        public static int rl_start_point = 2131362761;
        public static int rl_status = 2131362762;
        public static int rl_title = 2131362763;
        public static int rv_ad_mission = 2131362781;
        public static int rv_daily_sign = 2131362784;
        public static int rv_mission = 2131362789;
        public static int scrollview = 2131362819;
        public static int second_progress = 2131362844;
        public static int status_view = 2131362907;
        public static int third_progress = 2131362955;
        public static int title = 2131362957;
        public static int tv_bonus = 2131362989;
        public static int tv_bonus_num = 2131362992;
        public static int tv_bonus_num_ar = 2131362993;
        public static int tv_check_day = 2131363007;
        public static int tv_coins = 2131363008;
        public static int tv_days = 2131363015;
        public static int tv_des = 2131363022;
        public static int tv_end = 2131363030;
        public static int tv_end_minutes = 2131363031;
        public static int tv_extra_bonus = 2131363038;
        public static int tv_middle = 2131363067;
        public static int tv_middle_minutes = 2131363068;
        public static int tv_mission = 2131363074;
        public static int tv_mission_bonus = 2131363075;
        public static int tv_mission_des = 2131363076;
        public static int tv_reward = 2131363134;
        public static int tv_start = 2131363153;
        public static int tv_start_minutes = 2131363154;
        public static int tv_title = 2131363175;
        public static int tv_total_bonus = 2131363176;
        public static int v_end_point = 2131363227;
        public static int v_middle_point = 2131363230;
        public static int v_start_point = 2131363231;
        public static int webView = 2131363252;
    }

    public static final class layout {
        private layout() {}

        public static int reward_activity_watch_h5_layout = 2131558750;
        public static int reward_bonus_dialog = 2131558751;
        public static int reward_daily_watch_video_duty_new = 2131558752;
        public static int reward_dialog_bind_email = 2131558753;
        public static int reward_dialog_tips = 2131558754;
        public static int reward_fragment_sign = 2131558755;
        public static int reward_item_daily_sign = 2131558756;
        public static int reward_item_empty_mission = 2131558757;
        public static int reward_item_fb_sign = 2131558758;
        public static int reward_item_h5_mission = 2131558759;
        public static int reward_item_notification_mission = 2131558760;
        public static int reward_item_sign_mission = 2131558761;
        public static int reward_item_watch_ad_mission = 2131558762;
        public static int reward_item_watch_ads_duty = 2131558763;
        public static int reward_notification_dialog = 2131558764;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int bg_lottery = 2131755012;
        public static int bg_win_spin = 2131755026;
        public static int icon_spin_win = 2131755149;
        public static int reward_bg_bell = 2131755210;
        public static int reward_bg_down = 2131755211;
        public static int reward_bg_get = 2131755212;
        public static int reward_bg_not_down = 2131755213;
        public static int reward_bg_sign_fb = 2131755214;
        public static int reward_ic_bonuses_backgroup = 2131755215;
        public static int reward_ic_coin = 2131755216;
        public static int reward_ic_coin_small = 2131755217;
        public static int reward_ic_up_backgroup = 2131755218;
        public static int reward_icon_help = 2131755219;
        public static int reward_icon_purple_dot = 2131755220;
        public static int reward_icon_timer = 2131755221;
        public static int reward_icon_timer_small = 2131755222;
        public static int reward_signed = 2131755223;
    }
}
