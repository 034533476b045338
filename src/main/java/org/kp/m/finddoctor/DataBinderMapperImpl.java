/*
 * Builds the right ViewDataBinding subclass for the root view of each of 135 layouts, and maps tag
 * strings and binding-variable ids back to layout ids and names. getDataBinder looks the layout id
 * up in layoutIdIndexes to get a local index from 1 to 135, requires the view's tag, and picks one
 * of three switch methods by that index in blocks of 50. The chosen method compares the tag with
 * one exact string and constructs the binding. LayoutIds runs the other way, from tag string to
 * layout id, for getLayoutId, and BrIds names the variable ids for convertBrIdToString. The same
 * 135 layouts appear in layoutIdIndexes, in the switch cases and in LayoutIds, so adding, removing
 * or reordering one means changing all three together.
 */
package org.kp.m.finddoctor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.finddoctor.databinding.AppointmentConfirmationBinding2;
import org.kp.m.finddoctor.databinding.AppointmentSlottingBinding2;
import org.kp.m.finddoctor.databinding.SlottingPageFilterBindingImpl;
import org.kp.m.finddoctor.databinding.ConfidentialAppointmentsBinding3;
import org.kp.m.finddoctor.databinding.ViewPagerBindingImpl;
import org.kp.m.finddoctor.databinding.DoctorSearchBinding;
import org.kp.m.finddoctor.databinding.FragmentCareTeamBindingImpl;
import org.kp.m.finddoctor.databinding.ReviewAndBookBinding2;
import org.kp.m.finddoctor.databinding.HowCanWeHelpYouBinding3;
import org.kp.m.finddoctor.databinding.DoctorRatingsBinding;
import org.kp.m.finddoctor.databinding.BuildReasonsBinding2;
import org.kp.m.finddoctor.databinding.SearchDoctorBinding3;
import org.kp.m.finddoctor.databinding.SearchOptionItemBinding;
import org.kp.m.finddoctor.databinding.KanaEmpanelmentFormBinding;
import org.kp.m.finddoctor.databinding.KanaSummaryBindingImpl;
import org.kp.m.finddoctor.databinding.FindDoctorSearchOptionBindingImpl;
import org.kp.m.finddoctor.databinding.DoctorConfirmationBinding;
import org.kp.m.finddoctor.databinding.FragmentSwitchDoctorBindingImpl;
import org.kp.m.finddoctor.databinding.AppointmentSlotsBinding;
import org.kp.m.finddoctor.databinding.ClinicianBottomSheetBinding;
import org.kp.m.finddoctor.databinding.ReviewDeductibleBottomSheetBinding;
import org.kp.m.finddoctor.databinding.ReviewAndBookBinding4;
import org.kp.m.finddoctor.databinding.DoctorDetailPaginationBinding;
import org.kp.m.finddoctor.databinding.ProxyPickerBinding;
import org.kp.m.finddoctor.databinding.ConfirmationCheckBinding;
import org.kp.m.finddoctor.databinding.FilterSlottingBinding;
import org.kp.m.finddoctor.databinding.CareTeamLocationItemBinding;
import org.kp.m.finddoctor.databinding.FeatureNotAvailableBindingImpl;
import org.kp.m.finddoctor.databinding.ConfidentialAppointmentsHeaderBindingImpl;
import org.kp.m.finddoctor.databinding.LocationButtonsBinding;
import org.kp.m.finddoctor.databinding.CancelCtaHeaderBindingImpl;
import org.kp.m.finddoctor.databinding.FacilitySearchBinding;
import org.kp.m.finddoctor.databinding.AppointmentConfirmationHeaderBinding;
import org.kp.m.finddoctor.databinding.KanaEmpanelElementBinding2;
import org.kp.m.finddoctor.databinding.KanaSummaryBinding3;
import org.kp.m.finddoctor.databinding.CareTeamDistanceBinding;
import org.kp.m.finddoctor.databinding.CareTeamCardBinding3;
import org.kp.m.finddoctor.databinding.SlotItemBinding;
import org.kp.m.finddoctor.databinding.NextAvailableAppointmentBinding;
import org.kp.m.finddoctor.databinding.CareTeamCardBinding;
import org.kp.m.finddoctor.databinding.NextAvailableAppointmentBindingImpl;
import org.kp.m.finddoctor.databinding.RegionalMessageBindingImpl;
import org.kp.m.finddoctor.databinding.SpecialityButtonBinding;
import org.kp.m.finddoctor.databinding.CareTeamUnavailableBindingImpl;
import org.kp.m.finddoctor.databinding.ReviewPhoneBinding;
import org.kp.m.finddoctor.databinding.NoAvailabilityBinding;
import org.kp.m.finddoctor.databinding.CostEstimateItemBinding;
import org.kp.m.finddoctor.databinding.AppointmentSlotBinding2;
import org.kp.m.finddoctor.databinding.ProviderSlotBinding;
import org.kp.m.finddoctor.databinding.AppointmentSlotItemBinding2;
import org.kp.m.finddoctor.databinding.SlottingItemBinding;
import org.kp.m.finddoctor.databinding.FilterStateBinding;
import org.kp.m.finddoctor.databinding.BookSoonestAvailableBinding;
import org.kp.m.finddoctor.databinding.BookAppointmentBindingImpl;
import org.kp.m.finddoctor.databinding.CareTeamMemberItemBinding;
import org.kp.m.finddoctor.databinding.CareTeamItemBinding4;
import org.kp.m.finddoctor.databinding.CareTeamDeniedBindingImpl;
import org.kp.m.finddoctor.databinding.CareTeamHeaderBinding;
import org.kp.m.finddoctor.databinding.CareTeamProxyItemBinding;
import org.kp.m.finddoctor.databinding.CareTeamMemberBinding;
import org.kp.m.finddoctor.databinding.ClinicianTitleBinding;
import org.kp.m.finddoctor.databinding.ClinicianNameBinding;
import org.kp.m.finddoctor.databinding.AppointmentConfirmationItemBinding;
import org.kp.m.finddoctor.databinding.ConfirmationItemBinding;
import org.kp.m.finddoctor.databinding.AppointmentConfirmationBinding4;
import org.kp.m.finddoctor.databinding.AppointmentDateTimeBinding;
import org.kp.m.finddoctor.databinding.AppointmentConfirmationReminderBindingImpl;
import org.kp.m.finddoctor.databinding.AppointmentDoctorItemBinding;
import org.kp.m.finddoctor.databinding.ConfidentialConfirmationBindingImpl;
import org.kp.m.finddoctor.databinding.AppointmentConfirmationBindingImpl;
import org.kp.m.finddoctor.databinding.ProxyItemBinding;
import org.kp.m.finddoctor.databinding.AppointmentPhoneItemBinding;
import org.kp.m.finddoctor.databinding.AppointmentTypeBinding;
import org.kp.m.finddoctor.databinding.DoctorAboutBinding;
import org.kp.m.finddoctor.databinding.DoctorDetailLicenseBinding;
import org.kp.m.finddoctor.databinding.DoctorContactInfoBinding;
import org.kp.m.finddoctor.databinding.DoctorSearchChipsBinding;
import org.kp.m.finddoctor.databinding.LastUpdateBinding;
import org.kp.m.finddoctor.databinding.MedicalGroupDetailsBinding;
import org.kp.m.finddoctor.databinding.FacilityDirectionsBinding;
import org.kp.m.finddoctor.databinding.DoctorDetailInfoBinding;
import org.kp.m.finddoctor.databinding.DoctorNcqaBindingImpl;
import org.kp.m.finddoctor.databinding.MoreLocationsItemBindingImpl;
import org.kp.m.finddoctor.databinding.SectionHeaderBinding;
import org.kp.m.finddoctor.databinding.DoctorSearchItemBinding;
import org.kp.m.finddoctor.databinding.DoctorSearchItemBinding2;
import org.kp.m.finddoctor.databinding.DoctorFilterItemBinding;
import org.kp.m.finddoctor.databinding.DoctorDetailShowMoreBinding;
import org.kp.m.finddoctor.databinding.SectionHeaderBinding2;
import org.kp.m.finddoctor.databinding.DoctorTrainingBinding;
import org.kp.m.finddoctor.databinding.DoctorTrainingItemBinding;
import org.kp.m.finddoctor.databinding.CareTeamProxyBinding;
import org.kp.m.finddoctor.databinding.FacilityHoursBinding;
import org.kp.m.finddoctor.databinding.CareTeamBookingBinding;
import org.kp.m.finddoctor.databinding.CareTeamSlotsUnavailableBindingImpl;
import org.kp.m.finddoctor.databinding.CareTeamCardBinding2;
import org.kp.m.finddoctor.databinding.PrimaryCareTeamBinding;
import org.kp.m.finddoctor.databinding.HowCanWeHelpYouBindingImpl;
import org.kp.m.finddoctor.databinding.HowCanWeHelpYouErrorBinding;
import org.kp.m.finddoctor.databinding.HelpErrorBinding;
import org.kp.m.finddoctor.databinding.EnterpriseBookingCareTeamBinding;
import org.kp.m.finddoctor.databinding.OtherCliniciansBinding;
import org.kp.m.finddoctor.databinding.CareTeamCardBinding4;
import org.kp.m.finddoctor.databinding.HowCanWeHelpScheduleBinding;
import org.kp.m.finddoctor.databinding.HowCanWeHelpYouCareTeamBinding;
import org.kp.m.finddoctor.databinding.SingleViewBinding;
import org.kp.m.finddoctor.databinding.LanguageSpinnerBinding;
import org.kp.m.finddoctor.databinding.MedicalFacilityDropdownBindingImpl;
import org.kp.m.finddoctor.databinding.NextAvailableItemBinding;
import org.kp.m.finddoctor.databinding.AppointmentSlotBinding;
import org.kp.m.finddoctor.databinding.ClinicianInfoBindingImpl;
import org.kp.m.finddoctor.databinding.CareTeamMemberItemBinding2;
import org.kp.m.finddoctor.databinding.AppointmentSlotBindingImpl;
import org.kp.m.finddoctor.databinding.PopularSearchBinding;
import org.kp.m.finddoctor.databinding.ProviderDetailsBinding;
import org.kp.m.finddoctor.databinding.AdditionalDetailsBinding;
import org.kp.m.finddoctor.databinding.AppointmentReminderBinding;
import org.kp.m.finddoctor.databinding.ReviewConfidentialInfoBinding;
import org.kp.m.finddoctor.databinding.ReviewAndBookCostEstimateItemBinding;
import org.kp.m.finddoctor.databinding.ProxyMemberItemBinding;
import org.kp.m.finddoctor.databinding.ReviewAndBookBinding;
import org.kp.m.finddoctor.databinding.ReviewOldAppointmentBinding;
import org.kp.m.finddoctor.databinding.HealthAssessmentBinding;
import org.kp.m.finddoctor.databinding.PhysicianCardBindingImpl;
import org.kp.m.finddoctor.databinding.ErrorViewBinding;
import org.kp.m.finddoctor.databinding.PhysicianCardBindingImpl2;
import org.kp.m.finddoctor.databinding.HowCanWeHelpYouHeaderBinding;
import org.kp.m.finddoctor.databinding.AdditionalInfoBinding;
import org.kp.m.finddoctor.databinding.DoctorSearchLabelBinding;
import org.kp.m.finddoctor.databinding.DoctorSearchItemBinding3;
import org.kp.m.finddoctor.databinding.DoctorLocationItemBinding;
import org.kp.m.finddoctor.databinding.DoctorSearchProfileItemBinding;
import org.kp.m.finddoctor.databinding.ShowMoreSlotsBinding;
import org.kp.m.finddoctor.databinding.AppointmentSlotErrorBinding;
import org.kp.m.finddoctor.databinding.DaySelectionItemBindingImpl;

