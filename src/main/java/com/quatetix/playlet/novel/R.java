package com.quatetix.playlet.novel;

/**
 * Wrapper class for the resources.
 */
public final class R {
  private R() {}

  /**
   * Wrapper class for the drawable resources.
   */
  public static final class drawable {
    public static int bg_btn_dialog_confirm = 2131230910;

    public static int novel_bg_font_seek_bar = 2131231219;

    public static int novel_bg_item = 2131231220;

    public static int novel_bg_item_recharge_product = 2131231221;

    public static int novel_bg_item_recharge_product_selected = 2131231222;

    public static int novel_bg_list_item = 2131231223;

    public static int novel_bg_list_item_grey = 2131231224;

    public static int novel_bg_price = 2131231225;

    public static int novel_bg_price_selected = 2131231226;

    public static int novel_bg_recommend_price = 2131231227;

    public static int novel_bg_right_recharge_item_tip = 2131231228;

    public static int novel_bg_unlock_tip = 2131231229;

    public static int novel_fg_item = 2131231230;

    public static int novel_font_seek_bar = 2131231231;

    public static int novel_grey_bt_bg = 2131231232;

    public static int novel_purple_round_btn_bg = 2131231233;

    public static int novel_purple_round_btn_bg_disable = 2131231234;

    public static int novel_read_bg = 2131231235;

    public static int novel_seek_bar_thumb = 2131231236;

    public static int novel_sel_auto_unlock = 2131231237;

    public static int novel_sel_bg_item_recharge_product = 2131231238;

    public static int novel_sel_bg_price = 2131231239;

    public static int profile_bg_shadow = 2131231248;

    public static int profile_bg_tag = 2131231251;

    private drawable() {
    }
  }

  /**
   * Wrapper class for the ID resources.
   */
  public static final class id {
    public static int bg_v = 2131361978;

    public static int bt_cancel = 2131361996;

    public static int bt_continue = 2131361997;

    public static int bt_delete = 2131361998;

    public static int bt_remove = 2131361999;

    public static int btn_auto_unlock = 2131362004;

    public static int btn_catalog = 2131362007;

    public static int btn_collect = 2131362009;

    public static int btn_product_price = 2131362020;

    public static int btn_unlock = 2131362032;

    public static int cb_collect = 2131362049;

    public static int cl_img = 2131362073;

    public static int cl_root = 2131362076;

    public static int fl_info = 2131362206;

    public static int font_setting_bar = 2131362212;

    public static int img_back = 2131362300;

    public static int img_cover = 2131362307;

    public static int img_edit = 2131362310;

    public static int img_gift = 2131362314;

    public static int img_sel = 2131362336;

    public static int iv_chapter = 2131362385;

    public static int iv_collect = 2131362387;

    public static int iv_cover = 2131362388;

    public static int iv_lock = 2131362394;

    public static int iv_read_back = 2131362398;

    public static int iv_unlock_exclusive_content = 2131362408;

    public static int ll_cost = 2131362447;

    public static int ll_drawer_title = 2131362453;

    public static int ll_edit = 2131362454;

    public static int ll_product = 2131362470;

    public static int ll_recharge_layout = 2131362474;

    public static int ll_remain = 2131362476;

    public static int ll_unlock_layout = 2131362490;

    public static int menu_nav_bottom_layout = 2131362539;

    public static int menu_nav_top_layout = 2131362540;

    public static int reader_view_layout = 2131362690;

    public static int recyclerView = 2131362693;

    public static int rl_back = 2131362708;

    public static int rl_back_title = 2131362709;

    public static int rl_cancel = 2131362710;

    public static int rl_font_setting = 2131362729;

    public static int rl_recommend_product = 2131362752;

    public static int rl_root = 2131362756;

    public static int rl_search_bar = 2131362757;

    public static int rootView = 2131362773;

    public static int rv_novel = 2131362792;

    public static int rv_recharge_product = 2131362796;

    public static int rv_vip_product = 2131362802;

    public static int sb_font_size = 2131362807;

    public static int scroll_view = 2131362817;

    public static int tabLayout = 2131362916;

    public static int toolbar = 2131362962;

    public static int tv_award_product_amount = 2131362982;

    public static int tv_balance_key = 2131362985;

    public static int tv_balance_popcoins = 2131362986;

    public static int tv_book_name = 2131362999;

    public static int tv_cancel = 2131363002;

    public static int tv_chapter = 2131363004;

    public static int tv_chapter_no = 2131363005;

    public static int tv_chapter_title = 2131363006;

    public static int tv_content = 2131363012;

    public static int tv_cost_coin = 2131363014;

    public static int tv_drama = 2131363028;

    public static int tv_end = 2131363030;

    public static int tv_episode_count = 2131363032;

