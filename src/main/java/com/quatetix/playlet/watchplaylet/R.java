package com.quatetix.playlet.watchplaylet;

public final class R {

    public static final class color {
        public static int watchplaylet_video_bg_color = 2131100807;
        public static int watchplaylet_video_inactive_track_color = 2131100808;
        public static int watchplaylet_video_inactive_track_color_vod = 2131100809;
        public static int watchplaylet_video_thumb_color = 2131100810;
        public static int watchplaylet_video_track_color = 2131100811;
        public static int watchplaylet_video_track_color_vod = 2131100812;

        private color() {
        }
    }

    public static final class drawable {
        public static int watchplaylet_bg_btn_go = 2131231460;
        public static int watchplaylet_bg_dialog_select_episode = 2131231461;
        public static int watchplaylet_bg_dialog_select_episode_line = 2131231462;
        public static int watchplaylet_bg_dialog_select_episode_silder_line = 2131231463;
        public static int watchplaylet_bg_episode_status = 2131231464;
        public static int watchplaylet_bg_recommend_button = 2131231465;
        public static int watchplaylet_bg_recommend_tip = 2131231466;
        public static int watchplaylet_bg_select_episode_normal_radius_9 = 2131231467;
        public static int watchplaylet_seekbar_progress_style_normal = 2131231468;
        public static int watchplaylet_seekbar_progress_style_tracking = 2131231469;
        public static int watchplaylet_seekbar_thumb_normal = 2131231470;
        public static int watchplaylet_seekbar_thumb_tracking = 2131231471;
        public static int watchplaylet_sel_auto_unlock = 2131231472;
        public static int watchplaylet_sel_select_episode = 2131231473;
        public static int watchplaylet_sel_select_episode_ui = 2131231474;
        public static int watchplaylet_select_play = 2131231475;

        private drawable() {
        }
    }

    public static final class id {
        public static int banner = 2131361964;
        public static int btn_auto_unlock = 2131362004;
        public static int btn_back = 2131362005;
        public static int btn_close = 2131362008;
        public static int btn_list = 2131362016;
        public static int btn_play = 2131362019;
        public static int btn_share = 2131362025;
        public static int btn_unlock_now = 2131362033;
        public static int cb_collect = 2131362049;
        public static int cb_favourite = 2131362050;
        public static int cl_info = 2131362074;
        public static int cl_root = 2131362076;
        public static int fl_back = 2131362201;
        public static int fl_control_panel = 2131362203;
        public static int img_ad = 2131362296;
        public static int img_arrow = 2131362297;
        public static int img_back = 2131362300;
        public static int img_close = 2131362303;
        public static int img_cover = 2131362307;
        public static int img_floor = 2131362313;
        public static int img_gift = 2131362314;
        public static int img_pause = 2131362325;
        public static int img_play = 2131362327;
        public static int iv_cover = 2131362388;
        public static int iv_line_top = 2131362393;
        public static int iv_lock = 2131362394;
        public static int ll_cost = 2131362447;
        public static int ll_pay_way = 2131362466;
        public static int ll_remain = 2131362476;
        public static int ll_tag = 2131362482;
        public static int ll_unlock = 2131362488;
        public static int ll_watch_ad = 2131362498;
        public static int recyclerView = 2131362693;
        public static int rl_change = 2131362711;
        public static int rl_collect = 2131362715;
        public static int rl_favourite = 2131362726;
        public static int rl_gift_entrance = 2131362730;
        public static int rl_info = 2131362735;
        public static int rl_list = 2131362739;
        public static int rl_share = 2131362759;
        public static int rl_title_bar = 2131362764;
        public static int rl_unlock = 2131362765;
        public static int rl_unlock_ad = 2131362766;
        public static int rv_product = 2131362795;
        public static int seekBar = 2131362845;
        public static int short_video_scene_view = 2131362853;
        public static int slider_view_episodes = 2131362865;
        public static int slider_view_introduction = 2131362866;
        public static int status_view = 2131362907;
        public static int tab_layout = 2131362919;
        public static int tv_book_name = 2131362999;
        public static int tv_collect_count = 2131363009;
        public static int tv_content = 2131363012;
        public static int tv_cost = 2131363013;
        public static int tv_cost_coin = 2131363014;
        public static int tv_episode_count = 2131363032;
        public static int tv_episode_index = 2131363033;
        public static int tv_episode_name = 2131363034;
        public static int tv_episodes = 2131363035;
        public static int tv_favourite_count = 2131363039;
        public static int tv_gift_entrance = 2131363045;
        public static int tv_gift_tip = 2131363046;
        public static int tv_introduction = 2131363049;
        public static int tv_intros = 2131363050;
        public static int tv_list = 2131363054;
        public static int tv_next_episode_tip = 2131363082;
        public static int tv_remain = 2131363130;
        public static int tv_remain_coin = 2131363131;
        public static int tv_share_count = 2131363147;
        public static int tv_speed = 2131363152;
        public static int tv_tag = 2131363161;
        public static int tv_tags_1 = 2131363165;
        public static int tv_tags_2 = 2131363166;
        public static int tv_tip = 2131363169;
        public static int tv_tips = 2131363174;
        public static int tv_title = 2131363175;
        public static int tv_unlock_count = 2131363179;
        public static int tv_unlock_tip = 2131363182;
        public static int tv_user_balance = 2131363185;
        public static int tv_video_title = 2131363188;
        public static int tv_watch_ad_tip = 2131363210;
        public static int v_divider = 2131363225;
        public static int v_line = 2131363228;
        public static int v_top_shadow = 2131363232;
        public static int video_view = 2131363237;
        public static int view_pager = 2131363242;
        public static int btn_unlock = 2131363243;
        public static int cost_coin_text = 2131363244;
        public static int episode_index_text = 2131363245;
        public static int episode_layout = 2131363246;
        public static int episode_tab = 2131363247;
        public static int introduction_layout = 2131363248;
        public static int introduction_tab = 2131363249;
        public static int iv_ad = 2131363250;
        public static int iv_arrow = 2131363251;
        public static int ll_episode_price = 2131363252;
        public static int ll_pay_ways = 2131363253;
        public static int ll_user_balance = 2131363254;
        public static int lock_icon = 2131363255;
        public static int remain_coin_text = 2131363256;
        public static int rv_products = 2131363257;
        public static int status_text = 2131363258;
        public static int tag_one = 2131363259;
        public static int tag_two = 2131363260;
        public static int tv_ad_unlock_tip = 2131363261;
        public static int tv_episode_price = 2131363262;
        public static int tv_update = 2131363263;
        public static int unlock_button = 2131363264;

