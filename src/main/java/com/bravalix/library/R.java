package com.bravalix.library;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130968838;
        public static final int fontProviderAuthority = 2130968840;
        public static final int fontProviderCerts = 2130968841;
        public static final int fontProviderFetchStrategy = 2130968842;
        public static final int fontProviderFetchTimeout = 2130968843;
        public static final int fontProviderPackage = 2130968844;
        public static final int fontProviderQuery = 2130968845;
        public static final int fontStyle = 2130968846;
        public static final int fontWeight = 2130968848;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099802;
        public static final int notification_icon_bg_color = 2131099803;
        public static final int ripple_material_light = 2131099814;
        public static final int secondary_text_default_material_light = 2131099816;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165270;
        public static final int compat_button_inset_vertical_material = 2131165271;
        public static final int compat_button_padding_horizontal_material = 2131165272;
        public static final int compat_button_padding_vertical_material = 2131165273;
        public static final int compat_control_corner_material = 2131165274;
        public static final int notification_action_icon_size = 2131165405;
        public static final int notification_action_text_size = 2131165406;
        public static final int notification_big_circle_margin = 2131165407;
        public static final int notification_content_margin_start = 2131165408;
        public static final int notification_large_icon_height = 2131165409;
        public static final int notification_large_icon_width = 2131165410;
        public static final int notification_main_column_padding_top = 2131165411;
        public static final int notification_media_narrow_margin = 2131165412;
        public static final int notification_right_icon_size = 2131165413;
        public static final int notification_right_side_padding_top = 2131165414;
        public static final int notification_small_icon_background_padding = 2131165415;
        public static final int notification_small_icon_size_as_large = 2131165416;
        public static final int notification_subtext_size = 2131165417;
        public static final int notification_top_pad = 2131165418;
        public static final int notification_top_pad_large_text = 2131165419;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231068;
        public static final int notification_bg = 2131231069;
        public static final int notification_bg_low = 2131231070;
        public static final int notification_bg_low_normal = 2131231071;
        public static final int notification_bg_low_pressed = 2131231072;
        public static final int notification_bg_normal = 2131231073;
        public static final int notification_bg_normal_pressed = 2131231074;
        public static final int notification_icon_background = 2131231075;
        public static final int notification_template_icon_bg = 2131231076;
        public static final int notification_template_icon_low_bg = 2131231077;
        public static final int notification_tile_bg = 2131231078;
        public static final int notify_panel_notification_icon_bg = 2131231079;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131361839;
        public static final int action_divider = 2131361841;
        public static final int action_image = 2131361842;
        public static final int action_text = 2131361848;
        public static final int actions = 2131361849;
        public static final int async = 2131361855;
        public static final int blocking = 2131361861;
        public static final int chronometer = 2131361877;
        public static final int forever = 2131361940;
        public static final int icon = 2131361955;
        public static final int icon_group = 2131361956;
        public static final int info = 2131361963;
        public static final int italic = 2131361968;
        public static final int line1 = 2131361974;
        public static final int line3 = 2131361975;
        public static final int normal = 2131361991;
        public static final int notification_background = 2131361992;
        public static final int notification_main_column = 2131361993;
        public static final int notification_main_column_container = 2131361994;
        public static final int right_icon = 2131362021;
        public static final int right_side = 2131362022;
        public static final int text = 2131362092;
        public static final int text2 = 2131362093;
        public static final int time = 2131362102;
        public static final int title = 2131362103;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427342;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558454;
        public static final int notification_action_tombstone = 2131558455;
        public static final int notification_template_custom_big = 2131558462;
        public static final int notification_template_icon_group = 2131558463;
        public static final int notification_template_part_chronometer = 2131558467;
        public static final int notification_template_part_time = 2131558468;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689502;
        public static final int status_bar_notification_info_overflow = 2131689558;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755323;
        public static final int TextAppearance_Compat_Notification_Info = 2131755324;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755326;
        public static final int TextAppearance_Compat_Notification_Time = 2131755329;
        public static final int TextAppearance_Compat_Notification_Title = 2131755331;
        public static final int Widget_Compat_NotificationActionContainer = 2131755521;
        public static final int Widget_Compat_NotificationActionText = 2131755522;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, 2130968847, R.attr.fontWeight, 2130969193};

        private styleable() {
        }
    }
}
