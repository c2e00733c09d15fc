package com.draledor.base;

public final class R {
    private R() {
    }

    public static final class color {
        public static int color_black = 2131099770;
        public static int color_transparent = 2131099983;

        private color() {
        }
    }

    public static final class dimen {
        public static int normal_90dp = 2131165184;

        private dimen() {
        }
    }

    public static final class id {
        public static int common_title_bar = 2131362101;
        public static int content_layout = 2131362110;
        public static int empty_layout = 2131362172;
        public static int error_layout = 2131362184;
        public static int iv_empty = 2131362389;
        public static int loading_layout = 2131362503;
        public static int root_layout = 2131362774;
        public static int simple_title = 2131362860;
        public static int status_view = 2131362907;
        public static int tv_empty_msg = 2131363029;
        public static int tv_error_msg = 2131363036;
        public static int tv_tip = 2131363169;
        public static int web_container = 2131363170;

        private id() {
        }
    }

    public static final class layout {
        public static int custom_toast_layout = 2131558460;
        public static int root_layout = 2131558765;
        public static int common_web_activity = 2131558766;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int img_view_empty = 2131755150;

        private mipmap() {
        }
    }

    public static final class string {
        public static int network_connect_error = 2131886876;

        private string() {
        }
    }

    public static final class style {
        public static int dialog_bottom_to_anim = 2131952650;

        private style() {
        }
    }
}
