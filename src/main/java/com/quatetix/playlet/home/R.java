package com.quatetix.playlet.home;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int bg_place_holder_banner = 2131230941;

        public static int home_bg_banner_down_linear = 2131231069;

        public static int home_bg_banner_image_bg = 2131231070;

        public static int home_bg_banner_top_linear = 2131231071;

        public static int home_bg_book_txt = 2131231072;

        public static int home_bg_box_tag = 2131231073;

        public static int home_bg_half_shadow_border = 2131231074;

        public static int home_bg_history_tv = 2131231075;

        public static int home_bg_item = 2131231076;

        public static int home_bg_item_search_history = 2131231077;

        public static int home_bg_nav_browsing = 2131231078;

        public static int home_bg_nav_novels = 2131231079;

        public static int home_bg_play_btn = 2131231080;

        public static int home_bg_radius10_191919 = 2131231081;

        public static int home_bg_radius3_884dc7 = 2131231082;

        public static int home_bg_radius3_fc367a = 2131231083;

        public static int home_bg_rank_item = 2131231084;

        public static int home_bg_rank_more_line = 2131231085;

        public static int home_bg_search_bar = 2131231086;

        public static int home_bg_search_tag = 2131231087;

        public static int home_bg_tab_item = 2131231088;

        public static int home_bg_tag_history = 2131231089;

        public static int home_novel_bg_item = 2131231090;
    }

    public static final class color {
        private color() {}

        public static int color_FED4AF = 2131099850;

        public static int home_color_212121 = 2131099970;

        public static int home_color_BE65FF = 2131099971;
    }

    public static final class layout {
        private layout() {}

        public static int home_item_recommend_dialog = 2131558560;

        public static int common_error_layout = 2131558453;

        public static int home_activity_search = 2131558507;

        public static int home_activity_view_more = 2131558508;

        public static int home_banner_horizontal = 2131558509;

        public static int home_banner_item = 2131558510;

        public static int home_banner_vertical = 2131558511;

        public static int home_dialog_noti_open = 2131558512;

        public static int home_dialog_recommend_new = 2131558513;

        public static int home_fragment_main = 2131558514;

        public static int home_fragment_rank_list_layout = 2131558515;

        public static int home_fragment_rank_list_layout_child = 2131558516;

        public static int home_fragment_search = 2131558517;

        public static int home_fragment_search_result = 2131558518;

        public static int home_fragment_tab = 2131558519;

        public static int home_h_rank = 2131558520;

        public static int home_head_popular_search = 2131558521;

        public static int home_head_search_history = 2131558522;

        public static int home_horizaontal_banner_item = 2131558523;

        public static int home_item_custom_backgroup_view = 2131558524;

        public static int home_item_h_rank = 2131558525;

        public static int home_item_header = 2131558526;

        public static int home_item_horizontal = 2131558527;

        public static int home_item_horizontal_curstom_backgroup = 2131558528;

        public static int home_item_horizontal_history = 2131558529;

        public static int home_item_horizontal_layout_120 = 2131558530;

        public static int home_item_horizontal_one = 2131558531;

        public static int home_item_horizontal_view = 2131558532;

        public static int home_item_hot = 2131558533;

        public static int home_item_hot_item = 2131558534;

        public static int home_item_like = 2131558535;

        public static int home_item_like_item = 2131558536;

        public static int home_item_nav = 2131558537;

        public static int home_item_no_data = 2131558538;

        public static int home_item_play_history = 2131558539;

        public static int home_item_play_history_item = 2131558540;

        public static int home_item_rank = 2131558541;

        public static int home_item_rank_item = 2131558542;

        public static int home_item_rank_more = 2131558543;

        public static int home_item_rank_view = 2131558544;

        public static int home_item_recommend_item = 2131558545;

        public static int home_item_remind = 2131558546;

        public static int home_item_search_history = 2131558547;

        public static int home_item_search_keyword = 2131558548;

        public static int home_item_search_result = 2131558549;

        public static int home_item_sub_h_rank = 2131558550;

        public static int home_item_tab_rank = 2131558551;

        public static int home_item_view_all_layout = 2131558552;

        public static int home_layout_tab = 2131558553;

        public static int home_novel_item_101 = 2131558554;

        public static int home_novel_item_layout = 2131558555;

        public static int home_recommend_banner_item = 2131558556;

        public static int home_search_no_data = 2131558557;

        public static int home_search_popular = 2131558558;

        public static int home_search_result = 2131558559;

        public static int home_section_search_history = 2131558560;

        public static int home_tab_item = 2131558561;
    }

    public static final class id {
        private id() {}

        public static int rv_play_history = 2131362800;

        public static int ll_play = 2131362460;
        public static int tv_intro = 2131363050;

        public static int banner_container = 2131361900;
        public static int tv_type = 2131363180;

        public static int back_bg = 2131361961;

        public static int back_cover = 2131361962;

        public static int back_img = 2131361963;

        public static int banner = 2131361964;

        public static int banner_item = 2131361968;

        public static int bg_space = 2131361975;

        public static int bg_tab = 2131361977;

        public static int bg_v = 2131361978;

        public static int btn_close = 2131362008;

        public static int btn_play = 2131362019;

        public static int btn_read = 2131362021;

        public static int error_layout = 2131362184;

        public static int et_search = 2131362185;

        public static int fl_container = 2131362202;

        public static int ic_no_data = 2131362285;

        public static int img_back = 2131362300;

        public static int img_bottom_shadow = 2131362302;

        public static int img_close = 2131362303;

        public static int img_cover = 2131362307;

        public static int img_discount = 2131362309;

        public static int img_first = 2131362312;

        public static int img_gift = 2131362314;

        public static int img_mute = 2131362322;

        public static int img_novel_cover = 2131362323;

        public static int img_order = 2131362324;

        public static int img_rank = 2131362330;

        public static int img_recommend = 2131362331;

        public static int img_ring = 2131362332;

        public static int img_sales = 2131362334;

        public static int img_second = 2131362335;

        public static int img_type = 2131362345;

        public static int indicator = 2131362355;

        public static int itemHeader = 2131362365;

        public static int itemheader = 2131362367;

        public static int iv_back = 2131362381;

        public static int iv_backgroup = 2131362382;

        public static int iv_cover = 2131362388;

        public static int iv_hot = 2131362392;

        public static int iv_play = 2131362397;

        public static int iv_tag = 2131362407;

        public static int layout_item_1 = 2131362416;

        public static int layout_item_2 = 2131362417;

        public static int layout_item_3 = 2131362418;

        public static int linear_layout = 2131362431;

        public static int ll_banner = 2131362439;

        public static int ll_episode = 2131362455;

        public static int ll_header = 2131362456;

        public static int ll_hot = 2131362457;

        public static int ll_item_container = 2131362459;

        public static int ll_other = 2131362465;

        public static int rank_list_recyclerView = 2131362681;

        public static int rank_list_view_pager = 2131362682;

        public static int recyclerView = 2131362693;

        public static int rl_cancel = 2131362710;

        public static int rl_clear = 2131362712;

        public static int rl_content = 2131362717;

        public static int rl_delete_all = 2131362720;

        public static int rl_discount_gift = 2131362723;

        public static int rl_first = 2131362728;

        public static int rl_img = 2131362734;

        public static int rl_item = 2131362736;

        public static int rl_last_read_record = 2131362737;

        public static int rl_last_watch_record = 2131362738;

        public static int rl_rank = 2131362749;

        public static int rl_refresh = 2131362753;

        public static int rl_root = 2131362756;

        public static int rl_search_bar = 2131362757;

        public static int rl_second = 2131362758;

        public static int rv_more = 2131362790;

        public static int rv_search = 2131362798;

        public static int sb_watch_record = 2131362810;

        public static int scroll_view = 2131362817;

        public static int sr_layout = 2131362887;

        public static int tabLayout = 2131362916;

        public static int tab_layout = 2131362919;

        public static int title = 2131362957;

        public static int top_backgroup = 2131362967;

        public static int tv_Time = 2131362979;

        public static int tv_allow = 2131362980;

        public static int tv_book = 2131362996;

        public static int tv_book_chapters = 2131362997;

        public static int tv_book_intro = 2131362998;

        public static int tv_book_name = 2131362999;

        public static int tv_chapter = 2131363004;

        public static int tv_content = 2131363012;

        public static int tv_des = 2131363022;

        public static int tv_discount_tip = 2131363026;

        public static int tv_episode_name = 2131363034;

        public static int tv_first = 2131363040;

        public static int tv_header = 2131363047;

        public static int tv_hot = 2131363048;

        public static int tv_intros = 2131363050;

        public static int tv_jump = 2131363051;

        public static int tv_key_word = 2131363052;

        public static int tv_name = 2131363080;

        public static int tv_not_now = 2131363083;

        public static int tv_novel_chapter = 2131363086;

        public static int tv_novel_name = 2131363087;

        public static int tv_rank = 2131363105;

        public static int tv_search = 2131363136;

        public static int tv_search_word = 2131363137;

        public static int tv_second = 2131363138;

        public static int tv_tab_title = 2131363160;

        public static int tv_tag = 2131363161;

        public static int tv_tag_1 = 2131363162;

        public static int tv_tag_2 = 2131363163;

        public static int tv_tags = 2131363164;

        public static int tv_tags_2 = 2131363166;

        public static int tv_timer = 2131363168;

        public static int tv_title = 2131363175;

        public static int tv_view_all = 2131363189;

        public static int tv_watch_info = 2131363211;

        public static int tv_watch_to = 2131363212;

        public static int v_line = 2131363228;

        public static int v_watch_record_progress = 2131363233;

        public static int video_view = 2131363237;

        public static int view_bg = 2131363239;

        public static int viewpager = 2131363248;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int bg_tag_first = 2131755018;

        public static int bg_tag_other = 2131755019;

        public static int bg_tag_second = 2131755020;

        public static int bg_tag_third = 2131755021;

        public static int home_bg_black_shadow = 2131755058;

        public static int home_bg_shadow_profit = 2131755059;

        public static int home_dialog_profile_title = 2131755060;

        public static int home_hot_buy = 2131755061;

        public static int home_ic_banner_hot = 2131755062;

        public static int home_ic_banner_new = 2131755063;

        public static int home_ic_bg_time = 2131755064;

        public static int home_ic_close = 2131755065;

        public static int home_ic_crown1 = 2131755066;

        public static int home_ic_crown2 = 2131755067;

        public static int home_ic_crown3 = 2131755068;

        public static int home_ic_delete = 2131755069;

        public static int home_ic_delete_all = 2131755070;

        public static int home_ic_gift = 2131755071;

        public static int home_ic_hot = 2131755072;

        public static int home_ic_mute = 2131755073;

        public static int home_ic_not_mute = 2131755074;

        public static int home_ic_novel_close = 2131755075;

        public static int home_ic_oops = 2131755076;

        public static int home_ic_rank_tab_bg = 2131755077;

        public static int home_ic_rank_tab_left = 2131755078;

        public static int home_ic_rank_tab_right = 2131755079;

        public static int home_ic_refresh = 2131755080;

        public static int home_ic_s_play = 2131755081;

        public static int home_ic_search_new = 2131755082;

        public static int home_ic_time = 2131755083;

        public static int home_icon_ring = 2131755084;
    }

    public static final class raw {
        private raw() {}

        public static int button_go = 2131886081;
    }
}
