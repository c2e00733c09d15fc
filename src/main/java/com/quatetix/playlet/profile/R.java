package com.quatetix.playlet.profile;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int profile_bg_my_wallet = 2131231246;
        public static int profile_bg_sales = 2131231247;
        public static int profile_bg_shadow = 2131231248;
        public static int profile_bg_subscribe = 2131231249;
        public static int profile_bg_tab_white = 2131231250;
        public static int profile_bg_tag = 2131231251;
        public static int profile_bg_vip_tips = 2131231252;
        public static int profile_bg_white_but = 2131231253;
        public static int profile_purple_btn_bg = 2131231255;
        public static int profile_purple_round_btn_bg = 2131231256;
        public static int profile_red_round_btn_bg = 2131231258;
        public static int profile_tip_dialog_scrollbar = 2131231259;
        public static int profile_white_dot = 2131231260;

        private drawable() {
        }
    }

    public static final class id {
        public static int bg_v = 2131361978;
        public static int btn_back = 2131362005;
        public static int btn_close = 2131362008;
        public static int btn_discover = 2131362012;
        public static int btn_get_more = 2131362015;
        public static int btn_retry = 2131362024;
        public static int btn_sign_in = 2131362026;
        public static int btn_subscribe = 2131362030;
        public static int btn_top_up = 2131362031;
        public static int fl_episode = 2131362205;
        public static int fl_info = 2131362206;
        public static int history_pager = 2131362238;
        public static int ic_arrow = 2131362284;
        public static int img = 2131362295;
        public static int img_auto_switch = 2131362298;
        public static int img_avatar = 2131362299;
        public static int img_back = 2131362300;
        public static int img_close = 2131362303;
        public static int img_coins = 2131362305;
        public static int img_default_mark = 2131362308;
        public static int img_edit = 2131362310;
        public static int img_history_more = 2131362316;
        public static int img_list_more = 2131362319;
        public static int img_logo = 2131362321;
        public static int img_play = 2131362327;
        public static int img_pop_coin = 2131362328;
        public static int img_select = 2131362337;
        public static int img_series_cover = 2131362338;
        public static int img_setting = 2131362339;
        public static int img_vip_mark = 2131362347;
        public static int iv_arrow_agreement = 2131362369;
        public static int iv_arrow_bonus = 2131362370;
        public static int iv_arrow_history = 2131362373;
        public static int iv_arrow_privacy = 2131362375;
        public static int iv_arrow_rate = 2131362376;
        public static int iv_arrow_refresh = 2131362377;
        public static int iv_arrow_unlock = 2131362378;
        public static int iv_arrow_unlock_auto = 2131362379;
        public static int iv_cover = 2131362388;
        public static int iv_gold = 2131362391;
        public static int layout = 2131362415;
        public static int ll_auto_unlock_series = 2131362437;
        public static int ll_balance = 2131362438;
        public static int ll_bonus = 2131362440;
        public static int ll_bonus_history = 2131362442;
        public static int ll_clear_cache = 2131362444;
        public static int ll_delete_account = 2131362451;
        public static int ll_edit = 2131362454;
        public static int ll_loading_fail = 2131362461;
        public static int ll_login_reward = 2131362463;
        public static int ll_pay_way = 2131362466;
        public static int ll_pop_coins = 2131362468;
        public static int ll_privacy = 2131362469;
        public static int ll_rate = 2131362471;
        public static int ll_recharge = 2131362473;
        public static int ll_sign = 2131362479;
        public static int ll_sign_out_account = 2131362480;
        public static int ll_tip_content1 = 2131362484;
        public static int ll_tip_content2 = 2131362485;
        public static int ll_tip_content3 = 2131362486;
        public static int ll_top_up_history = 2131362487;
        public static int ll_unlock_history = 2131362489;
        public static int ll_user_agreement = 2131362491;
        public static int ll_vip_product = 2131362493;
        public static int ll_vip_success = 2131362494;
        public static int ll_vip_yet = 2131362496;
        public static int ll_wallet = 2131362497;
        public static int ns_view = 2131362612;
        public static int rl_container = 2131362716;
        public static int rl_head = 2131362731;
        public static int rl_history = 2131362732;
        public static int rl_history_title = 2131362733;
        public static int rl_list_title = 2131362740;
        public static int rl_my_list = 2131362745;
        public static int rl_no_data = 2131362746;
        public static int rl_refresh_orders = 2131362754;
        public static int rl_title = 2131362763;
        public static int rl_user_id = 2131362767;
        public static int rl_user_info = 2131362768;
        public static int rl_vip = 2131362769;
        public static int rl_wallet = 2131362772;
        public static int rv_auto_unlock_series = 2131362782;
        public static int rv_bonus_history = 2131362783;
        public static int rv_history = 2131362785;
        public static int rv_language = 2131362787;
        public static int rv_list = 2131362788;
        public static int rv_my_list = 2131362791;
        public static int rv_play_history = 2131362794;
        public static int rv_product = 2131362795;
        public static int rv_refill_history = 2131362797;
        public static int rv_unlock_history = 2131362800;
        public static int rv_vip = 2131362801;
        public static int scrollview = 2131362819;
        public static int sr_refresh_layout = 2131362888;
        public static int tab_layout = 2131362919;
        public static int title = 2131362957;
        public static int tv_balance = 2131362984;
        public static int tv_balance_title = 2131362987;
        public static int tv_bonus = 2131362989;
        public static int tv_bonus_amount = 2131362990;
        public static int tv_bonus_date = 2131362991;
        public static int tv_bonus_reason = 2131362994;
        public static int tv_bonus_title = 2131362995;
        public static int tv_cache_size = 2131363001;
        public static int tv_coins = 2131363008;
        public static int tv_default_cancel = 2131363016;
        public static int tv_default_hint = 2131363017;
        public static int tv_default_more = 2131363018;
        public static int tv_default_name = 2131363019;
        public static int tv_default_price = 2131363020;
        public static int tv_default_renew = 2131363021;
        public static int tv_des = 2131363022;
        public static int tv_divider = 2131363027;
        public static int tv_episode_count = 2131363032;
        public static int tv_language = 2131363053;
        public static int tv_login_reward = 2131363057;
        public static int tv_login_tip1 = 2131363059;
        public static int tv_login_tip2 = 2131363060;
        public static int tv_my_history = 2131363078;
        public static int tv_my_list = 2131363079;
        public static int tv_name = 2131363080;
        public static int tv_ok = 2131363089;
        public static int tv_origin_price = 2131363090;
        public static int tv_pop_coins = 2131363094;
        public static int tv_price = 2131363095;
        public static int tv_recharge_tip = 2131363123;
        public static int tv_refill_amount = 2131363126;
        public static int tv_refill_date = 2131363127;
        public static int tv_refill_reason = 2131363128;
        public static int tv_refresh = 2131363129;
        public static int tv_series_chapter = 2131363143;
        public static int tv_series_cost = 2131363144;
        public static int tv_series_date = 2131363145;
        public static int tv_series_title = 2131363146;
        public static int tv_tab_title = 2131363160;
        public static int tv_tag = 2131363161;
        public static int tv_tip_content1 = 2131363170;
        public static int tv_tip_content2 = 2131363171;
        public static int tv_tip_content3 = 2131363172;
        public static int tv_tip_title = 2131363173;
        public static int tv_title = 2131363175;
        public static int tv_update = 2131363183;
        public static int tv_user_id = 2131363186;
        public static int tv_user_nickname = 2131363187;
        public static int tv_vip_contract = 2131363191;
        public static int tv_vip_date = 2131363198;
        public static int v_bg = 2131363224;
        public static int v_login_bg = 2131363229;
        public static int img_wallet_more = 2131363230;

        private id() {
        }
    }

    public static final class layout {
        public static int profile_activity_about_us = 2131558713;
        public static int profile_activity_auto_unlock_series = 2131558714;
        public static int profile_activity_bonus_history = 2131558715;
        public static int profile_activity_language_setting = 2131558716;
        public static int profile_activity_my_list = 2131558717;
        public static int profile_activity_my_wallet = 2131558718;
        public static int profile_activity_new_top_up_layout = 2131558719;
        public static int profile_activity_play_history = 2131558720;
        public static int profile_activity_refill_history = 2131558721;
        public static int profile_activity_sales = 2131558722;
        public static int profile_activity_setting = 2131558723;
        public static int profile_activity_unlock_histories = 2131558724;
        public static int profile_activity_vip_express = 2131558725;
        public static int profile_dialog_vip_contract = 2131558726;
        public static int profile_fb_sign_dialog = 2131558727;
        public static int profile_fragment_main = 2131558728;
        public static int profile_fragment_my_list = 2131558729;
        public static int profile_fragment_play_history = 2131558730;
        public static int profile_history_tab_item = 2131558732;
        public static int profile_item_bonus_history = 2131558733;
        public static int profile_item_language = 2131558734;
        public static int profile_item_my_list_and_history = 2131558735;
        public static int profile_item_refill_history = 2131558736;
        public static int profile_item_sales = 2131558737;
        public static int profile_item_three_half = 2131558738;
        public static int profile_item_unlock_history = 2131558739;
        public static int profile_item_unlock_series = 2131558740;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int login_grey_arrow = 2131755153;
        public static int profile_bg_black_lines = 2131755180;
        public static int profile_bg_recharge_btn = 2131755181;
        public static int profile_bg_sale_item = 2131755182;
        public static int profile_ic_back = 2131755184;
        public static int profile_ic_box = 2131755185;
        public static int profile_ic_coin = 2131755186;
        public static int profile_ic_dicount = 2131755187;
        public static int profile_ic_head = 2131755188;
        public static int profile_ic_new_coin = 2131755189;
        public static int profile_ic_play = 2131755190;
        public static int profile_ic_popcoins = 2131755191;
        public static int profile_ic_recharge = 2131755192;
        public static int profile_ic_right = 2131755193;
        public static int profile_ic_selected = 2131755194;
        public static int profile_ic_setting = 2131755195;
        public static int profile_ic_sign_fb_but = 2131755197;
        public static int profile_ic_switch = 2131755198;
        public static int profile_ic_vip = 2131755199;
        public static int profile_ic_vip_close = 2131755200;
        public static int profile_ic_vip_success = 2131755202;
        public static int profile_icon_calendar = 2131755203;
        public static int profile_icon_edit = 2131755204;
        public static int profile_vip_light = 2131755205;

        private mipmap() {
        }
    }
}
