package com.dorrobex.oppopush;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 2131427328;
        public static final int system_default_channel = 2131427407;

        private string() {}
    }
}
