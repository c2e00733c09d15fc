package com.draledor.player.view;

/** Application-specific resources. */
public final class R {
  private R() {}

  public static final class color {
    public static int color_loading=2131099881;

    public static int color_text_black_999999=2131099885;

    public static int empty_tip_text_color=2131099963;

    private color() {}
  }

  public static final class drawable {
    public static int sel_btn_play=2131231314;

    private drawable() {}
  }

  public static final class id {
    public static int controlPanel=2131362113;

    public static int mediaSeekBar=2131362537;

    public static int seekBar=2131362845;

    public static int shadow=2131362850;

    public static int spin_kit=2131362880;

    public static int text1=2131362936;

    public static int text2=2131362937;

    public static int video_view=2131363237;

    private id() {}
  }

  public static final class layout {
    public static int vevod_loading_layer=2131558773;

    public static int vevod_media_player_seekbar=2131558774;

    public static int vevod_pause_layer=2131558775;

    public static int vevod_short_video_item=2131558776;

    public static int vevod_short_video_loading_more=2131558777;

    public static int vevod_simple_progress_layer=2131558778;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_arrow_right=2131755091;

    public static int ic_arrow_up=2131755092;

    public static int ic_open=2131755111;

    public static int ic_pause=2131755112;

    public static int ic_play=2131755113;

    public static int ic_thumb=2131755138;

    public static int img_view_empty=2131755150;

    public static int img_view_error=2131755152;

    private mipmap() {}
  }

  public static final class string {
    public static int alivc_player_net_unconnect=2131951675;

    public static int alivc_player_tip_last_video=2131951676;

    public static int app_name=2131951679;

    public static int loading=2131951938;

    public static int vevod_media_seek_bar_text2=2131952528;

    public static int vevod_media_seekbar_text1=2131952529;

    public static int vevod_more_dialog_category_loop_mode=2131952530;

    public static int vevod_more_dialog_item_assist_func=2131952531;

    public static int vevod_more_dialog_item_audio_mode=2131952532;

    public static int vevod_more_dialog_item_collect=2131952533;

    public static int vevod_more_dialog_item_danmaku=2131952534;

    public static int vevod_more_dialog_item_download=2131952535;

    public static int vevod_more_dialog_item_feedback=2131952536;

    public static int vevod_more_dialog_item_full_width=2131952537;

    public static int vevod_more_dialog_item_loop=2131952538;

    public static int vevod_more_dialog_item_noloop=2131952539;

    public static int vevod_more_dialog_item_not_interested=2131952540;

    public static int vevod_more_dialog_item_play_background=2131952541;

    public static int vevod_more_dialog_item_report=2131952542;

    public static int vevod_more_dialog_item_share=2131952543;

    public static int vevod_more_dialog_item_super_res=2131952544;

    public static int vevod_more_dialog_item_timer=2131952545;

    public static int vevod_play_complete_replay=2131952546;

    public static int vevod_play_error_text=2131952547;

    public static int vevod_quality_select_tips_switched=2131952548;

    public static int vevod_quality_select_tips_will_switch=2131952549;

    public static int vevod_quality_select_title=2131952550;

    public static int vevod_speed_select_default=2131952551;

    public static int vevod_speed_select_dialog_title=2131952552;

    public static int vevod_subtitle_hide=2131952553;

    public static int vevod_subtitle_language_cn=2131952554;

    public static int vevod_subtitle_language_english=2131952555;

    public static int vevod_subtitle_select_tips_hide=2131952556;

    public static int vevod_subtitle_select_tips_switched=2131952557;

    public static int vevod_subtitle_select_tips_will_switch=2131952558;

    public static int vevod_time_progress_bar_speed=2131952559;

    public static int vevod_time_progress_send_danmaku=2131952560;

    public static int vevod_time_progress_subtitle=2131952561;

    public static int vevod_tips_sync_start_time=2131952562;

    private string() {}
  }
}
