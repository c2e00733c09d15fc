package com.quatetix.playlet.login;

public final class R {
  private R() {
  }

  public static final class color {
    public static int login_user_agreement_highlight = 0x7f06015e;

    private color() {
    }
  }

  public static final class drawable {
    public static int login_fb_shape_login_type_bg = 0x7f08019f;

    public static int login_shape_login_type_bg = 0x7f0801a0;

    private drawable() {
    }
  }

  public static final class id {
    public static int img_logo = 0x7f0a0211;

    public static int ll_login_layout = 0x7f0a029e;

    public static int tv_login_tip = 0x7f0a04f2;

    public static int tv_secure_tip = 0x7f0a0545;

    public static int tv_user_agreement = 0x7f0a0570;

    public static int tv_welcome_tip = 0x7f0a058d;

    private id() {
    }
  }

  public static final class layout {
    public static int login_activity_login = 0x7f0d00b8;

    public static int login_facebook_layout = 0x7f0d00b9;

    public static int login_google_layout = 0x7f0d00ba;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int login_ic_facebook = 0x7f100092;

    public static int login_ic_google = 0x7f100093;

    public static int login_logo = 0x7f100094;

    public static int login_tip_bg = 0x7f100095;

    public static int login_welcome = 0x7f100096;

    private mipmap() {
    }
  }
}
