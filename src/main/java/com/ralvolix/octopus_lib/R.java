package com.ralvolix.octopus_lib;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ic_launcher=0x7f0800e2;
        private drawable() {}
    }

    public static final class layout {
        public static final int activity_payment=0x7f0d002d;
        public static final int activity_payment_fail=0x7f0d002e;
        public static final int layout_dialog =0x7f0d00a8;
        private layout() {}
    }

    public static final class menu {
        public static final int payment=0x7f0e000b;
        public static final int payment_fail=0x7f0e000c;
        private menu() {}
    }

    public static final class id {
        public static final int action_settings=0x7f0a0048;
        public static final int btn_save =0x7f0a007f;
        public static final int edit_name =0x7f0a0119;
        public static final int edt_input =0x7f0a011b;
        private id() {}
    }

    public static final class style {
        public static final int AppBaseTheme=0x7f110008;
        public static final int AppTheme=0x7f11000a;
        private style() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f07004f;
        public static final int activity_vertical_margin=0x7f070050;
        private dimen() {}
    }

    public static final class string {
        public static final int action_settings=0x7f10001b;
        public static final int app_name=0x7f10001c;
        public static final int hello_world=0x7f1000dd;
        public static final int title_activity_payment=0x7f100236;
        public static final int title_activity_payment_fail=0x7f100237;
        private string() {}
    }
}
