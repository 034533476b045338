package org.kp.m.widget;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int background_text = 2130968664;
    public static int endMarker = 2130969056;
    public static int flip_right_icon_image = 2130969113;
    public static int isCollapsible = 2130969224;
    public static int isExpanded = 2130969225;
    public static int leftIndeterminateMarker = 2130969372;
    public static int left_icon_image = 2130969373;
    public static int partialContentViewHeight = 2130969690;
    public static int progressDrawableFlipped = 2130969738;
    public static int resultsBubble = 2130969762;
    public static int resultsMarker = 2130969763;
    public static int rightIndeterminateMarker = 2130969765;
    public static int right_button_icon_image = 2130969766;
    public static int right_button_icon_image_flip = 2130969767;
    public static int shimmer_angle = 2130969805;
    public static int shimmer_animation_duration = 2130969806;
    public static int shimmer_auto_start = 2130969807;
    public static int shimmer_color = 2130969808;
    public static int shimmer_gradient_center_color_width = 2130969809;
    public static int shimmer_mask_width = 2130969810;
    public static int shimmer_reverse_animation = 2130969811;
  }

  public static final class color {
    private color() {}

    public static int blue_mild_kp = 2131099767;
    public static int dark_graphite = 2131099842;
    public static int dark_grey = 2131099844;
    public static int global_text_link_light_selector = 2131099924;
    public static int indicator_grey = 2131099959;
    public static int indicator_kp_interactive_blue = 2131099960;
    public static int inky = 2131099961;
    public static int kp_black = 2131099968;
    public static int kp_blue = 2131099969;
    public static int kp_blue_opaque_40 = 2131099974;
    public static int medium_dark_shade = 2131100645;
    public static int shimmer_bg = 2131100828;
    public static int text_selector_opaque = 2131100858;
    public static int track_grey = 2131100864;
    public static int white = 2131100890;
  }

  public static final class dimen {
    private dimen() {}

    public static int accordion_partial_content_display_height = 2131165266;
    public static int indicator_size = 2131165551;
    public static int layout_dimen_12 = 2131165622;
    public static int layout_dimen_16 = 2131165625;
    public static int layout_dimen_20 = 2131165628;
    public static int layout_dimen_24 = 2131165629;
    public static int layout_dimen_300dp = 2131165630;
    public static int layout_dimen_32 = 2131165631;
    public static int layout_dimen_4 = 2131165632;
    public static int layout_dimen_6 = 2131165637;
    public static int layout_dimen_8 = 2131165638;
    public static int layout_height_70 = 2131165641;
    public static int margin_dimen_2 = 2131166044;
    public static int shimmer_alpha = 2131166422;
    public static int textsize_2 = 2131166473;
    public static int textsize_small = 2131166485;
    public static int textsize_small_link_medium = 2131166486;
  }

  public static final class drawable {
    private drawable() {}

    public static int down_chevron_kpblue_selector = 2131231345;
    public static int ic_chevron_down_kpblue_accordion = 2131231687;
    public static int ic_chevron_down_kpblue_accordion_pressed = 2131231688;
    public static int ic_chevron_up_kpblue_accordion = 2131231702;
    public static int ic_chevron_up_kpblue_accordion_pressed = 2131231703;
    public static int transparent_gradient = 2131233131;
    public static int up_chevron_kpblue_selector = 2131233139;
  }

  public static final class id {
    private id() {}

    public static int arrow_iv = 2131362510;
    public static int content_layout = 2131363131;
    public static int custom_progress = 2131363303;
    public static int custom_progressbar_textview = 2131363304;
    public static int divider_button_bottom = 2131363506;
    public static int divider_button_top = 2131363507;
    public static int editBoxLayout = 2131363716;
    public static int edit_text = 2131363729;
    public static int expand_collapse_layout = 2131364037;
    public static int left_icon = 2131365124;
    public static int more_tv = 2131365703;
    public static int progress = 2131366635;
    public static int progressbar_textview = 2131366650;
    public static int right_icon = 2131366956;
    public static int transparent_progress_bar = 2131367932;
    public static int transparent_view = 2131367933;
  }

  public static final class layout {
    private layout() {}

    public static int accordion = 2131558430;
    public static int kp_edittext_layout = 2131559778;
    public static int view_appointment_progress_bar_dialog = 2131560088;
    public static int view_custom_progress_bar_dialog = 2131560090;
    public static int view_full_screen_transperent_progrees_bar = 2131560092;
    public static int view_transparent_progress_background = 2131560101;
  }

  public static final class string {
    private string() {}

    public static int accordion_read_less = 2131951709;
    public static int accordion_read_more = 2131951710;
    public static int and = 2131951942;
    public static int button_agree = 2131952356;
    public static int button_call_for_assist = 2131952357;
    public static int button_cancel = 2131952358;
    public static int button_no = 2131952359;
    public static int button_ok = 2131952360;
    public static int button_yes = 2131952362;
    public static int continue_button_label = 2131952530;
    public static int dialog_call = 2131952648;
    public static int dialog_cancel = 2131952650;
    public static int error_data_entry_error = 2131952905;
    public static int error_forgot_user_unknown = 2131952910;
    public static int kill_switch_ok = 2131953411;
    public static int kp_ime_done = 2131953500;
    public static int okay = 2131954671;
  }

  public static final class style {
    private style() {}

    public static int Kp_BottomSheetDialogTheme = 2132017587;
    public static int Kp_BottomSheetStyle = 2132017588;
    public static int global_small_link_medium = 2132019002;
    public static int global_small_text_book_inky = 2132019004;
    public static int progress_bar_text = 2132019088;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] CustomProgress = { 2130969056, 2130969372,
        2130969738, 2130969762, 2130969763, 2130969765 };

    public static int CustomProgress_endMarker = 0;

    public static int CustomProgress_leftIndeterminateMarker = 1;

    public static int CustomProgress_progressDrawableFlipped = 2;

    public static int CustomProgress_resultsBubble = 3;

    public static int CustomProgress_resultsMarker = 4;

    public static int CustomProgress_rightIndeterminateMarker = 5;

    public static int[] KPEditText = {
      2130968664, 2130969113, 2130969373, 2130969766, 2130969767
    };

    public static int KPEditText_background_text = 0;

    public static int KPEditText_flip_right_icon_image = 1;

    public static int KPEditText_left_icon_image = 2;

    public static int KPEditText_right_button_icon_image = 3;

    public static int KPEditText_right_button_icon_image_flip = 4;

    public static int[] ShimmerLayout = { 2130969805, 2130969806,
        2130969807, 2130969808, 2130969809, 2130969810, 2130969811 };

    public static int ShimmerLayout_shimmer_angle = 0;

    public static int ShimmerLayout_shimmer_animation_duration = 1;

    public static int ShimmerLayout_shimmer_auto_start = 2;

    public static int ShimmerLayout_shimmer_color = 3;

    public static int ShimmerLayout_shimmer_gradient_center_color_width = 4;

    public static int ShimmerLayout_shimmer_mask_width = 5;

    public static int ShimmerLayout_shimmer_reverse_animation = 6;

    public static int[] accordion = { 2130969224, 2130969225, 2130969690 };

    public static int accordion_isCollapsible = 0;

    public static int accordion_isExpanded = 1;

    public static int accordion_partialContentViewHeight = 2;
  }
}
