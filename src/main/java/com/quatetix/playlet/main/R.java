package com.quatetix.playlet.main;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int color_a80_FFFFFF = 0x7f0600e4;

        public static int main_tab_normal_color = 0x7f0602fb;

        public static int main_tab_selected_color = 0x7f0602fc;
    }

    public static final class drawable {
        private drawable() {}

        public static int common_shape_242424_radius_16 = 0x7f080141;

        public static int select_main_home_ic = 0x7f080262;

        public static int select_main_list_ic = 0x7f080263;

        public static int select_main_profile_ic = 0x7f080264;

        public static int select_main_reward_ic = 0x7f080265;

        public static int select_main_tab_tv = 0x7f080266;

        public static int shape_red_point = 0x7f08027a;
    }

    public static final class id {
        private id() {}

        public static int bg_splash = 0x7f0a00b8;

        public static int btn_agree = 0x7f0a00d2;

        public static int btn_disagree = 0x7f0a00db;

        public static int check_tab_for_you = 0x7f0a010d;

        public static int check_tab_home = 0x7f0a010e;

        public static int check_tab_profile = 0x7f0a010f;

        public static int check_tab_reward = 0x7f0a0110;

        public static int cl_tab_root = 0x7f0a011d;

        public static int img_ad = 0x7f0a01f8;

        public static int img_slogan = 0x7f0a0226;

        public static int layout = 0x7f0a026f;

        public static int layout_tab_for_you = 0x7f0a0273;

        public static int layout_tab_home = 0x7f0a0274;

        public static int layout_tab_profile = 0x7f0a0275;

        public static int layout_tab_reward = 0x7f0a0276;

        public static int reward_red_point = 0x7f0a038b;

        public static int rl_ad = 0x7f0a0393;

        public static int title = 0x7f0a048d;

        public static int tv_privacy = 0x7f0a0518;

        public static int tv_skip = 0x7f0a054d;

        public static int tv_tab_for_you = 0x7f0a0554;

        public static int tv_tab_home = 0x7f0a0555;

        public static int tv_tab_profile = 0x7f0a0556;

        public static int tv_tab_reward = 0x7f0a0557;

        public static int view_launch = 0x7f0a05a8;

        public static int viewpager = 0x7f0a05b0;
    }

    public static final class layout {
        private layout() {}

        public static int main_activity_hot_splash = 0x7f0d00c0;

        public static int main_activity_main = 0x7f0d00c1;

        public static int main_activity_splash = 0x7f0d00c2;

        public static int main_dialog_privacy_confirm = 0x7f0d00c3;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int main_ic_home_normal = 0x7f100097;

        public static int main_ic_home_selected = 0x7f100098;

        public static int main_ic_list_normal = 0x7f100099;

        public static int main_ic_list_select = 0x7f10009a;

        public static int main_ic_profile_normal = 0x7f10009b;

        public static int main_ic_profile_selected = 0x7f10009c;

        public static int main_ic_reward_normal = 0x7f10009d;

        public static int main_ic_reward_selected = 0x7f10009e;
    }
}
