package com.lorlanex.android.apps.config;

public final class R {

    public static final class string {

        public static final int app_name = 2131755065;
    }

    public static final class drawable {
        public static final int account_logo_one_key_login = 2131230817;
    }

    public static final class color {
        public static final int theme_app_primary_color = 2131099983;
    }
}
