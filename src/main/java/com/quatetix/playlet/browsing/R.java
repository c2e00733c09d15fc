package com.quatetix.playlet.browsing;

public final class R {
  private R() {
  }

  public static final class color {
    public static int browsing_video_inactive_track_color = 2131099748;

    public static int browsing_video_inactive_track_color_vod = 2131099749;

    public static int browsing_video_thumb_color = 2131099750;

    public static int browsing_video_track_color = 2131099751;

    public static int browsing_video_track_color_vod = 2131099752;

    private color() {
    }
  }

  public static final class drawable {
    public static int playlet_seekbar_progress_style_normal = 2131231242;

    public static int playlet_seekbar_progress_style_tracking = 2131231243;

    public static int playlet_seekbar_thumb_normal = 2131231244;

    public static int playlet_seekbar_thumb_tracking = 2131231245;

    private drawable() {
    }
  }

  public static final class id {
    public static int btn_back = 2131362005;

    public static int btn_share = 2131362025;

    public static int btn_watch_now = 2131362039;

    public static int cb_collect = 2131362049;

    public static int cb_favourite = 2131362050;

    public static int cl_info = 2131362074;

    public static int fl_control_panel = 2131362203;

    public static int img_arrow = 2131362297;

    public static int img_floor = 2131362313;

    public static int img_list = 2131362318;

    public static int img_pause = 2131362325;

    public static int img_play = 2131362327;

    public static int rl_collect = 2131362715;

    public static int rl_favourite = 2131362726;

    public static int rl_info = 2131362735;

    public static int rl_list = 2131362739;

    public static int rl_share = 2131362759;

    public static int seekBar = 2131362845;

    public static int short_video_scene_view = 2131362853;

    public static int tv_book_intro = 2131362998;

    public static int tv_book_name = 2131362999;

    public static int tv_collect_count = 2131363009;

    public static int tv_episode_name = 2131363034;

    public static int tv_favourite_count = 2131363039;

    public static int tv_list = 2131363054;

    public static int tv_share_count = 2131363147;

    public static int tv_video_title = 2131363188;

    private id() {
    }
  }

  public static final class layout {
    public static int browsing_fragment_main = 2131558435;

    public static int browsing_shorts_item_view = 2131558436;

    public static int browsing_video_info_layer_layout = 2131558437;

    public static int browsing_play_error_layer = 2131558438;

    private layout() {
    }
  }
}
