package org.kp.m.gmw;

public final class R {

    public static final class color {
        public static int gmw_bg_kill_switch_denied_entitlement = 2131099926;
        public static int gmw_button_background = 2131099927;
        public static int gmw_button_border = 2131099928;
        public static int gmw_button_ripple = 2131099929;
        public static int gmw_icon_transparent_background = 2131099930;
        public static int gmw_progress_background = 2131099931;
        public static int gmw_progress_fill = 2131099932;
        public static int gmw_progress_stroke = 2131099933;
        public static int gmw_section_separator = 2131099934;
        public static int gmw_task_disabled_color = 2131099935;
        public static int gmw_task_enabled_color = 2131099936;
    }

    public static final class dimen {
        public static int gmw_button_corner_radius = 2131165515;
        public static int gmw_card_radius = 2131165516;
        public static int gmw_dashboard_card_elevation = 2131165517;
        public static int gmw_header_baseline = 2131165518;
        public static int gmw_icon_m = 2131165519;
        public static int gmw_icon_xxl = 2131165520;
        public static int gmw_icon_xxxl = 2131165521;
        public static int gmw_progress_radius = 2131165522;
        public static int gmw_progress_stroke = 2131165523;
        public static int gmw_ripple_button_corner_radius = 2131165524;
        public static int gmw_section_image = 2131165525;
        public static int gmw_separator_height = 2131165526;
    }

    public static final class drawable {
        public static int background_action_sheet_header_normal = 2131230914;
        public static int background_rounded_corner_grey = 2131231032;
        public static int background_rounded_corner_white_with_green_stroke = 2131231044;
        public static int button_rounded_blue_bordered = 2131231196;
        public static int button_rounded_blue_solid = 2131231197;
        public static int button_rounded_grey_bordered = 2131231198;
        public static int checkmark_circle_solid = 2131231257;
        public static int foreground_ripple = 2131231408;
        public static int gmw_task_button_color_states = 2131231437;
        public static int gmw_task_secondary_button_background_states = 2131231438;
        public static int ic_calendar_add_outline = 2131231636;
        public static int ic_calender_illustrative = 2131231643;
        public static int ic_clipboard_pencil = 2131231728;
        public static int ic_doc_img_icon = 2131231777;
        public static int ic_doctor_placeholder = 2131231780;
        public static int ic_document_checkmark_outline = 2131231783;
        public static int ic_face_happy_outline = 2131231829;
        public static int ic_face_happy_outline_circle = 2131231830;
        public static int ic_face_neutral_outline = 2131231831;
        public static int ic_face_neutral_outline_circle = 2131231832;
        public static int ic_face_sad_outline = 2131231833;
        public static int ic_face_sad_outline_circle = 2131231834;
        public static int ic_face_very_happy_outline = 2131231835;
        public static int ic_face_very_happy_outline_circle = 2131231836;
        public static int ic_face_very_sad_outline = 2131231837;
        public static int ic_face_very_sad_outline_circle = 2131231838;
        public static int ic_gmw_close = 2131231869;
        public static int ic_gmw_rx_transfer = 2131231872;
        public static int ic_hand_heart_illustrative = 2131231913;
        public static int ic_megaphone_outline = 2131232055;
        public static int ic_member_badge_illustrative = 2131232056;
        public static int ic_person_add_outline = 2131232252;
        public static int ic_pill_bottle_illustrative = 2131232266;
        public static int ic_right = 2131232338;
        public static int ic_stethoscope = 2131232409;
        public static int ic_stethoscope_outline = 2131232410;
        public static int ic_success = 2131232412;
        public static int ic_umbrella_illustrative = 2131232441;
        public static int ic_umbrella_outline = 2131232442;
        public static int id_member_id = 2131232518;
        public static int progressbar_rounded_rectangle_blue = 2131232971;
        public static int survey_happy_toggle_btn = 2131233093;
        public static int survey_neutral_toggle_btn = 2131233094;
        public static int survey_sad_toggle_btn = 2131233095;
        public static int survey_very_happy_toggle_btn = 2131233096;
        public static int survey_very_sad_toggle_btn = 2131233097;
    }

