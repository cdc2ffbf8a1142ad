package androidx.viewpager;

public final class R {
	private R() {
	}

	public static final class attr {
		public static final int alpha = 0x7f040047;
		public static final int font = 0x7f0402bc;
		public static final int fontProviderAuthority = 0x7f0402be;
		public static final int fontProviderCerts = 0x7f0402bf;
		public static final int fontProviderFetchStrategy = 0x7f0402c1;
		public static final int fontProviderFetchTimeout = 0x7f0402c2;
		public static final int fontProviderPackage = 0x7f0402c3;
		public static final int fontProviderQuery = 0x7f0402c4;
		public static final int fontStyle = 0x7f0402c6;
		public static final int fontVariationSettings = 0x7f0402c7;
		public static final int fontWeight = 0x7f0402c8;
		public static final int ttcIndex = 0x7f040629;

		private attr() {
		}
	}

	public static final class color {
		public static final int notification_action_color_filter = 0x7f060392;
		public static final int notification_icon_bg_color = 0x7f060394;
		public static final int ripple_material_light = 0x7f0603b2;
		public static final int secondary_text_default_material_light = 0x7f0603ba;

		private color() {
		}
	}

	public static final class dimen {
		public static final int compat_button_inset_horizontal_material = 0x7f070085;
		public static final int compat_button_inset_vertical_material = 0x7f070086;
		public static final int compat_button_padding_horizontal_material = 0x7f070087;
		public static final int compat_button_padding_vertical_material = 0x7f070088;
		public static final int compat_control_corner_material = 0x7f070089;
		public static final int compat_notification_large_icon_max_height = 0x7f07008a;
		public static final int compat_notification_large_icon_max_width = 0x7f07008b;
		public static final int notification_action_icon_size = 0x7f070355;
		public static final int notification_action_text_size = 0x7f070356;
		public static final int notification_big_circle_margin = 0x7f070357;
		public static final int notification_content_margin_start = 0x7f070358;
		public static final int notification_large_icon_height = 0x7f070359;
		public static final int notification_large_icon_width = 0x7f07035a;
		public static final int notification_main_column_padding_top = 0x7f07035b;
		public static final int notification_media_narrow_margin = 0x7f07035c;
		public static final int notification_right_icon_size = 0x7f07035d;
		public static final int notification_right_side_padding_top = 0x7f07035e;
		public static final int notification_small_icon_background_padding = 0x7f07035f;
		public static final int notification_small_icon_size_as_large = 0x7f070360;
		public static final int notification_subtext_size = 0x7f070361;
		public static final int notification_top_pad = 0x7f070362;
		public static final int notification_top_pad_large_text = 0x7f070363;

		private dimen() {
		}
	}

	public static final class drawable {
		public static final int notification_action_background = 0x7f0805f9;
		public static final int notification_bg = 0x7f0805fb;
		public static final int notification_bg_low = 0x7f0805fc;
		public static final int notification_bg_low_normal = 0x7f0805fd;
		public static final int notification_bg_low_pressed = 0x7f0805fe;
		public static final int notification_bg_normal = 0x7f0805ff;
		public static final int notification_bg_normal_pressed = 0x7f080600;
		public static final int notification_icon_background = 0x7f080603;
		public static final int notification_template_icon_bg = 0x7f080605;
		public static final int notification_template_icon_low_bg = 0x7f080606;
		public static final int notification_tile_bg = 0x7f080607;
		public static final int notify_panel_notification_icon_bg = 0x7f080608;

		private drawable() {
		}
	}

	public static final class id {
		public static final int action_container = 0x7f0a0094;
		public static final int action_divider = 0x7f0a0096;
		public static final int action_image = 0x7f0a0099;
		public static final int action_text = 0x7f0a00a2;
		public static final int actions = 0x7f0a00a3;
		public static final int async = 0x7f0a0116;
		public static final int blocking = 0x7f0a014d;
		public static final int chronometer = 0x7f0a020e;
		public static final int forever = 0x7f0a03f1;
		public static final int icon = 0x7f0a047e;
		public static final int icon_group = 0x7f0a0481;
		public static final int info = 0x7f0a04ef;
		public static final int italic = 0x7f0a051f;
		public static final int line1 = 0x7f0a055e;
		public static final int line3 = 0x7f0a055f;
		public static final int normal = 0x7f0a0664;
		public static final int notification_background = 0x7f0a0680;
		public static final int notification_main_column = 0x7f0a0683;
		public static final int notification_main_column_container = 0x7f0a0684;
		public static final int right_icon = 0x7f0a07d5;
		public static final int right_side = 0x7f0a07d7;
		public static final int tag_transition_group = 0x7f0a090d;
		public static final int tag_unhandled_key_event_manager = 0x7f0a090e;
		public static final int tag_unhandled_key_listeners = 0x7f0a090f;
		public static final int text = 0x7f0a092e;
		public static final int text2 = 0x7f0a092f;
		public static final int time = 0x7f0a0a39;
		public static final int title = 0x7f0a0a49;

		private id() {
		}
	}

	public static final class integer {
		public static final int status_bar_notification_info_maxnum = 0x7f0b004a;

		private integer() {
		}
	}