        private id() {
        }
    }

    public static final class layout {
        public static int watchplaylet_activity_main = 2131558780;
        public static int watchplaylet_ad_unlock_layout = 2131558781;
        public static int watchplaylet_banner_item = 2131558782;
        public static int watchplaylet_dialog_ad_unlock_episode = 2131558783;
        public static int watchplaylet_dialog_episode_recharge = 2131558784;
        public static int watchplaylet_dialog_recommend = 2131558785;
        public static int watchplaylet_dialog_select_episode = 2131558786;
        public static int watchplaylet_dialog_unlock_episode = 2131558787;
        public static int watchplaylet_fragment_select_episode = 2131558788;
        public static int watchplaylet_item_select_episode = 2131558789;
        public static int watchplaylet_shorts_item_view = 2131558790;
        public static int watchplaylet_video_info_layer_layout = 2131558791;
        public static int watchplaylet_play_error_layer = 2131558792;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int common_bg_more_bonus = 2131755031;
        public static int watchplaylet_bg_unlock_ad = 2131755224;
        public static int watchplaylet_ic_ad = 2131755225;
        public static int watchplaylet_ic_ad_unlock = 2131755226;
        public static int watchplaylet_ic_ad_unlock_gray = 2131755227;
        public static int watchplaylet_ic_arrow = 2131755228;
        public static int watchplaylet_ic_arrow_gray = 2131755229;
        public static int watchplaylet_ic_auto_unlock_normal = 2131755230;
        public static int watchplaylet_ic_auto_unlock_selected = 2131755231;
        public static int watchplaylet_ic_close = 2131755232;
        public static int watchplaylet_ic_list = 2131755233;
        public static int watchplaylet_ic_lock = 2131755234;
        public static int watchplaylet_ic_unlock = 2131755235;

        private mipmap() {
        }
    }

    public static final class style {
        public static int BottomSheetDialog = 2132017444;
        public static int bottomSheetStyleWrapper = 2132018429;

        private style() {
        }
    }

    private R() {
    }
}
