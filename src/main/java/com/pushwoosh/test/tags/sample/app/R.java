package com.pushwoosh.test.tags.sample.app;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f020048;
        public static final int pw_logo=0x7f020067;
    }

    public static final class id {
        public static final int image=0x7f0d00e8;
        public static final int text_push=0x7f0d015e;
    }

    public static final class layout {
        public static final int main=0x7f030035;
        public static final int notification=0x7f030044;
        public static final int second=0x7f03004e;
    }

    public static final class raw {
        public static final int push_sound=0x7f050001;
    }

    public static final class string {
        public static final int on_message=0x7f0b0013;
        public static final int registered=0x7f0b000f;
        public static final int registered_error=0x7f0b0011;
        public static final int status_error=0x7f0b0004;
        public static final int status_int_parse_error=0x7f0b0005;
        public static final int status_ready=0x7f0b0006;

        public static final int unregistered=0x7f0b0010;
        public static final int unregistered_error=0x7f0b0012;
        public static final int app_name=0x7f0b0000;
        public static final int status_init_error=0x7f0b0001;
        public static final int status_started=0x7f0b0002;
        public static final int status_success=0x7f0b0003;
        public static final int pw_logo=0x7f0b0007;
        public static final int tag_int=0x7f0b0008;
        public static final int tag_string=0x7f0b0009;
        public static final int tag_int_hint=0x7f0b000a;
        public static final int tag_string_hint=0x7f0b000b;
        public static final int submit_tags=0x7f0b000c;
        public static final int tags_status=0x7f0b000d;
        public static final int general_status=0x7f0b000e;
        public static final int second_activity=0x7f0b0014;
    }

    public static final class style {
        public static final int Text=0x7f0a0005;
    }
}