/**
 * Extends the library's DataBinderMapper and overrides its two getDataBinder forms, getLayoutId,
 * convertBrIdToString and collectDependencies. An instance keeps no fields of its own. Every
 * lookup reads the static tables layoutIdIndexes, BrIds.brIdNames and LayoutIds.layoutIdsByTag, so
 * all instances give the same answers and creating one costs little. The three
 * getDataBinderForLayouts methods are public too, so code can call them directly and skip the
 * lookup and null-tag check that getDataBinder does first.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout id to this mapper's own index, 1 to 135, which picks both the switch method and
   * the case inside it. Index 0 is never stored because SparseIntArray.get returns 0 for a key it
   * lacks, so 0 doubles as "not one of these layouts". For example, the id of
   * item_appointment_slot_footer gives 51, and getDataBinder sends that to
   * getDataBinderForLayouts51To100. The initial capacity of 135 equals the number of entries put
   * below, so filling the array needs no growth.
   */
  public static final SparseIntArray layoutIdIndexes = new SparseIntArray(135);

  static {
    // The entries are filled once, when the class is first initialized. They run in ascending
    // order of layout name, and each index equals its position. Dispatch relies on the numbers,
    // not the names: inserting a layout between two existing ones renumbers every later entry, and
    // the case labels in the three switch methods must then be renumbered to match. If index 50
    // became 51 that way, its case would also have to move from the first switch method to the
    // second.
    layoutIdIndexes.put(R.layout.activity_appointment_confirmation, 1);
    layoutIdIndexes.put(R.layout.activity_appointment_slotting_page, 2);
    layoutIdIndexes.put(R.layout.activity_appointment_slotting_page_filter, 3);
    layoutIdIndexes.put(R.layout.activity_confidential_appointments_page, 4);
    layoutIdIndexes.put(R.layout.activity_doctor_details, 5);
    layoutIdIndexes.put(R.layout.activity_doctor_search_result, 6);
    // Index 7 keeps the layout name exactly as spelled, enter_prise included. The tag literal in
    // case 7 and the key in LayoutIds repeat that spelling, and all three must agree character for
    // character.
    layoutIdIndexes.put(R.layout.activity_enter_prise_booking_care_team, 7);
    layoutIdIndexes.put(R.layout.activity_enterprise_booking_review_and_book, 8);
    layoutIdIndexes.put(R.layout.activity_how_can_we_help_you, 9);
    layoutIdIndexes.put(R.layout.activity_ratings_reviews, 10);
    layoutIdIndexes.put(R.layout.activity_schedule_appointments, 11);
    // Index 12 is the first of the find_doctor_ names. Sorting by name places these after every
    // activity_ layout and before the fragment_ ones, and the switch cases follow the same
    // numbering.
    layoutIdIndexes.put(R.layout.find_doctor_activity, 12);
    layoutIdIndexes.put(R.layout.find_doctor_auto_search_row, 13);
    layoutIdIndexes.put(R.layout.find_doctor_proxy_kana_form_activity, 14);
    layoutIdIndexes.put(R.layout.find_doctor_proxy_kana_summary_activity, 15);
    layoutIdIndexes.put(R.layout.find_doctor_search_for_activity, 16);
    layoutIdIndexes.put(R.layout.find_doctor_selection_confirmation_activity, 17);
    layoutIdIndexes.put(R.layout.find_doctor_switch_doctor_activity, 18);
    layoutIdIndexes.put(R.layout.fragment_appointment_clinician, 19);
    layoutIdIndexes.put(R.layout.fragment_clinician_info_bottom_sheet, 20);
    layoutIdIndexes.put(R.layout.fragment_deductable_card_bottom_sheet, 21);
    layoutIdIndexes.put(R.layout.fragment_discalimer_card_bottom_sheet, 22);
    layoutIdIndexes.put(R.layout.fragment_doctor_detail, 23);
    layoutIdIndexes.put(R.layout.fragment_proxy_picker_bottom_sheet_eb, 24);
    layoutIdIndexes.put(R.layout.include_appointment_confirmed_animation, 25);
    layoutIdIndexes.put(R.layout.include_appointment_slot_filter, 26);
    layoutIdIndexes.put(R.layout.include_appointment_type_care_option, 27);
    layoutIdIndexes.put(R.layout.include_care_team_denied_message, 28);
    layoutIdIndexes.put(R.layout.include_confidential_appointment_header, 29);
    layoutIdIndexes.put(R.layout.include_custom_button, 30);
    layoutIdIndexes.put(R.layout.include_enterprise_booking_header, 31);
    layoutIdIndexes.put(R.layout.include_facility_search, 32);
    layoutIdIndexes.put(R.layout.include_header_appointment_confirmation, 33);
    layoutIdIndexes.put(R.layout.include_item_scal_empanelment_questions, 34);
    layoutIdIndexes.put(R.layout.include_item_scal_kana_review_questions, 35);
    layoutIdIndexes.put(R.layout.include_location_office_appointment_type, 36);
    layoutIdIndexes.put(R.layout.include_need_annual_health_assessment, 37);
    layoutIdIndexes.put(R.layout.include_next_available_appointment_care_options, 38);
    layoutIdIndexes.put(R.layout.include_next_available_appointment_modalities, 39);
    layoutIdIndexes.put(R.layout.include_next_available_appointments, 40);
    layoutIdIndexes.put(R.layout.include_next_available_schedule_appointment, 41);
    layoutIdIndexes.put(R.layout.include_regional_alert_banner, 42);
    layoutIdIndexes.put(R.layout.include_speciality_items, 43);
    layoutIdIndexes.put(R.layout.include_unavailable_textview, 44);
    layoutIdIndexes.put(R.layout.item_add_phone_number_card, 45);
    layoutIdIndexes.put(R.layout.item_appoinmtent_no_availability, 46);
    layoutIdIndexes.put(R.layout.item_appointment_confirmation_cost_share, 47);
    layoutIdIndexes.put(R.layout.item_appointment_slot, 48);
    layoutIdIndexes.put(R.layout.item_appointment_slot_care_team, 49);
    // Index 50 is the last one served by getDataBinderForLayouts1To50, since (50 - 1) / 50 is 0 in
    // integer division.
    layoutIdIndexes.put(R.layout.item_appointment_slot_day, 50);
    // Index 51 opens the second block: (51 - 1) / 50 = 1, and every index from 51 to 100 is
    // resolved by the case of the same number in getDataBinderForLayouts51To100.
    layoutIdIndexes.put(R.layout.item_appointment_slot_footer, 51);
    layoutIdIndexes.put(R.layout.item_appointment_slot_list_filter, 52);
    layoutIdIndexes.put(R.layout.item_book_soonest_available_appointment, 53);
    layoutIdIndexes.put(R.layout.item_book_soonest_available_care_options, 54);
    layoutIdIndexes.put(R.layout.item_care_team, 55);
    layoutIdIndexes.put(R.layout.item_care_team_denied_msg, 56);
    layoutIdIndexes.put(R.layout.item_care_team_list_error_view, 57);
    layoutIdIndexes.put(R.layout.item_care_team_speciality_type, 58);
    layoutIdIndexes.put(R.layout.item_choose_member_care_options, 59);
    layoutIdIndexes.put(R.layout.item_choose_member_care_team_card, 60);
    layoutIdIndexes.put(R.layout.item_clinician_info, 61);
    layoutIdIndexes.put(R.layout.item_clinician_name_dropdown, 62);
    layoutIdIndexes.put(R.layout.item_confirmation_addtional_detail, 63);
    layoutIdIndexes.put(R.layout.item_confirmation_appoinmtent_notification, 64);
    layoutIdIndexes.put(R.layout.item_confirmation_appoinmtent_visit_type_desc, 65);
    layoutIdIndexes.put(R.layout.item_confirmation_appointment_detail, 66);
    layoutIdIndexes.put(R.layout.item_confirmation_appointment_remainder, 67);
    layoutIdIndexes.put(R.layout.item_confirmation_clinician_detail, 68);
    layoutIdIndexes.put(R.layout.item_confirmation_confidential_appointment, 69);
    layoutIdIndexes.put(R.layout.item_confirmation_office_visit, 70);
    layoutIdIndexes.put(R.layout.item_confirmation_patient_info, 71);
    layoutIdIndexes.put(R.layout.item_confirmation_phone_visit, 72);
    layoutIdIndexes.put(R.layout.item_confirmation_video_visit, 73);
    layoutIdIndexes.put(R.layout.item_doctor_about_me, 74);
    layoutIdIndexes.put(R.layout.item_doctor_active_license_info, 75);
    layoutIdIndexes.put(R.layout.item_doctor_contact_information, 76);
    layoutIdIndexes.put(R.layout.item_doctor_filter, 77);
    layoutIdIndexes.put(R.layout.item_doctor_last_update, 78);
    layoutIdIndexes.put(R.layout.item_doctor_medical_groups, 79);
    layoutIdIndexes.put(R.layout.item_doctor_my_hospital_address, 80);
    layoutIdIndexes.put(R.layout.item_doctor_my_office, 81);
    layoutIdIndexes.put(R.layout.item_doctor_ncqa, 82);
    layoutIdIndexes.put(R.layout.item_doctor_search_more_locations, 83);
    layoutIdIndexes.put(R.layout.item_doctor_section_header, 84);
    layoutIdIndexes.put(R.layout.item_doctor_serach_no_results_found, 85);
    layoutIdIndexes.put(R.layout.item_doctor_serach_no_results_found_header, 86);
    layoutIdIndexes.put(R.layout.item_doctor_serach_no_results_found_items, 87);
    layoutIdIndexes.put(R.layout.item_doctor_show_more, 88);
    layoutIdIndexes.put(R.layout.item_doctor_sub_header, 89);
    layoutIdIndexes.put(R.layout.item_doctor_training_single, 90);
    layoutIdIndexes.put(R.layout.item_doctor_trainings, 91);
    layoutIdIndexes.put(R.layout.item_enterprise_booking_proxy_name, 92);
    layoutIdIndexes.put(R.layout.item_extended_hours, 93);
    layoutIdIndexes.put(R.layout.item_how_can_we_help_care_team, 94);
    layoutIdIndexes.put(R.layout.item_how_can_we_help_care_team_slots_unavailable, 95);
    layoutIdIndexes.put(R.layout.item_how_can_we_help_you_care_team, 96);
    layoutIdIndexes.put(R.layout.item_how_can_we_help_you_care_team_accordian, 97);
    layoutIdIndexes.put(R.layout.item_how_can_we_help_you_care_team_error_view, 98);
    layoutIdIndexes.put(R.layout.item_how_can_we_help_you_error_view, 99);
    // Index 100 still belongs to the second block, because (100 - 1) / 50 truncates 1.98 to 1.
    layoutIdIndexes.put(R.layout.item_how_can_we_help_you_feature_not_available, 100);
    // From 101 on, methodIndex is 2 and getDataBinderForLayouts101To135 handles the layout; 101
    // gives 100 / 50 = 2 exactly.
    layoutIdIndexes.put(R.layout.item_how_can_we_help_you_no_appointment, 101);
    layoutIdIndexes.put(R.layout.item_how_can_we_help_you_other_clinician_error_view, 102);
    layoutIdIndexes.put(R.layout.item_how_can_we_help_you_other_clinician_slots_unavailable, 103);
    layoutIdIndexes.put(R.layout.item_how_can_we_help_you_schedule_an_appointment, 104);
    layoutIdIndexes.put(R.layout.item_how_can_we_help_you_un_paneled_member, 105);
    layoutIdIndexes.put(R.layout.item_info_seprator, 106);
    layoutIdIndexes.put(R.layout.item_language_dropdown, 107);
    layoutIdIndexes.put(R.layout.item_medical_facility_dropdown, 108);
    layoutIdIndexes.put(R.layout.item_next_avaialable_appointment_for_other_clinician, 109);
    layoutIdIndexes.put(R.layout.item_next_available_appointment, 110);
    layoutIdIndexes.put(R.layout.item_no_appointments_care_team, 111);
    layoutIdIndexes.put(R.layout.item_non_pcp_care_team_card, 112);
    layoutIdIndexes.put(R.layout.item_other_clinician_slot, 113);
    layoutIdIndexes.put(R.layout.item_popular_search, 114);
    layoutIdIndexes.put(R.layout.item_provider_info, 115);
    layoutIdIndexes.put(R.layout.item_review_and_book_add_additional_details, 116);
    layoutIdIndexes.put(R.layout.item_review_and_book_appointment_reminder, 117);
    layoutIdIndexes.put(R.layout.item_review_and_book_confidential_appointment, 118);
    layoutIdIndexes.put(R.layout.item_review_and_book_cost_share, 119);
    layoutIdIndexes.put(R.layout.item_review_and_book_proxy_member, 120);
    layoutIdIndexes.put(R.layout.item_review_appointment_card, 121);
    layoutIdIndexes.put(R.layout.item_review_old_appointment_card, 122);
    layoutIdIndexes.put(R.layout.item_schedule_an_appintment_for_health_asessment, 123);
    layoutIdIndexes.put(R.layout.item_schedule_appointment_care_team_card, 124);
    layoutIdIndexes.put(R.layout.item_schedule_appointment_error_view, 125);
    layoutIdIndexes.put(R.layout.item_schedule_appointment_unavailable, 126);
    layoutIdIndexes.put(R.layout.item_schedule_soonest_available_appointment_header, 127);
    layoutIdIndexes.put(R.layout.item_search_doctor_additional_info, 128);
    layoutIdIndexes.put(R.layout.item_search_doctor_end_result, 129);
    layoutIdIndexes.put(R.layout.item_search_doctor_load_more, 130);
    layoutIdIndexes.put(R.layout.item_search_doctor_location, 131);
    layoutIdIndexes.put(R.layout.item_search_doctor_profile, 132);
    layoutIdIndexes.put(R.layout.item_show_more_appointments, 133);
    layoutIdIndexes.put(R.layout.item_slots_error_view, 134);
    // Index 135 is the highest value stored and gives (135 - 1) / 50 = 2. A layout appended as 136
    // would still reach the third switch method, up to index 150, but it needs a matching case
    // there or that method's default returns null. Index 151 would give methodIndex 3, which no
    // branch in getDataBinder handles, so the call would end in the final return null.
    layoutIdIndexes.put(R.layout.item_slotting_page_filter_days_of_the_week, 135);
  }

  /**
   * Builds the binding for one root view in four steps: turn the layout id into the local index,
   * require a tag on the view, pick the switch method by block of 50, and let that method match
   * the tag and construct the binding. A layout id not in layoutIdIndexes returns null and the tag
   * is never read, so a view whose layout is not listed here passes through without an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, and the stored values start at 1, so the next
    // test separates the listed layouts from all others.
    int localizedLayoutId = layoutIdIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be listed. It goes unchanged to the
      // chosen switch method, which compares it with the exact string expected for that index.
      final Object tag = view.getTag();
      // A null tag stops the call with a RuntimeException before dispatch, the same way for every
      // listed layout. A tag that is present but wrong is caught later by the switch method, which
      // throws an IllegalArgumentException naming the layout and showing the received tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked through: index 1 gives (1 - 1) / 50 = 0 and goes to the first method, 75 gives 74 /
      // 50 = 1 and goes to the second, and 135 gives 134 / 50 = 2 and goes to the third. Each of
      // the three tests returns when it matches, so at most one switch method runs per call.
      if(methodIndex == 0) {
        return getDataBinderForLayouts1To50(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 1) {
        return getDataBinderForLayouts51To100(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 2) {
        return getDataBinderForLayouts101To135(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layout ids missing from layoutIdIndexes and for any index whose methodIndex is
    // above 2. Null here means this mapper builds no binding for the layout; it is not an error
    // signal.
    return null;
  }

  /**
   * Form for layouts with several root views. Every path returns null: first a guard against empty
   * input, then the same lookup and tag check as the single-view form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or zero-length array returns null before views[0] is read, so the index access below
    // cannot fail on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a listed layout only the first view's tag is examined, and the other views in the array
    // are never read. A null tag there throws a RuntimeException. Otherwise the call falls through
    // to return null whether or not the layout is listed.
    int localizedLayoutId = layoutIdIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Only the tag is checked; no layout here binds several root views
    return null;
  }

  /**
   * Handles indexes 1 to 50. Each case calls equals on the tag literal, so a tag that is not a
   * String, or a null tag when this method is called directly, simply fails the match. A match
   * constructs the binding from the component and the view. A mismatch throws an
   * IllegalArgumentException whose message joins the layout name and the received tag; string
   * concatenation prints a null tag as "null". Every case ends in a return or a throw, so no case
   * falls through into the next.
   */
  public final ViewDataBinding getDataBinderForLayouts1To50(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 1 is the first entry of layoutIdIndexes. Its tag literal is "layout/", then the
      // layout name, then "_0". The same string is this layout's key in LayoutIds.layoutIdsByTag,
      // and the two must stay identical or getLayoutId and this check will disagree about the same
      // view.
      case 1: {
        if ("layout/activity_appointment_confirmation_0".equals(tag)) {
          return new AppointmentConfirmationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appointment_confirmation is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_appointment_slotting_page_0".equals(tag)) {
          return new AppointmentSlottingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appointment_slotting_page is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_appointment_slotting_page_filter_0".equals(tag)) {
          return new SlottingPageFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appointment_slotting_page_filter is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_confidential_appointments_page_0".equals(tag)) {
          return new ConfidentialAppointmentsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confidential_appointments_page is invalid. Received: " + tag);
      }
      // The class built for a layout does not always share the layout's name: index 5,
      // activity_doctor_details, constructs ViewPagerBindingImpl. To find the class for a layout,
      // look up its case here rather than matching names.
      case 5: {
        if ("layout/activity_doctor_details_0".equals(tag)) {
          return new ViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doctor_details is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_doctor_search_result_0".equals(tag)) {
          return new DoctorSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doctor_search_result is invalid. Received: " + tag);
      }
      // Index 7 builds FragmentCareTeamBindingImpl for activity_enter_prise_booking_care_team. The
      // literal keeps the layout's spelling exactly, because equals compares character by
      // character and any drift would throw IllegalArgumentException for a correctly tagged view.
      case 7: {
        if ("layout/activity_enter_prise_booking_care_team_0".equals(tag)) {
          return new FragmentCareTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enter_prise_booking_care_team is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_enterprise_booking_review_and_book_0".equals(tag)) {
          // ReviewAndBookBinding2 here; index 22 builds ReviewAndBookBinding4 and index 121 builds
          // ReviewAndBookBinding.
          return new ReviewAndBookBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enterprise_booking_review_and_book is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_how_can_we_help_you_0".equals(tag)) {
          return new HowCanWeHelpYouBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_how_can_we_help_you is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_ratings_reviews_0".equals(tag)) {
          return new DoctorRatingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ratings_reviews is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_schedule_appointments_0".equals(tag)) {
          return new BuildReasonsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule_appointments is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/find_doctor_activity_0".equals(tag)) {
          return new SearchDoctorBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for find_doctor_activity is invalid. Received: " + tag);
      }
      // Index 13 builds SearchOptionItemBinding for find_doctor_auto_search_row. It sits among the
      // find_doctor_ activity layouts only because its name sorts there, not because it is handled
      // differently.
      case 13: {
        if ("layout/find_doctor_auto_search_row_0".equals(tag)) {
          return new SearchOptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for find_doctor_auto_search_row is invalid. Received: " + tag);
      }
      // Index 14 builds KanaEmpanelmentFormBinding, while index 34 builds the differently named
      // KanaEmpanelElementBinding2. Each is fixed to its own tag literal.
      case 14: {
        if ("layout/find_doctor_proxy_kana_form_activity_0".equals(tag)) {
          return new KanaEmpanelmentFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for find_doctor_proxy_kana_form_activity is invalid. Received: " + tag);
      }
      // Index 15 builds KanaSummaryBindingImpl. KanaSummaryBinding3 is a separate class bound at
      // index 35 to include_item_scal_kana_review_questions.
      case 15: {
        if ("layout/find_doctor_proxy_kana_summary_activity_0".equals(tag)) {
          return new KanaSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for find_doctor_proxy_kana_summary_activity is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/find_doctor_search_for_activity_0".equals(tag)) {
          return new FindDoctorSearchOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for find_doctor_search_for_activity is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/find_doctor_selection_confirmation_activity_0".equals(tag)) {
          return new DoctorConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for find_doctor_selection_confirmation_activity is invalid. Received: " + tag);
      }
      // Index 18 builds FragmentSwitchDoctorBindingImpl for find_doctor_switch_doctor_activity,
      // another case where the class name and the layout name point in different directions.
      case 18: {
        if ("layout/find_doctor_switch_doctor_activity_0".equals(tag)) {
          return new FragmentSwitchDoctorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for find_doctor_switch_doctor_activity is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/fragment_appointment_clinician_0".equals(tag)) {
          return new AppointmentSlotsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appointment_clinician is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/fragment_clinician_info_bottom_sheet_0".equals(tag)) {
          return new ClinicianBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clinician_info_bottom_sheet is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/fragment_deductable_card_bottom_sheet_0".equals(tag)) {
          return new ReviewDeductibleBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deductable_card_bottom_sheet is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/fragment_discalimer_card_bottom_sheet_0".equals(tag)) {
          return new ReviewAndBookBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discalimer_card_bottom_sheet is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/fragment_doctor_detail_0".equals(tag)) {
          return new DoctorDetailPaginationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_doctor_detail is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/fragment_proxy_picker_bottom_sheet_eb_0".equals(tag)) {
          return new ProxyPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proxy_picker_bottom_sheet_eb is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/include_appointment_confirmed_animation_0".equals(tag)) {
          return new ConfirmationCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_appointment_confirmed_animation is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/include_appointment_slot_filter_0".equals(tag)) {
          return new FilterSlottingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_appointment_slot_filter is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/include_appointment_type_care_option_0".equals(tag)) {
          return new CareTeamLocationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_appointment_type_care_option is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/include_care_team_denied_message_0".equals(tag)) {
          return new FeatureNotAvailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_care_team_denied_message is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/include_confidential_appointment_header_0".equals(tag)) {
          return new ConfidentialAppointmentsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_confidential_appointment_header is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/include_custom_button_0".equals(tag)) {
          return new LocationButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_custom_button is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/include_enterprise_booking_header_0".equals(tag)) {
          return new CancelCtaHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_enterprise_booking_header is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/include_facility_search_0".equals(tag)) {
          return new FacilitySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_facility_search is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/include_header_appointment_confirmation_0".equals(tag)) {
          return new AppointmentConfirmationHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_header_appointment_confirmation is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/include_item_scal_empanelment_questions_0".equals(tag)) {
          return new KanaEmpanelElementBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_scal_empanelment_questions is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/include_item_scal_kana_review_questions_0".equals(tag)) {
          return new KanaSummaryBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_scal_kana_review_questions is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/include_location_office_appointment_type_0".equals(tag)) {
          return new CareTeamDistanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_location_office_appointment_type is invalid. Received: " + tag);
      }
      // Index 37 builds CareTeamCardBinding3. Four numbered classes with this base name are spread
      // over the table: CareTeamCardBinding at index 40, CareTeamCardBinding2 at 96 and
      // CareTeamCardBinding4 at 103, each tied to a different layout. The digit in a class name
      // says nothing about its index or block.
      case 37: {
        if ("layout/include_need_annual_health_assessment_0".equals(tag)) {
          return new CareTeamCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for include_need_annual_health_assessment is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/include_next_available_appointment_care_options_0".equals(tag)) {
          return new SlotItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_next_available_appointment_care_options is invalid. Received: " + tag);
      }
      // Index 39 builds NextAvailableAppointmentBinding, while index 41 builds
      // NextAvailableAppointmentBindingImpl. They are distinct classes for distinct layouts, and
      // swapping them would give each layout the binding made for the other.
      case 39: {
        if ("layout/include_next_available_appointment_modalities_0".equals(tag)) {
          return new NextAvailableAppointmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_next_available_appointment_modalities is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/include_next_available_appointments_0".equals(tag)) {
          return new CareTeamCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_next_available_appointments is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/include_next_available_schedule_appointment_0".equals(tag)) {
          return new NextAvailableAppointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_next_available_schedule_appointment is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/include_regional_alert_banner_0".equals(tag)) {
          return new RegionalMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_regional_alert_banner is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/include_speciality_items_0".equals(tag)) {
          return new SpecialityButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_speciality_items is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/include_unavailable_textview_0".equals(tag)) {
          return new CareTeamUnavailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_unavailable_textview is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/item_add_phone_number_card_0".equals(tag)) {
          return new ReviewPhoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_phone_number_card is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/item_appoinmtent_no_availability_0".equals(tag)) {
          return new NoAvailabilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appoinmtent_no_availability is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/item_appointment_confirmation_cost_share_0".equals(tag)) {
          return new CostEstimateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appointment_confirmation_cost_share is invalid. Received: " + tag);
      }
      // Index 48 builds AppointmentSlotBinding2. The similarly named AppointmentSlotBinding and
      // AppointmentSlotBindingImpl belong to indexes 110 and 113 in the third switch method.
      case 48: {
        if ("layout/item_appointment_slot_0".equals(tag)) {
          return new AppointmentSlotBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appointment_slot is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/item_appointment_slot_care_team_0".equals(tag)) {
          return new ProviderSlotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appointment_slot_care_team is invalid. Received: " + tag);
      }
      // Index 50 closes this method. A case added past it here would never be reached through
      // getDataBinder, which sends 51 and up to the later methods.
      case 50: {
        if ("layout/item_appointment_slot_day_0".equals(tag)) {
          return new AppointmentSlotItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appointment_slot_day is invalid. Received: " + tag);
      }
      // Through getDataBinder only 1 to 50 arrive here, and each of them has a case. The default
      // answers only direct calls with another index, and it returns null instead of throwing.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles indexes 51 to 100 with the same pattern as the first block: compare the tag with one
   * literal, construct the binding on a match, throw an IllegalArgumentException naming the layout
   * on a mismatch.
   */
  public final ViewDataBinding getDataBinderForLayouts51To100(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51, the first of this block, pairs item_appointment_slot_footer with
      // SlottingItemBinding.
      case 51: {
        if ("layout/item_appointment_slot_footer_0".equals(tag)) {
          return new SlottingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appointment_slot_footer is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/item_appointment_slot_list_filter_0".equals(tag)) {
          return new FilterStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appointment_slot_list_filter is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/item_book_soonest_available_appointment_0".equals(tag)) {
          return new BookSoonestAvailableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_soonest_available_appointment is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/item_book_soonest_available_care_options_0".equals(tag)) {
          return new BookAppointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_soonest_available_care_options is invalid. Received: " + tag);
      }
      // Index 55 builds CareTeamMemberItemBinding for item_care_team. CareTeamMemberItemBinding2
      // is a separate class, used at index 112 for item_non_pcp_care_team_card.
      case 55: {
        if ("layout/item_care_team_0".equals(tag)) {
          return new CareTeamMemberItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_care_team is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/item_care_team_denied_msg_0".equals(tag)) {
          return new CareTeamItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_care_team_denied_msg is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/item_care_team_list_error_view_0".equals(tag)) {
          return new CareTeamDeniedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_care_team_list_error_view is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/item_care_team_speciality_type_0".equals(tag)) {
          return new CareTeamHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_care_team_speciality_type is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/item_choose_member_care_options_0".equals(tag)) {
          return new CareTeamProxyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_member_care_options is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/item_choose_member_care_team_card_0".equals(tag)) {
          return new CareTeamMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_member_care_team_card is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/item_clinician_info_0".equals(tag)) {
          return new ClinicianTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clinician_info is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/item_clinician_name_dropdown_0".equals(tag)) {
          return new ClinicianNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clinician_name_dropdown is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/item_confirmation_addtional_detail_0".equals(tag)) {
          return new AppointmentConfirmationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirmation_addtional_detail is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/item_confirmation_appoinmtent_notification_0".equals(tag)) {
          return new ConfirmationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirmation_appoinmtent_notification is invalid. Received: " + tag);
      }
      // Index 65 builds AppointmentConfirmationBinding4. Related names sit at index 1
      // (AppointmentConfirmationBinding2, activity_appointment_confirmation) and index 70
      // (AppointmentConfirmationBindingImpl, item_confirmation_office_visit), each fixed to its
      // own tag.
      case 65: {
        if ("layout/item_confirmation_appoinmtent_visit_type_desc_0".equals(tag)) {
          return new AppointmentConfirmationBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirmation_appoinmtent_visit_type_desc is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/item_confirmation_appointment_detail_0".equals(tag)) {
          return new AppointmentDateTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirmation_appointment_detail is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/item_confirmation_appointment_remainder_0".equals(tag)) {
          return new AppointmentConfirmationReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirmation_appointment_remainder is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/item_confirmation_clinician_detail_0".equals(tag)) {
          return new AppointmentDoctorItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirmation_clinician_detail is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/item_confirmation_confidential_appointment_0".equals(tag)) {
          return new ConfidentialConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirmation_confidential_appointment is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/item_confirmation_office_visit_0".equals(tag)) {
          return new AppointmentConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirmation_office_visit is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/item_confirmation_patient_info_0".equals(tag)) {
          return new ProxyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirmation_patient_info is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/item_confirmation_phone_visit_0".equals(tag)) {
          return new AppointmentPhoneItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirmation_phone_visit is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/item_confirmation_video_visit_0".equals(tag)) {
          return new AppointmentTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirmation_video_visit is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/item_doctor_about_me_0".equals(tag)) {
          return new DoctorAboutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_about_me is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/item_doctor_active_license_info_0".equals(tag)) {
          return new DoctorDetailLicenseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_active_license_info is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/item_doctor_contact_information_0".equals(tag)) {
          return new DoctorContactInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_contact_information is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/item_doctor_filter_0".equals(tag)) {
          return new DoctorSearchChipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_filter is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/item_doctor_last_update_0".equals(tag)) {
          return new LastUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_last_update is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/item_doctor_medical_groups_0".equals(tag)) {
          return new MedicalGroupDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_medical_groups is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/item_doctor_my_hospital_address_0".equals(tag)) {
          return new FacilityDirectionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_my_hospital_address is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/item_doctor_my_office_0".equals(tag)) {
          return new DoctorDetailInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_my_office is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/item_doctor_ncqa_0".equals(tag)) {
          return new DoctorNcqaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_ncqa is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/item_doctor_search_more_locations_0".equals(tag)) {
          return new MoreLocationsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_search_more_locations is invalid. Received: " + tag);
      }
      // Index 84 builds SectionHeaderBinding for item_doctor_section_header, and index 89 builds
      // SectionHeaderBinding2 for item_doctor_sub_header.
      case 84: {
        if ("layout/item_doctor_section_header_0".equals(tag)) {
          return new SectionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_section_header is invalid. Received: " + tag);
      }
      // Index 85 builds DoctorSearchItemBinding and index 86 builds DoctorSearchItemBinding2.
      // DoctorSearchItemBinding3 is in the third method at index 130, for
      // item_search_doctor_load_more.
      case 85: {
        if ("layout/item_doctor_serach_no_results_found_0".equals(tag)) {
          return new DoctorSearchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_serach_no_results_found is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/item_doctor_serach_no_results_found_header_0".equals(tag)) {
          return new DoctorSearchItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_serach_no_results_found_header is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/item_doctor_serach_no_results_found_items_0".equals(tag)) {
          return new DoctorFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_serach_no_results_found_items is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/item_doctor_show_more_0".equals(tag)) {
          return new DoctorDetailShowMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_show_more is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/item_doctor_sub_header_0".equals(tag)) {
          return new SectionHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_sub_header is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/item_doctor_training_single_0".equals(tag)) {
          return new DoctorTrainingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_training_single is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/item_doctor_trainings_0".equals(tag)) {
          return new DoctorTrainingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor_trainings is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/item_enterprise_booking_proxy_name_0".equals(tag)) {
          return new CareTeamProxyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enterprise_booking_proxy_name is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/item_extended_hours_0".equals(tag)) {
          return new FacilityHoursBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_extended_hours is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/item_how_can_we_help_care_team_0".equals(tag)) {
          return new CareTeamBookingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_how_can_we_help_care_team is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/item_how_can_we_help_care_team_slots_unavailable_0".equals(tag)) {
          return new CareTeamSlotsUnavailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_how_can_we_help_care_team_slots_unavailable is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/item_how_can_we_help_you_care_team_0".equals(tag)) {
          return new CareTeamCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_how_can_we_help_you_care_team is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/item_how_can_we_help_you_care_team_accordian_0".equals(tag)) {
          return new PrimaryCareTeamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_how_can_we_help_you_care_team_accordian is invalid. Received: " + tag);
      }
      // Index 98 builds HowCanWeHelpYouBindingImpl for
      // item_how_can_we_help_you_care_team_error_view. The activity layout at index 9 uses the
      // separate class HowCanWeHelpYouBinding3.
      case 98: {
        if ("layout/item_how_can_we_help_you_care_team_error_view_0".equals(tag)) {
          return new HowCanWeHelpYouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_how_can_we_help_you_care_team_error_view is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/item_how_can_we_help_you_error_view_0".equals(tag)) {
          return new HowCanWeHelpYouErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_how_can_we_help_you_error_view is invalid. Received: " + tag);
      }
      // Index 100 is the last case getDataBinder can reach in this method, matching (100 - 1) / 50
      // = 1.
      case 100: {
        if ("layout/item_how_can_we_help_you_feature_not_available_0".equals(tag)) {
          return new HelpErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_how_can_we_help_you_feature_not_available is invalid. Received: " + tag);
      }
      // As in the first block, the default serves only direct calls with an index outside 51 to
      // 100, and returns null.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles indexes 101 to 135, with the same match-or-throw pattern. This block is shorter than
   * the other two because the table ends at 135. Layouts appended to layoutIdIndexes up to index
   * 150 would also take their cases here.
   */
  public final ViewDataBinding getDataBinderForLayouts101To135(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 101 opens the block and builds EnterpriseBookingCareTeamBinding for
      // item_how_can_we_help_you_no_appointment.
      case 101: {
        if ("layout/item_how_can_we_help_you_no_appointment_0".equals(tag)) {
          return new EnterpriseBookingCareTeamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_how_can_we_help_you_no_appointment is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/item_how_can_we_help_you_other_clinician_error_view_0".equals(tag)) {
          return new OtherCliniciansBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_how_can_we_help_you_other_clinician_error_view is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/item_how_can_we_help_you_other_clinician_slots_unavailable_0".equals(tag)) {
          return new CareTeamCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_how_can_we_help_you_other_clinician_slots_unavailable is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/item_how_can_we_help_you_schedule_an_appointment_0".equals(tag)) {
          return new HowCanWeHelpScheduleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_how_can_we_help_you_schedule_an_appointment is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/item_how_can_we_help_you_un_paneled_member_0".equals(tag)) {
          return new HowCanWeHelpYouCareTeamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_how_can_we_help_you_un_paneled_member is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/item_info_seprator_0".equals(tag)) {
          return new SingleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_seprator is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/item_language_dropdown_0".equals(tag)) {
          return new LanguageSpinnerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language_dropdown is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/item_medical_facility_dropdown_0".equals(tag)) {
          return new MedicalFacilityDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medical_facility_dropdown is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/item_next_avaialable_appointment_for_other_clinician_0".equals(tag)) {
          return new NextAvailableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_next_avaialable_appointment_for_other_clinician is invalid. Received: " + tag);
      }
      // Index 110 builds AppointmentSlotBinding for item_next_available_appointment. The class
      // name does not follow the layout name.
      case 110: {
        if ("layout/item_next_available_appointment_0".equals(tag)) {
          return new AppointmentSlotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_next_available_appointment is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/item_no_appointments_care_team_0".equals(tag)) {
          return new ClinicianInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_appointments_care_team is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/item_non_pcp_care_team_card_0".equals(tag)) {
          return new CareTeamMemberItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_non_pcp_care_team_card is invalid. Received: " + tag);
      }
      // Index 113 builds AppointmentSlotBindingImpl for item_other_clinician_slot, a class
      // distinct from the one at 110 despite the shared base name.
      case 113: {
        if ("layout/item_other_clinician_slot_0".equals(tag)) {
          return new AppointmentSlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_clinician_slot is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/item_popular_search_0".equals(tag)) {
          return new PopularSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popular_search is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/item_provider_info_0".equals(tag)) {
          return new ProviderDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_provider_info is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/item_review_and_book_add_additional_details_0".equals(tag)) {
          return new AdditionalDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_and_book_add_additional_details is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/item_review_and_book_appointment_reminder_0".equals(tag)) {
          return new AppointmentReminderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_and_book_appointment_reminder is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/item_review_and_book_confidential_appointment_0".equals(tag)) {
          return new ReviewConfidentialInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_and_book_confidential_appointment is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/item_review_and_book_cost_share_0".equals(tag)) {
          return new ReviewAndBookCostEstimateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_and_book_cost_share is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/item_review_and_book_proxy_member_0".equals(tag)) {
          return new ProxyMemberItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_and_book_proxy_member is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/item_review_appointment_card_0".equals(tag)) {
          return new ReviewAndBookBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_appointment_card is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/item_review_old_appointment_card_0".equals(tag)) {
          return new ReviewOldAppointmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_old_appointment_card is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/item_schedule_an_appintment_for_health_asessment_0".equals(tag)) {
          return new HealthAssessmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule_an_appintment_for_health_asessment is invalid. Received: " + tag);
      }
      // Index 124 builds PhysicianCardBindingImpl and index 126 builds PhysicianCardBindingImpl2.
      // The two classes are tied to item_schedule_appointment_care_team_card and
      // item_schedule_appointment_unavailable respectively.
      case 124: {
        if ("layout/item_schedule_appointment_care_team_card_0".equals(tag)) {
          return new PhysicianCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule_appointment_care_team_card is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/item_schedule_appointment_error_view_0".equals(tag)) {
          return new ErrorViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule_appointment_error_view is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/item_schedule_appointment_unavailable_0".equals(tag)) {
          return new PhysicianCardBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule_appointment_unavailable is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/item_schedule_soonest_available_appointment_header_0".equals(tag)) {
          return new HowCanWeHelpYouHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule_soonest_available_appointment_header is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/item_search_doctor_additional_info_0".equals(tag)) {
          return new AdditionalInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_doctor_additional_info is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/item_search_doctor_end_result_0".equals(tag)) {
          return new DoctorSearchLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_doctor_end_result is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/item_search_doctor_load_more_0".equals(tag)) {
          return new DoctorSearchItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_doctor_load_more is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/item_search_doctor_location_0".equals(tag)) {
          return new DoctorLocationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_doctor_location is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/item_search_doctor_profile_0".equals(tag)) {
          return new DoctorSearchProfileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_doctor_profile is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/item_show_more_appointments_0".equals(tag)) {
          return new ShowMoreSlotsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_show_more_appointments is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/item_slots_error_view_0".equals(tag)) {
          return new AppointmentSlotErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_slots_error_view is invalid. Received: " + tag);
      }
      // Index 135 is the final case and the highest value in layoutIdIndexes, so the three tables
      // end on the same layout.
      case 135: {
        if ("layout/item_slotting_page_filter_days_of_the_week_0".equals(tag)) {
          return new DaySelectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_slotting_page_filter_days_of_the_week is invalid. Received: " + tag);
      }
      // Reached only by direct calls with an index outside 101 to 135; it returns null.
      default: {
        return null;
      }
    }
  }

  /**
   * Returns the mappers this one relies on for layouts it does not list. Each call builds a fresh
   * ArrayList and fresh mapper instances, 14 in all: the androidx base-adapters mapper first, then
   * 13 mappers from other packages, in the order they are added. Nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 14 matches the number of add calls below, so the list never grows
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // Every class added here has the same simple name as this class, DataBinderMapperImpl. An
    // import would clash with it, so each one is written with its fully qualified name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.kp.m.analytics.DataBinderMapperImpl());
    result.add(new org.kp.m.appflow.DataBinderMapperImpl());
    result.add(new org.kp.m.commons.DataBinderMapperImpl());
    result.add(new org.kp.m.configuration.DataBinderMapperImpl());
    result.add(new org.kp.m.core.DataBinderMapperImpl());
    result.add(new org.kp.m.domain.DataBinderMapperImpl());
    result.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
    result.add(new org.kp.m.epicmychart.DataBinderMapperImpl());
    result.add(new org.kp.m.navigation.DataBinderMapperImpl());
    result.add(new org.kp.m.network.DataBinderMapperImpl());
    result.add(new org.kp.m.sharedfeatures.DataBinderMapperImpl());
    result.add(new org.kp.m.widget.DataBinderMapperImpl());
    result.add(new org.kp.mdk.log.DataBinderMapperImpl());
    // The caller owns the returned list. Changing it has no effect on later calls, since each call
    // builds a new one.
    return result;
  }

  /**
   * Turns a root-view tag back into its layout id, the reverse of the tag check in the switch
   * methods. Unknown tags and null both give 0, the same value layoutIdIndexes reports for a
   * missing key. A 0 passed on to getDataBinder finds no index and ends in null.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once without touching LayoutIds, so a null lookup does not by itself
    // initialize that nested class.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutIds.layoutIdsByTag initializes the nested LayoutIds class and runs
    // its static block. The 135-entry map is therefore built on the first non-null getLayoutId
    // call, not when this class loads.
    Integer tmpVal = LayoutIds.layoutIdsByTag.get(tag);
    // A missing key gives null, which becomes 0 here; a found Integer is unboxed. For example,
    // "layout/item_popular_search_0" returns the id of item_popular_search, while the same string
    // without the "_0" ending returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a binding variable id from BrIds.brIdNames, which covers ids 0 to 51. There
   * is no range check here: SparseArray.get returns null for a key it lacks, so an id such as 52
   * or -1 comes back as null, and callers must accept a null result.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading BrIds.brIdNames initializes the nested BrIds class on first use, lazily, just as
    // getLayoutId does for LayoutIds.
    String tmpVal = BrIds.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Holds only a static table. Being abstract, it cannot be created with new, and its static block
   * runs once, on first access to brIdNames.
   */
  public abstract static class BrIds {
    /**
     * Capacity 52 covers ids 0 through 51 with one name per id and no gaps.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(52);

    static {
      // The 52 names, _all at 0 included, run in ascending order of case-sensitive String
      // comparison, and each id equals the name's position. The underscore sorts before lower-case
      // letters, which puts _all first.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "aboutMe");
      brIdNames.put(2, "activity");
      brIdNames.put(3, "additionalDetailsItItem");
      brIdNames.put(4, "appointmentReminderItem");
      brIdNames.put(5, "appointmentScheduled");
      brIdNames.put(6, "backAccessLabel");
      brIdNames.put(7, "cancelCta");
      brIdNames.put(8, "careTeamCard");
      brIdNames.put(9, "careTeamItem");
      brIdNames.put(10, "careTeamMemberItem");
      brIdNames.put(11, "clickHandler");
      brIdNames.put(12, "clickListener");
      brIdNames.put(13, "common");
      brIdNames.put(14, "confirmationMessage");
      brIdNames.put(15, "contactInfo");
      brIdNames.put(16, "enterPriseBookingState");
      brIdNames.put(17, "errorData");
      brIdNames.put(18, "featureNotAvailableSubText");
      brIdNames.put(19, "groupName");
      brIdNames.put(20, "headerName");
      brIdNames.put(21, "howCanweHelpState");
      brIdNames.put(22, "itemState");
      brIdNames.put(23, "licenseItem");
      brIdNames.put(24, "locationItemState");
      brIdNames.put(25, "medicalGroup");
      brIdNames.put(26, "medicareStatus");
      brIdNames.put(27, "model");
      brIdNames.put(28, "myOffice");
      brIdNames.put(29, "ncqaItem");
      brIdNames.put(30, "nonPcpCareTeamMemberItem");
      brIdNames.put(31, "patientAge");
      brIdNames.put(32, "patientGender");
      brIdNames.put(33, "popularSearchContent");
      brIdNames.put(34, "profileItemState");
      brIdNames.put(35, "providerInfo");
      brIdNames.put(36, "proxy");
      brIdNames.put(37, "proxyMemberItem");
      brIdNames.put(38, "proxyPicker");
      brIdNames.put(39, "region");
      brIdNames.put(40, "sectionItem");
      brIdNames.put(41, "showCancel");
      brIdNames.put(42, "showMoreItem");
      brIdNames.put(43, "slotErrorState");
      brIdNames.put(44, "slotViewModel");
      brIdNames.put(45, "state");
      brIdNames.put(46, "switchDoctorViewModel");
      brIdNames.put(47, "trainingnItem");
      brIdNames.put(48, "trainings");
      // Ids 49 and 51 hold viewModel and viewmodel, names that differ only in letter case. They
      // are separate ids, and a lookup of 49 never returns the lower-case form. Ids 49, 50 and 51
      // follow case-sensitive order, where "M" and "S" sort before "m".
      brIdNames.put(49, "viewModel");
      brIdNames.put(50, "viewState");
      brIdNames.put(51, "viewmodel");
    }
  }

  /**
   * Reverse table for getLayoutId. Each key is the exact tag string that the switch methods expect
   * for one layout, and each value is that layout's id. The class is abstract, has no instance
   * state, and its map is built on first access.
   */
  public abstract static class LayoutIds {
    /**
     * HashMap rounds the requested capacity of 135 up to 256 buckets, a power of two. With the
     * default 0.75 load factor the resize threshold is 192, above the 135 entries, so the block
     * below fills the map without rehashing.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(135);

    static {
      // Entries follow the order of layoutIdIndexes, and every key must equal, character for
      // character, the literal compared in the matching case. A layout listed here but not in
      // layoutIdIndexes would get an id from getLayoutId and then a null from getDataBinder.
      layoutIdsByTag.put("layout/activity_appointment_confirmation_0", R.layout.activity_appointment_confirmation);
      layoutIdsByTag.put("layout/activity_appointment_slotting_page_0", R.layout.activity_appointment_slotting_page);
      layoutIdsByTag.put("layout/activity_appointment_slotting_page_filter_0", R.layout.activity_appointment_slotting_page_filter);
      layoutIdsByTag.put("layout/activity_confidential_appointments_page_0", R.layout.activity_confidential_appointments_page);
      layoutIdsByTag.put("layout/activity_doctor_details_0", R.layout.activity_doctor_details);
      layoutIdsByTag.put("layout/activity_doctor_search_result_0", R.layout.activity_doctor_search_result);
      layoutIdsByTag.put("layout/activity_enter_prise_booking_care_team_0", R.layout.activity_enter_prise_booking_care_team);
      layoutIdsByTag.put("layout/activity_enterprise_booking_review_and_book_0", R.layout.activity_enterprise_booking_review_and_book);
      layoutIdsByTag.put("layout/activity_how_can_we_help_you_0", R.layout.activity_how_can_we_help_you);
      layoutIdsByTag.put("layout/activity_ratings_reviews_0", R.layout.activity_ratings_reviews);
      layoutIdsByTag.put("layout/activity_schedule_appointments_0", R.layout.activity_schedule_appointments);
      layoutIdsByTag.put("layout/find_doctor_activity_0", R.layout.find_doctor_activity);
      layoutIdsByTag.put("layout/find_doctor_auto_search_row_0", R.layout.find_doctor_auto_search_row);
      layoutIdsByTag.put("layout/find_doctor_proxy_kana_form_activity_0", R.layout.find_doctor_proxy_kana_form_activity);
      layoutIdsByTag.put("layout/find_doctor_proxy_kana_summary_activity_0", R.layout.find_doctor_proxy_kana_summary_activity);
      layoutIdsByTag.put("layout/find_doctor_search_for_activity_0", R.layout.find_doctor_search_for_activity);
      layoutIdsByTag.put("layout/find_doctor_selection_confirmation_activity_0", R.layout.find_doctor_selection_confirmation_activity);
      layoutIdsByTag.put("layout/find_doctor_switch_doctor_activity_0", R.layout.find_doctor_switch_doctor_activity);
      layoutIdsByTag.put("layout/fragment_appointment_clinician_0", R.layout.fragment_appointment_clinician);
      layoutIdsByTag.put("layout/fragment_clinician_info_bottom_sheet_0", R.layout.fragment_clinician_info_bottom_sheet);
      layoutIdsByTag.put("layout/fragment_deductable_card_bottom_sheet_0", R.layout.fragment_deductable_card_bottom_sheet);
      layoutIdsByTag.put("layout/fragment_discalimer_card_bottom_sheet_0", R.layout.fragment_discalimer_card_bottom_sheet);
      layoutIdsByTag.put("layout/fragment_doctor_detail_0", R.layout.fragment_doctor_detail);
      layoutIdsByTag.put("layout/fragment_proxy_picker_bottom_sheet_eb_0", R.layout.fragment_proxy_picker_bottom_sheet_eb);
      layoutIdsByTag.put("layout/include_appointment_confirmed_animation_0", R.layout.include_appointment_confirmed_animation);
      layoutIdsByTag.put("layout/include_appointment_slot_filter_0", R.layout.include_appointment_slot_filter);
      layoutIdsByTag.put("layout/include_appointment_type_care_option_0", R.layout.include_appointment_type_care_option);
      layoutIdsByTag.put("layout/include_care_team_denied_message_0", R.layout.include_care_team_denied_message);
      layoutIdsByTag.put("layout/include_confidential_appointment_header_0", R.layout.include_confidential_appointment_header);
      layoutIdsByTag.put("layout/include_custom_button_0", R.layout.include_custom_button);
      layoutIdsByTag.put("layout/include_enterprise_booking_header_0", R.layout.include_enterprise_booking_header);
      layoutIdsByTag.put("layout/include_facility_search_0", R.layout.include_facility_search);
      layoutIdsByTag.put("layout/include_header_appointment_confirmation_0", R.layout.include_header_appointment_confirmation);
      layoutIdsByTag.put("layout/include_item_scal_empanelment_questions_0", R.layout.include_item_scal_empanelment_questions);
      layoutIdsByTag.put("layout/include_item_scal_kana_review_questions_0", R.layout.include_item_scal_kana_review_questions);
      layoutIdsByTag.put("layout/include_location_office_appointment_type_0", R.layout.include_location_office_appointment_type);
      layoutIdsByTag.put("layout/include_need_annual_health_assessment_0", R.layout.include_need_annual_health_assessment);
      layoutIdsByTag.put("layout/include_next_available_appointment_care_options_0", R.layout.include_next_available_appointment_care_options);
      layoutIdsByTag.put("layout/include_next_available_appointment_modalities_0", R.layout.include_next_available_appointment_modalities);
      layoutIdsByTag.put("layout/include_next_available_appointments_0", R.layout.include_next_available_appointments);
      layoutIdsByTag.put("layout/include_next_available_schedule_appointment_0", R.layout.include_next_available_schedule_appointment);
      layoutIdsByTag.put("layout/include_regional_alert_banner_0", R.layout.include_regional_alert_banner);
      layoutIdsByTag.put("layout/include_speciality_items_0", R.layout.include_speciality_items);
      layoutIdsByTag.put("layout/include_unavailable_textview_0", R.layout.include_unavailable_textview);
      layoutIdsByTag.put("layout/item_add_phone_number_card_0", R.layout.item_add_phone_number_card);
      layoutIdsByTag.put("layout/item_appoinmtent_no_availability_0", R.layout.item_appoinmtent_no_availability);
      layoutIdsByTag.put("layout/item_appointment_confirmation_cost_share_0", R.layout.item_appointment_confirmation_cost_share);
      layoutIdsByTag.put("layout/item_appointment_slot_0", R.layout.item_appointment_slot);
      layoutIdsByTag.put("layout/item_appointment_slot_care_team_0", R.layout.item_appointment_slot_care_team);
      layoutIdsByTag.put("layout/item_appointment_slot_day_0", R.layout.item_appointment_slot_day);
      layoutIdsByTag.put("layout/item_appointment_slot_footer_0", R.layout.item_appointment_slot_footer);
      layoutIdsByTag.put("layout/item_appointment_slot_list_filter_0", R.layout.item_appointment_slot_list_filter);
      layoutIdsByTag.put("layout/item_book_soonest_available_appointment_0", R.layout.item_book_soonest_available_appointment);
      layoutIdsByTag.put("layout/item_book_soonest_available_care_options_0", R.layout.item_book_soonest_available_care_options);
      layoutIdsByTag.put("layout/item_care_team_0", R.layout.item_care_team);
      layoutIdsByTag.put("layout/item_care_team_denied_msg_0", R.layout.item_care_team_denied_msg);
      layoutIdsByTag.put("layout/item_care_team_list_error_view_0", R.layout.item_care_team_list_error_view);
      layoutIdsByTag.put("layout/item_care_team_speciality_type_0", R.layout.item_care_team_speciality_type);
      layoutIdsByTag.put("layout/item_choose_member_care_options_0", R.layout.item_choose_member_care_options);
      layoutIdsByTag.put("layout/item_choose_member_care_team_card_0", R.layout.item_choose_member_care_team_card);
      layoutIdsByTag.put("layout/item_clinician_info_0", R.layout.item_clinician_info);
      layoutIdsByTag.put("layout/item_clinician_name_dropdown_0", R.layout.item_clinician_name_dropdown);
      layoutIdsByTag.put("layout/item_confirmation_addtional_detail_0", R.layout.item_confirmation_addtional_detail);
      layoutIdsByTag.put("layout/item_confirmation_appoinmtent_notification_0", R.layout.item_confirmation_appoinmtent_notification);
      layoutIdsByTag.put("layout/item_confirmation_appoinmtent_visit_type_desc_0", R.layout.item_confirmation_appoinmtent_visit_type_desc);
      layoutIdsByTag.put("layout/item_confirmation_appointment_detail_0", R.layout.item_confirmation_appointment_detail);
      layoutIdsByTag.put("layout/item_confirmation_appointment_remainder_0", R.layout.item_confirmation_appointment_remainder);
      layoutIdsByTag.put("layout/item_confirmation_clinician_detail_0", R.layout.item_confirmation_clinician_detail);
      layoutIdsByTag.put("layout/item_confirmation_confidential_appointment_0", R.layout.item_confirmation_confidential_appointment);
      layoutIdsByTag.put("layout/item_confirmation_office_visit_0", R.layout.item_confirmation_office_visit);
      layoutIdsByTag.put("layout/item_confirmation_patient_info_0", R.layout.item_confirmation_patient_info);
      layoutIdsByTag.put("layout/item_confirmation_phone_visit_0", R.layout.item_confirmation_phone_visit);
      layoutIdsByTag.put("layout/item_confirmation_video_visit_0", R.layout.item_confirmation_video_visit);
      layoutIdsByTag.put("layout/item_doctor_about_me_0", R.layout.item_doctor_about_me);
      layoutIdsByTag.put("layout/item_doctor_active_license_info_0", R.layout.item_doctor_active_license_info);
      layoutIdsByTag.put("layout/item_doctor_contact_information_0", R.layout.item_doctor_contact_information);
      layoutIdsByTag.put("layout/item_doctor_filter_0", R.layout.item_doctor_filter);
      layoutIdsByTag.put("layout/item_doctor_last_update_0", R.layout.item_doctor_last_update);
      layoutIdsByTag.put("layout/item_doctor_medical_groups_0", R.layout.item_doctor_medical_groups);
      layoutIdsByTag.put("layout/item_doctor_my_hospital_address_0", R.layout.item_doctor_my_hospital_address);
      layoutIdsByTag.put("layout/item_doctor_my_office_0", R.layout.item_doctor_my_office);
      layoutIdsByTag.put("layout/item_doctor_ncqa_0", R.layout.item_doctor_ncqa);
      layoutIdsByTag.put("layout/item_doctor_search_more_locations_0", R.layout.item_doctor_search_more_locations);
      layoutIdsByTag.put("layout/item_doctor_section_header_0", R.layout.item_doctor_section_header);
      layoutIdsByTag.put("layout/item_doctor_serach_no_results_found_0", R.layout.item_doctor_serach_no_results_found);
      layoutIdsByTag.put("layout/item_doctor_serach_no_results_found_header_0", R.layout.item_doctor_serach_no_results_found_header);
      layoutIdsByTag.put("layout/item_doctor_serach_no_results_found_items_0", R.layout.item_doctor_serach_no_results_found_items);
      layoutIdsByTag.put("layout/item_doctor_show_more_0", R.layout.item_doctor_show_more);
      layoutIdsByTag.put("layout/item_doctor_sub_header_0", R.layout.item_doctor_sub_header);
      layoutIdsByTag.put("layout/item_doctor_training_single_0", R.layout.item_doctor_training_single);
      layoutIdsByTag.put("layout/item_doctor_trainings_0", R.layout.item_doctor_trainings);
      layoutIdsByTag.put("layout/item_enterprise_booking_proxy_name_0", R.layout.item_enterprise_booking_proxy_name);
      layoutIdsByTag.put("layout/item_extended_hours_0", R.layout.item_extended_hours);
      layoutIdsByTag.put("layout/item_how_can_we_help_care_team_0", R.layout.item_how_can_we_help_care_team);
      layoutIdsByTag.put("layout/item_how_can_we_help_care_team_slots_unavailable_0", R.layout.item_how_can_we_help_care_team_slots_unavailable);
      layoutIdsByTag.put("layout/item_how_can_we_help_you_care_team_0", R.layout.item_how_can_we_help_you_care_team);
      layoutIdsByTag.put("layout/item_how_can_we_help_you_care_team_accordian_0", R.layout.item_how_can_we_help_you_care_team_accordian);
      layoutIdsByTag.put("layout/item_how_can_we_help_you_care_team_error_view_0", R.layout.item_how_can_we_help_you_care_team_error_view);
      layoutIdsByTag.put("layout/item_how_can_we_help_you_error_view_0", R.layout.item_how_can_we_help_you_error_view);
      layoutIdsByTag.put("layout/item_how_can_we_help_you_feature_not_available_0", R.layout.item_how_can_we_help_you_feature_not_available);
      layoutIdsByTag.put("layout/item_how_can_we_help_you_no_appointment_0", R.layout.item_how_can_we_help_you_no_appointment);
      layoutIdsByTag.put("layout/item_how_can_we_help_you_other_clinician_error_view_0", R.layout.item_how_can_we_help_you_other_clinician_error_view);
      layoutIdsByTag.put("layout/item_how_can_we_help_you_other_clinician_slots_unavailable_0", R.layout.item_how_can_we_help_you_other_clinician_slots_unavailable);
      layoutIdsByTag.put("layout/item_how_can_we_help_you_schedule_an_appointment_0", R.layout.item_how_can_we_help_you_schedule_an_appointment);
      layoutIdsByTag.put("layout/item_how_can_we_help_you_un_paneled_member_0", R.layout.item_how_can_we_help_you_un_paneled_member);
      layoutIdsByTag.put("layout/item_info_seprator_0", R.layout.item_info_seprator);
      layoutIdsByTag.put("layout/item_language_dropdown_0", R.layout.item_language_dropdown);
      layoutIdsByTag.put("layout/item_medical_facility_dropdown_0", R.layout.item_medical_facility_dropdown);
      layoutIdsByTag.put("layout/item_next_avaialable_appointment_for_other_clinician_0", R.layout.item_next_avaialable_appointment_for_other_clinician);
      layoutIdsByTag.put("layout/item_next_available_appointment_0", R.layout.item_next_available_appointment);
      layoutIdsByTag.put("layout/item_no_appointments_care_team_0", R.layout.item_no_appointments_care_team);
      layoutIdsByTag.put("layout/item_non_pcp_care_team_card_0", R.layout.item_non_pcp_care_team_card);
      layoutIdsByTag.put("layout/item_other_clinician_slot_0", R.layout.item_other_clinician_slot);
      layoutIdsByTag.put("layout/item_popular_search_0", R.layout.item_popular_search);
      layoutIdsByTag.put("layout/item_provider_info_0", R.layout.item_provider_info);
      layoutIdsByTag.put("layout/item_review_and_book_add_additional_details_0", R.layout.item_review_and_book_add_additional_details);
      layoutIdsByTag.put("layout/item_review_and_book_appointment_reminder_0", R.layout.item_review_and_book_appointment_reminder);
      layoutIdsByTag.put("layout/item_review_and_book_confidential_appointment_0", R.layout.item_review_and_book_confidential_appointment);
      layoutIdsByTag.put("layout/item_review_and_book_cost_share_0", R.layout.item_review_and_book_cost_share);
      layoutIdsByTag.put("layout/item_review_and_book_proxy_member_0", R.layout.item_review_and_book_proxy_member);
      layoutIdsByTag.put("layout/item_review_appointment_card_0", R.layout.item_review_appointment_card);
      layoutIdsByTag.put("layout/item_review_old_appointment_card_0", R.layout.item_review_old_appointment_card);
      layoutIdsByTag.put("layout/item_schedule_an_appintment_for_health_asessment_0", R.layout.item_schedule_an_appintment_for_health_asessment);
      layoutIdsByTag.put("layout/item_schedule_appointment_care_team_card_0", R.layout.item_schedule_appointment_care_team_card);
      layoutIdsByTag.put("layout/item_schedule_appointment_error_view_0", R.layout.item_schedule_appointment_error_view);
      layoutIdsByTag.put("layout/item_schedule_appointment_unavailable_0", R.layout.item_schedule_appointment_unavailable);
      layoutIdsByTag.put("layout/item_schedule_soonest_available_appointment_header_0", R.layout.item_schedule_soonest_available_appointment_header);
      layoutIdsByTag.put("layout/item_search_doctor_additional_info_0", R.layout.item_search_doctor_additional_info);
      layoutIdsByTag.put("layout/item_search_doctor_end_result_0", R.layout.item_search_doctor_end_result);
      layoutIdsByTag.put("layout/item_search_doctor_load_more_0", R.layout.item_search_doctor_load_more);
      layoutIdsByTag.put("layout/item_search_doctor_location_0", R.layout.item_search_doctor_location);
      layoutIdsByTag.put("layout/item_search_doctor_profile_0", R.layout.item_search_doctor_profile);
      layoutIdsByTag.put("layout/item_show_more_appointments_0", R.layout.item_show_more_appointments);
      layoutIdsByTag.put("layout/item_slots_error_view_0", R.layout.item_slots_error_view);
      // Last of the 135 tag entries, matching index 135 in layoutIdIndexes and the final case of
      // getDataBinderForLayouts101To135.
      layoutIdsByTag.put("layout/item_slotting_page_filter_days_of_the_week_0", R.layout.item_slotting_page_filter_days_of_the_week);
    }
  }
}
