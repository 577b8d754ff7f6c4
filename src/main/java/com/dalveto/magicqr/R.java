package com.dalveto.magicqr;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int ic_launcher_background = 2131034208;
        public static int purple_200 = 2131034843;
        public static int purple_500 = 2131034844;
        public static int purple_700 = 2131034845;
        public static int teal_200 = 2131034858;
        public static int teal_700 = 2131034859;
        public static int transparent = 2131034862;
        public static int white = 2131034863;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int baseline_add_photo_alternate_24 = 2131165307;
        public static int border_viewfinder = 2131165308;
        public static int ic_arrow_back = 2131165322;
        public static int ic_copy = 2131165332;
        public static int ic_dashboard_black_24dp = 2131165333;
        public static int ic_flash_off = 2131165334;
        public static int ic_flash_on = 2131165335;
        public static int ic_gallery = 2131165336;
        public static int ic_home_black_24dp = 2131165337;
        public static int ic_launcher_background = 2131165339;
        public static int ic_launcher_foreground = 2131165340;
        public static int ic_link = 2131165341;
        public static int ic_notifications_black_24dp = 2131165349;
        public static int ic_qr_code = 2131165350;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_qrScannerFragment_to_resultFragment = 2131230787;
        public static int backButton = 2131230809;
        public static int barcode_scanner = 2131230810;
        public static int bottomNavView = 2131230818;
        public static int copyButton = 2131230855;
        public static int errorContainer = 2131230905;
        public static int errorText = 2131230906;
        public static int gallery_button = 2131230927;
        public static int nav_graph = 2131231032;
        public static int nav_host_fragment = 2131231033;
        public static int navigation_qrgen = 2131231042;
        public static int openLinkButton = 2131231057;
        public static int progressBar = 2131231090;
        public static int qrScannerFragment = 2131231093;
        public static int refreshButton = 2131231097;
        public static int resultFragment = 2131231099;
        public static int resultText = 2131231100;
        public static int torch_button = 2131231209;
        public static int webView = 2131231233;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int fragment_qr_gen = 2131427373;
        public static int fragment_qr_scanner = 2131427374;
        public static int fragment_result = 2131427375;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131689472;

        private navigation() {
        }
    }

    public static final class string {
        public static int QR_GEN = 2131886080;
        public static int QR_scan = 2131886081;
        public static int app_name = 2131886110;
        public static int camera_permission_denied = 2131886126;
        public static int copy_text = 2131886131;
        public static int flash_unavailable = 2131886139;
        public static int open = 2131886254;
        public static int scan_again = 2131886260;
        public static int title_dashboard = 2131886268;
        public static int title_home = 2131886269;
        public static int title_notifications = 2131886270;
        public static int torch_button_desc = 2131886271;
        public static int torch_button_description = 2131886272;
        public static int update = 2131886273;
        public static int zoom_in = 2131886274;
        public static int zoom_out = 2131886275;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_MagicQR = 2131952167;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;

        private xml() {
        }
    }
}
