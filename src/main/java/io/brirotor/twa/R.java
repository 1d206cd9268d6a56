package io.brirotor.twa;

public final class R {
    private R() {
    }

    public static final class bool {
        private bool() {
        }

        public static int enableNotification = 2130968578;
        public static int enableSiteSettingsShortcut = 2130968579;
    }

    public static final class color {
        private color() {
        }

        public static int backgroundColor = 2131034141;
        public static int black_DEFAULT = 2131034146;
        public static int black_almost = 2131034147;
        public static int black_light = 2131034148;
        public static int black_true = 2131034149;
        public static int colorPrimary = 2131034164;
        public static int navigationColor = 2131034187;
        public static int navigationColorDark = 2131034188;
        public static int navigationDividerColor = 2131034189;
        public static int navigationDividerColorDark = 2131034190;
        public static int shortcut_background = 2131034207;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int gray_gradient_30 = 2131165272;
        public static int ic_launcher_background = 2131165279;
        public static int ic_notification_icon = 2131165280;
        public static int logo = 2131165282;
        public static int shortcut_0 = 2131165296;
        public static int shortcut_legacy_background = 2131165297;
    }

    public static final class integer {
        private integer() {
        }

        public static int splashScreenFadeOutDuration = 2131296261;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131492864;
        public static int ic_launcher_foreground = 2131492865;
        public static int ic_launcher_round = 2131492866;
    }

    public static final class raw {
        private raw() {
        }

        public static int web_app_manifest = 2131558401;
    }

    public static final class string {
        private string() {
        }

        public static int AllowNotificationsQ = 2131623936;
        public static int AllowPushNotificationsRationale = 2131623937;
        public static int OK = 2131623938;
        public static int appName = 2131623967;
        public static int assetStatements = 2131623969;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131623980;
        public static int default_web_client_id = 2131623985;
        public static int fallbackType = 2131623989;
        public static int fullScopeUrl = 2131623993;
        public static int gcm_defaultSenderId = 2131623994;
        public static int google_api_key = 2131623995;
        public static int google_app_id = 2131623996;
        public static int google_crash_reporting_api_key = 2131623997;
        public static int google_storage_bucket = 2131623998;
        public static int hostName = 2131623999;
        public static int launchUrl = 2131624002;
        public static int launcherName = 2131624003;
        public static int orientation = 2131624011;
        public static int project_id = 2131624012;
        public static int providerAuthority = 2131624013;
        public static int title_activity_settings = 2131624021;
        public static int webManifestUrl = 2131624023;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_Eternity = 2131689741;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2131820544;
        public static int data_extraction_rules = 2131820545;
        public static int filepaths = 2131820546;
        public static int shortcuts = 2131820548;
    }
}
