/*
 * Turns inflated layout views from this module into their typed view-binding objects, and answers
 * the reverse lookups the data binding runtime needs. A framework resource id is first translated
 * through layoutIds into a dense local number from 1 to 67, then getDataBinder splits that range
 * into blocks of fifty and hands off to one of two switch methods. Each switch case checks the
 * root view's tag against the layout's expected "layout/<name>_0" string before constructing a
 * binding. LayoutIdLookup serves the opposite direction (tag string to resource id),
 * BrIdNameLookup turns binding-variable ids into names, and collectDependencies lists the other
 * modules' mappers.
 */
package org.kp.m.locator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.locator.databinding.ActivityLocationSearchOptionBindingImpl;
import org.kp.m.locator.databinding.ActivityLocatorBinding;
import org.kp.m.locator.databinding.AlertMessageBinding;
import org.kp.m.locator.databinding.ArrivalChevronBinding;
import org.kp.m.locator.databinding.ArrivalNotificationBindingImpl;
import org.kp.m.locator.databinding.ArrivalPermissionItemBinding;
import org.kp.m.locator.databinding.CalibrationBindingImpl;
import org.kp.m.locator.databinding.DepartmentAndSpecialtyDetailsBindingImpl;
import org.kp.m.locator.databinding.DestinationArrivedBindingImpl;
import org.kp.m.locator.databinding.FacilityDetailsBinding;
import org.kp.m.locator.databinding.FacilityFilterBinding;
import org.kp.m.locator.databinding.FacilityListBindingImpl;
import org.kp.m.locator.databinding.FacilitySearchChipBindingImpl;
import org.kp.m.locator.databinding.FacilitySearchFilterBinding;
import org.kp.m.locator.databinding.FacilityTypeBindingImpl;
import org.kp.m.locator.databinding.FacilityTypeItemBinding;
import org.kp.m.locator.databinding.FeedbackBinding;
import org.kp.m.locator.databinding.FeedbackDialogBinding;
import org.kp.m.locator.databinding.FeedbackFormBinding;
import org.kp.m.locator.databinding.HeaderTextBinding;
import org.kp.m.locator.databinding.HealthPlanBinding;
import org.kp.m.locator.databinding.HealthPlanFilterRowBindingImpl;
import org.kp.m.locator.databinding.LocationHoursBindingImpl;
import org.kp.m.locator.databinding.LocatorFacilityRowBinding;
import org.kp.m.locator.databinding.LocatorFavoritesBindingImpl;
import org.kp.m.locator.databinding.LocatorFilterOptionsBinding;
import org.kp.m.locator.databinding.LocatorItemBinding;
import org.kp.m.locator.databinding.LocatorPhoneNumberBinding;
import org.kp.m.locator.databinding.LocatorPlaceholderBinding;
import org.kp.m.locator.databinding.LocatorResultsBinding;
import org.kp.m.locator.databinding.MapBinding;
import org.kp.m.locator.databinding.MapPopupBinding;
import org.kp.m.locator.databinding.NoResultBindingImpl;
import org.kp.m.locator.databinding.NoticeBinding;
import org.kp.m.locator.databinding.PharmacyAddressBindingImpl;
import org.kp.m.locator.databinding.PharmacyDetailDefaultBinding;
import org.kp.m.locator.databinding.PharmacyDetailLocationMapBindingImpl;
import org.kp.m.locator.databinding.PharmacyDetailPhoneNumbersBindingImpl;
import org.kp.m.locator.databinding.PharmacyDetailViewLineBindingImpl;
import org.kp.m.locator.databinding.PharmacyHoursBinding;
import org.kp.m.locator.databinding.PharmacyListBindingImpl;
import org.kp.m.locator.databinding.PharmacyListItemBinding2;
import org.kp.m.locator.databinding.PharmacyListItemBindingImpl;
import org.kp.m.locator.databinding.PharmacyLocatorBindingImpl;
import org.kp.m.locator.databinding.PharmacyOutOfStockBinding;
import org.kp.m.locator.databinding.PharmacyPhoneBinding;
import org.kp.m.locator.databinding.PharmacySearchBindingImpl;
import org.kp.m.locator.databinding.PharmacySearchBindingImpl2;
import org.kp.m.locator.databinding.PharmacySearchItemBinding2;
import org.kp.m.locator.databinding.SearchActionBarBindingImpl;
import org.kp.m.locator.databinding.SelectPharmacyBindingImpl;
import org.kp.m.locator.databinding.ServicesAtGlanceBinding;
import org.kp.m.locator.databinding.ShowMoreButtonBinding2;
import org.kp.m.locator.databinding.TemporarilyClosedRowBindingImpl;
import org.kp.m.locator.databinding.ToolbarBinding2;
import org.kp.m.locator.databinding.LocatorFilterBindingImpl;
import org.kp.m.locator.databinding.WayfindingDirectionBindingImpl;
import org.kp.m.locator.databinding.WayfindingErrorDialogBindingImpl;
import org.kp.m.locator.databinding.WayfindingLayoutBinding;