    public static final class id {
        public static int animation_view = 2131362296;
        public static int appbar_layout = 2131362332;
        public static int appbar_title_textview = 2131362335;
        public static int back_to_home_button = 2131362569;
        public static int benefit_summary_barrier = 2131362599;
        public static int benefit_summary_cardview = 2131362600;
        public static int benefit_summary_imageview = 2131362602;
        public static int benefit_summary_proceed_button = 2131362603;
        public static int benefit_summary_skip_button = 2131362605;
        public static int benefit_summary_task_body_textview = 2131362606;
        public static int benefit_summary_task_number_textview = 2131362607;
        public static int benefit_summary_task_status_textview = 2131362608;
        public static int benefit_summary_task_title_textview = 2131362609;
        public static int bullet1_imageview = 2131362718;
        public static int close_button = 2131362970;
        public static int comment_edittext = 2131362996;
        public static int comment_textview = 2131363000;
        public static int constraint = 2131363084;
        public static int contact_info_barrier = 2131363097;
        public static int contact_info_card_view = 2131363099;
        public static int contact_info_imageView = 2131363102;
        public static int contact_info_task_body_textview = 2131363107;
        public static int contact_info_task_completed_button = 2131363108;
        public static int contact_info_task_number_textview = 2131363109;
        public static int contact_info_task_review_button = 2131363110;
        public static int contact_info_task_status_textview = 2131363111;
        public static int contact_info_task_title_textview = 2131363112;
        public static int gmw_completion_status = 2131364433;
        public static int gmw_health_imageview = 2131364438;
        public static int gmw_health_textview = 2131364439;
        public static int gmw_hub = 2131364440;
        public static int gmw_pcp_setup_toolbar = 2131364448;
        public static int gmw_profile_barrier = 2131364449;
        public static int gmw_profile_body_textview = 2131364450;
        public static int gmw_profile_group = 2131364451;
        public static int gmw_profile_points_textview = 2131364452;
        public static int gmw_task_completion_textview = 2131364455;
        public static int group_id = 2131364487;
        public static int happy_radio_button = 2131364531;
        public static int health_description_textview = 2131364610;
        public static int health_layout = 2131364615;
        public static int health_needs_layout = 2131364616;
        public static int menu_done = 2131365568;
        public static int neutral_survey_button = 2131365904;
        public static int next_imageview = 2131365961;
        public static int pcd_card_view = 2131366247;
        public static int pcp_auto_empaneled_include = 2131366248;
        public static int pcp_barrier = 2131366249;
        public static int pcp_icon_imageView = 2131366250;
        public static int pcp_item_header = 2131366251;
        public static int pcp_item_icon = 2131366252;
        public static int pcp_item_right_arrow = 2131366253;
        public static int pcp_item_separator = 2131366254;
        public static int pcp_item_sub_pcp_item_header = 2131366255;
        public static int pcp_task_body_textview = 2131366260;
        public static int pcp_task_completed_button = 2131366261;
        public static int pcp_task_killSwitch_textview = 2131366262;
        public static int pcp_task_number_textview = 2131366263;
        public static int pcp_task_review_button = 2131366264;
        public static int pcp_task_status_textview = 2131366265;
        public static int pcp_task_title_textview = 2131366266;
        public static int profile_divider = 2131366615;
        public static int profile_heading_textview = 2131366616;
        public static int profile_hub_setup_toolbar = 2131366617;
        public static int profile_imageview = 2131366618;
        public static int profile_right_arrow_imageview = 2131366621;
        public static int profile_setup_barrier = 2131366626;
        public static int profile_setup_nested_scrollview = 2131366627;
        public static int profile_setup_next_textview = 2131366628;
        public static int profile_setup_previous_textview = 2131366629;
        public static int profile_setup_task_progressbar = 2131366630;
        public static int profile_setup_task_status_textview = 2131366631;
        public static int profile_setup_toolbar = 2131366632;
        public static int profile_setup_view_pager = 2131366633;
        public static int questionnaire_layout = 2131366752;
        public static int ratingbar_survey = 2131366771;
        public static int review_member_barrier = 2131366933;
        public static int review_member_cardview = 2131366934;
        public static int review_member_imageview = 2131366935;
        public static int review_member_task_body_textview = 2131366936;
        public static int review_member_task_completed_button = 2131366937;
        public static int review_member_task_number_textview = 2131366938;
        public static int review_member_task_review_button = 2131366939;
        public static int review_member_task_status_textview = 2131366940;
        public static int review_member_task_title_textview = 2131366941;
        public static int review_questionnaire_cardview = 2131366942;
        public static int rv_condition = 2131367031;
        public static int rv_notes = 2131367035;
        public static int rv_profile = 2131367036;
        public static int rx_transfer_barrier = 2131367084;
        public static int rx_transfer_cardview = 2131367085;
        public static int rx_transfer_imageview = 2131367087;
        public static int rx_transfer_proceed_button = 2131367093;
        public static int rx_transfer_skip_button = 2131367097;
        public static int rx_transfer_task_body_textview = 2131367098;
        public static int rx_transfer_task_number_textview = 2131367099;
        public static int rx_transfer_task_status_textview = 2131367100;
        public static int rx_transfer_task_title_textview = 2131367101;
        public static int sad_radio_button = 2131367106;
        public static int schedule_appointment_barrier = 2131367142;
        public static int schedule_appointment_cardview = 2131367143;
        public static int schedule_appointment_imageview = 2131367145;
        public static int schedule_appointment_proceed_button = 2131367146;
        public static int schedule_appointment_skip_button = 2131367148;
        public static int schedule_appointment_task_body_textview = 2131367149;
        public static int schedule_appointment_task_number_textview = 2131367150;
        public static int schedule_appointment_task_status_textview = 2131367151;
        public static int schedule_appointment_task_title_textview = 2131367152;
        public static int sub_title_textview = 2131367601;
        public static int submit_button = 2131367614;
        public static int thanks_sub_title_textview = 2131367779;
        public static int thanks_title_textview = 2131367780;
        public static int tick_button = 2131367797;
        public static int title_textview = 2131367841;
        public static int tv_condition_header = 2131367978;
        public static int tv_congratulation = 2131367979;
        public static int tv_header = 2131368001;
        public static int tv_health_header = 2131368002;
        public static int tv_notes = 2131368008;
        public static int tv_notes_header = 2131368009;
        public static int tv_profile_status = 2131368018;
        public static int very_happy_radio_button = 2131368145;
        public static int very_sad_radio_button = 2131368146;
    }

