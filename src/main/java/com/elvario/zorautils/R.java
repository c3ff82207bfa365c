package com.elvario.zorautils;

public final class R {

    public static final class id {
        public static final int MainTxt = 2131296262;
        public static final int adBottom = 2131296327;
        public static final int btn_noConfirm = 2131296371;
        public static final int btn_yesConfirm = 2131296374;
        public static final int clear_dialog = 2131296393;
        public static final int mopub_native_ad_icon = 2131296591;
        public static final int mopub_native_ad_main_imageview = 2131296592;
        public static final int privacyPolicy = 2131296660;
        public static final int progress = 2131296661;
        public static final int ratingBar = 2131296666;
        public static final int secondTxt = 2131296716;
        public static final int submitRating = 2131296757;
        public static final int toolbar = 2131296795;
        public static final int top = 2131296796;
        public static final int try_again = 2131296807;
        public static final int username = 2131296814;
        public static final int webview = 2131296824;

        private id() {
        }
    }

    public static final class color {
        public static final int black = 2131034152;
        public static final int color_TALET = 2131034178;
        public static final int color_TANI = 2131034179;
        public static final int color_lOWEL = 2131034192;
        public static final int darkGrey = 2131034215;
        public static final int duskYellow = 2131034261;
        public static final int lightGreen = 2131034272;
        public static final int lightGrey = 2131034273;
        public static final int purple_200 = 2131034809;
        public static final int purple_500 = 2131034810;
        public static final int purple_700 = 2131034811;
        public static final int teal_200 = 2131034831;
        public static final int teal_700 = 2131034832;
        public static final int textGrey = 2131034836;
        public static final int white = 2131034842;

        private color() {
        }
    }

    public static final class drawable {
        public static final int btn_ads = 2131165308;
        public static final int exit_app = 2131165346;
        public static final int gg = 2131165348;
        public static final int ic_check = 2131165353;
        public static final int ic_close = 2131165358;
        public static final int ic_launcher_background = 2131165362;
        public static final int ic_launcher_foreground = 2131165363;
        public static final int line = 2131165376;
        public static final int no_connection = 2131165437;
        public static final int radius = 2131165451;
        public static final int radius_icon_exit = 2131165452;
        public static final int radius_no = 2131165453;
        public static final int radius_yes = 2131165454;
        public static final int rate = 2131165455;
        public static final int refresh = 2131165457;
        public static final int star_rate = 2131165462;
        public static final int try_again = 2131165467;
        public static final int wifi = 2131165468;

        private drawable() {
        }
    }

    public static final class font {
        public static final int adventpro_bold = 2131230720;
        public static final int josefin_bold = 2131230722;
        public static final int josefin_regular = 2131230723;
        public static final int rubik_bold = 2131230724;

        private font() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492895;
        public static final int activity_no_connection = 2131492897;
        public static final int activity_privacy = 2131492900;
        public static final int dialog_exit = 2131492922;
        public static final int ratedialog = 2131492987;
        public static final int shimmer_native_ad = 2131492991;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820575;
        public static final int share_text = 2131820756;

        private string() {
        }
    }

    public static final class style {
        public static final int RatingBar = 2131886401;
        public static final int Theme_Utils = 2131886696;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    private R() {
    }
}
