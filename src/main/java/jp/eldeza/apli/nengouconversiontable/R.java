package jp.eldeza.apli.nengouconversiontable;

/**
 * Wrapper class for all the resources in the project.
 */
public final class R {

    private R() {

    }

    /**
     * Identifiers for all the Color values included in the Android project.
     */
    public static final class color {
        public static int black = 2131034145;
        public static int white = 2131034896;

        private color() {

        }
    }

    /**
     * Identifiers for all res/layout resources included in the Android project.
     */
    public static final class layout {
        public static int activity_main = 2131427356;
        public static int content_main = 2131427359;
        public static int listview = 2131427376;
        public static int main = 2131427382;

        private layout() {

        }
    }

    /**
     * Identifiers for all the id values included in the Android project.
     */
    public static final class id {
        public static int TextView01 = 2131230734;
        public static int birth_off = 2131230815;
        public static int birth_on = 2131230816;
        public static int button_chg = 2131230829;
        public static int button_set = 2131230830;
        public static int radio_group = 2131231089;
        public static int textView = 2131231182;
        public static int webview = 2131231222;

        private id() {

        }
    }

    /**
     * Identifiers for all res/drawable resources included in the Android project.
     */
    public static final class drawable {
        public static int ic_launcher_background = 2131165346;
        public static int ic_launcher_foreground = 2131165347;

        private drawable() {

        }
    }

    /**
     * Identifiers for all the mipmap values included in the Android project.
     */
    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {

        }
    }

    /**
     * Identifiers for all res/values/string resources included in the Android project.
     */
    public static final class string {
        public static int app_name = 2131689500;

        private string() {

        }
    }

    /**
     * Identifiers for all res/values/style resources included in the Android project.
     */
    public static final class style {
        public static int Base_Theme_NengouConversionTable = 2131755128;
        public static int Theme_NengouConversionTable = 2131755635;

        private style() {

        }
    }

    /**
     * Identifiers for all res/xml resources included in the Android project.
     */
    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;

        private xml() {

        }
    }
}