    public static int tv_episode_name = 2131363034;

    public static int tv_font_size = 2131363043;

    public static int tv_max_size = 2131363063;

    public static int tv_min_size = 2131363071;

    public static int tv_more_amounts = 2131363077;

    public static int tv_name = 2131363080;

    public static int tv_novel = 2131363084;

    public static int tv_novel_back_title = 2131363085;

    public static int tv_percent = 2131363092;

    public static int tv_price = 2131363095;

    public static int tv_product_amount = 2131363097;

    public static int tv_product_amount_unit = 2131363098;

    public static int tv_product_award_amount = 2131363099;

    public static int tv_product_name = 2131363100;

    public static int tv_product_price = 2131363101;

    public static int tv_recharge_balance_key = 2131363113;

    public static int tv_recharge_balance_popcoins = 2131363114;

    public static int tv_recharge_key = 2131363116;

    public static int tv_recharge_popcoins = 2131363120;

    public static int tv_recharge_title = 2131363124;

    public static int tv_recommend_tip = 2131363125;

    public static int tv_remain_coin = 2131363131;

    public static int tv_search = 2131363136;

    public static int tv_sel = 2131363142;

    public static int tv_short_content = 2131363148;

    public static int tv_tab_title = 2131363160;

    public static int tv_tags = 2131363164;

    public static int tv_time_desc = 2131363167;

    public static int tv_total_chapters = 2131363177;

    public static int tv_unlock_key = 2131363180;

    public static int tv_unlock_popcoins = 2131363181;

    public static int tv_watch_to = 2131363212;

    public static int v_empty = 2131363226;

    public static int viewPager = 2131363238;
        public static int cl_tips = 2131363239;
        public static int img_delete = 2131363240;
        public static int textView8 = 2131363241;
        public static int tv_tips = 2131363242;

    private id() {
    }
  }

  /**
   * Wrapper class for the layout resources.
   */
  public static final class layout {
    public static int novel_activity_detail = 2131558682;

    public static int novel_activity_favorite_remove = 2131558683;

    public static int novel_activity_main = 2131558684;

    public static int novel_activity_read = 2131558685;

    public static int novel_discount_adapter_layout = 2131558686;

    public static int novel_end_footer = 2131558687;

    public static int novel_fragment_favorite = 2131558688;

    public static int novel_fragment_history = 2131558689;

    public static int novel_fragment_main = 2131558690;

    public static int novel_item_101 = 2131558691;

    public static int novel_item_detail_header = 2131558692;

    public static int novel_item_detail_short_content = 2131558693;

    public static int novel_item_empty = 2131558694;

    public static int novel_item_favorite = 2131558695;

    public static int novel_item_header_empty = 2131558696;

    public static int novel_item_layout = 2131558697;

    public static int novel_item_play_history = 2131558698;

    public static int novel_item_read_recharge_product = 2131558699;

    public static int novel_item_read_vip_product = 2131558700;

    public static int novel_item_recharge_product = 2131558701;

    public static int novel_read_drawer_title = 2131558702;

    public static int novel_read_item_category = 2131558703;

    public static int novel_read_menu_dialog = 2131558704;

    public static int novel_read_view_chapter_subscribe_layout = 2131558705;

    public static int novel_recharge_info_adapter_layout = 2131558706;

    public static int novel_remove_bottom_sheet = 2131558707;

    public static int novel_tab_item = 2131558708;

    public static int novel_unlock_info_adapter_layout = 2131558709;

    public static int novel_unlock_recharge_product_adapter_layout = 2131558710;

    public static int novel_unlock_vip_product_adapter_layout = 2131558711;

    private layout() {
    }
  }

  /**
   * Wrapper class for the mipmap resources.
   */
  public static final class mipmap {
    public static int novel_bg_recommend = 2131755167;

    public static int novel_ic_back = 2131755168;

    public static int novel_ic_lock = 2131755169;

    public static int novel_ic_read_auto_unlock_checked = 2131755170;

    public static int novel_ic_read_auto_unlock_uncheck = 2131755171;

    public static int novel_ic_read_catalog = 2131755172;

    public static int novel_ic_tab = 2131755173;

    public static int novel_icon_down = 2131755174;

    public static int novel_icon_edit = 2131755175;

    public static int novel_icon_not_edit = 2131755176;

    public static int novel_img_unlock_exclusive_content = 2131755177;

    public static int novel_sel = 2131755178;

    public static int novel_unsel = 2131755179;

    private mipmap() {
    }
  }

  /**
   * Wrapper class for the string resources.
   */
  public static final class string {
    public static int novel_read_toast_page_is_first = 2131952109;

    public static int novel_read_toast_page_is_last = 2131952110;
        public static int novel_read_total_chapters = 2131952111;

    private string() {
    }
  }
}
