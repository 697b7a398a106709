package com.ck.sdklib;

public final class R {
    private R() {}

    public static final class layout {
		public static final int ck_activity_splash = 0x7f040000;
		public static final int ck_loadingactivity = 0x7f040001;
		public static final int ck_openurl_webview = 0x7f040002;

        private layout() {}
    }

    public static final class id {

		public static final int imageview = 0x7f030000;
		public static final int kdsgWebView = 0x7f030001;
		public static final int progressBar1 = 0x7f030002;
		public static final int textView1 = 0x7f03000c;
		public static final int textView2 = 0x7f03000d;
		public static final int textView3 = 0x7f03000e;
		public static final int textView4 = 0x7f03000f;
		public static final int webView = 0x7f030011;

        private id() {}
    }

    public static final class string {


		public static final int cklib_permissions_denied_tip = 0x7f060002;
		public static final int cklib_permissions_disable_tip = 0x7f060003;
		public static final int cklib_permissions_storage_tip = 0x7f060004;
		public static final int cklib_quit = 0x7f060005;
		public static final int cklib_setting = 0x7f060006;
		public static final int cklib_syspermissions_denied_tip = 0x7f060007;
		public static final int cklib_syspermissions_tip = 0x7f060008;
		public static final int cklib_ok = 0x7f060001;


        private string() {}


    }


    public static final class style {
		public static final int loadingStyle = 0x7f070003;

        private style() {}
    }

    public static final class drawable {
		public static final int ck_splash_image = 0x7f020002;
		public static final int app_icon = 0x7f020000;
		public static final int app_smallicon = 0x7f020001;

        private drawable() {}
    }
}