    public static final class integer {
        public static int gmw_icon_m = 2131427359;
        public static int gmw_icon_xxl = 2131427360;
        public static int gmw_icon_xxxl = 2131427361;
    }

    public static final class layout {
        public static int activity_gmw_health_needs = 2131558510;
        public static int activity_gmw_hub_profile_setup = 2131558511;
        public static int activity_gmw_pcd = 2131558512;
        public static int activity_gmw_profile_setup = 2131558513;
        public static int activity_health_needs = 2131558514;
        public static int fragement_gmw_reviewmember_id = 2131558819;
        public static int fragement_gmw_schedule_appointment = 2131558820;
        public static int fragment_gmw_benefit_summary = 2131558841;
        public static int fragment_gmw_contact_info = 2131558842;
        public static int fragment_gmw_primary_care_doctor = 2131558843;
        public static int fragment_gmw_rx_transfer = 2131558844;
        public static int fragment_survey_bottom_sheet = 2131558893;
        public static int include_gmw_auto_empaneled_pcp = 2131558978;
        public static int item_gmw_profile = 2131559352;
        public static int item_health_needs = 2131559354;
        public static int layout_health_gmw = 2131559822;
        public static int layout_quesstionaire_gmw = 2131559826;
    }

    public static final class menu {
        public static int harrington_health_menu = 2131689474;
    }

    public static final class raw {
        public static int gmw_aem_content = 2131886101;
        public static int gmw_survey_animation = 2131886102;
    }

    public static final class string {
        public static int ada_bullet_label = 2131951758;
        public static int benefit_summary_title = 2131952288;
        public static int choose_a_different_doctor_access_label = 2131952429;
        public static int choose_a_different_doctor_label = 2131952430;
        public static int choose_primary_care_doctor_access_label = 2131952437;
        public static int choose_primary_care_doctor_label = 2131952438;
        public static int choose_your_primary_doctor_message = 2131952440;
        public static int choose_your_primary_doctor_title = 2131952441;
        public static int confirm_this_doctor_access_label = 2131952505;
        public static int confirm_this_doctor_label = 2131952506;
        public static int error_dialog_appointment_cancel_access_label = 2131952908;
        public static int feature_not_available_message = 2131953001;
        public static int feature_not_available_title = 2131953002;
        public static int hand_in_heart_icon_access_label = 2131953261;
        public static int menu_done_label = 2131954272;
        public static int primary_care_doctor_label = 2131954914;
        public static int review_primary_care_doctor_label = 2131955081;
    }

    public static final class style {
        public static int GMWProfileCardStyle = 2132017553;
        public static int Kp_Button_GmwBlueRoundedButton = 2132017592;
        public static int Kp_TextAppearance_GMWRoundedBlueBorderedButton = 2132017657;
        public static int Kp_TextAppearance_GMWTCPRoundedBlueBorderedButton = 2132017658;
    }

    private R() {
    }
}