	public static final class layout {
		public static final int notification_action = 0x7f0d0235;
		public static final int notification_action_tombstone = 0x7f0d0236;
		public static final int notification_template_custom_big = 0x7f0d023d;
		public static final int notification_template_icon_group = 0x7f0d023e;
		public static final int notification_template_part_chronometer = 0x7f0d0242;
		public static final int notification_template_part_time = 0x7f0d0243;

		private layout() {
		}
	}

	public static final class string {
		public static final int status_bar_notification_info_overflow = 0x7f1404a5;

		private string() {
		}
	}

	public static final class style {
		public static final int TextAppearance_Compat_Notification = 0x7f150204;
		public static final int TextAppearance_Compat_Notification_Info = 0x7f150205;
		public static final int TextAppearance_Compat_Notification_Line2 = 0x7f150207;
		public static final int TextAppearance_Compat_Notification_Time = 0x7f15020a;
		public static final int TextAppearance_Compat_Notification_Title = 0x7f15020c;
		public static final int Widget_Compat_NotificationActionContainer = 0x7f150387;
		public static final int Widget_Compat_NotificationActionText = 0x7f150388;

		private style() {
		}
	}

	public static final class styleable {
		public static final int ColorStateListItem_alpha = 0x00000003;
		public static final int ColorStateListItem_android_alpha = 0x00000001;
		public static final int ColorStateListItem_android_color = 0x00000000;
		public static final int ColorStateListItem_android_lStar = 0x00000002;
		public static final int ColorStateListItem_lStar = 0x00000004;
		public static final int FontFamilyFont_android_font = 0x00000000;
		public static final int FontFamilyFont_android_fontStyle = 0x00000002;
		public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;
		public static final int FontFamilyFont_android_fontWeight = 0x00000001;
		public static final int FontFamilyFont_android_ttcIndex = 0x00000003;
		public static final int FontFamilyFont_font = 0x00000005;
		public static final int FontFamilyFont_fontStyle = 0x00000006;
		public static final int FontFamilyFont_fontVariationSettings = 0x00000007;
		public static final int FontFamilyFont_fontWeight = 0x00000008;
		public static final int FontFamilyFont_ttcIndex = 0x00000009;
		public static final int FontFamily_fontProviderAuthority = 0x00000000;
		public static final int FontFamily_fontProviderCerts = 0x00000001;
		public static final int FontFamily_fontProviderFallbackQuery = 0x00000002;
		public static final int FontFamily_fontProviderFetchStrategy = 0x00000003;
		public static final int FontFamily_fontProviderFetchTimeout = 0x00000004;
		public static final int FontFamily_fontProviderPackage = 0x00000005;
		public static final int FontFamily_fontProviderQuery = 0x00000006;
		public static final int FontFamily_fontProviderSystemFontFamily = 0x00000007;
		public static final int GradientColorItem_android_color = 0x00000000;
		public static final int GradientColorItem_android_offset = 0x00000001;
		public static final int GradientColor_android_centerColor = 0x00000007;
		public static final int GradientColor_android_centerX = 0x00000003;
		public static final int GradientColor_android_centerY = 0x00000004;
		public static final int GradientColor_android_endColor = 0x00000001;
		public static final int GradientColor_android_endX = 0x0000000a;
		public static final int GradientColor_android_endY = 0x0000000b;
		public static final int GradientColor_android_gradientRadius = 0x00000005;
		public static final int GradientColor_android_startColor = 0x00000000;
		public static final int GradientColor_android_startX = 0x00000008;
		public static final int GradientColor_android_startY = 0x00000009;
		public static final int GradientColor_android_tileMode = 0x00000006;
		public static final int GradientColor_android_type = 0x00000002;
		public static final int[] ColorStateListItem = new int[]{
				android.R.attr.color,
				android.R.attr.alpha,
				android.R.attr.lStar,
				androidx.viewpager.R.attr.alpha,
				0x7f04033b
		};
		public static final int[] FontFamily = new int[]{
				androidx.viewpager.R.attr.fontProviderAuthority,
				androidx.viewpager.R.attr.fontProviderCerts,
				0x7f0402c0,
				androidx.viewpager.R.attr.fontProviderFetchStrategy,
				androidx.viewpager.R.attr.fontProviderFetchTimeout,
				androidx.viewpager.R.attr.fontProviderPackage,
				androidx.viewpager.R.attr.fontProviderQuery,
				0x7f0402c5
		};
		public static final int[] FontFamilyFont = new int[]{
				android.R.attr.font,
				android.R.attr.fontWeight,
				android.R.attr.fontStyle,
				android.R.attr.ttcIndex,
				android.R.attr.fontVariationSettings,
				androidx.viewpager.R.attr.font,
				androidx.viewpager.R.attr.fontStyle,
				androidx.viewpager.R.attr.fontVariationSettings,
				androidx.viewpager.R.attr.fontWeight,
				androidx.viewpager.R.attr.ttcIndex
		};
		public static final int[] GradientColor = new int[]{
				android.R.attr.startColor,
				android.R.attr.endColor,
				android.R.attr.type,
				android.R.attr.centerX,
				android.R.attr.centerY,
				android.R.attr.gradientRadius,
				android.R.attr.tileMode,
				android.R.attr.centerColor,
				android.R.attr.startX,
				android.R.attr.startY,
				android.R.attr.endX,
				android.R.attr.endY
		};
		public static final int[] GradientColorItem = new int[]{
				android.R.attr.color,
				android.R.attr.offset
		};

		private styleable() {
		}
	}
}