/**
 * Maps this module's layout ids and layout tags to their view bindings.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Translates a framework layout resource id (an arbitrary large int from R.layout) into this
     * mapper's own local number. The capacity of 67 matches the number of entries put below, so
     * the array does not need to grow while the static block runs. Because SparseIntArray.get
     * returns 0 for a missing key, local numbers start at 1 and 0 is kept to mean "not a layout of
     * this module".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(67);

    static {
        // Local numbers are consecutive from 1 in the same order as the layout names. They are
        // also the case labels in bindLayoutsFirstGroup and bindLayoutsSecondGroup. Renumbering
        // one entry here therefore means moving its case too, or a valid view would reach the
        // wrong constructor or an IllegalArgumentException.
        layoutIds.put(R.layout.activity_arrival_notification_setup_complete, 1);
        layoutIds.put(R.layout.activity_arrival_notifications, 2);
        layoutIds.put(R.layout.activity_arrival_permission_completed, 3);
        layoutIds.put(R.layout.activity_arrival_permissions, 4);
        layoutIds.put(R.layout.activity_location_search_option, 5);
        layoutIds.put(R.layout.activity_locator_favorites, 6);
        layoutIds.put(R.layout.activity_new_pharmacy_detail, 7);
        layoutIds.put(R.layout.activity_pharmacy_locator_list, 8);
        layoutIds.put(R.layout.activity_pharmacy_search, 9);
        layoutIds.put(R.layout.activity_wayfinding_entry, 10);
        layoutIds.put(R.layout.app_bar_main_locator, 11);
        layoutIds.put(R.layout.department_and_specialty_details_activity, 12);
        layoutIds.put(R.layout.dialog_feedback_prompt_destination_arrived, 13);
        layoutIds.put(R.layout.dialog_wayfinding_bluetooth_location_permission, 14);
        layoutIds.put(R.layout.include_arrival_notification_step_content, 15);
        layoutIds.put(R.layout.include_arrival_notification_step_title, 16);
        layoutIds.put(R.layout.include_calibration_layout, 17);
        layoutIds.put(R.layout.include_enable_location_services, 18);
        layoutIds.put(R.layout.include_facility_and_departments, 19);
        layoutIds.put(R.layout.include_facility_regional_alert_banner, 20);
        layoutIds.put(R.layout.include_facility_temporarily_closed_banner, 21);
        layoutIds.put(R.layout.include_facility_type_filter, 22);
        layoutIds.put(R.layout.include_health_plan_filter, 23);
        layoutIds.put(R.layout.include_locator_no_result_screen, 24);
        layoutIds.put(R.layout.include_no_result_location, 25);
        layoutIds.put(R.layout.include_pharmacy_locator_detail_select_button, 26);
        layoutIds.put(R.layout.include_quick_links, 27);
        layoutIds.put(R.layout.include_services_at_glance, 28);
        layoutIds.put(R.layout.include_single_pharmacy_available_error_banner, 29);
        layoutIds.put(R.layout.include_urgent_services_section, 30);
        layoutIds.put(R.layout.include_wf_destination_arrived, 31);
        layoutIds.put(R.layout.include_wf_directions_header, 32);
        layoutIds.put(R.layout.include_wf_end_navigation_popup, 33);
        layoutIds.put(R.layout.include_wf_error_dialog, 34);
        layoutIds.put(R.layout.include_wf_feedback_dilog, 35);
        layoutIds.put(R.layout.item_facility_type_filter_row, 36);
        layoutIds.put(R.layout.item_health_plan_filter_row, 37);
        layoutIds.put(R.layout.item_new_pharmacy_detail_location_map, 38);
        layoutIds.put(R.layout.item_pharmacy_locator_list_main, 39);
        layoutIds.put(R.layout.item_pharmacy_locator_screen_list_bottom_view, 40);
        layoutIds.put(R.layout.item_pharmacy_locator_search, 41);
        layoutIds.put(R.layout.item_pharmacy_locator_show_more_button_view, 42);
        layoutIds.put(R.layout.item_quick_link, 43);
        layoutIds.put(R.layout.item_state_pharmacy_detail_default_pharmacy, 44);
        layoutIds.put(R.layout.item_state_pharmacy_detail_name_header, 45);
        layoutIds.put(R.layout.item_state_pharmacy_detail_notice_message_view, 46);
        layoutIds.put(R.layout.item_state_pharmacy_detail_pharmacy_address, 47);
        layoutIds.put(R.layout.item_state_pharmacy_detail_pharmacy_hours, 48);
        layoutIds.put(R.layout.item_state_pharmacy_detail_phone_number_label, 49);
        // Number 50 is the last one routed to bindLayoutsFirstGroup, because (50 - 1) / 50 is 0.
        layoutIds.put(R.layout.item_state_pharmacy_detail_phone_numbers, 50);
        // Number 51 is the first one routed to bindLayoutsSecondGroup, because (51 - 1) / 50 is 1.
        layoutIds.put(R.layout.item_state_pharmacy_detail_view_line, 51);
        layoutIds.put(R.layout.item_state_pharmacy_out_of_stock_info, 52);
        layoutIds.put(R.layout.locator_activity, 53);
        layoutIds.put(R.layout.locator_colorado_filter_dialog, 54);
        layoutIds.put(R.layout.locator_facility_details_activity, 55);
        layoutIds.put(R.layout.locator_facility_details_telephone_row, 56);
        layoutIds.put(R.layout.locator_facility_list_row, 57);
        layoutIds.put(R.layout.locator_fragment_list, 58);
        layoutIds.put(R.layout.locator_fragment_tab_map, 59);
        layoutIds.put(R.layout.locator_map_popup, 60);
        layoutIds.put(R.layout.locator_popular_filter_dialog, 61);
        layoutIds.put(R.layout.new_locator_activity, 62);
        layoutIds.put(R.layout.pharmacy_locator_search_action_bar, 63);
        layoutIds.put(R.layout.search_action_bar, 64);
        layoutIds.put(R.layout.toolbar_layout_locator, 65);
        layoutIds.put(R.layout.view_arrivals_notification_selectable, 66);
        // 67 is the highest local number and equals the array's capacity. Adding a layout means
        // giving it 68, adding a case for it in the second group, and adding its tag to
        // LayoutIdLookup.
        layoutIds.put(R.layout.wf_feedback_bottomsheet_layout, 67);
    }

    /**
     * Builds the binding for a single root view inflated from layoutId. It returns null when
     * layoutId is not one of this module's layouts, so another mapper can be asked instead. It
     * throws when the view has no tag, or when the tag does not match the layout's expected tag
     * string.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown resource id yields 0 here, not an exception, so the check below is the only
        // filter for foreign layouts.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only positive local numbers (1 to 67) belong to this mapper. Everything else falls
        // through to the null return.
        if (localizedLayoutId > 0) {
            // The tag is read once and passed down, so the switch methods compare it without
            // touching the view again.
            final Object tag = view.getTag();
            // A missing tag is treated as a hard error rather than a miss. Such a view cannot be
            // matched against any expected tag string, even though its layout id is one of ours.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Chooses the block of fifty the local number falls in. For example, 1 gives 0 / 50 =
            // 0 (first group), 50 gives 49 / 50 = 0 (first group), 51 gives 50 / 50 = 1 (second
            // group), and 67 gives 66 / 50 = 1. A number above 100 would give 2, which has no
            // case, so the method would return null.
            switch ((localizedLayoutId - 1) / 50) {
                case 0:
                    // Numbers 1 to 50 are handled by the first switch.
                    return bindLayoutsFirstGroup(component, view, localizedLayoutId, tag);
                case 1:
                    // Numbers 51 to 100 go to the second switch, which currently has cases up to
                    // 67.
                    return bindLayoutsSecondGroup(component, view, localizedLayoutId, tag);
            }
        }
        // Reached for ids this mapper does not know, and for any group number without a case.
        return null;
    }

    /**
     * The overload for bindings made from several root views. It returns null when the array is
     * null or empty, or when layoutId is not one of ours. For one of our layouts it checks that
     * the first view has a tag and then returns null, because no layout here is bound from a view
     * array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Guards the views[0] access below, so an empty array cannot cause an
        // ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0) {
            return null;
        }
        // Uses the same resource-id-to-local-number translation as the single-view overload. 0
        // again means the layout is foreign.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is inspected; any further views in the array are not read.
            final Object tag = views[0].getTag();
            // Same rule as the single-view path: one of our layouts with an untagged root view is
            // an error, not a miss.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here with null.
        return null;
    }

    /**
     * Handles local numbers 1 to 50. Each case constructs one binding type when the tag equals
     * that layout's expected string, and otherwise throws an IllegalArgumentException that names
     * the layout and shows the tag it received. The tag is already known to be non-null. The
     * literal is still on the left of equals, so the comparison works for any Object tag,
     * including non-String ones, which simply fail to match.
     */
    public final ViewDataBinding bindLayoutsFirstGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Case labels must stay in step with the numbers assigned in layoutIds. A number with no
        // case here falls out of the switch to the null return.
        switch (localizedLayoutId) {
            // For example, a view from activity_arrival_notification_setup_complete has local
            // number 1. Its tag must be exactly
            // "layout/activity_arrival_notification_setup_complete_0" to be bound.
            case 1:
                if ("layout/activity_arrival_notification_setup_complete_0".equals(tag)) {
                    return new org.kp.m.locator.databinding.ArrivalNotificationBindingImpl2(component, view);
                }
                // A tag from a different layout, or a differently suffixed tag such as "_1", ends
                // up here. It does not fall through to the next case.
                throw new IllegalArgumentException("The tag for activity_arrival_notification_setup_complete is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_arrival_notifications_0".equals(tag)) {
                    return new org.kp.m.locator.databinding.ArrivalNotificationsSetupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_arrival_notifications is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_arrival_permission_completed_0".equals(tag)) {
                    return new org.kp.m.locator.databinding.ArrivalNotificationBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_arrival_permission_completed is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_arrival_permissions_0".equals(tag)) {
                    return new ArrivalNotificationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_arrival_permissions is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_location_search_option_0".equals(tag)) {
                    return new ActivityLocationSearchOptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_location_search_option is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_locator_favorites_0".equals(tag)) {
                    return new LocatorFavoritesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_locator_favorites is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_new_pharmacy_detail_0".equals(tag)) {
                    return new org.kp.m.locator.databinding.PharmacyDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_pharmacy_detail is invalid. Received: " + tag);
            // Several cases, like this one, construct a binding whose class name does not follow
            // the layout's name. The pairing here is what decides which class a layout gets.
            case 8:
                if ("layout/activity_pharmacy_locator_list_0".equals(tag)) {
                    return new PharmacyLocatorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pharmacy_locator_list is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_pharmacy_search_0".equals(tag)) {
                    return new PharmacySearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pharmacy_search is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_wayfinding_entry_0".equals(tag)) {
                    return new WayfindingLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wayfinding_entry is invalid. Received: " + tag);
            case 11:
                if ("layout/app_bar_main_locator_0".equals(tag)) {
                    return new ActivityLocatorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for app_bar_main_locator is invalid. Received: " + tag);
            case 12:
                if ("layout/department_and_specialty_details_activity_0".equals(tag)) {
                    return new DepartmentAndSpecialtyDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for department_and_specialty_details_activity is invalid. Received: " + tag);
            case 13:
                if ("layout/dialog_feedback_prompt_destination_arrived_0".equals(tag)) {
                    return new DestinationArrivedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_feedback_prompt_destination_arrived is invalid. Received: " + tag);
            case 14:
                if ("layout/dialog_wayfinding_bluetooth_location_permission_0".equals(tag)) {
                    return new org.kp.m.locator.databinding.WayfindingPermissionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_wayfinding_bluetooth_location_permission is invalid. Received: " + tag);
            case 15:
                if ("layout/include_arrival_notification_step_content_0".equals(tag)) {
                    return new ArrivalPermissionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_arrival_notification_step_content is invalid. Received: " + tag);
            case 16:
                if ("layout/include_arrival_notification_step_title_0".equals(tag)) {
                    return new HeaderTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_arrival_notification_step_title is invalid. Received: " + tag);
            case 17:
                if ("layout/include_calibration_layout_0".equals(tag)) {
                    return new CalibrationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_calibration_layout is invalid. Received: " + tag);
            case 18:
                if ("layout/include_enable_location_services_0".equals(tag)) {
                    return new PharmacyListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_enable_location_services is invalid. Received: " + tag);
            case 19:
                if ("layout/include_facility_and_departments_0".equals(tag)) {
                    return new LocationHoursBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_facility_and_departments is invalid. Received: " + tag);
            case 20:
                if ("layout/include_facility_regional_alert_banner_0".equals(tag)) {
                    return new AlertMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_facility_regional_alert_banner is invalid. Received: " + tag);
            case 21:
                if ("layout/include_facility_temporarily_closed_banner_0".equals(tag)) {
                    return new TemporarilyClosedRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_facility_temporarily_closed_banner is invalid. Received: " + tag);
            case 22:
                if ("layout/include_facility_type_filter_0".equals(tag)) {
                    return new FacilityTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_facility_type_filter is invalid. Received: " + tag);
            case 23:
                if ("layout/include_health_plan_filter_0".equals(tag)) {
                    return new HealthPlanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_health_plan_filter is invalid. Received: " + tag);
            case 24:
                if ("layout/include_locator_no_result_screen_0".equals(tag)) {
                    return new FacilityListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_locator_no_result_screen is invalid. Received: " + tag);
            case 25:
                if ("layout/include_no_result_location_0".equals(tag)) {
                    return new NoResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_no_result_location is invalid. Received: " + tag);
            case 26:
                if ("layout/include_pharmacy_locator_detail_select_button_0".equals(tag)) {
                    return new SelectPharmacyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_pharmacy_locator_detail_select_button is invalid. Received: " + tag);
            case 27:
                if ("layout/include_quick_links_0".equals(tag)) {
                    return new FacilitySearchFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_quick_links is invalid. Received: " + tag);
            case 28:
                if ("layout/include_services_at_glance_0".equals(tag)) {
                    return new ServicesAtGlanceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_services_at_glance is invalid. Received: " + tag);
            case 29:
                if ("layout/include_single_pharmacy_available_error_banner_0".equals(tag)) {
                    return new PharmacyListItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for include_single_pharmacy_available_error_banner is invalid. Received: " + tag);
            case 30:
                if ("layout/include_urgent_services_section_0".equals(tag)) {
                    return new LocatorFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_urgent_services_section is invalid. Received: " + tag);
            case 31:
                if ("layout/include_wf_destination_arrived_0".equals(tag)) {
                    return new WayfindingDirectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_wf_destination_arrived is invalid. Received: " + tag);
            case 32:
                if ("layout/include_wf_directions_header_0".equals(tag)) {
                    return new org.kp.m.locator.databinding.NavigationDirectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_wf_directions_header is invalid. Received: " + tag);
            case 33:
                if ("layout/include_wf_end_navigation_popup_0".equals(tag)) {
                    return new FeedbackDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_wf_end_navigation_popup is invalid. Received: " + tag);
            case 34:
                if ("layout/include_wf_error_dialog_0".equals(tag)) {
                    return new WayfindingErrorDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_wf_error_dialog is invalid. Received: " + tag);
            case 35:
                if ("layout/include_wf_feedback_dilog_0".equals(tag)) {
                    return new FeedbackFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_wf_feedback_dilog is invalid. Received: " + tag);
            case 36:
                if ("layout/item_facility_type_filter_row_0".equals(tag)) {
                    return new FacilityTypeItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_facility_type_filter_row is invalid. Received: " + tag);
            case 37:
                if ("layout/item_health_plan_filter_row_0".equals(tag)) {
                    return new HealthPlanFilterRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_health_plan_filter_row is invalid. Received: " + tag);
            case 38:
                if ("layout/item_new_pharmacy_detail_location_map_0".equals(tag)) {
                    return new PharmacyDetailLocationMapBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_new_pharmacy_detail_location_map is invalid. Received: " + tag);
            case 39:
                if ("layout/item_pharmacy_locator_list_main_0".equals(tag)) {
                    return new PharmacyListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pharmacy_locator_list_main is invalid. Received: " + tag);
            case 40:
                if ("layout/item_pharmacy_locator_screen_list_bottom_view_0".equals(tag)) {
                    return new LocatorPlaceholderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pharmacy_locator_screen_list_bottom_view is invalid. Received: " + tag);
            case 41:
                if ("layout/item_pharmacy_locator_search_0".equals(tag)) {
                    return new PharmacySearchItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pharmacy_locator_search is invalid. Received: " + tag);
            case 42:
                if ("layout/item_pharmacy_locator_show_more_button_view_0".equals(tag)) {
                    return new ShowMoreButtonBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pharmacy_locator_show_more_button_view is invalid. Received: " + tag);
            case 43:
                if ("layout/item_quick_link_0".equals(tag)) {
                    return new FacilitySearchChipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_quick_link is invalid. Received: " + tag);
            case 44:
                if ("layout/item_state_pharmacy_detail_default_pharmacy_0".equals(tag)) {
                    return new PharmacyDetailDefaultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_state_pharmacy_detail_default_pharmacy is invalid. Received: " + tag);
            case 45:
                if ("layout/item_state_pharmacy_detail_name_header_0".equals(tag)) {
                    return new org.kp.m.locator.databinding.PharmacyDetailNameHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_state_pharmacy_detail_name_header is invalid. Received: " + tag);
            case 46:
                if ("layout/item_state_pharmacy_detail_notice_message_view_0".equals(tag)) {
                    return new NoticeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_state_pharmacy_detail_notice_message_view is invalid. Received: " + tag);
            case 47:
                if ("layout/item_state_pharmacy_detail_pharmacy_address_0".equals(tag)) {
                    return new PharmacyAddressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_state_pharmacy_detail_pharmacy_address is invalid. Received: " + tag);
            case 48:
                if ("layout/item_state_pharmacy_detail_pharmacy_hours_0".equals(tag)) {
                    return new PharmacyHoursBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_state_pharmacy_detail_pharmacy_hours is invalid. Received: " + tag);
            case 49:
                if ("layout/item_state_pharmacy_detail_phone_number_label_0".equals(tag)) {
                    return new PharmacyPhoneBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_state_pharmacy_detail_phone_number_label is invalid. Received: " + tag);
            // The last case in this group, matching local number 50 in layoutIds.
            case 50:
                if ("layout/item_state_pharmacy_detail_phone_numbers_0".equals(tag)) {
                    return new PharmacyDetailPhoneNumbersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_state_pharmacy_detail_phone_numbers is invalid. Received: " + tag);
        }
        // Only reachable when a number between 1 and 50 has no case above; with the current table
        // every such number has one.
        return null;
    }

    /**
     * Handles local numbers 51 to 67, with the same tag check as the first group: a matching tag
     * builds the binding, and a mismatch throws IllegalArgumentException naming the layout and the
     * received tag.
     */
    public final ViewDataBinding bindLayoutsSecondGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // The switch is on the raw local number, not an offset within the group, so the case
        // labels start at 51.
        switch (localizedLayoutId) {
            // The first case in this group, matching local number 51 in layoutIds.
            case 51:
                if ("layout/item_state_pharmacy_detail_view_line_0".equals(tag)) {
                    return new PharmacyDetailViewLineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_state_pharmacy_detail_view_line is invalid. Received: " + tag);
            case 52:
                if ("layout/item_state_pharmacy_out_of_stock_info_0".equals(tag)) {
                    return new PharmacyOutOfStockBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_state_pharmacy_out_of_stock_info is invalid. Received: " + tag);
            case 53:
                if ("layout/locator_activity_0".equals(tag)) {
                    return new LocatorResultsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for locator_activity is invalid. Received: " + tag);
            case 54:
                if ("layout/locator_colorado_filter_dialog_0".equals(tag)) {
                    return new LocatorFilterOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for locator_colorado_filter_dialog is invalid. Received: " + tag);
            case 55:
                if ("layout/locator_facility_details_activity_0".equals(tag)) {
                    return new FacilityDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for locator_facility_details_activity is invalid. Received: " + tag);
            case 56:
                if ("layout/locator_facility_details_telephone_row_0".equals(tag)) {
                    return new LocatorPhoneNumberBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for locator_facility_details_telephone_row is invalid. Received: " + tag);
            case 57:
                if ("layout/locator_facility_list_row_0".equals(tag)) {
                    return new LocatorFacilityRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for locator_facility_list_row is invalid. Received: " + tag);
            case 58:
                if ("layout/locator_fragment_list_0".equals(tag)) {
                    return new org.kp.m.locator.databinding.LocatorFragmentListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for locator_fragment_list is invalid. Received: " + tag);
            case 59:
                if ("layout/locator_fragment_tab_map_0".equals(tag)) {
                    return new MapBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for locator_fragment_tab_map is invalid. Received: " + tag);
            case 60:
                if ("layout/locator_map_popup_0".equals(tag)) {
                    return new MapPopupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for locator_map_popup is invalid. Received: " + tag);
            case 61:
                if ("layout/locator_popular_filter_dialog_0".equals(tag)) {
                    return new FacilityFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for locator_popular_filter_dialog is invalid. Received: " + tag);
            case 62:
                if ("layout/new_locator_activity_0".equals(tag)) {
                    return new LocatorItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for new_locator_activity is invalid. Received: " + tag);
            case 63:
                if ("layout/pharmacy_locator_search_action_bar_0".equals(tag)) {
                    return new PharmacySearchBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for pharmacy_locator_search_action_bar is invalid. Received: " + tag);
            case 64:
                if ("layout/search_action_bar_0".equals(tag)) {
                    return new SearchActionBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for search_action_bar is invalid. Received: " + tag);
            case 65:
                if ("layout/toolbar_layout_locator_0".equals(tag)) {
                    return new ToolbarBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_layout_locator is invalid. Received: " + tag);
            case 66:
                if ("layout/view_arrivals_notification_selectable_0".equals(tag)) {
                    return new ArrivalChevronBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_arrivals_notification_selectable is invalid. Received: " + tag);
            // The highest case, matching local number 67, which is the last entry in layoutIds.
            case 67:
                if ("layout/wf_feedback_bottomsheet_layout_0".equals(tag)) {
                    return new FeedbackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wf_feedback_bottomsheet_layout is invalid. Received: " + tag);
        }
        // Reached for numbers 68 to 100, which getDataBinder routes here but which have no case.
        return null;
    }

    /**
     * Maps a layout tag string back to its framework layout resource id through LayoutIdLookup. It
     * returns 0 both for a null tag and for a tag this module does not know, so the caller can try
     * other mappers.
     */
    @Override
    public int getLayoutId(String tag) {
        // Checked before the lookup so a null tag gets the same 0 result as an unknown one.
        if (tag == null) {
            return 0;
        }
        // Held as an Integer so a miss can be told apart by null before unboxing.
        Integer tmpVal = LayoutIdLookup.layoutTagToId.get(tag);
        // Unboxing null would throw a NullPointerException, so the miss is turned into 0 first.
        // For example, "layout/locator_activity_0" yields R.layout.locator_activity, while
        // "layout/unknown_0" yields 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Gives the name of a binding variable from its numeric id, using BrIdNameLookup. An id
     * outside 0 to 28 yields null, because SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The cast is needed because brIdToName is a raw SparseArray; every value stored in it is
        // a String. For example, 24 gives "viewModel" and 27 gives "vm".
        String localVal = (String) BrIdNameLookup.brIdToName.get(localId);
        return localVal;
    }

    /**
     * Returns the mappers of the modules this one depends on: the data binding base adapters
     * mapper plus the mappers of fourteen other modules. This lets the data binding runtime also
     * consult them for layouts and variable ids defined outside this module. A new list of new
     * mapper instances is built on every call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 15 equals the number of mappers added below, so the list does
        // not need to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
        // The base adapters mapper from the androidx data binding library is listed first; the
        // rest are per-module mappers in alphabetical package order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new org.kp.m.analytics.DataBinderMapperImpl());
        result.add(new org.kp.m.appflow.DataBinderMapperImpl());
        result.add(new org.kp.m.commons.DataBinderMapperImpl());
        result.add(new org.kp.m.configuration.DataBinderMapperImpl());
        result.add(new org.kp.m.core.DataBinderMapperImpl());
        result.add(new org.kp.m.domain.DataBinderMapperImpl());
        result.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
        result.add(new org.kp.m.locationsprovider.DataBinderMapperImpl());
        result.add(new org.kp.m.navigation.DataBinderMapperImpl());
        result.add(new org.kp.m.network.DataBinderMapperImpl());
        result.add(new org.kp.m.qualtrics.DataBinderMapperImpl());
        result.add(new org.kp.m.sharedfeatures.DataBinderMapperImpl());
        result.add(new org.kp.m.widget.DataBinderMapperImpl());
        // The last of the fifteen entries; adding a dependency means adding a line here and
        // raising the capacity to keep them equal.
        result.add(new org.kp.mdk.log.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the binding variable id-to-name table used by convertBrIdToString. The class is
     * abstract and has only static members, so it serves purely as a holder. Its static block runs
     * when the class is first used, not when DataBinderMapperImpl loads.
     */
    public abstract static class BrIdNameLookup {
        /**
         * The capacity of 29 matches the ids 0 to 28 put below. The array is declared raw, which
         * is why the suppression and the String cast are needed where it is read.
         */
        public static final SparseArray brIdToName = new SparseArray<>(29);

        static {
            // Id 0 is "_all", the name paired with the lowest id; the remaining names follow in
            // alphabetical order from 1 upward.
            brIdToName.put(0, "_all");
            brIdToName.put(1, "activity");
            brIdToName.put(2, "callBack");
            brIdToName.put(3, "clickHandler");
            brIdToName.put(4, "clickListener");
            brIdToName.put(5, "dataModel");
            brIdToName.put(6, "destinationArrivedModel");
            brIdToName.put(7, "dialog");
            brIdToName.put(8, "facilityListViewModel");
            brIdToName.put(9, "facilitySearchViewModel");
            brIdToName.put(10, "header");
            brIdToName.put(11, "itemState");
            brIdToName.put(12, "locationViewModel");
            brIdToName.put(13, "locationViewState");
            brIdToName.put(14, "locatorFacilityDetailsViewModel");
            brIdToName.put(15, "model");
            brIdToName.put(16, "navigationDirectionModel");
            brIdToName.put(17, "noResultMsg");
            brIdToName.put(18, "noResultTitle");
            brIdToName.put(19, "searchItem");
            brIdToName.put(20, "state");
            brIdToName.put(21, "surveyUrl");
            brIdToName.put(22, "telephoneNumber");
            brIdToName.put(23, "uimodel");
            // "viewModel" (24) and "viewmodel" (26) differ only in case, yet they are separate ids
            // with separate names, so the exact spelling used must be kept.
            brIdToName.put(24, "viewModel");
            brIdToName.put(25, "viewState");
            brIdToName.put(26, "viewmodel");
            brIdToName.put(27, "vm");
            // 28 is the highest id; convertBrIdToString returns null for anything above it.
            brIdToName.put(28, "wayfindingErrorContent");
        }
    }

    /**
     * Holds the tag-to-resource-id table used by getLayoutId, the reverse of what getDataBinder
     * does. It is abstract with static members only, and its static block runs when getLayoutId
     * first touches it.
     */
    public abstract static class LayoutIdLookup {
        /**
         * The initial capacity of 67 equals the entry count. With HashMap's default load factor of
         * 0.75, the map will still resize once as it fills past about 50 entries.
         */
        public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(67);

        static {
            // Each key is the same tag string that the matching switch case checks, so a layout
            // added to layoutIds needs an identical entry here. Otherwise getLayoutId would return
            // 0 for a tag that getDataBinder accepts.
            layoutTagToId.put("layout/activity_arrival_notification_setup_complete_0", R.layout.activity_arrival_notification_setup_complete);
            layoutTagToId.put("layout/activity_arrival_notifications_0", R.layout.activity_arrival_notifications);
            layoutTagToId.put("layout/activity_arrival_permission_completed_0", R.layout.activity_arrival_permission_completed);
            layoutTagToId.put("layout/activity_arrival_permissions_0", R.layout.activity_arrival_permissions);
            layoutTagToId.put("layout/activity_location_search_option_0", R.layout.activity_location_search_option);
            layoutTagToId.put("layout/activity_locator_favorites_0", R.layout.activity_locator_favorites);
            layoutTagToId.put("layout/activity_new_pharmacy_detail_0", R.layout.activity_new_pharmacy_detail);
            layoutTagToId.put("layout/activity_pharmacy_locator_list_0", R.layout.activity_pharmacy_locator_list);
            layoutTagToId.put("layout/activity_pharmacy_search_0", R.layout.activity_pharmacy_search);
            layoutTagToId.put("layout/activity_wayfinding_entry_0", R.layout.activity_wayfinding_entry);
            layoutTagToId.put("layout/app_bar_main_locator_0", R.layout.app_bar_main_locator);
            layoutTagToId.put("layout/department_and_specialty_details_activity_0", R.layout.department_and_specialty_details_activity);
            layoutTagToId.put("layout/dialog_feedback_prompt_destination_arrived_0", R.layout.dialog_feedback_prompt_destination_arrived);
            layoutTagToId.put("layout/dialog_wayfinding_bluetooth_location_permission_0", R.layout.dialog_wayfinding_bluetooth_location_permission);
            layoutTagToId.put("layout/include_arrival_notification_step_content_0", R.layout.include_arrival_notification_step_content);
            layoutTagToId.put("layout/include_arrival_notification_step_title_0", R.layout.include_arrival_notification_step_title);
            layoutTagToId.put("layout/include_calibration_layout_0", R.layout.include_calibration_layout);
            layoutTagToId.put("layout/include_enable_location_services_0", R.layout.include_enable_location_services);
            layoutTagToId.put("layout/include_facility_and_departments_0", R.layout.include_facility_and_departments);
            layoutTagToId.put("layout/include_facility_regional_alert_banner_0", R.layout.include_facility_regional_alert_banner);
            layoutTagToId.put("layout/include_facility_temporarily_closed_banner_0", R.layout.include_facility_temporarily_closed_banner);
            layoutTagToId.put("layout/include_facility_type_filter_0", R.layout.include_facility_type_filter);
            layoutTagToId.put("layout/include_health_plan_filter_0", R.layout.include_health_plan_filter);
            layoutTagToId.put("layout/include_locator_no_result_screen_0", R.layout.include_locator_no_result_screen);
            layoutTagToId.put("layout/include_no_result_location_0", R.layout.include_no_result_location);
            layoutTagToId.put("layout/include_pharmacy_locator_detail_select_button_0", R.layout.include_pharmacy_locator_detail_select_button);
            layoutTagToId.put("layout/include_quick_links_0", R.layout.include_quick_links);
            layoutTagToId.put("layout/include_services_at_glance_0", R.layout.include_services_at_glance);
            layoutTagToId.put("layout/include_single_pharmacy_available_error_banner_0", R.layout.include_single_pharmacy_available_error_banner);
            layoutTagToId.put("layout/include_urgent_services_section_0", R.layout.include_urgent_services_section);
            layoutTagToId.put("layout/include_wf_destination_arrived_0", R.layout.include_wf_destination_arrived);
            layoutTagToId.put("layout/include_wf_directions_header_0", R.layout.include_wf_directions_header);
            layoutTagToId.put("layout/include_wf_end_navigation_popup_0", R.layout.include_wf_end_navigation_popup);
            layoutTagToId.put("layout/include_wf_error_dialog_0", R.layout.include_wf_error_dialog);
            // The key keeps the layout's name exactly as it is spelled, including "dilog", because
            // it must equal the string tested in case 35.
            layoutTagToId.put("layout/include_wf_feedback_dilog_0", R.layout.include_wf_feedback_dilog);
            layoutTagToId.put("layout/item_facility_type_filter_row_0", R.layout.item_facility_type_filter_row);
            layoutTagToId.put("layout/item_health_plan_filter_row_0", R.layout.item_health_plan_filter_row);
            layoutTagToId.put("layout/item_new_pharmacy_detail_location_map_0", R.layout.item_new_pharmacy_detail_location_map);
            layoutTagToId.put("layout/item_pharmacy_locator_list_main_0", R.layout.item_pharmacy_locator_list_main);
            layoutTagToId.put("layout/item_pharmacy_locator_screen_list_bottom_view_0", R.layout.item_pharmacy_locator_screen_list_bottom_view);
            layoutTagToId.put("layout/item_pharmacy_locator_search_0", R.layout.item_pharmacy_locator_search);
            layoutTagToId.put("layout/item_pharmacy_locator_show_more_button_view_0", R.layout.item_pharmacy_locator_show_more_button_view);
            layoutTagToId.put("layout/item_quick_link_0", R.layout.item_quick_link);
            layoutTagToId.put("layout/item_state_pharmacy_detail_default_pharmacy_0", R.layout.item_state_pharmacy_detail_default_pharmacy);
            layoutTagToId.put("layout/item_state_pharmacy_detail_name_header_0", R.layout.item_state_pharmacy_detail_name_header);
            layoutTagToId.put("layout/item_state_pharmacy_detail_notice_message_view_0", R.layout.item_state_pharmacy_detail_notice_message_view);
            layoutTagToId.put("layout/item_state_pharmacy_detail_pharmacy_address_0", R.layout.item_state_pharmacy_detail_pharmacy_address);
            layoutTagToId.put("layout/item_state_pharmacy_detail_pharmacy_hours_0", R.layout.item_state_pharmacy_detail_pharmacy_hours);
            layoutTagToId.put("layout/item_state_pharmacy_detail_phone_number_label_0", R.layout.item_state_pharmacy_detail_phone_number_label);
            layoutTagToId.put("layout/item_state_pharmacy_detail_phone_numbers_0", R.layout.item_state_pharmacy_detail_phone_numbers);
            layoutTagToId.put("layout/item_state_pharmacy_detail_view_line_0", R.layout.item_state_pharmacy_detail_view_line);
            layoutTagToId.put("layout/item_state_pharmacy_out_of_stock_info_0", R.layout.item_state_pharmacy_out_of_stock_info);
            layoutTagToId.put("layout/locator_activity_0", R.layout.locator_activity);
            layoutTagToId.put("layout/locator_colorado_filter_dialog_0", R.layout.locator_colorado_filter_dialog);
            layoutTagToId.put("layout/locator_facility_details_activity_0", R.layout.locator_facility_details_activity);
            layoutTagToId.put("layout/locator_facility_details_telephone_row_0", R.layout.locator_facility_details_telephone_row);
            layoutTagToId.put("layout/locator_facility_list_row_0", R.layout.locator_facility_list_row);
            layoutTagToId.put("layout/locator_fragment_list_0", R.layout.locator_fragment_list);
            layoutTagToId.put("layout/locator_fragment_tab_map_0", R.layout.locator_fragment_tab_map);
            layoutTagToId.put("layout/locator_map_popup_0", R.layout.locator_map_popup);
            layoutTagToId.put("layout/locator_popular_filter_dialog_0", R.layout.locator_popular_filter_dialog);
            layoutTagToId.put("layout/new_locator_activity_0", R.layout.new_locator_activity);
            layoutTagToId.put("layout/pharmacy_locator_search_action_bar_0", R.layout.pharmacy_locator_search_action_bar);
            layoutTagToId.put("layout/search_action_bar_0", R.layout.search_action_bar);
            layoutTagToId.put("layout/toolbar_layout_locator_0", R.layout.toolbar_layout_locator);
            layoutTagToId.put("layout/view_arrivals_notification_selectable_0", R.layout.view_arrivals_notification_selectable);
            // The last of the 67 tag entries, matching the final layout in layoutIds and case 67.
            layoutTagToId.put("layout/wf_feedback_bottomsheet_layout_0", R.layout.wf_feedback_bottomsheet_layout);
        }
    }
}
