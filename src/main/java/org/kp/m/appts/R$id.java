/*
 * Holds the integer ids that Android layout and view code use to pick out individual views and
 * keys, one public static int per name. Each value packs a shared upper half of 0x7f0a with a
 * distinct lower half. In Android's resource id layout the top byte 0x7f marks the application's
 * own package and the next byte the resource type, so only the low 16 bits vary here. Going down
 * the list, each value is larger than the one above it, so no two names share an id. The fields
 * are ordered by the character codes of their names.
 */
package org.kp.m.appts;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; an
 * instance would carry no state, since every field is static. The fields are not final, so they
 * are not compile-time constant expressions: callers read them at run time instead of folding the
 * number into their own bytecode. For the same reason none of them can serve as a switch case
 * label or an annotation element value, so code that branches on these ids has to compare them
 * with if/else. Reading any field first triggers class initialization, which assigns all the
 * listed values at once. Any code may assign a new value to a field, and every later read in the
 * same class loader then sees it.
 */
public final class R$id {
    /**
     * Worked number: 0x7f0a0034 is 2131361792 plus 52, which is 2131361844 in decimal. It is
     * positive because 0x7f is below 0x80, so the sign bit is clear. This name comes first because
     * an uppercase H has a lower character code than any lowercase letter, which shows that the
     * ordering is by character code, not by case-insensitive spelling.
     */
    public static int HttpBitmapLoadId = 0x7f0a0034;
    /**
     * The low half jumps from 0x0034 to 0x010c, a gap of 216, so the ids in this class are sparse.
     * A neighbour's id can never be found by adding one to a value, and callers must always go
     * through the field name.
     */
    public static int accept_btn = 0x7f0a010c;
    public static int accept_tnc_layout = 0x7f0a0113;
    public static int access_denied_view = 0x7f0a0115;
    public static int activity_contact_care_team_outer_view = 0x7f0a0164;
    public static int activity_most_asked_questions_outer_view = 0x7f0a017e;
    public static int add_to_calendar_image_view = 0x7f0a0194;
    public static int add_to_calendar_textview = 0x7f0a0195;
    /**
     * The legacy variant has its own value, 0x0196, next to 0x0195 for the plain name. A lookup
     * with one of them will not find a view tagged with the other, so code that shows one of the
     * two must name the matching field.
     */
    public static int add_to_calendar_textview_legacy = 0x7f0a0196;
    public static int address_divider_view = 0x7f0a01ad;
    public static int address_imageview = 0x7f0a01b1;
    public static int address_instruction_textview = 0x7f0a01b2;
    public static int address_name_textview = 0x7f0a01b6;
    public static int address_textview = 0x7f0a01ba;
    public static int appointment_Icon_imageview = 0x7f0a022c;
    public static int appointment_confirmed_imageview = 0x7f0a022f;
    public static int appointment_confirmed_text = 0x7f0a0230;
    /**
     * The value skips from 0x0230 to 0x0233, leaving 0x0231 and 0x0232 unused in this class. This
     * is the same sparseness as elsewhere: the position in the list says nothing about the numeric
     * distance between neighbours.
     */
    public static int appointment_day_title = 0x7f0a0233;
    public static int appointment_detail_clinic_name = 0x7f0a0234;
    public static int appointment_detail_comment = 0x7f0a0235;
    public static int appointment_detail_comment_area = 0x7f0a0236;
    public static int appointment_detail_comment_label = 0x7f0a0237;
    public static int appointment_detail_container = 0x7f0a0238;
    public static int appointment_detail_date = 0x7f0a0239;
    public static int appointment_detail_date_label = 0x7f0a023a;
    public static int appointment_detail_facility_name = 0x7f0a023b;
    public static int appointment_detail_feedback_button = 0x7f0a023c;
    public static int appointment_detail_for_label = 0x7f0a023d;
    public static int appointment_detail_layout = 0x7f0a023e;
    public static int appointment_detail_patient = 0x7f0a023f;
    public static int appointment_detail_patient_label = 0x7f0a0240;
    public static int appointment_detail_patient_routing = 0x7f0a0241;
    public static int appointment_detail_provider = 0x7f0a0242;
    public static int appointment_detail_provider_label = 0x7f0a0243;
    public static int appointment_detail_reason_area = 0x7f0a0244;
    public static int appointment_detail_reason_label = 0x7f0a0245;
    public static int appointment_detail_scroll_view = 0x7f0a0246;
    public static int appointment_detail_survey_text = 0x7f0a0247;
    public static int appointment_detail_type = 0x7f0a0248;
    public static int appointment_detail_type_label = 0x7f0a0249;
    public static int appointment_detail_when_label = 0x7f0a024a;
    public static int appointment_detail_where_label = 0x7f0a024b;
    public static int appointment_detail_where_layout = 0x7f0a024c;
    public static int appointment_detail_with_label = 0x7f0a024d;
    /**
     * This name sorts after every appointment_detail_ entry because the underscore (95) has a
     * lower code than s (115). Although the prefixes differ by one letter, its value, 0x024e, is
     * distinct from all of them.
     */
    public static int appointment_details_cardview = 0x7f0a024e;
    public static int appointment_header_viewgroup = 0x7f0a0250;
    public static int appointment_info_layout = 0x7f0a0251;
    public static int appointment_item_status_constraint_layout = 0x7f0a0252;
    public static int appointment_list_appbar_layout = 0x7f0a0253;
    public static int appointment_list_collapsing_toolbar = 0x7f0a0254;
    public static int appointment_list_coordinator_layout = 0x7f0a0255;
    public static int appointment_list_recyclerview = 0x7f0a0256;
    public static int appointment_list_toolbar = 0x7f0a0257;
    public static int appointment_list_view_section_title_day = 0x7f0a0258;
    public static int appointment_loading_progressbar = 0x7f0a0259;
    public static int appointment_loading_textview = 0x7f0a025a;
    public static int appointment_notification_viewgroup = 0x7f0a025b;
    public static int appointment_option_viewgroup = 0x7f0a025c;
    public static int appointment_options_recyclerview = 0x7f0a025d;
    public static int appointment_reminder = 0x7f0a0261;
    public static int appointment_reminder_label = 0x7f0a0263;
    public static int appointment_reminder_layout = 0x7f0a0264;
    public static int appointment_reminders = 0x7f0a0268;
    public static int appointment_review_callback_number = 0x7f0a0269;
    public static int appointment_time_textview = 0x7f0a0271;
    public static int appointment_title_textview = 0x7f0a0272;
    public static int appointment_type_textview = 0x7f0a0276;
    public static int appointment_with_textview = 0x7f0a0278;
    public static int appointmentitem_cell_divider = 0x7f0a0279;
    public static int appointments_list_appointment_tag = 0x7f0a027a;
    public static int appointments_list_position_tag = 0x7f0a027b;
    public static int appointments_option_viewgroup = 0x7f0a027d;
    /**
     * The name is used exactly as written. It sorts after the appointments_ entries because, at
     * the fourth character, o (111) comes before p (112). Java code binds to the field by this
     * spelling at compile time and reads the value at run time, so every reference has to match
     * the name character for character.
     */
    public static int apppts_list_divider_01 = 0x7f0a027f;
    public static int appt_detail_app_bar_layout = 0x7f0a0280;
    public static int appt_detail_title_textview = 0x7f0a0281;
    public static int appt_details_proce_prep_details_count_textview = 0x7f0a0282;
    public static int appt_details_procedure_prep_button = 0x7f0a0283;
    public static int appt_details_procedure_prep_details_textview = 0x7f0a0284;
    public static int appt_details_procedure_prep_status = 0x7f0a0285;
    public static int appt_header_cardview = 0x7f0a0286;
    public static int appt_info_address_view = 0x7f0a0287;
    public static int appt_info_cancel_button = 0x7f0a0288;
    public static int appt_info_facility_address_imageview = 0x7f0a0289;
    public static int appt_info_facility_address_name_textview = 0x7f0a028a;
    public static int appt_info_facility_address_textview = 0x7f0a028b;
    public static int appt_info_facility_instructions_textview = 0x7f0a028c;
    public static int appt_info_instruction_desc_textview = 0x7f0a028d;
    public static int appt_info_instruction_imageview = 0x7f0a028e;
    /**
     * The seven numbered subtitle ids run without gaps from 0x028f to 0x0295. Within this block
     * only, the id for suffix n equals 0x7f0a028e plus n. For example, n equals 4 gives
     * 0x7f0a0292, which is the value of the _4 field. The suffix is part of the name and is not
     * read by any code shown here.
     */
    public static int appt_info_instruction_subtitle_textview_1 = 0x7f0a028f;
    public static int appt_info_instruction_subtitle_textview_2 = 0x7f0a0290;
    public static int appt_info_instruction_subtitle_textview_3 = 0x7f0a0291;
    public static int appt_info_instruction_subtitle_textview_4 = 0x7f0a0292;
    public static int appt_info_instruction_subtitle_textview_5 = 0x7f0a0293;
    public static int appt_info_instruction_subtitle_textview_6 = 0x7f0a0294;
    /**
     * This is the last of the seven; 0x0295 minus 0x028f is 6, which matches suffix 7 minus suffix
     * 1. The next field, 0x0296, belongs to a different name, so the numbering pattern stops here.
     */
    public static int appt_info_instruction_subtitle_textview_7 = 0x7f0a0295;
    public static int appt_info_instruction_view = 0x7f0a0296;
    public static int appt_info_instructions_textview = 0x7f0a0297;
    public static int appt_info_reminder_desc_textview = 0x7f0a0298;
    public static int appt_info_reminder_imageview = 0x7f0a0299;
    public static int appt_info_reminder_title_textview = 0x7f0a029a;
    public static int appt_info_reminder_view = 0x7f0a029b;
    public static int appt_info_reschedule_appointment_button = 0x7f0a029c;
    public static int appt_info_title_textview = 0x7f0a029d;
    public static int appt_instructions_imageview = 0x7f0a029e;
    public static int appts_base_activity_container = 0x7f0a029f;
    public static int appts_more_resources_icon = 0x7f0a02a0;
    public static int appts_reminder_recyclerview = 0x7f0a02a1;
    public static int appts_schedule_chooseproxy_layout = 0x7f0a02a2;
    public static int arrive_time_description_textView = 0x7f0a02cc;
    public static int articles_recyclerview = 0x7f0a02cf;
    public static int before_visit_description_textview = 0x7f0a0321;
    public static int before_visit_layout = 0x7f0a0322;
    public static int before_visit_title_textview = 0x7f0a0323;
    public static int bill_divider_view = 0x7f0a033e;
    public static int bill_imageview = 0x7f0a033f;
    /**
     * Three cancel names in this class, btn_cancel (0x038a), cancelButton (0x03e3) and
     * cancel_button (0x03e9), carry three different ids. A lookup must use the exact field that
     * the target view was declared with, or it resolves to another view or none.
     */
    public static int btn_cancel = 0x7f0a038a;
    public static int button_continue = 0x7f0a03b3;
    /**
     * cancelButton precedes cancel_button because B (66) has a lower code than the underscore
     * (95). The two names differ only in style but are separate fields with separate values.
     */
    public static int cancelButton = 0x7f0a03e3;
    public static int cancel_button = 0x7f0a03e9;
    public static int cancel_reasons_radio_group = 0x7f0a03ea;
    public static int cancel_reasons_toolbar = 0x7f0a03eb;
    public static int care_providers = 0x7f0a03fe;
    public static int care_team_bio_textview = 0x7f0a03ff;
    public static int check_in_btn_legacy = 0x7f0a0446;
    public static int check_in_textview = 0x7f0a0448;
    public static int checkin_calendar_button_container_legacy = 0x7f0a044e;
    public static int checkin_image_view = 0x7f0a044f;
    public static int clickable_area = 0x7f0a048c;
    public static int codeOfConduct = 0x7f0a04a7;
    public static int common_questions_btn = 0x7f0a04bc;
    public static int confirm_appointment_imageview = 0x7f0a04eb;
    public static int confirm_appointment_text = 0x7f0a04ec;
    public static int consent_txt_view = 0x7f0a050b;
    public static int contact_care_team_appbar = 0x7f0a0514;
    public static int contact_care_team_btn = 0x7f0a0515;
    public static int contact_care_team_title_textview = 0x7f0a0516;
    public static int contact_care_team_toolbar = 0x7f0a0517;
    public static int contact_member_service_textview = 0x7f0a052d;
    public static int content_text_message_view = 0x7f0a053f;
    public static int content_view_switcher = 0x7f0a0542;
    public static int create_appointment_bottom_sheet_outer_viewgroup = 0x7f0a05ce;
    public static int create_appointment_fragment_container = 0x7f0a05cf;
    public static int create_appointment_imageview = 0x7f0a05d0;
    public static int date_time_collapsing_toolbar = 0x7f0a060b;
    public static int decline_btn = 0x7f0a0621;
    public static int disclaimer_image = 0x7f0a0694;
    /**
     * divider and divider_view are separate entries, 0x06aa and 0x06c6, 28 apart. The shorter name
     * comes first because the end of a name sorts before any further character.
     */
    public static int divider = 0x7f0a06aa;
    public static int divider_view = 0x7f0a06c6;
    public static int down_or_up_arrow_image = 0x7f0a071b;
    public static int dual_choice_description = 0x7f0a0744;
    public static int dual_choice_header = 0x7f0a0745;
    public static int dual_choice_image = 0x7f0a0748;
    public static int dummy_layout = 0x7f0a0758;
    public static int eci_constraint_layout = 0x7f0a0779;
    public static int eci_imageview = 0x7f0a077a;
    public static int eci_info_imageview = 0x7f0a077b;
    public static int eci_item_constraint_layout = 0x7f0a077c;
    public static int eci_pass_button = 0x7f0a077d;
    public static int eci_subtext_prompt_textview = 0x7f0a077e;
    public static int eci_subtext_textview = 0x7f0a077f;
    public static int eci_tasks_separator_view = 0x7f0a0780;
    public static int eci_text = 0x7f0a0781;
    public static int eci_title_textview = 0x7f0a0782;
    public static int email_txt = 0x7f0a07ad;
    public static int empty_text_view = 0x7f0a07b9;
    public static int enable_notification_textview = 0x7f0a07c5;
    public static int end_guide_line = 0x7f0a07dd;
    /**
     * The epic_ entries span 0x07ef to 0x0841 and number 80 in all. They come in three gap-free
     * runs of 36, 21 and 23 values, separated by the unused 0x0813 and by 0x0829 through 0x082a.
     * This first run covers 0x07ef to 0x0812, and 0x0812 minus 0x07ef is 35, which gives 36
     * entries.
     */
    public static int epic_add_to_calendar_image_view = 0x7f0a07ef;
    public static int epic_add_to_calendar_textview = 0x7f0a07f0;
    public static int epic_appointment_arrive_by_label_textview = 0x7f0a07f1;
    public static int epic_appointment_cancel_button = 0x7f0a07f2;
    public static int epic_appointment_cancel_reasons_list = 0x7f0a07f3;
    public static int epic_appointment_detail_layout = 0x7f0a07f4;
    public static int epic_appointment_facility_detail_layout = 0x7f0a07f5;
    public static int epic_appointment_network_strength_layout = 0x7f0a07f6;
    public static int epic_appointment_patient_name_textview = 0x7f0a07f7;
    public static int epic_appointment_visittype_textview = 0x7f0a07f8;
    public static int epic_appointment_you_arrived_textview = 0x7f0a07f9;
    public static int epic_appt_arrive_textview = 0x7f0a07fa;
    public static int epic_appt_details_title = 0x7f0a07fb;
    public static int epic_appt_instructions_imageview = 0x7f0a07fc;
    public static int epic_appt_time_subtitle = 0x7f0a07fd;
    public static int epic_appt_type_imageview = 0x7f0a07fe;
    public static int epic_cancel_button = 0x7f0a07ff;
    public static int epic_confirm_now_textbutton = 0x7f0a0800;
    public static int epic_confirmnow_imageview = 0x7f0a0801;
    public static int epic_copay_amount_textview = 0x7f0a0802;
    public static int epic_copay_desc_textview = 0x7f0a0803;
    public static int epic_copay_imageview = 0x7f0a0804;
    public static int epic_copay_title_textview = 0x7f0a0805;
    public static int epic_copay_view = 0x7f0a0806;
    public static int epic_date_time_collapsing_toolbar = 0x7f0a0807;
    public static int epic_eci_imageview = 0x7f0a0808;
    public static int epic_eci_layout = 0x7f0a0809;
    public static int epic_eci_subtext_prompt_textview = 0x7f0a080a;
    public static int epic_eci_subtext_textview = 0x7f0a080b;
    public static int epic_eci_title_textview = 0x7f0a080c;
    public static int epic_facility_address_imageview = 0x7f0a080d;
    public static int epic_facility_address_name_textview = 0x7f0a080e;
    public static int epic_facility_address_textview = 0x7f0a080f;
    public static int epic_facility_address_view = 0x7f0a0810;
    public static int epic_facility_departmentname_textview = 0x7f0a0811;
    public static int epic_facility_location_instructions = 0x7f0a0812;
    /**
     * The second epic_ run starts at 0x0814 after skipping 0x0813 and runs to 0x0828. That is 0x28
     * minus 0x14, or 20, which gives 21 entries.
     */
    public static int epic_guest_email_textview = 0x7f0a0814;
    public static int epic_guest_initial_letter_textview = 0x7f0a0815;
    public static int epic_guest_name_textview = 0x7f0a0816;
    public static int epic_health_history_questionnaire_custom_title = 0x7f0a0817;
    public static int epic_health_history_questionnaire_status_prompt_textview = 0x7f0a0818;
    public static int epic_health_history_questionnaire_status_textview = 0x7f0a0819;
    public static int epic_health_history_questionnaire_title_textview = 0x7f0a081a;
    public static int epic_instruction_desc_textview = 0x7f0a081b;
    public static int epic_instruction_faq_subtitle_textview = 0x7f0a081c;
    public static int epic_instruction_imageview = 0x7f0a081d;
    public static int epic_instruction_subtitle_textview = 0x7f0a081e;
    public static int epic_instruction_view = 0x7f0a081f;
    public static int epic_instructions_textview = 0x7f0a0820;
    public static int epic_invite_guest_imageView = 0x7f0a0821;
    public static int epic_invite_guest_link_imageview = 0x7f0a0822;
    public static int epic_invite_guest_link_textview = 0x7f0a0823;
    public static int epic_invite_guest_textview = 0x7f0a0824;
    public static int epic_invite_right_arrow_imagebutton = 0x7f0a0825;
    public static int epic_invited_guest_title_textview = 0x7f0a0826;
    public static int epic_invited_guests_recyclerview = 0x7f0a0827;
    public static int epic_medical_facility_view = 0x7f0a0828;
    /**
     * The third epic_ run starts at 0x082b after skipping two values and ends at 0x0841. That is
     * 0x41 minus 0x2b, or 22, which gives 23 entries.
     */
    public static int epic_new_appointment_create_appointment_scroll_view = 0x7f0a082b;
    public static int epic_patient_visit_guide_subtext = 0x7f0a082c;
    public static int epic_patient_visit_guide_title = 0x7f0a082d;
    public static int epic_phonenumber_imageview = 0x7f0a082e;
    public static int epic_phonenumber_title_textview = 0x7f0a082f;
    public static int epic_provided_by_department_textview = 0x7f0a0830;
    public static int epic_provided_by_imageview = 0x7f0a0831;
    public static int epic_provided_by_textview = 0x7f0a0832;
    public static int epic_provider_view = 0x7f0a0833;
    public static int epic_proxy_name = 0x7f0a0834;
    public static int epic_pvg_instructions_imageview = 0x7f0a0835;
    public static int epic_questionnaire_layout_recyclerview = 0x7f0a0836;
    public static int epic_questionnaire_status_imageview = 0x7f0a0837;
    public static int epic_reschedule_button = 0x7f0a0838;
    public static int epic_smart_survey_imageview = 0x7f0a0839;
    public static int epic_smart_survey_subtext_textview = 0x7f0a083a;
    public static int epic_smart_survey_title_textview = 0x7f0a083b;
    public static int epic_surgen_details_recyclerview = 0x7f0a083c;
    public static int epic_way_finding_icon = 0x7f0a083d;
    public static int epic_way_finding_map = 0x7f0a083e;
    public static int epic_way_finding_right_arrow = 0x7f0a083f;
    public static int epic_way_finding_textview = 0x7f0a0840;
    public static int epic_way_finding_view = 0x7f0a0841;
    /**
     * error_desc_textview (0x084d) and error_description_textview (0x084f) are distinct, two
     * apart. A view found through one name is not reachable through the other.
     */
    public static int error_desc_textview = 0x7f0a084d;
    public static int error_description_textview = 0x7f0a084f;
    public static int error_icon_imageview = 0x7f0a0858;
    public static int error_imageview = 0x7f0a085c;
    public static int error_reload_textview = 0x7f0a086c;
    public static int error_title_textview = 0x7f0a0873;
    public static int estimated_bill_textview = 0x7f0a0881;
    public static int estimated_copay_label_textview = 0x7f0a0882;
    public static int exclamation_imageview = 0x7f0a08be;
    public static int facility_address_imageview = 0x7f0a08d2;
    public static int facility_address_name_textview = 0x7f0a08d3;
    public static int facility_address_textview = 0x7f0a08d4;
    public static int facility_department_name_textview = 0x7f0a08d6;
    public static int facility_details_cardview = 0x7f0a08d7;
    public static int facility_imageview = 0x7f0a08e4;
    public static int facility_name_textview = 0x7f0a08e7;
    public static int facility_name_view = 0x7f0a08e8;
    /**
     * The name is used as it stands. It sorts before for_label_text_view because c (99) comes
     * before o (111). Its neighbour fcvInviteGuest takes the very next value, 0x0905.
     */
    public static int fcvAppointmentsList = 0x7f0a0904;
    public static int fcvInviteGuest = 0x7f0a0905;
    public static int for_label_text_view = 0x7f0a09f8;
    public static int for_text_view = 0x7f0a09fa;
    public static int group_session_appointment_confirmed_text = 0x7f0a0a8e;
    /**
     * In this run, camelCase and underscore names sort together by character code: E (69), L (76)
     * and N (78) come before the underscore (95). So guestEmailEdittext, guestListview,
     * guestNameEdittext and guest_options_spinner take 0x0a96 to 0x0a99 in that order.
     */
    public static int guestEmailEdittext = 0x7f0a0a96;
    public static int guestListview = 0x7f0a0a97;
    public static int guestNameEdittext = 0x7f0a0a98;
    public static int guest_options_spinner = 0x7f0a0a99;
    public static int header_textview = 0x7f0a0adf;
    public static int health_class_and_coaching = 0x7f0a0afd;
    /**
     * Both spellings, questionanaire here and questionnaire three fields below, exist as written,
     * and each is its own member. These three take 0x0b03 to 0x0b05, while the differently spelled
     * status field takes 0x0b06. Code must use the exact spelling of the field it means.
     */
    public static int health_history_questionanaire_status_prompt_textview = 0x7f0a0b03;
    public static int health_history_questionanaire_subtext_textview = 0x7f0a0b04;
    public static int health_history_questionanaire_title_textview = 0x7f0a0b05;
    public static int health_history_questionnaire_status_textview = 0x7f0a0b06;
    public static int help_content = 0x7f0a0b1b;
    public static int horizontal_view = 0x7f0a0b32;
    public static int important_notice = 0x7f0a0b85;
    public static int include_add_invite_guest_layout = 0x7f0a0b94;
    public static int include_epic_appointment_invite_guests_layout = 0x7f0a0b9c;
    public static int include_epic_appointment_patient_visit_guide_layout = 0x7f0a0b9d;
    public static int include_epic_appointment_wayfinding_view = 0x7f0a0b9e;
    public static int include_lerning_library = 0x7f0a0ba5;
    public static int include_ncal_appt_reminders_layout = 0x7f0a0ba8;
    public static int include_pre_surgery_prep = 0x7f0a0baa;
    public static int include_view_procedure = 0x7f0a0bb9;
    public static int info_department_name = 0x7f0a0bc4;
    public static int info_text = 0x7f0a0bce;
    public static int instruction_desc_textview = 0x7f0a0bd7;
    public static int instruction_divider_view = 0x7f0a0bd9;
    public static int instruction_imageview = 0x7f0a0bda;
    public static int instruction_subtitle_textview = 0x7f0a0bdb;
    public static int instruction_view = 0x7f0a0bde;
    public static int instructions_label_textview = 0x7f0a0be1;
    public static int instructions_textview = 0x7f0a0be2;
    public static int invite_guest_label = 0x7f0a0bf1;
    public static int invite_guest_layout = 0x7f0a0bf2;
    public static int invite_guest_link_constraint_layout = 0x7f0a0bf3;
    public static int invite_guest_separator_view = 0x7f0a0bf4;
    public static int invite_guest_stand_by_label = 0x7f0a0bf5;
    public static int invited_guest_info_constraint_layout = 0x7f0a0bf6;
    public static int invitee_guest_label = 0x7f0a0bf7;
    public static int invitee_label = 0x7f0a0bf8;
    public static int iv_file_type = 0x7f0a0c1c;
    public static int iv_next_arrow = 0x7f0a0c21;
    public static int join_now_textview = 0x7f0a0c26;
    public static int join_video_visit_button = 0x7f0a0c27;
    public static int join_video_visit_layout = 0x7f0a0c28;
    public static int learning_and_support_title = 0x7f0a0cf8;
    public static int learning_and_support_title_desc = 0x7f0a0cf9;
    public static int learning_library_appbar = 0x7f0a0cfa;
    public static int learning_library_btn = 0x7f0a0cfb;
    public static int learning_library_details_text = 0x7f0a0cfc;
    public static int learning_library_title_textview = 0x7f0a0cfd;
    public static int learning_library_toolbar = 0x7f0a0cfe;
    public static int legal_disclaimer_bottom_sheet_outer_viewgroup = 0x7f0a0d06;
    public static int legal_disclaimer_header_viewgroup = 0x7f0a0d07;
    public static int legal_disclaimer_info_header_textview = 0x7f0a0d08;
    public static int ll_label = 0x7f0a0d3d;
    public static int loading_help_view = 0x7f0a0d4b;
    /**
     * manage_notification_button (0x0dd4) and manage_notifications_button (0x0dd6) differ only by
     * an s, yet each has its own id. Swapping them in a lookup targets a different view.
     */
    public static int manage_notification_button = 0x7f0a0dd4;
    public static int manage_notifications_button = 0x7f0a0dd6;
    public static int map_imageview = 0x7f0a0de8;
    public static int medical_and_lab_appointment_button = 0x7f0a0e1a;
    public static int medical_facility_title_textview = 0x7f0a0e3f;
    public static int member_id_card_view = 0x7f0a0ea1;
    public static int member_initial_letter_textview = 0x7f0a0ea4;
    public static int member_name_textview = 0x7f0a0ead;
    public static int membership_id_card_textview = 0x7f0a0ebe;
    public static int more_options_button = 0x7f0a0f45;
    public static int multiple_option_group = 0x7f0a0faf;
    public static int name_txt = 0x7f0a0fd3;
    /**
     * The ncal_ entries run without gaps from 0x0fe8 to 0x0ffd. That is 0xfd minus 0xe8, or 21,
     * which gives 22 consecutive values, one per name in order.
     */
    public static int ncal_appointment_call_action_code_button = 0x7f0a0fe8;
    public static int ncal_appointment_call_action_code_text_view = 0x7f0a0fe9;
    public static int ncal_appointment_facility_detail_layout = 0x7f0a0fea;
    public static int ncal_appointment_patient_name_textview = 0x7f0a0feb;
    public static int ncal_appointment_visit_provider_info = 0x7f0a0fec;
    public static int ncal_appt_detail_header_date_time = 0x7f0a0fed;
    public static int ncal_appt_instructions_imageview = 0x7f0a0fee;
    public static int ncal_map_download_status_textview = 0x7f0a0fef;
    public static int ncal_map_error_icon_imageview = 0x7f0a0ff0;
    public static int ncal_new_appointment_next_times_button = 0x7f0a0ff1;
    public static int ncal_new_appointment_reminder_list_view = 0x7f0a0ff2;
    public static int ncal_new_appointment_select_time_list = 0x7f0a0ff3;
    public static int ncal_new_appointment_slot_doctor = 0x7f0a0ff4;
    public static int ncal_new_appointment_slot_location = 0x7f0a0ff5;
    public static int ncal_new_appointment_slot_radio_button = 0x7f0a0ff6;
    public static int ncal_new_appointment_slot_speciality = 0x7f0a0ff7;
    public static int ncal_new_appointment_timeout_layout = 0x7f0a0ff8;
    public static int ncal_new_appointment_timeout_opacity_layout = 0x7f0a0ff9;
    public static int ncal_new_appointment_timeout_refresh = 0x7f0a0ffa;
    public static int ncal_new_appointment_timeout_text = 0x7f0a0ffb;
    public static int ncal_risk_mitigation_layout = 0x7f0a0ffc;
    public static int ncal_time_text = 0x7f0a0ffd;
    public static int nested_scrollview = 0x7f0a1006;
    public static int network_loading_progressbar = 0x7f0a100b;
    public static int network_strength_help_textview = 0x7f0a100c;
    public static int network_strength_imageview = 0x7f0a100d;
    public static int network_strength_textview = 0x7f0a100e;
    /**
     * The new_appointment_ entries run without gaps from 0x1014 to 0x102d. That is 0x2d minus
     * 0x14, or 25, which gives 26 consecutive values.
     */
    public static int new_appointment_button = 0x7f0a1014;
    public static int new_appointment_choose_location_list_view = 0x7f0a1015;
    public static int new_appointment_choose_patient_list_view = 0x7f0a1016;
    public static int new_appointment_choose_phone_number_list_view = 0x7f0a1017;
    public static int new_appointment_container = 0x7f0a1018;
    public static int new_appointment_date_search = 0x7f0a1019;
    public static int new_appointment_date_time_details_layout = 0x7f0a101a;
    public static int new_appointment_done_button = 0x7f0a101b;
    public static int new_appointment_enter_phone_number = 0x7f0a101c;
    public static int new_appointment_footer_layout = 0x7f0a101d;
    public static int new_appointment_fragment = 0x7f0a101e;
    public static int new_appointment_info_header_textview = 0x7f0a101f;
    public static int new_appointment_next_button = 0x7f0a1020;
    public static int new_appointment_phone_number_clear = 0x7f0a1021;
    public static int new_appointment_phone_number_instructions = 0x7f0a1022;
    public static int new_appointment_preferred_date = 0x7f0a1023;
    public static int new_appointment_preferred_time = 0x7f0a1024;
    public static int new_appointment_reason_for_visit_a_layout = 0x7f0a1025;
    public static int new_appointment_reason_for_visit_h_text = 0x7f0a1026;
    public static int new_appointment_reason_for_visit_list_view = 0x7f0a1027;
    public static int new_appointment_reason_for_visit_t_layout = 0x7f0a1028;
    public static int new_appointment_reason_for_visit_t_text = 0x7f0a1029;
    public static int new_appointment_reason_layout = 0x7f0a102a;
    public static int new_appointment_reason_row_text = 0x7f0a102b;
    public static int new_appointment_submit_button = 0x7f0a102c;
    public static int new_appointment_title_text_view = 0x7f0a102d;
    /**
     * These four book_for_someone_else fields take 0x103c to 0x103f with no gaps. They sort after
     * new_appointment_ because, at the fifth character, a (97) precedes n (110).
     */
    public static int new_ncal_appointment_book_for_someone_else_dob = 0x7f0a103c;
    public static int new_ncal_appointment_book_for_someone_else_first_name = 0x7f0a103d;
    public static int new_ncal_appointment_book_for_someone_else_last_name = 0x7f0a103e;
    public static int new_ncal_appointment_book_for_someone_else_mrn = 0x7f0a103f;
    public static int next_button = 0x7f0a1048;
    public static int no_entitlement_body = 0x7f0a1056;
    public static int no_entitlement_call_button = 0x7f0a1057;
    public static int no_entitlement_resources_layout = 0x7f0a105b;
    public static int no_entitlement_title = 0x7f0a105c;
    public static int not_now_button = 0x7f0a107f;
    public static int notice_text = 0x7f0a1091;
    public static int notification_banner_constraintlayout = 0x7f0a1095;
    public static int notification_description_textview = 0x7f0a1098;
    public static int notification_layout = 0x7f0a109d;
    public static int notification_red_dot = 0x7f0a10a6;
    public static int notification_setting_banner_textview = 0x7f0a10a8;
    public static int notification_type_switch_button = 0x7f0a10ac;
    public static int notification_type_textview = 0x7f0a10ad;
    public static int notification_viewgroup = 0x7f0a10ae;
    public static int option_body_textview = 0x7f0a10d8;
    public static int option_header_textview = 0x7f0a10d9;
    public static int option_icon_view = 0x7f0a10da;
    public static int past_visits_textview = 0x7f0a1136;
    public static int payment_subtext_textview = 0x7f0a1161;
    public static int pdf_documents_recyclerview = 0x7f0a1199;
    public static int phone_number_text = 0x7f0a11ef;
    public static int pre_surgery_prep_title_textview = 0x7f0a1276;
    public static int pre_surgery_time_textview = 0x7f0a1277;
    public static int procedure_cancel_button = 0x7f0a12ce;
    public static int procedure_information = 0x7f0a12cf;
    public static int procedure_information_instruction_desc_textView = 0x7f0a12d0;
    public static int procedure_information_instruction_imageView = 0x7f0a12d1;
    public static int procedure_information_title_textview = 0x7f0a12d2;
    public static int procedure_prep_details_textview = 0x7f0a12d3;
    public static int procedure_prep_title_textview = 0x7f0a12d4;
    public static int progressbar = 0x7f0a12f8;
    public static int provider_department_name_textview = 0x7f0a1303;
    public static int provider_imageview = 0x7f0a130c;
    public static int provider_name = 0x7f0a130f;
    public static int provider_name_textview = 0x7f0a1310;
    public static int provider_view_recyclerview = 0x7f0a131a;
    public static int proxies_flowlayout = 0x7f0a131b;
    public static int proxy_label_textview = 0x7f0a132a;
    public static int proxy_name_textview = 0x7f0a132f;
    public static int proxy_picker_disclaimer = 0x7f0a1332;
    public static int proxy_picker_row = 0x7f0a1337;
    public static int questionnaire_item_constraint_layout = 0x7f0a135f;
    public static int questionnaire_layout_recyclerview = 0x7f0a1361;
    public static int questionnaire_status_imageview = 0x7f0a1362;
    public static int questionnaires_textview = 0x7f0a1363;
    /**
     * radioGroup is a single camelCase name with value 0x1369. It sits between
     * questionnaires_textview and reason_header_text_view because its first letter r follows q.
     */
    public static int radioGroup = 0x7f0a1369;
    public static int reason_header_text_view = 0x7f0a137c;
    public static int recheck_network_connection_textview = 0x7f0a1383;
    public static int reload_textview = 0x7f0a13c0;
    public static int reminder_desc_textview = 0x7f0a13cc;
    public static int reminder_imageview = 0x7f0a13cd;
    public static int reminder_title_textview = 0x7f0a13d6;
    public static int reminder_view = 0x7f0a13d8;
    public static int reschedule_appointment_button = 0x7f0a13f6;
    public static int reschedule_procedure_button = 0x7f0a13f7;
    public static int right_arrow_imagebutton = 0x7f0a1428;
    public static int right_arrow_imageview = 0x7f0a1429;
    public static int root_card_container = 0x7f0a1441;
    public static int root_coordinator_layout = 0x7f0a1443;
    public static int root_error_container = 0x7f0a1445;
    public static int root_manage_notification_container = 0x7f0a144c;
    public static int root_refresh_container = 0x7f0a144f;
    public static int schedule_appointment_fragment_container = 0x7f0a14e8;
    public static int schedule_options = 0x7f0a14f5;
    public static int schedule_options_information = 0x7f0a14f6;
    public static int search_imageview = 0x7f0a152d;
    public static int section_divider = 0x7f0a1557;
    public static int section_root = 0x7f0a155b;
    public static int select_notification_textview = 0x7f0a1572;
    public static int select_time_empty_list_view = 0x7f0a1576;
    /**
     * sendButton (0x1598) sorts before send_message_cardview (0x159d) because B (66) comes before
     * the underscore (95). Despite the similar prefix, they are separate ids.
     */
    public static int sendButton = 0x7f0a1598;
    public static int send_message_cardview = 0x7f0a159d;
    public static int send_message_details_textview = 0x7f0a159e;
    public static int send_message_imageview = 0x7f0a159f;
    public static int send_message_textview = 0x7f0a15a1;
    public static int send_report_textview = 0x7f0a15a2;
    public static int separator = 0x7f0a15ab;
    public static int show_hide_completed_tasks_imageview = 0x7f0a15ea;
    public static int show_hide_completed_tasks_separator = 0x7f0a15eb;
    public static int show_hide_completed_tasks_separator_view = 0x7f0a15ec;
    public static int show_hide_completed_tasks_textview = 0x7f0a15ed;
    public static int smart_survey_item_constraint_layout = 0x7f0a1619;
    public static int smart_survey_textview = 0x7f0a161a;
    public static int start_guide_line = 0x7f0a1671;
    public static int subheader_textview = 0x7f0a16b5;
    public static int subscriber_proxy_name_textview = 0x7f0a16c9;
    /**
     * The three surgen_ names are used as written and take 0x16d8 to 0x16da. The surgery_ names
     * that follow start at 0x16db, since n (110) sorts before r (114).
     */
    public static int surgen_imageview = 0x7f0a16d8;
    public static int surgen_label_textview = 0x7f0a16d9;
    public static int surgen_name_textview = 0x7f0a16da;
    /**
     * surgery_center_2_textview precedes surgery_center_textview because the digit 2 (50) has a
     * lower code than t (116). The two ids are adjacent, 0x16db and 0x16dc.
     */
    public static int surgery_center_2_textview = 0x7f0a16db;
    public static int surgery_center_textview = 0x7f0a16dc;
    public static int surgery_date = 0x7f0a16dd;
    public static int surgery_date_arrive_by_textView = 0x7f0a16de;
    public static int surgery_details = 0x7f0a16df;
    public static int surgery_for_textview = 0x7f0a16e0;
    public static int surgery_imageview = 0x7f0a16e1;
    public static int surgery_info_imageview = 0x7f0a16e2;
    /**
     * The surgery_ block from 0x16d8 to 0x16e8 has no gaps. That is 0xe8 minus 0xd8, or 16, which
     * gives 17 values, surgen_ entries included.
     */
    public static int surgery_instructions_btn = 0x7f0a16e3;
    public static int surgery_name_textview = 0x7f0a16e4;
    public static int surgery_pre_task_button = 0x7f0a16e5;
    public static int surgery_time_description_textView = 0x7f0a16e6;
    public static int surgery_time_textview = 0x7f0a16e7;
    public static int surgery_time_to_change_textview = 0x7f0a16e8;
    public static int tabContainer = 0x7f0a1706;
    public static int tasks_before_appt_all_set_message_textview = 0x7f0a1724;
    public static int tasks_before_appt_cardview = 0x7f0a1725;
    public static int tasks_before_appt_subtitle_textview = 0x7f0a1726;
    public static int tasks_before_appt_title_textview = 0x7f0a1727;
    public static int temporary_group = 0x7f0a172e;
    public static int text_link = 0x7f0a1750;
    public static int text_search_for_doc = 0x7f0a1752;
    public static int three_tier_choice_description = 0x7f0a1767;
    public static int three_tier_choice_header = 0x7f0a1768;
    public static int three_tier_choice_image = 0x7f0a176b;
    public static int time_subtitle_textView = 0x7f0a1782;
    public static int time_title_textView = 0x7f0a1784;
    public static int time_to_be_surgery_begins_textView = 0x7f0a1785;
    public static int title_articles = 0x7f0a1795;
    public static int title_pdf_documents = 0x7f0a179c;
    public static int title_videos = 0x7f0a17a2;
    public static int toolbar_appointment_detail = 0x7f0a17c2;
    public static int toolbar_epic_appointment_detail = 0x7f0a17c7;
    public static int toolbar_time_and_date_textview = 0x7f0a17d2;
    public static int tv_refresh_cell = 0x7f0a1856;
    public static int type_icon = 0x7f0a186b;
    /**
     * update_notification_button (0x1887) and update_notifications_button (0x1888) are adjacent
     * but distinct. Each view lookup must name the field that matches the view it wants.
     */
    public static int update_notification_button = 0x7f0a1887;
    public static int update_notifications_button = 0x7f0a1888;
    public static int user_appts_notification_recyclerview = 0x7f0a18a7;
    public static int video_frame_layout = 0x7f0a18d7;
    public static int video_setup_cardview = 0x7f0a18da;
    public static int video_setup_subtitle_textview = 0x7f0a18db;
    public static int video_setup_title_textview = 0x7f0a18dc;
    public static int video_visit_info_imageview = 0x7f0a18de;
    public static int video_visit_now_textview = 0x7f0a18df;
    public static int video_visit_tasks_separator_view = 0x7f0a18e0;
    public static int video_visit_text = 0x7f0a18e1;
    public static int videos_recyclerview = 0x7f0a18e2;
    /**
     * The single-word name view has its own id, 0x18e3, and sorts before view_end_divider because
     * a name that ends sorts before any longer name with the same start.
     */
    public static int view = 0x7f0a18e3;
    public static int view_end_divider = 0x7f0a18fa;
    public static int view_other_ways_text = 0x7f0a1905;
    public static int view_start_divider = 0x7f0a190c;
    public static int visit_type_imageview = 0x7f0a1921;
    public static int visit_type_label_text_view = 0x7f0a1922;
    public static int visit_type_name_textview = 0x7f0a1923;
    public static int visit_type_text_view = 0x7f0a1924;
    public static int vv_now_info_container = 0x7f0a1927;
    public static int when_label_text_view = 0x7f0a1973;
    public static int when_text_view = 0x7f0a1974;
    public static int with_label_text_view = 0x7f0a197f;
    /**
     * This is the largest value in the class: 0x7f0a1980 is 2131361792 plus 6528, which is
     * 2131368320. The low halves range from 0x0034 to 0x1980, a spread of 6476, over 544 fields,
     * so most numbers in that range belong to no field here.
     */
    public static int with_text_view = 0x7f0a1980;
}
