/*
 * Resolves a view inflated from one of this module's 220 data-bound layouts to the binding object
 * that owns it, and answers the reverse lookups from tag string to layout id and from
 * binding-variable id to variable name. A layout resource id is first reduced to a dense index
 * from 1 to 220 through layoutIndexMap. getDataBinder groups that index into blocks of fifty and
 * hands it to one of five range methods. Each range method accepts exactly one tag string for its
 * layout before constructing the binding class. The lookup tables are filled once in static
 * initializers and are only read by this code afterwards, and collectDependencies names the
 * mappers of the other modules this one sits beside.
 */
package org.kp.m.pharmacy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.pharmacy.databinding.CheckoutScreenBinding;
import org.kp.m.pharmacy.databinding.NewContactInfoFormBindingImpl;
import org.kp.m.pharmacy.databinding.EditReminderFormBindingImpl;
import org.kp.m.pharmacy.databinding.ReminderFrequencyBindingImpl;
import org.kp.m.pharmacy.databinding.ReminderToTakeButtonBindingImpl;
import org.kp.m.pharmacy.databinding.PickUpItemBindingImpl;
import org.kp.m.pharmacy.databinding.PharmacyDetailsBinding;
import org.kp.m.pharmacy.databinding.DeliveryAddressVisibilityBinding;
import org.kp.m.pharmacy.databinding.LandingSectionItemBinding;
import org.kp.m.pharmacy.databinding.NewAddressButtonBinding;
import org.kp.m.pharmacy.databinding.OrderConfirmationAutoRefillBinding;
import org.kp.m.pharmacy.databinding.RxAutoRefillEstimatesBinding;
import org.kp.m.pharmacy.databinding.SetUpAutoRefillBinding;
import org.kp.m.pharmacy.databinding.FindByRxBinding;
import org.kp.m.pharmacy.databinding.ReminderFrequencyDayItemBinding;
import org.kp.m.pharmacy.databinding.PrescriptionDaysOfSupplyBinding;
import org.kp.m.pharmacy.databinding.SetReminderItemBindingImpl;
import org.kp.m.pharmacy.databinding.ReminderFrequencyForDayBinding;
import org.kp.m.pharmacy.databinding.AddUpdateAddressBinding;
import org.kp.m.pharmacy.databinding.FooterMessageBinding;
import org.kp.m.pharmacy.databinding.ErrorBadgeBinding2;
import org.kp.m.pharmacy.databinding.ReminderHistoryEmptyBinding;
import org.kp.m.pharmacy.databinding.CostSavingBannerBinding;
import org.kp.m.pharmacy.databinding.CheckoutItemBindingImpl;
import org.kp.m.pharmacy.databinding.DeliveryAddressItemBindingImpl;
import org.kp.m.pharmacy.databinding.LandingEntryBindingImpl;
import org.kp.m.pharmacy.databinding.MedicationItemBindingImpl;
import org.kp.m.pharmacy.databinding.CanceledOrBlankItemBinding;
import org.kp.m.pharmacy.databinding.ShippingDetailItemBinding;
import org.kp.m.pharmacy.databinding.EstimatedCostBinding;
import org.kp.m.pharmacy.databinding.DaysOfSupplyRowBinding;
import org.kp.m.pharmacy.databinding.FilterFillStatusBinding;
import org.kp.m.pharmacy.databinding.FooterViewBinding;
import org.kp.m.pharmacy.databinding.ReminderLabelBinding;
import org.kp.m.pharmacy.databinding.DeliveryAddressListBinding;
import org.kp.m.pharmacy.databinding.OrderConfirmationBinding;
import org.kp.m.pharmacy.databinding.AlertIconBinding;
import org.kp.m.pharmacy.databinding.ShippingOptionBinding;
import org.kp.m.pharmacy.databinding.LandingTitleBinding;
import org.kp.m.pharmacy.databinding.CheckoutItemStateBinding;
import org.kp.m.pharmacy.databinding.CheckoutErrorBannerBinding;
import org.kp.m.pharmacy.databinding.DeliveryAddressItemBinding;
import org.kp.m.pharmacy.databinding.EntrySectionBinding;
import org.kp.m.pharmacy.databinding.ReminderHistoryItemBinding;
import org.kp.m.pharmacy.databinding.OrderStatusDetailBinding;
import org.kp.m.pharmacy.databinding.OrderStatusListItemBinding;
import org.kp.m.pharmacy.databinding.OrderStatusBindingImpl;
import org.kp.m.pharmacy.databinding.MedicineNameBindingImpl;
import org.kp.m.pharmacy.databinding.ReminderDrugBindingImpl;
import org.kp.m.pharmacy.databinding.MailOrderPriceBindingImpl;
import org.kp.m.pharmacy.databinding.ReminderLabelBindingImpl;
import org.kp.m.pharmacy.databinding.FilterMedListBindingImpl;
import org.kp.m.pharmacy.databinding.PrescriptionDetailsBinding;
import org.kp.m.pharmacy.databinding.WarningBannerBinding;
import org.kp.m.pharmacy.databinding.GoToCartButtonBinding;
import org.kp.m.pharmacy.databinding.PharmacyEntryBinding;
import org.kp.m.pharmacy.databinding.CheckoutErrorBannerBinding2;
import org.kp.m.pharmacy.databinding.CheckoutItemBinding;
import org.kp.m.pharmacy.databinding.NoAddressDeliveryItemBindingImpl;
import org.kp.m.pharmacy.databinding.ProxySwitcherBindingImpl;
import org.kp.m.pharmacy.databinding.MedicationItemBindingImpl2;
import org.kp.m.pharmacy.databinding.OrderErrorItemBindingImpl;
import org.kp.m.pharmacy.databinding.OrderStatusItemBindingImpl;
import org.kp.m.pharmacy.databinding.PrescriptionItemBindingImpl;
import org.kp.m.pharmacy.databinding.SelectDaysOfSupplyBinding;
import org.kp.m.pharmacy.databinding.ReminderInformationBinding;
import org.kp.m.pharmacy.databinding.PharmacyPickUpPriceBinding;
import org.kp.m.pharmacy.databinding.ReminderToTakeSwitchBinding;
import org.kp.m.pharmacy.databinding.CopayHeaderBinding;
import org.kp.m.pharmacy.databinding.BottomSheetBinding2;
import org.kp.m.pharmacy.databinding.CheckoutFooterBinding;
import org.kp.m.pharmacy.databinding.ChatBannerBinding;
import org.kp.m.pharmacy.databinding.PaymentCardBinding;
import org.kp.m.pharmacy.databinding.ShippingMethodBinding;
import org.kp.m.pharmacy.databinding.ShippingMethodTitleBinding;
import org.kp.m.pharmacy.databinding.SingleViewBinding;
import org.kp.m.pharmacy.databinding.SpecialInstructionItemBinding;
import org.kp.m.pharmacy.databinding.MedicationListItemBinding;
import org.kp.m.pharmacy.databinding.OrderSubmissionItemBinding2;
import org.kp.m.pharmacy.databinding.OrderStatusCardBinding3;
import org.kp.m.pharmacy.databinding.ProxyListItemBinding;
import org.kp.m.pharmacy.databinding.SetupAutoRefillBinding;
import org.kp.m.pharmacy.databinding.MobileNumberSaveButtonBinding;
import org.kp.m.pharmacy.databinding.PrescriptionAmountOptionsBinding2;
import org.kp.m.pharmacy.databinding.FilterResetButtonBinding;
import org.kp.m.pharmacy.databinding.PharmacyLandingBinding;
import org.kp.m.pharmacy.databinding.RecyclerListBinding;
import org.kp.m.pharmacy.databinding.HormonalContraceptionBinding;
import org.kp.m.pharmacy.databinding.AutoRefillMobileNumberBinding;
import org.kp.m.pharmacy.databinding.AutoRefillTitleBinding;
import org.kp.m.pharmacy.databinding.CheckoutContactInfoBinding;
import org.kp.m.pharmacy.databinding.SingleViewBinding2;
import org.kp.m.pharmacy.databinding.CheckoutSubItemsBinding;
import org.kp.m.pharmacy.databinding.SpecialInstructionsDeliveryBinding;
import org.kp.m.pharmacy.databinding.NotificationBannerBinding;
import org.kp.m.pharmacy.databinding.PaymentInfoBinding;
import org.kp.m.pharmacy.databinding.HpaStatusBinding;
import org.kp.m.pharmacy.databinding.DividersBinding;
import org.kp.m.pharmacy.databinding.HeaderLabelBinding;
import org.kp.m.pharmacy.databinding.MobileNumberInputBinding;
import org.kp.m.pharmacy.databinding.PrescriptionDetailsItemBinding;
import org.kp.m.pharmacy.databinding.RepeatFrequencyItemBinding;
import org.kp.m.pharmacy.databinding.MedListPrescribedByBinding;
import org.kp.m.pharmacy.databinding.RefillReminderBinding;
import org.kp.m.pharmacy.databinding.BottomSheetBinding3;
import org.kp.m.pharmacy.databinding.ReminderToTakeSettingsBinding;
import org.kp.m.pharmacy.databinding.SetupAutoRefillItemBindingImpl;
import org.kp.m.pharmacy.databinding.CheckoutEmptyCartBindingImpl;
import org.kp.m.pharmacy.databinding.CheckoutFooterButtonBindingImpl;
import org.kp.m.pharmacy.databinding.MedicationListEntryBindingImpl;
import org.kp.m.pharmacy.databinding.PharmacyCardItemBinding;
import org.kp.m.pharmacy.databinding.OrderConfirmationAccessibilityOptionBinding2;
import org.kp.m.pharmacy.databinding.OrderDetailsPaymentBinding;
import org.kp.m.pharmacy.databinding.PaymentCardBinding2;
import org.kp.m.pharmacy.databinding.RefillReminderAutoRefillBinding;
import org.kp.m.pharmacy.databinding.SetupAutoRefillMobileNumberBinding;
import org.kp.m.pharmacy.databinding.FilterMedlistPrescribedByBinding;
import org.kp.m.pharmacy.databinding.PrescriptionDrugNameBinding;
import org.kp.m.pharmacy.databinding.SortListItemBinding;
import org.kp.m.pharmacy.databinding.MedicationGoToCartBinding;
import org.kp.m.pharmacy.databinding.ReminderEmptyStateBinding;
import org.kp.m.pharmacy.databinding.ReminderNotificationsSettingsBinding;
import org.kp.m.pharmacy.databinding.MedicationOrderByRxBinding;
import org.kp.m.pharmacy.databinding.SetupAutoRefillItemBindingImpl2;
import org.kp.m.pharmacy.databinding.CheckoutItemBindingImpl2;
import org.kp.m.pharmacy.databinding.DeliveryWindowBindingImpl;
import org.kp.m.pharmacy.databinding.MedicationListItemBindingImpl;
import org.kp.m.pharmacy.databinding.ProxyPickerBindingImpl;
import org.kp.m.pharmacy.databinding.OrderConfirmationBinding2;
import org.kp.m.pharmacy.databinding.PharmacyDetailBinding2;
import org.kp.m.pharmacy.databinding.PaymentAccountBinding;
import org.kp.m.pharmacy.databinding.RefillReminderBinding2;
import org.kp.m.pharmacy.databinding.SetupAutoRefillBinding3;
import org.kp.m.pharmacy.databinding.PrescribedByDoctorBinding;
import org.kp.m.pharmacy.databinding.PrescriptionDetailsBinding2;
import org.kp.m.pharmacy.databinding.SortListItemBinding2;
import org.kp.m.pharmacy.databinding.NewMobileNumberBinding2;
import org.kp.m.pharmacy.databinding.RxAppearanceContentBinding;
import org.kp.m.pharmacy.databinding.SpecialInstructionsBinding;
import org.kp.m.pharmacy.databinding.PharmacyCountButtonBinding;
import org.kp.m.pharmacy.databinding.SetupAutoRefillItemBinding;
import org.kp.m.pharmacy.databinding.CheckoutItemTitleBinding;
import org.kp.m.pharmacy.databinding.NddSpecialInstructionItemBinding;
import org.kp.m.pharmacy.databinding.ReminderEndDateBinding;
import org.kp.m.pharmacy.databinding.MedicationListFilterBinding;
import org.kp.m.pharmacy.databinding.OrderConfirmationPharmacyLinkBinding;
import org.kp.m.pharmacy.databinding.OrderDetailsHoursBinding;
import org.kp.m.pharmacy.databinding.CheckoutShippingMethodBinding2;
import org.kp.m.pharmacy.databinding.RefillReminderItemBinding;
import org.kp.m.pharmacy.databinding.AutoRefillButtonsBinding;
import org.kp.m.pharmacy.databinding.PrescribedByItemBinding;
import org.kp.m.pharmacy.databinding.PrescriptionReminderBinding;
import org.kp.m.pharmacy.databinding.UpdateReminderBinding2;
import org.kp.m.pharmacy.databinding.FindByRxBinding3;
import org.kp.m.pharmacy.databinding.PharmacySetReminderBinding;
import org.kp.m.pharmacy.databinding.SpecialInstructionsBindingImpl;
import org.kp.m.pharmacy.databinding.SetReminderDoneButtonBindingImpl;
import org.kp.m.pharmacy.databinding.AutoRefillItemBindingImpl;
import org.kp.m.pharmacy.databinding.CheckoutAddressItemBinding;
import org.kp.m.pharmacy.databinding.ShippingMethodSelectionBinding;
import org.kp.m.pharmacy.databinding.ReminderFrequencyBinding;
import org.kp.m.pharmacy.databinding.ReminderBannerBindingImpl;
import org.kp.m.pharmacy.databinding.OrderNoticeBindingImpl;
import org.kp.m.pharmacy.databinding.PharmacyPhoneBindingImpl;
import org.kp.m.pharmacy.databinding.CheckoutTitleBindingImpl;
import org.kp.m.pharmacy.databinding.AutoRefillInfoBindingImpl;
import org.kp.m.pharmacy.databinding.ErrorBannerBindingImpl;
import org.kp.m.pharmacy.databinding.PrescriptionAutoRefillBinding;
import org.kp.m.pharmacy.databinding.PrescriptionInfoBinding;
import org.kp.m.pharmacy.databinding.TeenAlertBinding;
import org.kp.m.pharmacy.databinding.OrderDetailsLoadingBinding;
import org.kp.m.pharmacy.databinding.ReminderFrequencyBinding2;
import org.kp.m.pharmacy.databinding.OrderConfirmationPhoneNumberBinding;
import org.kp.m.pharmacy.databinding.PickupOptionBinding;
import org.kp.m.pharmacy.databinding.SingleViewBinding3;
import org.kp.m.pharmacy.databinding.CheckoutErrorBannerBinding3;
import org.kp.m.pharmacy.databinding.ShippingMethodBinding2;
import org.kp.m.pharmacy.databinding.ReminderStartDateBinding2;
import org.kp.m.pharmacy.databinding.AfcErrorBinding;
import org.kp.m.pharmacy.databinding.OrderConfirmationNotificationsBinding;
import org.kp.m.pharmacy.databinding.RxDetailItemBinding;
import org.kp.m.pharmacy.databinding.ErrorAlertItemBinding;
import org.kp.m.pharmacy.databinding.FindByRxItemBinding2;
import org.kp.m.pharmacy.databinding.AutoRefillFooterBinding;
import org.kp.m.pharmacy.databinding.PrescriptionCartButtonBinding;
import org.kp.m.pharmacy.databinding.OrderTrackingBinding;
import org.kp.m.pharmacy.databinding.SimpleViewBinding;
import org.kp.m.pharmacy.databinding.PharmacyRecyclerViewBinding;
import org.kp.m.pharmacy.databinding.SetupAutoRefillBinding4;
import org.kp.m.pharmacy.databinding.AddUpdateAddressBinding3;
import org.kp.m.pharmacy.databinding.RttErrorItemBinding;
import org.kp.m.pharmacy.databinding.ReminderHistoryItemBinding2;
import org.kp.m.pharmacy.databinding.CheckoutMessageBinding;
import org.kp.m.pharmacy.databinding.ReminderHistoryDateBinding;
import org.kp.m.pharmacy.databinding.PharmacyNotificationBinding;
import org.kp.m.pharmacy.databinding.MedicationItemBinding;
import org.kp.m.pharmacy.databinding.OrderConfirmationSubmissionDetailsBinding;
import org.kp.m.pharmacy.databinding.RxStatusItemBinding;
import org.kp.m.pharmacy.databinding.StatusTextBinding;
import org.kp.m.pharmacy.databinding.FindByRxFooterBinding;
import org.kp.m.pharmacy.databinding.SetReminderItemBinding2;
import org.kp.m.pharmacy.databinding.PrescriptionDetailsSaveButtonBinding;
import org.kp.m.pharmacy.databinding.PrescriptionDetailsHeaderBinding2;
import org.kp.m.pharmacy.databinding.TeenPrivacyLawsBindingImpl;
import org.kp.m.pharmacy.databinding.AddUpdateAddressBindingImpl;
import org.kp.m.pharmacy.databinding.ActivitySortScreenBinding2;
import org.kp.m.pharmacy.databinding.IncludeDeliveryAddressDetailsBinding;
import org.kp.m.pharmacy.databinding.IncludeProxySwitcherBinding;
import org.kp.m.pharmacy.databinding.ItemCheckoutPaymentHpaBinding2;
import org.kp.m.pharmacy.databinding.ItemCheckoutScreenMultipleErrorBannerBinding;
import org.kp.m.pharmacy.databinding.AutoRefillItemBinding;
import org.kp.m.pharmacy.databinding.ReminderBannerBinding;
import org.kp.m.pharmacy.databinding.DualChoiceCardBinding;
import org.kp.m.pharmacy.databinding.OrderConfirmationSuccessBinding;
import org.kp.m.pharmacy.databinding.TrackingButtonBinding;
import org.kp.m.pharmacy.databinding.PharmacyNotificationBannerBinding;
import org.kp.m.pharmacy.databinding.FindByRxHeaderBinding2;
import org.kp.m.pharmacy.databinding.UpdateReminderMedicationBinding;
import org.kp.m.pharmacy.databinding.PrescriptionFillOptionBinding;
import org.kp.m.pharmacy.databinding.SetReminderLabelBinding;

/**
 * Keeps no per-instance state, so every instance gives the same answers from the shared static
 * tables. A null result from either getDataBinder overload means the layout id is not one of the
 * 220 listed here, which tells the caller that this mapper does not own it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps an R.layout resource id to its dense index, 1 to 220. SparseIntArray.get returns 0 for
     * an absent key, so 0 means "not a layout of this module" and no entry may use it. The initial
     * capacity of 220 equals the number of puts below. Indexes follow the alphabetical order of
     * the layout names, but nothing in this code depends on that order. What matters is that each
     * index equals the case label for the same layout in the range methods.
     */
    public static final SparseIntArray layoutIndexMap = new SparseIntArray(220);

    static {
        // Index 1 opens the first block: getDataBinder computes (1 - 1) / 50 = 0, which selects
        // bindLayouts1To50, where case 1 builds the binding for this layout.
        layoutIndexMap.put(R.layout.activity_checkout_flow, 1);
        layoutIndexMap.put(R.layout.activity_day_frequency, 2);
        layoutIndexMap.put(R.layout.activity_delivery_address, 3);
        layoutIndexMap.put(R.layout.activity_filter_med_list, 4);
        layoutIndexMap.put(R.layout.activity_how_copay_calcualted, 5);
        layoutIndexMap.put(R.layout.activity_landing_screen, 6);
        layoutIndexMap.put(R.layout.activity_med_list_prescribed_by, 7);
        layoutIndexMap.put(R.layout.activity_medication_list, 8);
        layoutIndexMap.put(R.layout.activity_new_mobile_number, 9);
        layoutIndexMap.put(R.layout.activity_order_by_rx_number, 10);
        layoutIndexMap.put(R.layout.activity_order_details, 11);
        layoutIndexMap.put(R.layout.activity_order_status_list, 12);
        layoutIndexMap.put(R.layout.activity_pharmacy_add_update_address, 13);
        layoutIndexMap.put(R.layout.activity_pharmacy_add_update_contact_info, 14);
        layoutIndexMap.put(R.layout.activity_pharmacy_delivery_address, 15);
        // Index 16 gives (16 - 1) / 50 = 0 by integer division, so every index from 1 to 50 lands
        // in the same range method regardless of screen or row type.
        layoutIndexMap.put(R.layout.activity_pharmacy_order_confirmation, 16);
        layoutIndexMap.put(R.layout.activity_pharmacy_prescription_detail, 17);
        layoutIndexMap.put(R.layout.activity_pharmacy_select_days_of_supply, 18);
        layoutIndexMap.put(R.layout.activity_proxy_list, 19);
        layoutIndexMap.put(R.layout.activity_refill_reminder, 20);
        layoutIndexMap.put(R.layout.activity_reminders_to_take_history, 21);
        layoutIndexMap.put(R.layout.activity_rx_appearance, 22);
        layoutIndexMap.put(R.layout.activity_set_reminder, 23);
        layoutIndexMap.put(R.layout.activity_set_reminder_frequency, 24);
        layoutIndexMap.put(R.layout.activity_setup_auto_refill, 25);
        layoutIndexMap.put(R.layout.activity_sort_screen, 26);
        layoutIndexMap.put(R.layout.activity_update_reminder, 27);
        layoutIndexMap.put(R.layout.checkout_section_footer, 28);
        layoutIndexMap.put(R.layout.edit_text_invalid_character_layout, 29);
        layoutIndexMap.put(R.layout.error_toast_pharmacy_add_update_address, 30);
        layoutIndexMap.put(R.layout.estimated_total_submit_button, 31);
        layoutIndexMap.put(R.layout.fragment_hormonal_contraception_details_bottom_sheet, 32);
        layoutIndexMap.put(R.layout.fragment_pharmacy_instructions_bottom_sheet, 33);
        layoutIndexMap.put(R.layout.fragment_reminder_method, 34);
        layoutIndexMap.put(R.layout.fragment_special_instruction_ndd_bottom_sheet, 35);
        layoutIndexMap.put(R.layout.fragment_special_instruction_sdd_bottom_sheet, 36);
        layoutIndexMap.put(R.layout.include_add_mobile_phone_numder_order_confirmation, 37);
        layoutIndexMap.put(R.layout.include_check_default_delivery_address, 38);
        layoutIndexMap.put(R.layout.include_delivery_address_details, 39);
        layoutIndexMap.put(R.layout.include_frequency_repeat_on_layout, 40);
        layoutIndexMap.put(R.layout.include_mail_error_badge_layout, 41);
        layoutIndexMap.put(R.layout.include_mail_order_type_layout, 42);
        layoutIndexMap.put(R.layout.include_medication_go_to_cart_layout, 43);
        layoutIndexMap.put(R.layout.include_member_service_floating_banner, 44);
        layoutIndexMap.put(R.layout.include_mobile_number_details, 45);
        layoutIndexMap.put(R.layout.include_notifications_settings_status_banner, 46);
        layoutIndexMap.put(R.layout.include_order_by_rx_layout_for_teen_alert, 47);
        layoutIndexMap.put(R.layout.include_pharmacy_cart_layout, 48);
        layoutIndexMap.put(R.layout.include_pharmacy_set_reminder_done_layout, 49);
        // Index 50 is the last one in block 0, because (50 - 1) / 50 = 0. The next put, index 51,
        // gives 50 / 50 = 1 and moves to bindLayouts51To100.
        layoutIndexMap.put(R.layout.include_pickup_type_layout, 50);
        // First index of block 1: (51 - 1) / 50 = 1, handled by bindLayouts51To100.
        layoutIndexMap.put(R.layout.include_prescription_details_rtt_error_layout, 51);
        layoutIndexMap.put(R.layout.include_proxy_switcher, 52);
        layoutIndexMap.put(R.layout.include_reminder_action_button, 53);
        layoutIndexMap.put(R.layout.include_reminders_to_take_empty_state, 54);
        layoutIndexMap.put(R.layout.item_action_title_row, 55);
        layoutIndexMap.put(R.layout.item_announcement_row, 56);
        // Indexes 57 and 58 (item_auto_refill_...) come before 59 to 62 (item_autorefill_...)
        // because the underscore sorts before the letter r. The ordering is alphabetical by
        // character code, not by words.
        layoutIndexMap.put(R.layout.item_auto_refill_default_card_payment, 57);
        layoutIndexMap.put(R.layout.item_auto_refill_payment_header, 58);
        layoutIndexMap.put(R.layout.item_autorefill_estimated_charges, 59);
        layoutIndexMap.put(R.layout.item_autorefill_estimated_header, 60);
        layoutIndexMap.put(R.layout.item_autorefill_in_cart_title, 61);
        layoutIndexMap.put(R.layout.item_autorefill_shipping_info, 62);
        layoutIndexMap.put(R.layout.item_bottom_rounded_corner_row, 63);
        layoutIndexMap.put(R.layout.item_bucket_history, 64);
        layoutIndexMap.put(R.layout.item_checkout_payment_hpa, 65);
        layoutIndexMap.put(R.layout.item_checkout_pharmacy_pickup_type_layout, 66);
        layoutIndexMap.put(R.layout.item_checkout_save_cost_banner, 67);
        layoutIndexMap.put(R.layout.item_checkout_screen_accessibility_options, 68);
        layoutIndexMap.put(R.layout.item_checkout_screen_address_error_banner, 69);
        layoutIndexMap.put(R.layout.item_checkout_screen_contact_info_footer, 70);
        layoutIndexMap.put(R.layout.item_checkout_screen_contact_info_phone_email, 71);
        layoutIndexMap.put(R.layout.item_checkout_screen_empty_shopping_cart, 72);
        layoutIndexMap.put(R.layout.item_checkout_screen_estimated_total, 73);
        layoutIndexMap.put(R.layout.item_checkout_screen_items_in_cart_title, 74);
        layoutIndexMap.put(R.layout.item_checkout_screen_mail_address, 75);
        layoutIndexMap.put(R.layout.item_checkout_screen_mail_error_banner, 76);
        layoutIndexMap.put(R.layout.item_checkout_screen_medi_cal_exception, 77);
        layoutIndexMap.put(R.layout.item_checkout_screen_multiple_error_banner, 78);
        layoutIndexMap.put(R.layout.item_checkout_screen_pharmacy_pickup, 79);
        layoutIndexMap.put(R.layout.item_checkout_screen_rx_details, 80);
        layoutIndexMap.put(R.layout.item_checkout_screen_sdd_select_time_error_banner, 81);
        layoutIndexMap.put(R.layout.item_checkout_screen_section_title_header, 82);
        layoutIndexMap.put(R.layout.item_checkout_screen_shipping_method, 83);
        layoutIndexMap.put(R.layout.item_checkout_screen_shipping_method_bottom_view, 84);
        layoutIndexMap.put(R.layout.item_checkout_screen_shopping_cart_footer, 85);
        layoutIndexMap.put(R.layout.item_checkout_screen_special_instruction_sdd, 86);
        layoutIndexMap.put(R.layout.item_checkout_screen_special_instructions, 87);
        layoutIndexMap.put(R.layout.item_checkout_screen_title, 88);
        layoutIndexMap.put(R.layout.item_checkout_shipping_method_selection_layout, 89);
        layoutIndexMap.put(R.layout.item_date_view, 90);
        layoutIndexMap.put(R.layout.item_default_card_error, 91);
        layoutIndexMap.put(R.layout.item_delivery_address_bottom_view, 92);
        layoutIndexMap.put(R.layout.item_delivery_address_header, 93);
        layoutIndexMap.put(R.layout.item_delivery_address_option, 94);
        layoutIndexMap.put(R.layout.item_delivery_address_require, 95);
        layoutIndexMap.put(R.layout.item_delivery_address_top_rounded_header, 96);
        layoutIndexMap.put(R.layout.item_estimated_total, 97);
        layoutIndexMap.put(R.layout.item_find_by_rx, 98);
        layoutIndexMap.put(R.layout.item_find_by_rx_header, 99);
        // Index 100 is the last in block 1, since (100 - 1) / 50 = 1. Index 101 below gives 100 /
        // 50 = 2 and belongs to bindLayouts101To150.
        layoutIndexMap.put(R.layout.item_frequency_end_date, 100);
        layoutIndexMap.put(R.layout.item_frequency_header, 101);
        layoutIndexMap.put(R.layout.item_frequency_start_date, 102);
        layoutIndexMap.put(R.layout.item_get_refill_reminders_banner_row, 103);
        layoutIndexMap.put(R.layout.item_get_reminders_to_take_banner_row, 104);
        layoutIndexMap.put(R.layout.item_landing_screen_action_row, 105);
        layoutIndexMap.put(R.layout.item_landing_screen_bottom_entry_row, 106);
        layoutIndexMap.put(R.layout.item_landing_screen_pharmacy_entry_row, 107);
        layoutIndexMap.put(R.layout.item_landing_screen_proxy_switcher_row, 108);
        layoutIndexMap.put(R.layout.item_layout_delivery_time_header, 109);
        layoutIndexMap.put(R.layout.item_layout_delivery_time_option_row, 110);
        layoutIndexMap.put(R.layout.item_medication_card_row, 111);
        layoutIndexMap.put(R.layout.item_medication_list_proxy_switcher_row, 112);
        layoutIndexMap.put(R.layout.item_medication_list_quick_filter_row, 113);
        layoutIndexMap.put(R.layout.item_medication_reminders_to_take_banner, 114);
        layoutIndexMap.put(R.layout.item_medlist_afc_error_banner, 115);
        layoutIndexMap.put(R.layout.item_medlist_auto_refill_status_banner, 116);
        layoutIndexMap.put(R.layout.item_medlist_dual_choice, 117);
        layoutIndexMap.put(R.layout.item_new_delivery_address, 118);
        layoutIndexMap.put(R.layout.item_no_prescriptions, 119);
        layoutIndexMap.put(R.layout.item_no_reminder, 120);
        layoutIndexMap.put(R.layout.item_no_result_found, 121);
        layoutIndexMap.put(R.layout.item_not_entitled, 122);
        layoutIndexMap.put(R.layout.item_notification_banner, 123);
        layoutIndexMap.put(R.layout.item_order_confirmation_accessibility_option, 124);
        layoutIndexMap.put(R.layout.item_order_confirmation_auto_refill_banner, 125);
        layoutIndexMap.put(R.layout.item_order_confirmation_footer, 126);
        layoutIndexMap.put(R.layout.item_order_confirmation_multiple_order_notice, 127);
        layoutIndexMap.put(R.layout.item_order_confirmation_notification_updates, 128);
        layoutIndexMap.put(R.layout.item_order_confirmation_order_submit_details, 129);
        layoutIndexMap.put(R.layout.item_order_confirmation_order_sucess, 130);
        layoutIndexMap.put(R.layout.item_order_confirmation_set_up_auto_refill_banner, 131);
        layoutIndexMap.put(R.layout.item_order_details_canceled_or_blank_order_status, 132);
        layoutIndexMap.put(R.layout.item_order_details_order_status, 133);
        layoutIndexMap.put(R.layout.item_order_details_order_status_error, 134);
        layoutIndexMap.put(R.layout.item_order_details_order_submission, 135);
        layoutIndexMap.put(R.layout.item_order_details_payment_info, 136);
        layoutIndexMap.put(R.layout.item_order_details_payment_issue_fix, 137);
        layoutIndexMap.put(R.layout.item_order_details_pharmacy_detail, 138);
        layoutIndexMap.put(R.layout.item_order_details_pharmacy_hours_detail, 139);
        layoutIndexMap.put(R.layout.item_order_details_pharmacy_phone_detail, 140);
        layoutIndexMap.put(R.layout.item_order_details_rx_detail, 141);
        layoutIndexMap.put(R.layout.item_order_details_rx_status, 142);
        layoutIndexMap.put(R.layout.item_order_details_rx_tracking, 143);
        layoutIndexMap.put(R.layout.item_order_details_separator, 144);
        layoutIndexMap.put(R.layout.item_order_details_shipping_detail, 145);
        layoutIndexMap.put(R.layout.item_order_status_card, 146);
        layoutIndexMap.put(R.layout.item_order_status_error, 147);
        layoutIndexMap.put(R.layout.item_order_status_escript_order_card, 148);
        layoutIndexMap.put(R.layout.item_payment_card_title, 149);
        // Index 150 closes block 2 with (150 - 1) / 50 = 2. Index 151 on the next line starts
        // block 3, bindLayouts151To200.
        layoutIndexMap.put(R.layout.item_payment_details_card, 150);
        layoutIndexMap.put(R.layout.item_payment_details_hpa, 151);
        layoutIndexMap.put(R.layout.item_payment_footer, 152);
        layoutIndexMap.put(R.layout.item_payment_header, 153);
        layoutIndexMap.put(R.layout.item_payment_multiple_options_available, 154);
        layoutIndexMap.put(R.layout.item_pharmacy_landing_title_row, 155);
        layoutIndexMap.put(R.layout.item_pharmacy_notifications_blue_banner_row, 156);
        layoutIndexMap.put(R.layout.item_prescription_auto_refill, 157);
        layoutIndexMap.put(R.layout.item_prescription_detail_estimated_cost, 158);
        layoutIndexMap.put(R.layout.item_prescription_detail_order_status, 159);
        layoutIndexMap.put(R.layout.item_prescription_details_auto_refill_status_banner, 160);
        layoutIndexMap.put(R.layout.item_proxy_list_row, 161);
        layoutIndexMap.put(R.layout.item_refill_reminder_category_seperator, 162);
        layoutIndexMap.put(R.layout.item_refill_reminder_header_view, 163);
        layoutIndexMap.put(R.layout.item_refill_reminder_manage_notification, 164);
        layoutIndexMap.put(R.layout.item_refill_reminder_prescriptions_status, 165);
        layoutIndexMap.put(R.layout.item_rx_auto_refill_estimates, 166);
        layoutIndexMap.put(R.layout.item_rx_order_drugs_details, 167);
        layoutIndexMap.put(R.layout.item_rx_order_footer, 168);
        layoutIndexMap.put(R.layout.item_search_no_result, 169);
        layoutIndexMap.put(R.layout.item_search_rx_order, 170);
        layoutIndexMap.put(R.layout.item_select_days_of_supply, 171);
        layoutIndexMap.put(R.layout.item_select_days_of_supply_header, 172);
        layoutIndexMap.put(R.layout.item_select_days_of_supply_main, 173);
        layoutIndexMap.put(R.layout.item_setup_auto_refill_delivery_details, 174);
        layoutIndexMap.put(R.layout.item_setup_auto_refill_header, 175);
        layoutIndexMap.put(R.layout.item_setup_auto_refill_mobile_details, 176);
        layoutIndexMap.put(R.layout.item_setup_autorefill_accessibility_options, 177);
        layoutIndexMap.put(R.layout.item_setup_autorefill_confirm_button, 178);
        layoutIndexMap.put(R.layout.item_setup_autorefill_missing_data_error, 179);
        layoutIndexMap.put(R.layout.item_setup_autorefill_section_footer, 180);
        layoutIndexMap.put(R.layout.item_state_add_time_reminder_view, 181);
        layoutIndexMap.put(R.layout.item_state_attached_medications_view, 182);
        layoutIndexMap.put(R.layout.item_state_day_frequncy_type, 183);
        layoutIndexMap.put(R.layout.item_state_fill_status_view, 184);
        layoutIndexMap.put(R.layout.item_state_image_info_reminder_view, 185);
        layoutIndexMap.put(R.layout.item_state_instruction_reminder_view, 186);
        layoutIndexMap.put(R.layout.item_state_new_mobile_number_add_button_view, 187);
        layoutIndexMap.put(R.layout.item_state_new_mobile_number_add_view, 188);
        layoutIndexMap.put(R.layout.item_state_prescribed_by_fil_view, 189);
        layoutIndexMap.put(R.layout.item_state_prescribing_clinician_options_view, 190);
        layoutIndexMap.put(R.layout.item_state_prescribing_clinician_view, 191);
        layoutIndexMap.put(R.layout.item_state_prescription_auto_refill_module, 192);
        layoutIndexMap.put(R.layout.item_state_prescription_detail_manager_cart, 193);
        layoutIndexMap.put(R.layout.item_state_prescription_detail_save_new_collection, 194);
        layoutIndexMap.put(R.layout.item_state_prescription_details_365_amount_options, 195);
        layoutIndexMap.put(R.layout.item_state_prescription_details_amount_options, 196);
        layoutIndexMap.put(R.layout.item_state_prescription_details_amount_options_footer, 197);
        layoutIndexMap.put(R.layout.item_state_prescription_details_amount_options_mail_order, 198);
        layoutIndexMap.put(R.layout.item_state_prescription_details_amount_options_pickup_order, 199);
        // Index 200 closes block 3, because (200 - 1) / 50 = 3. Index 201 starts block 4.
        layoutIndexMap.put(R.layout.item_state_prescription_details_amount_options_status_message, 200);
        layoutIndexMap.put(R.layout.item_state_prescription_details_drug_image_and_specification, 201);
        layoutIndexMap.put(R.layout.item_state_prescription_details_header_view, 202);
        layoutIndexMap.put(R.layout.item_state_prescription_details_prescribed_by, 203);
        layoutIndexMap.put(R.layout.item_state_prescription_details_refill_reminder_module, 204);
        layoutIndexMap.put(R.layout.item_state_prescription_details_rx_details, 205);
        layoutIndexMap.put(R.layout.item_state_prescription_details_status, 206);
        // Index 207 follows 206 because "prescriptions" sorts after "prescription_" (s comes after
        // the underscore). Its case label in bindLayouts201To220 is 207 as well.
        layoutIndexMap.put(R.layout.item_state_prescriptions_details_amount_options_header, 207);
        layoutIndexMap.put(R.layout.item_state_reminder_label_view, 208);
        layoutIndexMap.put(R.layout.item_state_reminder_schedule_view_type, 209);
        layoutIndexMap.put(R.layout.item_state_reminder_to_take_footer_view, 210);
        layoutIndexMap.put(R.layout.item_state_reminder_to_take_header_view, 211);
        layoutIndexMap.put(R.layout.item_state_reminder_to_take_notification_type, 212);
        layoutIndexMap.put(R.layout.item_state_reset_filters_view, 213);
        layoutIndexMap.put(R.layout.item_state_set_reminder_repeat_frequency_view, 214);
        layoutIndexMap.put(R.layout.item_state_sort_by_view, 215);
        layoutIndexMap.put(R.layout.item_state_sort_options_view, 216);
        layoutIndexMap.put(R.layout.item_state_update_reminder_view, 217);
        layoutIndexMap.put(R.layout.item_teen, 218);
        layoutIndexMap.put(R.layout.item_top_rounded_corner_row, 219);
        // Highest index: (220 - 1) / 50 = 4 selects bindLayouts201To220. A layout given index 221
        // would also compute 4 and reach that method, which then needs a matching case. An index
        // of 251 or more computes 5, for which getDataBinder has no case and returns null.
        layoutIndexMap.put(R.layout.teen_privacy_bottom_sheet, 220);
    }

    /**
     * Builds the binding for a layout inflated with a single root view. layoutId is an R.layout
     * resource id, not the dense index. The method returns null for ids this module does not list
     * and throws RuntimeException when the root view carries no tag. The range methods it calls
     * throw IllegalArgumentException when the tag is present but is not the one expected for that
     * layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id absent from the table comes back as 0, never negative. The > 0 test below
        // therefore separates this module's layouts from all others, including the id 0 itself.
        int localizedLayoutId = layoutIndexMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The range methods compare this object against string literals of the form
            // "layout/<name>_0". Any other object, including a string with a different suffix,
            // fails the equals check and leads to an IllegalArgumentException.
            Object tag = view.getTag();
            // Rejected before dispatch, so a missing tag always surfaces as a RuntimeException
            // with the same message for every layout. A caller catching only
            // IllegalArgumentException will not catch this case.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Integer division groups the indexes in blocks of fifty. Index 1 gives 0, 50 gives 0,
            // 51 gives 1, and 137 gives 136 / 50 = 2, which selects bindLayouts101To150. Index 220
            // gives 219 / 50 = 4. Each range method therefore holds at most fifty cases.
            switch((localizedLayoutId - 1) / 50) {
                case 0:
                    return bindLayouts1To50(component, view, localizedLayoutId, tag);
                case 1:
                    return bindLayouts51To100(component, view, localizedLayoutId, tag);
                case 2:
                    return bindLayouts101To150(component, view, localizedLayoutId, tag);
                case 3:
                    return bindLayouts151To200(component, view, localizedLayoutId, tag);
                case 4:
                    // The last block covers only indexes 201 to 220. There is no default branch,
                    // so a block number above 4 falls out of the switch to the null return below.
                    return bindLayouts201To220(component, view, localizedLayoutId, tag);
            }
        }
        // Reached for any layout id not in layoutIndexMap, and for a block number no case handles.
        return null;
    }

    /**
     * Overload that takes an array of root views. It returns null for a null or empty array. For a
     * listed layout it throws when the first view has no tag, and on every other path it returns
     * null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Tested before views[0] is read: reading it would throw NullPointerException on a null
        // array and ArrayIndexOutOfBoundsException on an empty one.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndexMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other elements of the array are not
            // inspected.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this overload that does not throw ends here, whatever layoutId holds.
        return null;
    }

    /**
     * Cases for indexes 1 to 50. Each case accepts one exact tag string: a match constructs the
     * layout's binding class from the component and the root view, and a mismatch throws
     * IllegalArgumentException naming the layout and echoing the tag. The method is public, so a
     * direct caller passing a null tag gets that exception with "Received: null" rather than the
     * RuntimeException getDataBinder raises. An index outside 1 to 50 matches no case and returns
     * null.
     */
    public final ViewDataBinding bindLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // localizedLayoutId must be the dense index from layoutIndexMap. Passing an R.layout
        // resource id here matches no case and returns null.
        switch(localizedLayoutId) {
                // Index 1. The literal is on the left of equals(tag), so a tag that is not a
                // String simply fails the match instead of throwing ClassCastException, and then
                // reaches the throw below.
                case  1 : { // R.layout.activity_checkout_flow
                    if ("layout/activity_checkout_flow_0".equals(tag)) {
                        return new CheckoutScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_checkout_flow is invalid. Received: " + tag);
                }
                // ReminderFrequencyForDayBinding. The classes with similar names,
                // ReminderFrequencyBinding, ReminderFrequencyBindingImpl and
                // ReminderFrequencyBinding2, are built for indexes 101, 40 and 24, so each is tied
                // to a different layout.
                case  2 : { // R.layout.activity_day_frequency
                    if ("layout/activity_day_frequency_0".equals(tag)) {
                        return new ReminderFrequencyForDayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_day_frequency is invalid. Received: " + tag);
                }
                // DeliveryAddressListBinding. The related DeliveryAddressItemBindingImpl and
                // DeliveryAddressItemBinding belong to indexes 93 and 94, so changing either of
                // those does not touch this activity.
                case  3 : { // R.layout.activity_delivery_address
                    if ("layout/activity_delivery_address_0".equals(tag)) {
                        return new DeliveryAddressListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_delivery_address is invalid. Received: " + tag);
                }
                // Index 4 gives (4 - 1) / 50 = 0. The class built is FilterMedListBindingImpl; the
                // Impl suffix is part of the exact class name this case depends on.
                case  4 : { // R.layout.activity_filter_med_list
                    if ("layout/activity_filter_med_list_0".equals(tag)) {
                        return new FilterMedListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_filter_med_list is invalid. Received: " + tag);
                }
                // The tag literal repeats the layout name exactly as spelled, "calcualted"
                // included. InnerLayoutIdLookup uses the same spelling, so renaming only one side
                // would make the lookups disagree.
                case  5 : { // R.layout.activity_how_copay_calcualted
                    if ("layout/activity_how_copay_calcualted_0".equals(tag)) {
                        return new CopayHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_how_copay_calcualted is invalid. Received: " + tag);
                }
                // PharmacyLandingBinding. The landing rows at indexes 105 to 108 and 155 get their
                // own binding classes through their own cases.
                case  6 : { // R.layout.activity_landing_screen
                    if ("layout/activity_landing_screen_0".equals(tag)) {
                        return new PharmacyLandingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_landing_screen is invalid. Received: " + tag);
                }
                // MedListPrescribedByBinding. The prescribed-by rows at 189, 190 and 191 use
                // FilterMedlistPrescribedByBinding, PrescribedByDoctorBinding and
                // PrescribedByItemBinding instead.
                case  7 : { // R.layout.activity_med_list_prescribed_by
                    if ("layout/activity_med_list_prescribed_by_0".equals(tag)) {
                        return new MedListPrescribedByBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_med_list_prescribed_by is invalid. Received: " + tag);
                }
                // The class bound here, MedicationGoToCartBinding, shares no stem with the layout
                // name, so search by layout name to find where it is created.
                // GoToCartButtonBinding at index 43 is a separate class.
                case  8 : { // R.layout.activity_medication_list
                    if ("layout/activity_medication_list_0".equals(tag)) {
                        return new MedicationGoToCartBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_medication_list is invalid. Received: " + tag);
                }
                // NewMobileNumberBinding2. The input row and the save-button row for a new number
                // are resolved at 188 and 187 through their own classes.
                case  9 : { // R.layout.activity_new_mobile_number
                    if ("layout/activity_new_mobile_number_0".equals(tag)) {
                        return new NewMobileNumberBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_new_mobile_number is invalid. Received: " + tag);
                }
                // FindByRxBinding3 serves this activity, while FindByRxBinding without the numeral
                // serves index 170. Swapping the two still compiles, because the method returns
                // the common ViewDataBinding type, but it pairs each class with the wrong layout.
                case  10 : { // R.layout.activity_order_by_rx_number
                    if ("layout/activity_order_by_rx_number_0".equals(tag)) {
                        return new FindByRxBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_by_rx_number is invalid. Received: " + tag);
                }
                // OrderDetailsLoadingBinding. The item_order_details_ rows occupy indexes 132 to
                // 145, each handled by its own case in bindLayouts101To150.
                case  11 : { // R.layout.activity_order_details
                    if ("layout/activity_order_details_0".equals(tag)) {
                        return new OrderDetailsLoadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
                }
                // PharmacyRecyclerViewBinding. RecyclerListBinding at index 19 is a different
                // class for a different activity.
                case  12 : { // R.layout.activity_order_status_list
                    if ("layout/activity_order_status_list_0".equals(tag)) {
                        return new PharmacyRecyclerViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_status_list is invalid. Received: " + tag);
                }
                // AddUpdateAddressBindingImpl. AddUpdateAddressBinding serves index 15 and
                // AddUpdateAddressBinding3 index 38, so three distinct classes share this stem.
                case  13 : { // R.layout.activity_pharmacy_add_update_address
                    if ("layout/activity_pharmacy_add_update_address_0".equals(tag)) {
                        return new AddUpdateAddressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pharmacy_add_update_address is invalid. Received: " + tag);
                }
                // NewContactInfoFormBindingImpl. Only the exact string
                // "layout/activity_pharmacy_add_update_contact_info_0" passes; any other tag, even
                // one differing only in its trailing digit, throws below.
                case  14 : { // R.layout.activity_pharmacy_add_update_contact_info
                    if ("layout/activity_pharmacy_add_update_contact_info_0".equals(tag)) {
                        return new NewContactInfoFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pharmacy_add_update_contact_info is invalid. Received: " + tag);
                }
                // The pairing is crossed relative to index 13: that layout gets the Impl class,
                // while this delivery address activity gets the unsuffixed
                // AddUpdateAddressBinding.
                case  15 : { // R.layout.activity_pharmacy_delivery_address
                    if ("layout/activity_pharmacy_delivery_address_0".equals(tag)) {
                        return new AddUpdateAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pharmacy_delivery_address is invalid. Received: " + tag);
                }
                // OrderConfirmationBinding. OrderConfirmationBinding2 is built for the auto-refill
                // banner row at index 125.
                case  16 : { // R.layout.activity_pharmacy_order_confirmation
                    if ("layout/activity_pharmacy_order_confirmation_0".equals(tag)) {
                        return new OrderConfirmationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pharmacy_order_confirmation is invalid. Received: " + tag);
                }
                // PrescriptionDetailsBinding. PrescriptionDetailsBinding2 is bound at 203 and
                // PrescriptionDetailsItemBinding at 201.
                case  17 : { // R.layout.activity_pharmacy_prescription_detail
                    if ("layout/activity_pharmacy_prescription_detail_0".equals(tag)) {
                        return new PrescriptionDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pharmacy_prescription_detail is invalid. Received: " + tag);
                }
                // BottomSheetBinding2 here and BottomSheetBinding3 at index 33. The class names do
                // not say which sheet each belongs to, so the case label and layout comment are
                // the reliable reference.
                case  18 : { // R.layout.activity_pharmacy_select_days_of_supply
                    if ("layout/activity_pharmacy_select_days_of_supply_0".equals(tag)) {
                        return new BottomSheetBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pharmacy_select_days_of_supply is invalid. Received: " + tag);
                }
                // RecyclerListBinding. A mismatch yields "The tag for activity_proxy_list is
                // invalid. Received: " followed by the tag's string form, which string
                // concatenation produces.
                case  19 : { // R.layout.activity_proxy_list
                    if ("layout/activity_proxy_list_0".equals(tag)) {
                        return new RecyclerListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_proxy_list is invalid. Received: " + tag);
                }
                // RefillReminderBinding. RefillReminderAutoRefillBinding is the header row at 163
                // and RefillReminderBinding2 the manage-notification row at 164.
                case  20 : { // R.layout.activity_refill_reminder
                    if ("layout/activity_refill_reminder_0".equals(tag)) {
                        return new RefillReminderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_refill_reminder is invalid. Received: " + tag);
                }
                // ReminderEmptyStateBinding is bound to the history activity, while the
                // empty-state include at index 54 uses ReminderHistoryEmptyBinding. The names run
                // crosswise to the layouts.
                case  21 : { // R.layout.activity_reminders_to_take_history
                    if ("layout/activity_reminders_to_take_history_0".equals(tag)) {
                        return new ReminderEmptyStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reminders_to_take_history is invalid. Received: " + tag);
                }
                // RxAppearanceContentBinding. Index 22 gives (22 - 1) / 50 = 0, so this case sits
                // in the first range method.
                case  22 : { // R.layout.activity_rx_appearance
                    if ("layout/activity_rx_appearance_0".equals(tag)) {
                        return new RxAppearanceContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rx_appearance is invalid. Received: " + tag);
                }
                // PharmacySetReminderBinding. The done-button include at 49 and the reminder rows
                // at 181 and 209 are resolved separately through their own tags.
                case  23 : { // R.layout.activity_set_reminder
                    if ("layout/activity_set_reminder_0".equals(tag)) {
                        return new PharmacySetReminderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_reminder is invalid. Received: " + tag);
                }
                // ReminderFrequencyBinding2 serves this frequency activity, while the
                // day-frequency activity at index 2 uses ReminderFrequencyForDayBinding.
                case  24 : { // R.layout.activity_set_reminder_frequency
                    if ("layout/activity_set_reminder_frequency_0".equals(tag)) {
                        return new ReminderFrequencyBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_reminder_frequency is invalid. Received: " + tag);
                }
                // SetupAutoRefillBinding4 for the activity. SetupAutoRefillBinding (174),
                // SetupAutoRefillBinding3 (177) and SetUpAutoRefillBinding with a capital U (157)
                // are further distinct classes, so exact casing matters when editing.
                case  25 : { // R.layout.activity_setup_auto_refill
                    if ("layout/activity_setup_auto_refill_0".equals(tag)) {
                        return new SetupAutoRefillBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setup_auto_refill is invalid. Received: " + tag);
                }
                // ActivitySortScreenBinding2. The sort rows at 215 and 216 use SortListItemBinding
                // and SortListItemBinding2.
                case  26 : { // R.layout.activity_sort_screen
                    if ("layout/activity_sort_screen_0".equals(tag)) {
                        return new ActivitySortScreenBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sort_screen is invalid. Received: " + tag);
                }
                // EditReminderFormBindingImpl for the update activity.
                // UpdateReminderMedicationBinding at 182 and UpdateReminderBinding2 at 217 bind
                // its rows.
                case  27 : { // R.layout.activity_update_reminder
                    if ("layout/activity_update_reminder_0".equals(tag)) {
                        return new EditReminderFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_update_reminder is invalid. Received: " + tag);
                }
                // FooterMessageBinding. Layouts without an activity_, fragment_, include_ or item_
                // prefix, like this one, still take their place in the same alphabetical
                // numbering.
                case  28 : { // R.layout.checkout_section_footer
                    if ("layout/checkout_section_footer_0".equals(tag)) {
                        return new FooterMessageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for checkout_section_footer is invalid. Received: " + tag);
                }
                // AlertIconBinding. A wrong tag here raises IllegalArgumentException, a subtype of
                // RuntimeException, so handlers for the missing-tag case also catch this one.
                case  29 : { // R.layout.edit_text_invalid_character_layout
                    if ("layout/edit_text_invalid_character_layout_0".equals(tag)) {
                        return new AlertIconBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_text_invalid_character_layout is invalid. Received: " + tag);
                }
                // WarningBannerBinding. No other case constructs it, so it is reachable only
                // through index 30.
                case  30 : { // R.layout.error_toast_pharmacy_add_update_address
                    if ("layout/error_toast_pharmacy_add_update_address_0".equals(tag)) {
                        return new WarningBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for error_toast_pharmacy_add_update_address is invalid. Received: " + tag);
                }
                // CheckoutFooterBinding. The similarly named CheckoutFooterButtonBindingImpl
                // belongs to index 85 and a different layout.
                case  31 : { // R.layout.estimated_total_submit_button
                    if ("layout/estimated_total_submit_button_0".equals(tag)) {
                        return new CheckoutFooterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for estimated_total_submit_button is invalid. Received: " + tag);
                }
                // HormonalContraceptionBinding. The fragment_ layouts occupy indexes 32 to 36, all
                // in block 0.
                case  32 : { // R.layout.fragment_hormonal_contraception_details_bottom_sheet
                    if ("layout/fragment_hormonal_contraception_details_bottom_sheet_0".equals(tag)) {
                        return new HormonalContraceptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hormonal_contraception_details_bottom_sheet is invalid. Received: " + tag);
                }
                // BottomSheetBinding3. See index 18 for BottomSheetBinding2; the two are not
                // interchangeable.
                case  33 : { // R.layout.fragment_pharmacy_instructions_bottom_sheet
                    if ("layout/fragment_pharmacy_instructions_bottom_sheet_0".equals(tag)) {
                        return new BottomSheetBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pharmacy_instructions_bottom_sheet is invalid. Received: " + tag);
                }
                // ReminderNotificationsSettingsBinding. ReminderToTakeSettingsBinding at index 46
                // is a different class for the notification status banner include.
                case  34 : { // R.layout.fragment_reminder_method
                    if ("layout/fragment_reminder_method_0".equals(tag)) {
                        return new ReminderNotificationsSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_reminder_method is invalid. Received: " + tag);
                }
                // SpecialInstructionsBinding for the ndd sheet. The sdd sheet at 36 uses
                // SpecialInstructionsBindingImpl, so only the suffix tells them apart.
                case  35 : { // R.layout.fragment_special_instruction_ndd_bottom_sheet
                    if ("layout/fragment_special_instruction_ndd_bottom_sheet_0".equals(tag)) {
                        return new SpecialInstructionsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_special_instruction_ndd_bottom_sheet is invalid. Received: " + tag);
                }
                // SpecialInstructionsBindingImpl. The checkout rows for special instructions at 86
                // and 87 use DeliveryWindowBindingImpl and NddSpecialInstructionItemBinding.
                case  36 : { // R.layout.fragment_special_instruction_sdd_bottom_sheet
                    if ("layout/fragment_special_instruction_sdd_bottom_sheet_0".equals(tag)) {
                        return new SpecialInstructionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_special_instruction_sdd_bottom_sheet is invalid. Received: " + tag);
                }
                // Tag spelled with "numder" as in the layout name. Matching is exact, so renaming
                // only the layout or only this literal would break the lookup.
                case  37 : { // R.layout.include_add_mobile_phone_numder_order_confirmation
                    if ("layout/include_add_mobile_phone_numder_order_confirmation_0".equals(tag)) {
                        return new OrderConfirmationPhoneNumberBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_add_mobile_phone_numder_order_confirmation is invalid. Received: " + tag);
                }
                // AddUpdateAddressBinding3. The include_ layouts run from index 37 to 54, across
                // the block boundary at 50.
                case  38 : { // R.layout.include_check_default_delivery_address
                    if ("layout/include_check_default_delivery_address_0".equals(tag)) {
                        return new AddUpdateAddressBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_check_default_delivery_address is invalid. Received: " + tag);
                }
                // IncludeDeliveryAddressDetailsBinding, one of the few classes here whose name
                // follows its layout name.
                case  39 : { // R.layout.include_delivery_address_details
                    if ("layout/include_delivery_address_details_0".equals(tag)) {
                        return new IncludeDeliveryAddressDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_delivery_address_details is invalid. Received: " + tag);
                }
                // ReminderFrequencyBindingImpl, a separate class from ReminderFrequencyBinding,
                // which index 101 constructs.
                case  40 : { // R.layout.include_frequency_repeat_on_layout
                    if ("layout/include_frequency_repeat_on_layout_0".equals(tag)) {
                        return new ReminderFrequencyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_frequency_repeat_on_layout is invalid. Received: " + tag);
                }
                // ErrorBadgeBinding2. This mapper constructs no unsuffixed ErrorBadgeBinding.
                case  41 : { // R.layout.include_mail_error_badge_layout
                    if ("layout/include_mail_error_badge_layout_0".equals(tag)) {
                        return new ErrorBadgeBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_mail_error_badge_layout is invalid. Received: " + tag);
                }
                // ShippingOptionBinding for the mail order type include. The pickup counterpart at
                // index 50 uses PickupOptionBinding.
                case  42 : { // R.layout.include_mail_order_type_layout
                    if ("layout/include_mail_order_type_layout_0".equals(tag)) {
                        return new ShippingOptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_mail_order_type_layout is invalid. Received: " + tag);
                }
                // GoToCartButtonBinding. Compare MedicationGoToCartBinding at index 8, which
                // belongs to the medication list activity.
                case  43 : { // R.layout.include_medication_go_to_cart_layout
                    if ("layout/include_medication_go_to_cart_layout_0".equals(tag)) {
                        return new GoToCartButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_medication_go_to_cart_layout is invalid. Received: " + tag);
                }
                // ChatBannerBinding. Like every case, it receives the include's own root view as
                // passed in, not a child of it.
                case  44 : { // R.layout.include_member_service_floating_banner
                    if ("layout/include_member_service_floating_banner_0".equals(tag)) {
                        return new ChatBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_member_service_floating_banner is invalid. Received: " + tag);
                }
                // AutoRefillMobileNumberBinding. SetupAutoRefillMobileNumberBinding at 176 is a
                // separate class.
                case  45 : { // R.layout.include_mobile_number_details
                    if ("layout/include_mobile_number_details_0".equals(tag)) {
                        return new AutoRefillMobileNumberBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_mobile_number_details is invalid. Received: " + tag);
                }
                // ReminderToTakeSettingsBinding. The reminder method fragment at 34 uses
                // ReminderNotificationsSettingsBinding.
                case  46 : { // R.layout.include_notifications_settings_status_banner
                    if ("layout/include_notifications_settings_status_banner_0".equals(tag)) {
                        return new ReminderToTakeSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_notifications_settings_status_banner is invalid. Received: " + tag);
                }
                // MedicationOrderByRxBinding. The other teen layouts, at 218 and 220, use
                // TeenAlertBinding and TeenPrivacyLawsBindingImpl.
                case  47 : { // R.layout.include_order_by_rx_layout_for_teen_alert
                    if ("layout/include_order_by_rx_layout_for_teen_alert_0".equals(tag)) {
                        return new MedicationOrderByRxBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_order_by_rx_layout_for_teen_alert is invalid. Received: " + tag);
                }
                // PharmacyCountButtonBinding for the cart include.
                case  48 : { // R.layout.include_pharmacy_cart_layout
                    if ("layout/include_pharmacy_cart_layout_0".equals(tag)) {
                        return new PharmacyCountButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_pharmacy_cart_layout is invalid. Received: " + tag);
                }
                // SetReminderDoneButtonBindingImpl for the done-button include used with the set
                // reminder activity at 23.
                case  49 : { // R.layout.include_pharmacy_set_reminder_done_layout
                    if ("layout/include_pharmacy_set_reminder_done_layout_0".equals(tag)) {
                        return new SetReminderDoneButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_pharmacy_set_reminder_done_layout is invalid. Received: " + tag);
                }
                // Last case of this method: (50 - 1) / 50 = 0. Index 51 computes 1 and is handled
                // by the next method.
                case  50 : { // R.layout.include_pickup_type_layout
                    if ("layout/include_pickup_type_layout_0".equals(tag)) {
                        return new PickupOptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_pickup_type_layout is invalid. Received: " + tag);
                }
        }
        // Only reached when localizedLayoutId is outside 1 to 50, because every case either
        // returns or throws.
        return null;
    }
    /**
     * Same contract as bindLayouts1To50, for indexes 51 to 100. getDataBinder sends an index here
     * when (index - 1) / 50 equals 1.
     */
    public final ViewDataBinding bindLayouts51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // An index below 51 or above 100 matches no case and falls through to return null.
        switch(localizedLayoutId) {
                // First case of this block: 51 - 1 = 50 and 50 / 50 = 1. RttErrorItemBinding is
                // built for the rtt error include.
                case  51 : { // R.layout.include_prescription_details_rtt_error_layout
                    if ("layout/include_prescription_details_rtt_error_layout_0".equals(tag)) {
                        return new RttErrorItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_prescription_details_rtt_error_layout is invalid. Received: " + tag);
                }
                // IncludeProxySwitcherBinding. The proxy switcher rows at 108 and 112 use
                // ProxySwitcherBindingImpl and ProxyPickerBindingImpl.
                case  52 : { // R.layout.include_proxy_switcher
                    if ("layout/include_proxy_switcher_0".equals(tag)) {
                        return new IncludeProxySwitcherBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_proxy_switcher is invalid. Received: " + tag);
                }
                // ReminderToTakeButtonBindingImpl for the reminder action button include.
                case  53 : { // R.layout.include_reminder_action_button
                    if ("layout/include_reminder_action_button_0".equals(tag)) {
                        return new ReminderToTakeButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_reminder_action_button is invalid. Received: " + tag);
                }
                // ReminderHistoryEmptyBinding. See index 21, where the history activity uses
                // ReminderEmptyStateBinding.
                case  54 : { // R.layout.include_reminders_to_take_empty_state
                    if ("layout/include_reminders_to_take_empty_state_0".equals(tag)) {
                        return new ReminderHistoryEmptyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_reminders_to_take_empty_state is invalid. Received: " + tag);
                }
                // LandingTitleBinding for the action title row. The pharmacy landing title row at
                // 155 uses StatusTextBinding.
                case  55 : { // R.layout.item_action_title_row
                    if ("layout/item_action_title_row_0".equals(tag)) {
                        return new LandingTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_action_title_row is invalid. Received: " + tag);
                }
                // PharmacyEntryBinding for the announcement row. The pharmacy entry row at 107
                // uses EntrySectionBinding.
                case  56 : { // R.layout.item_announcement_row
                    if ("layout/item_announcement_row_0".equals(tag)) {
                        return new PharmacyEntryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_announcement_row is invalid. Received: " + tag);
                }
                // PaymentCardBinding. PaymentCardBinding2 is built for the payment details card at
                // index 150.
                case  57 : { // R.layout.item_auto_refill_default_card_payment
                    if ("layout/item_auto_refill_default_card_payment_0".equals(tag)) {
                        return new PaymentCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_auto_refill_default_card_payment is invalid. Received: " + tag);
                }
                // AutoRefillTitleBinding for the auto-refill payment header row.
                case  58 : { // R.layout.item_auto_refill_payment_header
                    if ("layout/item_auto_refill_payment_header_0".equals(tag)) {
                        return new AutoRefillTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_auto_refill_payment_header is invalid. Received: " + tag);
                }
                // SetupAutoRefillItemBindingImpl. Index 60 uses SetupAutoRefillItemBindingImpl2
                // and index 61 the unsuffixed SetupAutoRefillItemBinding, three classes for three
                // neighbouring layouts.
                case  59 : { // R.layout.item_autorefill_estimated_charges
                    if ("layout/item_autorefill_estimated_charges_0".equals(tag)) {
                        return new SetupAutoRefillItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_autorefill_estimated_charges is invalid. Received: " + tag);
                }
                // SetupAutoRefillItemBindingImpl2. Its tag names the estimated header layout, one
                // index after the estimated charges row.
                case  60 : { // R.layout.item_autorefill_estimated_header
                    if ("layout/item_autorefill_estimated_header_0".equals(tag)) {
                        return new SetupAutoRefillItemBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_autorefill_estimated_header is invalid. Received: " + tag);
                }
                // SetupAutoRefillItemBinding, with no suffix, for the in-cart title row.
                case  61 : { // R.layout.item_autorefill_in_cart_title
                    if ("layout/item_autorefill_in_cart_title_0".equals(tag)) {
                        return new SetupAutoRefillItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_autorefill_in_cart_title is invalid. Received: " + tag);
                }
                // AutoRefillItemBindingImpl. AutoRefillItemBinding is built for the default card
                // error row at index 91.
                case  62 : { // R.layout.item_autorefill_shipping_info
                    if ("layout/item_autorefill_shipping_info_0".equals(tag)) {
                        return new AutoRefillItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_autorefill_shipping_info is invalid. Received: " + tag);
                }
                // SingleViewBinding3. SingleViewBinding serves 96 and SingleViewBinding2 serves
                // 84, while the top rounded corner row at 219 uses SimpleViewBinding.
                case  63 : { // R.layout.item_bottom_rounded_corner_row
                    if ("layout/item_bottom_rounded_corner_row_0".equals(tag)) {
                        return new SingleViewBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bottom_rounded_corner_row is invalid. Received: " + tag);
                }
                // ReminderHistoryItemBinding2. The unsuffixed ReminderHistoryItemBinding serves
                // the no-reminder row at 120.
                case  64 : { // R.layout.item_bucket_history
                    if ("layout/item_bucket_history_0".equals(tag)) {
                        return new ReminderHistoryItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bucket_history is invalid. Received: " + tag);
                }
                // ItemCheckoutPaymentHpaBinding2. The hpa payment details row at 151 is a
                // different layout, bound with PaymentAccountBinding.
                case  65 : { // R.layout.item_checkout_payment_hpa
                    if ("layout/item_checkout_payment_hpa_0".equals(tag)) {
                        return new ItemCheckoutPaymentHpaBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_payment_hpa is invalid. Received: " + tag);
                }
                // PickUpItemBindingImpl, with a capital U, unlike PickupOptionBinding at index 50.
                case  66 : { // R.layout.item_checkout_pharmacy_pickup_type_layout
                    if ("layout/item_checkout_pharmacy_pickup_type_layout_0".equals(tag)) {
                        return new PickUpItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_pharmacy_pickup_type_layout is invalid. Received: " + tag);
                }
                // CostSavingBannerBinding for the save cost banner row.
                case  67 : { // R.layout.item_checkout_save_cost_banner
                    if ("layout/item_checkout_save_cost_banner_0".equals(tag)) {
                        return new CostSavingBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_save_cost_banner is invalid. Received: " + tag);
                }
                // CheckoutItemStateBinding for the checkout accessibility options row.
                case  68 : { // R.layout.item_checkout_screen_accessibility_options
                    if ("layout/item_checkout_screen_accessibility_options_0".equals(tag)) {
                        return new CheckoutItemStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_accessibility_options is invalid. Received: " + tag);
                }
                // CheckoutErrorBannerBinding2. The other checkout error banners use
                // CheckoutErrorBannerBinding3 (76), CheckoutErrorBannerBinding (81) and
                // ItemCheckoutScreenMultipleErrorBannerBinding (78).
                case  69 : { // R.layout.item_checkout_screen_address_error_banner
                    if ("layout/item_checkout_screen_address_error_banner_0".equals(tag)) {
                        return new CheckoutErrorBannerBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_address_error_banner is invalid. Received: " + tag);
                }
                // ShippingMethodBinding is built for the contact info footer row.
                // ShippingMethodBinding2 at 89 and ShippingMethodTitleBinding at 83 are separate
                // classes.
                case  70 : { // R.layout.item_checkout_screen_contact_info_footer
                    if ("layout/item_checkout_screen_contact_info_footer_0".equals(tag)) {
                        return new ShippingMethodBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_contact_info_footer is invalid. Received: " + tag);
                }
                // CheckoutContactInfoBinding for the phone and email row.
                case  71 : { // R.layout.item_checkout_screen_contact_info_phone_email
                    if ("layout/item_checkout_screen_contact_info_phone_email_0".equals(tag)) {
                        return new CheckoutContactInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_contact_info_phone_email is invalid. Received: " + tag);
                }
                // CheckoutEmptyCartBindingImpl for the empty shopping cart row.
                case  72 : { // R.layout.item_checkout_screen_empty_shopping_cart
                    if ("layout/item_checkout_screen_empty_shopping_cart_0".equals(tag)) {
                        return new CheckoutEmptyCartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_empty_shopping_cart is invalid. Received: " + tag);
                }
                // CheckoutItemBindingImpl2. CheckoutItemBindingImpl serves 80 and
                // CheckoutItemBinding serves 82, so the suffix alone picks the layout.
                case  73 : { // R.layout.item_checkout_screen_estimated_total
                    if ("layout/item_checkout_screen_estimated_total_0".equals(tag)) {
                        return new CheckoutItemBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_estimated_total is invalid. Received: " + tag);
                }
                // CheckoutItemTitleBinding for the items-in-cart title row.
                case  74 : { // R.layout.item_checkout_screen_items_in_cart_title
                    if ("layout/item_checkout_screen_items_in_cart_title_0".equals(tag)) {
                        return new CheckoutItemTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_items_in_cart_title is invalid. Received: " + tag);
                }
                // CheckoutAddressItemBinding for the mail address row.
                case  75 : { // R.layout.item_checkout_screen_mail_address
                    if ("layout/item_checkout_screen_mail_address_0".equals(tag)) {
                        return new CheckoutAddressItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_mail_address is invalid. Received: " + tag);
                }
                // CheckoutErrorBannerBinding3 for the mail error banner. See 69 and 81 for the
                // other numbered banner classes.
                case  76 : { // R.layout.item_checkout_screen_mail_error_banner
                    if ("layout/item_checkout_screen_mail_error_banner_0".equals(tag)) {
                        return new CheckoutErrorBannerBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_mail_error_banner is invalid. Received: " + tag);
                }
                // CheckoutMessageBinding. Index 77 gives (77 - 1) / 50 = 1, so this case belongs
                // to this block.
                case  77 : { // R.layout.item_checkout_screen_medi_cal_exception
                    if ("layout/item_checkout_screen_medi_cal_exception_0".equals(tag)) {
                        return new CheckoutMessageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_medi_cal_exception is invalid. Received: " + tag);
                }
                // ItemCheckoutScreenMultipleErrorBannerBinding, named after its layout, unlike the
                // other checkout banner classes.
                case  78 : { // R.layout.item_checkout_screen_multiple_error_banner
                    if ("layout/item_checkout_screen_multiple_error_banner_0".equals(tag)) {
                        return new ItemCheckoutScreenMultipleErrorBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_multiple_error_banner is invalid. Received: " + tag);
                }
                // PharmacyDetailsBinding, plural. The order details pharmacy row at 138 uses the
                // singular PharmacyDetailBinding2.
                case  79 : { // R.layout.item_checkout_screen_pharmacy_pickup
                    if ("layout/item_checkout_screen_pharmacy_pickup_0".equals(tag)) {
                        return new PharmacyDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_pharmacy_pickup is invalid. Received: " + tag);
                }
                // CheckoutItemBindingImpl for the rx details row. See 73 and 82 for the sibling
                // classes.
                case  80 : { // R.layout.item_checkout_screen_rx_details
                    if ("layout/item_checkout_screen_rx_details_0".equals(tag)) {
                        return new CheckoutItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_rx_details is invalid. Received: " + tag);
                }
                // CheckoutErrorBannerBinding, unsuffixed, for the sdd select-time error banner.
                case  81 : { // R.layout.item_checkout_screen_sdd_select_time_error_banner
                    if ("layout/item_checkout_screen_sdd_select_time_error_banner_0".equals(tag)) {
                        return new CheckoutErrorBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_sdd_select_time_error_banner is invalid. Received: " + tag);
                }
                // CheckoutItemBinding for the section title header row.
                case  82 : { // R.layout.item_checkout_screen_section_title_header
                    if ("layout/item_checkout_screen_section_title_header_0".equals(tag)) {
                        return new CheckoutItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_section_title_header is invalid. Received: " + tag);
                }
                // ShippingMethodTitleBinding for the shipping method row itself.
                case  83 : { // R.layout.item_checkout_screen_shipping_method
                    if ("layout/item_checkout_screen_shipping_method_0".equals(tag)) {
                        return new ShippingMethodTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_shipping_method is invalid. Received: " + tag);
                }
                // SingleViewBinding2 for the shipping method bottom view.
                case  84 : { // R.layout.item_checkout_screen_shipping_method_bottom_view
                    if ("layout/item_checkout_screen_shipping_method_bottom_view_0".equals(tag)) {
                        return new SingleViewBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_shipping_method_bottom_view is invalid. Received: " + tag);
                }
                // CheckoutFooterButtonBindingImpl. The estimated total submit button at 31 uses
                // CheckoutFooterBinding.
                case  85 : { // R.layout.item_checkout_screen_shopping_cart_footer
                    if ("layout/item_checkout_screen_shopping_cart_footer_0".equals(tag)) {
                        return new CheckoutFooterButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_shopping_cart_footer is invalid. Received: " + tag);
                }
                // DeliveryWindowBindingImpl for the sdd special instruction row.
                case  86 : { // R.layout.item_checkout_screen_special_instruction_sdd
                    if ("layout/item_checkout_screen_special_instruction_sdd_0".equals(tag)) {
                        return new DeliveryWindowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_special_instruction_sdd is invalid. Received: " + tag);
                }
                // NddSpecialInstructionItemBinding for the special instructions row.
                case  87 : { // R.layout.item_checkout_screen_special_instructions
                    if ("layout/item_checkout_screen_special_instructions_0".equals(tag)) {
                        return new NddSpecialInstructionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_special_instructions is invalid. Received: " + tag);
                }
                // ShippingMethodSelectionBinding is built for the checkout title row, not for the
                // selection layout at 89, which uses ShippingMethodBinding2.
                case  88 : { // R.layout.item_checkout_screen_title
                    if ("layout/item_checkout_screen_title_0".equals(tag)) {
                        return new ShippingMethodSelectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_screen_title is invalid. Received: " + tag);
                }
                // ShippingMethodBinding2 for the shipping method selection layout.
                case  89 : { // R.layout.item_checkout_shipping_method_selection_layout
                    if ("layout/item_checkout_shipping_method_selection_layout_0".equals(tag)) {
                        return new ShippingMethodBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_shipping_method_selection_layout is invalid. Received: " + tag);
                }
                // ReminderHistoryDateBinding for the date view row.
                case  90 : { // R.layout.item_date_view
                    if ("layout/item_date_view_0".equals(tag)) {
                        return new ReminderHistoryDateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_date_view is invalid. Received: " + tag);
                }
                // AutoRefillItemBinding. The Impl class of the same stem serves index 62.
                case  91 : { // R.layout.item_default_card_error
                    if ("layout/item_default_card_error_0".equals(tag)) {
                        return new AutoRefillItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_default_card_error is invalid. Received: " + tag);
                }
                // DeliveryAddressVisibilityBinding for the delivery address bottom view.
                case  92 : { // R.layout.item_delivery_address_bottom_view
                    if ("layout/item_delivery_address_bottom_view_0".equals(tag)) {
                        return new DeliveryAddressVisibilityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_delivery_address_bottom_view is invalid. Received: " + tag);
                }
                // DeliveryAddressItemBindingImpl for the header row. The option row at 94 uses the
                // unsuffixed class.
                case  93 : { // R.layout.item_delivery_address_header
                    if ("layout/item_delivery_address_header_0".equals(tag)) {
                        return new DeliveryAddressItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_delivery_address_header is invalid. Received: " + tag);
                }
                // DeliveryAddressItemBinding for the address option row.
                case  94 : { // R.layout.item_delivery_address_option
                    if ("layout/item_delivery_address_option_0".equals(tag)) {
                        return new DeliveryAddressItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_delivery_address_option is invalid. Received: " + tag);
                }
                // NoAddressDeliveryItemBindingImpl for the address-required row.
                case  95 : { // R.layout.item_delivery_address_require
                    if ("layout/item_delivery_address_require_0".equals(tag)) {
                        return new NoAddressDeliveryItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_delivery_address_require is invalid. Received: " + tag);
                }
                // SingleViewBinding for the top rounded header. See 63 and 84 for the numbered
                // variants.
                case  96 : { // R.layout.item_delivery_address_top_rounded_header
                    if ("layout/item_delivery_address_top_rounded_header_0".equals(tag)) {
                        return new SingleViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_delivery_address_top_rounded_header is invalid. Received: " + tag);
                }
                // CheckoutSubItemsBinding for item_estimated_total. This is a different layout
                // from item_checkout_screen_estimated_total at 73.
                case  97 : { // R.layout.item_estimated_total
                    if ("layout/item_estimated_total_0".equals(tag)) {
                        return new CheckoutSubItemsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_estimated_total is invalid. Received: " + tag);
                }
                // MedicationListEntryBindingImpl for the find-by-rx row.
                case  98 : { // R.layout.item_find_by_rx
                    if ("layout/item_find_by_rx_0".equals(tag)) {
                        return new MedicationListEntryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_find_by_rx is invalid. Received: " + tag);
                }
                // MedicationListItemBindingImpl for the find-by-rx header. The unsuffixed
                // MedicationListItemBinding serves index 122.
                case  99 : { // R.layout.item_find_by_rx_header
                    if ("layout/item_find_by_rx_header_0".equals(tag)) {
                        return new MedicationListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_find_by_rx_header is invalid. Received: " + tag);
                }
                // Last case of this block: (100 - 1) / 50 = 1. Index 101 computes 2 and is handled
                // by bindLayouts101To150.
                case  100 : { // R.layout.item_frequency_end_date
                    if ("layout/item_frequency_end_date_0".equals(tag)) {
                        return new ReminderEndDateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_frequency_end_date is invalid. Received: " + tag);
                }
        }
        // Only reached for an index outside 51 to 100.
        return null;
    }
    /**
     * Same contract for indexes 101 to 150, which getDataBinder routes here when (index - 1) / 50
     * equals 2. A non-matching tag throws IllegalArgumentException, and an out-of-range index
     * returns null.
     */
    public final ViewDataBinding bindLayouts101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // As in the other range methods, the switch value is the dense index, not a resource id.
        switch(localizedLayoutId) {
                // First case of block 2: (101 - 1) / 50 = 2. ReminderFrequencyBinding, unsuffixed,
                // is built for the frequency header row.
                case  101 : { // R.layout.item_frequency_header
                    if ("layout/item_frequency_header_0".equals(tag)) {
                        return new ReminderFrequencyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_frequency_header is invalid. Received: " + tag);
                }
                // ReminderStartDateBinding2. The end date row at 100 uses ReminderEndDateBinding,
                // without a numeral.
                case  102 : { // R.layout.item_frequency_start_date
                    if ("layout/item_frequency_start_date_0".equals(tag)) {
                        return new ReminderStartDateBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_frequency_start_date is invalid. Received: " + tag);
                }
                // PharmacyNotificationBinding. PharmacyNotificationBannerBinding at 156 is a
                // separate class for the blue banner row.
                case  103 : { // R.layout.item_get_refill_reminders_banner_row
                    if ("layout/item_get_refill_reminders_banner_row_0".equals(tag)) {
                        return new PharmacyNotificationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_get_refill_reminders_banner_row is invalid. Received: " + tag);
                }
                // ReminderBannerBinding. ReminderBannerBindingImpl is built for the medication
                // reminders banner at 114.
                case  104 : { // R.layout.item_get_reminders_to_take_banner_row
                    if ("layout/item_get_reminders_to_take_banner_row_0".equals(tag)) {
                        return new ReminderBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_get_reminders_to_take_banner_row is invalid. Received: " + tag);
                }
                // LandingSectionItemBinding for the landing action row.
                case  105 : { // R.layout.item_landing_screen_action_row
                    if ("layout/item_landing_screen_action_row_0".equals(tag)) {
                        return new LandingSectionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_landing_screen_action_row is invalid. Received: " + tag);
                }
                // LandingEntryBindingImpl for the bottom entry row.
                case  106 : { // R.layout.item_landing_screen_bottom_entry_row
                    if ("layout/item_landing_screen_bottom_entry_row_0".equals(tag)) {
                        return new LandingEntryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_landing_screen_bottom_entry_row is invalid. Received: " + tag);
                }
                // EntrySectionBinding for the pharmacy entry row. Compare PharmacyEntryBinding at
                // index 56, which serves the announcement row.
                case  107 : { // R.layout.item_landing_screen_pharmacy_entry_row
                    if ("layout/item_landing_screen_pharmacy_entry_row_0".equals(tag)) {
                        return new EntrySectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_landing_screen_pharmacy_entry_row is invalid. Received: " + tag);
                }
                // ProxySwitcherBindingImpl. The proxy switcher include at 52 uses
                // IncludeProxySwitcherBinding.
                case  108 : { // R.layout.item_landing_screen_proxy_switcher_row
                    if ("layout/item_landing_screen_proxy_switcher_row_0".equals(tag)) {
                        return new ProxySwitcherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_landing_screen_proxy_switcher_row is invalid. Received: " + tag);
                }
                // SpecialInstructionItemBinding is built for the delivery time header row, despite
                // its name.
                case  109 : { // R.layout.item_layout_delivery_time_header
                    if ("layout/item_layout_delivery_time_header_0".equals(tag)) {
                        return new SpecialInstructionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_layout_delivery_time_header is invalid. Received: " + tag);
                }
                // SpecialInstructionsDeliveryBinding for the delivery time option row.
                case  110 : { // R.layout.item_layout_delivery_time_option_row
                    if ("layout/item_layout_delivery_time_option_row_0".equals(tag)) {
                        return new SpecialInstructionsDeliveryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_layout_delivery_time_option_row is invalid. Received: " + tag);
                }
                // PharmacyCardItemBinding for the medication card row.
                case  111 : { // R.layout.item_medication_card_row
                    if ("layout/item_medication_card_row_0".equals(tag)) {
                        return new PharmacyCardItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_medication_card_row is invalid. Received: " + tag);
                }
                // ProxyPickerBindingImpl for the medication list proxy switcher row.
                case  112 : { // R.layout.item_medication_list_proxy_switcher_row
                    if ("layout/item_medication_list_proxy_switcher_row_0".equals(tag)) {
                        return new ProxyPickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_medication_list_proxy_switcher_row is invalid. Received: " + tag);
                }
                // MedicationListFilterBinding for the quick filter row.
                case  113 : { // R.layout.item_medication_list_quick_filter_row
                    if ("layout/item_medication_list_quick_filter_row_0".equals(tag)) {
                        return new MedicationListFilterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_medication_list_quick_filter_row is invalid. Received: " + tag);
                }
                // ReminderBannerBindingImpl. See 104 for the unsuffixed class.
                case  114 : { // R.layout.item_medication_reminders_to_take_banner
                    if ("layout/item_medication_reminders_to_take_banner_0".equals(tag)) {
                        return new ReminderBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_medication_reminders_to_take_banner is invalid. Received: " + tag);
                }
                // AfcErrorBinding for the medlist afc error banner.
                case  115 : { // R.layout.item_medlist_afc_error_banner
                    if ("layout/item_medlist_afc_error_banner_0".equals(tag)) {
                        return new AfcErrorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_medlist_afc_error_banner is invalid. Received: " + tag);
                }
                // MedicationItemBinding for the auto-refill status banner.
                // MedicationItemBindingImpl (119) and MedicationItemBindingImpl2 (121) bind other
                // rows.
                case  116 : { // R.layout.item_medlist_auto_refill_status_banner
                    if ("layout/item_medlist_auto_refill_status_banner_0".equals(tag)) {
                        return new MedicationItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_medlist_auto_refill_status_banner is invalid. Received: " + tag);
                }
                // DualChoiceCardBinding for the medlist dual choice row.
                case  117 : { // R.layout.item_medlist_dual_choice
                    if ("layout/item_medlist_dual_choice_0".equals(tag)) {
                        return new DualChoiceCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_medlist_dual_choice is invalid. Received: " + tag);
                }
                // NewAddressButtonBinding for the new delivery address row.
                case  118 : { // R.layout.item_new_delivery_address
                    if ("layout/item_new_delivery_address_0".equals(tag)) {
                        return new NewAddressButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_new_delivery_address is invalid. Received: " + tag);
                }
                // MedicationItemBindingImpl for the no-prescriptions row.
                case  119 : { // R.layout.item_no_prescriptions
                    if ("layout/item_no_prescriptions_0".equals(tag)) {
                        return new MedicationItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_no_prescriptions is invalid. Received: " + tag);
                }
                // ReminderHistoryItemBinding for the no-reminder row. The bucket history row at 64
                // uses the numbered class.
                case  120 : { // R.layout.item_no_reminder
                    if ("layout/item_no_reminder_0".equals(tag)) {
                        return new ReminderHistoryItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_no_reminder is invalid. Received: " + tag);
                }
                // MedicationItemBindingImpl2 for the no-result row.
                case  121 : { // R.layout.item_no_result_found
                    if ("layout/item_no_result_found_0".equals(tag)) {
                        return new MedicationItemBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_no_result_found is invalid. Received: " + tag);
                }
                // MedicationListItemBinding for the not-entitled row. See 99 for the Impl class.
                case  122 : { // R.layout.item_not_entitled
                    if ("layout/item_not_entitled_0".equals(tag)) {
                        return new MedicationListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_not_entitled is invalid. Received: " + tag);
                }
                // NotificationBannerBinding. Index 123 gives (123 - 1) / 50 = 2.
                case  123 : { // R.layout.item_notification_banner
                    if ("layout/item_notification_banner_0".equals(tag)) {
                        return new NotificationBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notification_banner is invalid. Received: " + tag);
                }
                // OrderConfirmationAccessibilityOptionBinding2. The item_order_confirmation_ rows
                // run from 124 to 131.
                case  124 : { // R.layout.item_order_confirmation_accessibility_option
                    if ("layout/item_order_confirmation_accessibility_option_0".equals(tag)) {
                        return new OrderConfirmationAccessibilityOptionBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_confirmation_accessibility_option is invalid. Received: " + tag);
                }
                // OrderConfirmationBinding2 for the auto-refill banner row. The confirmation
                // activity at 16 uses OrderConfirmationBinding.
                case  125 : { // R.layout.item_order_confirmation_auto_refill_banner
                    if ("layout/item_order_confirmation_auto_refill_banner_0".equals(tag)) {
                        return new OrderConfirmationBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_confirmation_auto_refill_banner is invalid. Received: " + tag);
                }
                // OrderConfirmationPharmacyLinkBinding for the confirmation footer row.
                case  126 : { // R.layout.item_order_confirmation_footer
                    if ("layout/item_order_confirmation_footer_0".equals(tag)) {
                        return new OrderConfirmationPharmacyLinkBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_confirmation_footer is invalid. Received: " + tag);
                }
                // OrderNoticeBindingImpl for the multiple order notice row.
                case  127 : { // R.layout.item_order_confirmation_multiple_order_notice
                    if ("layout/item_order_confirmation_multiple_order_notice_0".equals(tag)) {
                        return new OrderNoticeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_confirmation_multiple_order_notice is invalid. Received: " + tag);
                }
                // OrderConfirmationNotificationsBinding for the notification updates row.
                case  128 : { // R.layout.item_order_confirmation_notification_updates
                    if ("layout/item_order_confirmation_notification_updates_0".equals(tag)) {
                        return new OrderConfirmationNotificationsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_confirmation_notification_updates is invalid. Received: " + tag);
                }
                // OrderConfirmationSubmissionDetailsBinding for the submit details row.
                case  129 : { // R.layout.item_order_confirmation_order_submit_details
                    if ("layout/item_order_confirmation_order_submit_details_0".equals(tag)) {
                        return new OrderConfirmationSubmissionDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_confirmation_order_submit_details is invalid. Received: " + tag);
                }
                // Tag spelled "sucess" as in the layout name. OrderConfirmationSuccessBinding is
                // built only when the tag matches that exact spelling.
                case  130 : { // R.layout.item_order_confirmation_order_sucess
                    if ("layout/item_order_confirmation_order_sucess_0".equals(tag)) {
                        return new OrderConfirmationSuccessBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_confirmation_order_sucess is invalid. Received: " + tag);
                }
                // OrderConfirmationAutoRefillBinding for the set-up auto-refill banner. This is a
                // different class from OrderConfirmationBinding2 at 125.
                case  131 : { // R.layout.item_order_confirmation_set_up_auto_refill_banner
                    if ("layout/item_order_confirmation_set_up_auto_refill_banner_0".equals(tag)) {
                        return new OrderConfirmationAutoRefillBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_confirmation_set_up_auto_refill_banner is invalid. Received: " + tag);
                }
                // CanceledOrBlankItemBinding. The item_order_details_ rows start here and run to
                // 145.
                case  132 : { // R.layout.item_order_details_canceled_or_blank_order_status
                    if ("layout/item_order_details_canceled_or_blank_order_status_0".equals(tag)) {
                        return new CanceledOrBlankItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_details_canceled_or_blank_order_status is invalid. Received: " + tag);
                }
                // OrderStatusDetailBinding for the order status row.
                case  133 : { // R.layout.item_order_details_order_status
                    if ("layout/item_order_details_order_status_0".equals(tag)) {
                        return new OrderStatusDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_details_order_status is invalid. Received: " + tag);
                }
                // OrderErrorItemBindingImpl for the order status error row.
                case  134 : { // R.layout.item_order_details_order_status_error
                    if ("layout/item_order_details_order_status_error_0".equals(tag)) {
                        return new OrderErrorItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_details_order_status_error is invalid. Received: " + tag);
                }
                // OrderSubmissionItemBinding2; this mapper constructs no unsuffixed class of that
                // stem.
                case  135 : { // R.layout.item_order_details_order_submission
                    if ("layout/item_order_details_order_submission_0".equals(tag)) {
                        return new OrderSubmissionItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_details_order_submission is invalid. Received: " + tag);
                }
                // PaymentInfoBinding for the payment info row.
                case  136 : { // R.layout.item_order_details_payment_info
                    if ("layout/item_order_details_payment_info_0".equals(tag)) {
                        return new PaymentInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_details_payment_info is invalid. Received: " + tag);
                }
                // OrderDetailsPaymentBinding for the payment issue fix row.
                case  137 : { // R.layout.item_order_details_payment_issue_fix
                    if ("layout/item_order_details_payment_issue_fix_0".equals(tag)) {
                        return new OrderDetailsPaymentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_details_payment_issue_fix is invalid. Received: " + tag);
                }
                // PharmacyDetailBinding2. See 79 for the plural PharmacyDetailsBinding.
                case  138 : { // R.layout.item_order_details_pharmacy_detail
                    if ("layout/item_order_details_pharmacy_detail_0".equals(tag)) {
                        return new PharmacyDetailBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_details_pharmacy_detail is invalid. Received: " + tag);
                }
                // OrderDetailsHoursBinding for the pharmacy hours row.
                case  139 : { // R.layout.item_order_details_pharmacy_hours_detail
                    if ("layout/item_order_details_pharmacy_hours_detail_0".equals(tag)) {
                        return new OrderDetailsHoursBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_details_pharmacy_hours_detail is invalid. Received: " + tag);
                }
                // PharmacyPhoneBindingImpl for the pharmacy phone row.
                case  140 : { // R.layout.item_order_details_pharmacy_phone_detail
                    if ("layout/item_order_details_pharmacy_phone_detail_0".equals(tag)) {
                        return new PharmacyPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_details_pharmacy_phone_detail is invalid. Received: " + tag);
                }
                // RxDetailItemBinding for the rx detail row.
                case  141 : { // R.layout.item_order_details_rx_detail
                    if ("layout/item_order_details_rx_detail_0".equals(tag)) {
                        return new RxDetailItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_details_rx_detail is invalid. Received: " + tag);
                }
                // RxStatusItemBinding for the rx status row.
                case  142 : { // R.layout.item_order_details_rx_status
                    if ("layout/item_order_details_rx_status_0".equals(tag)) {
                        return new RxStatusItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_details_rx_status is invalid. Received: " + tag);
                }
                // TrackingButtonBinding for the rx tracking row.
                case  143 : { // R.layout.item_order_details_rx_tracking
                    if ("layout/item_order_details_rx_tracking_0".equals(tag)) {
                        return new TrackingButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_details_rx_tracking is invalid. Received: " + tag);
                }
                // RxAutoRefillEstimatesBinding is built for the separator layout. The rx
                // auto-refill estimates layout at 166 uses AutoRefillInfoBindingImpl instead.
                case  144 : { // R.layout.item_order_details_separator
                    if ("layout/item_order_details_separator_0".equals(tag)) {
                        return new RxAutoRefillEstimatesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_details_separator is invalid. Received: " + tag);
                }
                // ShippingDetailItemBinding, the last of the order details rows.
                case  145 : { // R.layout.item_order_details_shipping_detail
                    if ("layout/item_order_details_shipping_detail_0".equals(tag)) {
                        return new ShippingDetailItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_details_shipping_detail is invalid. Received: " + tag);
                }
                // OrderStatusListItemBinding for the order status card. The escript order card at
                // 148 uses OrderStatusCardBinding3.
                case  146 : { // R.layout.item_order_status_card
                    if ("layout/item_order_status_card_0".equals(tag)) {
                        return new OrderStatusListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_status_card is invalid. Received: " + tag);
                }
                // OrderStatusItemBindingImpl for the order status error row.
                case  147 : { // R.layout.item_order_status_error
                    if ("layout/item_order_status_error_0".equals(tag)) {
                        return new OrderStatusItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_status_error is invalid. Received: " + tag);
                }
                // OrderStatusCardBinding3; no other numbered OrderStatusCardBinding is constructed
                // here.
                case  148 : { // R.layout.item_order_status_escript_order_card
                    if ("layout/item_order_status_escript_order_card_0".equals(tag)) {
                        return new OrderStatusCardBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_status_escript_order_card is invalid. Received: " + tag);
                }
                // HpaStatusBinding is built for the payment card title row.
                case  149 : { // R.layout.item_payment_card_title
                    if ("layout/item_payment_card_title_0".equals(tag)) {
                        return new HpaStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_payment_card_title is invalid. Received: " + tag);
                }
                // Last case of block 2: (150 - 1) / 50 = 2. PaymentCardBinding2 pairs with
                // PaymentCardBinding at 57.
                case  150 : { // R.layout.item_payment_details_card
                    if ("layout/item_payment_details_card_0".equals(tag)) {
                        return new PaymentCardBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_payment_details_card is invalid. Received: " + tag);
                }
        }
        // Only reached for an index outside 101 to 150.
        return null;
    }
    /**
     * Same contract for indexes 151 to 200, reached when (index - 1) / 50 equals 3. Each tag
     * literal here must match its entry in InnerLayoutIdLookup, or getLayoutId and this method
     * will disagree about the same layout.
     */
    public final ViewDataBinding bindLayouts151To200(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Indexes in this block come from layoutIndexMap puts 151 through 200.
        switch(localizedLayoutId) {
                // First case of block 3: (151 - 1) / 50 = 3. PaymentAccountBinding is built for
                // the hpa payment details row.
                case  151 : { // R.layout.item_payment_details_hpa
                    if ("layout/item_payment_details_hpa_0".equals(tag)) {
                        return new PaymentAccountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_payment_details_hpa is invalid. Received: " + tag);
                }
                // CheckoutShippingMethodBinding2 is built for the payment footer row.
                case  152 : { // R.layout.item_payment_footer
                    if ("layout/item_payment_footer_0".equals(tag)) {
                        return new CheckoutShippingMethodBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_payment_footer is invalid. Received: " + tag);
                }
                // CheckoutTitleBindingImpl for the payment header row.
                case  153 : { // R.layout.item_payment_header
                    if ("layout/item_payment_header_0".equals(tag)) {
                        return new CheckoutTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_payment_header is invalid. Received: " + tag);
                }
                // ErrorAlertItemBinding for the multiple-options-available row.
                case  154 : { // R.layout.item_payment_multiple_options_available
                    if ("layout/item_payment_multiple_options_available_0".equals(tag)) {
                        return new ErrorAlertItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_payment_multiple_options_available is invalid. Received: " + tag);
                }
                // StatusTextBinding for the pharmacy landing title row. See 55 for
                // LandingTitleBinding.
                case  155 : { // R.layout.item_pharmacy_landing_title_row
                    if ("layout/item_pharmacy_landing_title_row_0".equals(tag)) {
                        return new StatusTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pharmacy_landing_title_row is invalid. Received: " + tag);
                }
                // PharmacyNotificationBannerBinding. See 103 for PharmacyNotificationBinding.
                case  156 : { // R.layout.item_pharmacy_notifications_blue_banner_row
                    if ("layout/item_pharmacy_notifications_blue_banner_row_0".equals(tag)) {
                        return new PharmacyNotificationBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pharmacy_notifications_blue_banner_row is invalid. Received: " + tag);
                }
                // SetUpAutoRefillBinding with a capital U. It is a different class from
                // SetupAutoRefillBinding at 174.
                case  157 : { // R.layout.item_prescription_auto_refill
                    if ("layout/item_prescription_auto_refill_0".equals(tag)) {
                        return new SetUpAutoRefillBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_prescription_auto_refill is invalid. Received: " + tag);
                }
                // EstimatedCostBinding for the prescription detail estimated cost row.
                case  158 : { // R.layout.item_prescription_detail_estimated_cost
                    if ("layout/item_prescription_detail_estimated_cost_0".equals(tag)) {
                        return new EstimatedCostBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_prescription_detail_estimated_cost is invalid. Received: " + tag);
                }
                // OrderStatusBindingImpl for the prescription detail order status row.
                case  159 : { // R.layout.item_prescription_detail_order_status
                    if ("layout/item_prescription_detail_order_status_0".equals(tag)) {
                        return new OrderStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_prescription_detail_order_status is invalid. Received: " + tag);
                }
                // PrescriptionItemBindingImpl for the auto-refill status banner on prescription
                // details.
                case  160 : { // R.layout.item_prescription_details_auto_refill_status_banner
                    if ("layout/item_prescription_details_auto_refill_status_banner_0".equals(tag)) {
                        return new PrescriptionItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_prescription_details_auto_refill_status_banner is invalid. Received: " + tag);
                }
                // ProxyListItemBinding for the proxy list row. The list activity at 19 uses
                // RecyclerListBinding.
                case  161 : { // R.layout.item_proxy_list_row
                    if ("layout/item_proxy_list_row_0".equals(tag)) {
                        return new ProxyListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_proxy_list_row is invalid. Received: " + tag);
                }
                // Tag spelled "seperator" as in the layout name. DividersBinding is built only for
                // that exact tag.
                case  162 : { // R.layout.item_refill_reminder_category_seperator
                    if ("layout/item_refill_reminder_category_seperator_0".equals(tag)) {
                        return new DividersBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_refill_reminder_category_seperator is invalid. Received: " + tag);
                }
                // RefillReminderAutoRefillBinding for the refill reminder header row.
                case  163 : { // R.layout.item_refill_reminder_header_view
                    if ("layout/item_refill_reminder_header_view_0".equals(tag)) {
                        return new RefillReminderAutoRefillBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_refill_reminder_header_view is invalid. Received: " + tag);
                }
                // RefillReminderBinding2. See 20 for the unsuffixed class of the refill reminder
                // activity.
                case  164 : { // R.layout.item_refill_reminder_manage_notification
                    if ("layout/item_refill_reminder_manage_notification_0".equals(tag)) {
                        return new RefillReminderBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_refill_reminder_manage_notification is invalid. Received: " + tag);
                }
                // RefillReminderItemBinding for the prescriptions status row.
                case  165 : { // R.layout.item_refill_reminder_prescriptions_status
                    if ("layout/item_refill_reminder_prescriptions_status_0".equals(tag)) {
                        return new RefillReminderItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_refill_reminder_prescriptions_status is invalid. Received: " + tag);
                }
                // AutoRefillInfoBindingImpl. See 144, where RxAutoRefillEstimatesBinding is built
                // for the separator instead.
                case  166 : { // R.layout.item_rx_auto_refill_estimates
                    if ("layout/item_rx_auto_refill_estimates_0".equals(tag)) {
                        return new AutoRefillInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rx_auto_refill_estimates is invalid. Received: " + tag);
                }
                // FindByRxItemBinding2 for the rx order drug details row.
                case  167 : { // R.layout.item_rx_order_drugs_details
                    if ("layout/item_rx_order_drugs_details_0".equals(tag)) {
                        return new FindByRxItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rx_order_drugs_details is invalid. Received: " + tag);
                }
                // FindByRxFooterBinding for the rx order footer row.
                case  168 : { // R.layout.item_rx_order_footer
                    if ("layout/item_rx_order_footer_0".equals(tag)) {
                        return new FindByRxFooterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rx_order_footer is invalid. Received: " + tag);
                }
                // FindByRxHeaderBinding2 is built for the search no-result row.
                case  169 : { // R.layout.item_search_no_result
                    if ("layout/item_search_no_result_0".equals(tag)) {
                        return new FindByRxHeaderBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_no_result is invalid. Received: " + tag);
                }
                // FindByRxBinding, unsuffixed. See 10 for FindByRxBinding3.
                case  170 : { // R.layout.item_search_rx_order
                    if ("layout/item_search_rx_order_0".equals(tag)) {
                        return new FindByRxBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_rx_order is invalid. Received: " + tag);
                }
                // DaysOfSupplyRowBinding for a single days-of-supply row.
                case  171 : { // R.layout.item_select_days_of_supply
                    if ("layout/item_select_days_of_supply_0".equals(tag)) {
                        return new DaysOfSupplyRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_days_of_supply is invalid. Received: " + tag);
                }
                // MedicineNameBindingImpl for the days-of-supply header.
                case  172 : { // R.layout.item_select_days_of_supply_header
                    if ("layout/item_select_days_of_supply_header_0".equals(tag)) {
                        return new MedicineNameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_days_of_supply_header is invalid. Received: " + tag);
                }
                // SelectDaysOfSupplyBinding for the main days-of-supply layout. The activity at 18
                // uses BottomSheetBinding2.
                case  173 : { // R.layout.item_select_days_of_supply_main
                    if ("layout/item_select_days_of_supply_main_0".equals(tag)) {
                        return new SelectDaysOfSupplyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_days_of_supply_main is invalid. Received: " + tag);
                }
                // SetupAutoRefillBinding for delivery details. See 25 (Binding4), 157 (SetUp
                // casing) and 177 (Binding3).
                case  174 : { // R.layout.item_setup_auto_refill_delivery_details
                    if ("layout/item_setup_auto_refill_delivery_details_0".equals(tag)) {
                        return new SetupAutoRefillBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setup_auto_refill_delivery_details is invalid. Received: " + tag);
                }
                // HeaderLabelBinding for the setup auto-refill header row.
                case  175 : { // R.layout.item_setup_auto_refill_header
                    if ("layout/item_setup_auto_refill_header_0".equals(tag)) {
                        return new HeaderLabelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setup_auto_refill_header is invalid. Received: " + tag);
                }
                // SetupAutoRefillMobileNumberBinding. AutoRefillMobileNumberBinding at 45 is
                // distinct.
                case  176 : { // R.layout.item_setup_auto_refill_mobile_details
                    if ("layout/item_setup_auto_refill_mobile_details_0".equals(tag)) {
                        return new SetupAutoRefillMobileNumberBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setup_auto_refill_mobile_details is invalid. Received: " + tag);
                }
                // SetupAutoRefillBinding3 for the accessibility options row.
                case  177 : { // R.layout.item_setup_autorefill_accessibility_options
                    if ("layout/item_setup_autorefill_accessibility_options_0".equals(tag)) {
                        return new SetupAutoRefillBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setup_autorefill_accessibility_options is invalid. Received: " + tag);
                }
                // AutoRefillButtonsBinding for the confirm button row.
                case  178 : { // R.layout.item_setup_autorefill_confirm_button
                    if ("layout/item_setup_autorefill_confirm_button_0".equals(tag)) {
                        return new AutoRefillButtonsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setup_autorefill_confirm_button is invalid. Received: " + tag);
                }
                // ErrorBannerBindingImpl for the missing data error row.
                case  179 : { // R.layout.item_setup_autorefill_missing_data_error
                    if ("layout/item_setup_autorefill_missing_data_error_0".equals(tag)) {
                        return new ErrorBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setup_autorefill_missing_data_error is invalid. Received: " + tag);
                }
                // AutoRefillFooterBinding for the section footer.
                case  180 : { // R.layout.item_setup_autorefill_section_footer
                    if ("layout/item_setup_autorefill_section_footer_0".equals(tag)) {
                        return new AutoRefillFooterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setup_autorefill_section_footer is invalid. Received: " + tag);
                }
                // SetReminderItemBinding2. SetReminderItemBindingImpl at 209 is a different class
                // for the schedule row.
                case  181 : { // R.layout.item_state_add_time_reminder_view
                    if ("layout/item_state_add_time_reminder_view_0".equals(tag)) {
                        return new SetReminderItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_add_time_reminder_view is invalid. Received: " + tag);
                }
                // UpdateReminderMedicationBinding for the attached medications view.
                case  182 : { // R.layout.item_state_attached_medications_view
                    if ("layout/item_state_attached_medications_view_0".equals(tag)) {
                        return new UpdateReminderMedicationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_attached_medications_view is invalid. Received: " + tag);
                }
                // Tag spelled "frequncy" as in the layout name. ReminderFrequencyDayItemBinding is
                // built only when the tag matches that spelling.
                case  183 : { // R.layout.item_state_day_frequncy_type
                    if ("layout/item_state_day_frequncy_type_0".equals(tag)) {
                        return new ReminderFrequencyDayItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_day_frequncy_type is invalid. Received: " + tag);
                }
                // FilterFillStatusBinding. The item_state_ rows begin at 181 and run to 217.
                case  184 : { // R.layout.item_state_fill_status_view
                    if ("layout/item_state_fill_status_view_0".equals(tag)) {
                        return new FilterFillStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_fill_status_view is invalid. Received: " + tag);
                }
                // ReminderDrugBindingImpl for the image info reminder view.
                case  185 : { // R.layout.item_state_image_info_reminder_view
                    if ("layout/item_state_image_info_reminder_view_0".equals(tag)) {
                        return new ReminderDrugBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_image_info_reminder_view is invalid. Received: " + tag);
                }
                // ReminderInformationBinding for the instruction reminder view.
                case  186 : { // R.layout.item_state_instruction_reminder_view
                    if ("layout/item_state_instruction_reminder_view_0".equals(tag)) {
                        return new ReminderInformationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_instruction_reminder_view is invalid. Received: " + tag);
                }
                // MobileNumberSaveButtonBinding. The input row at 188 uses
                // MobileNumberInputBinding.
                case  187 : { // R.layout.item_state_new_mobile_number_add_button_view
                    if ("layout/item_state_new_mobile_number_add_button_view_0".equals(tag)) {
                        return new MobileNumberSaveButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_new_mobile_number_add_button_view is invalid. Received: " + tag);
                }
                // MobileNumberInputBinding for the new mobile number input row.
                case  188 : { // R.layout.item_state_new_mobile_number_add_view
                    if ("layout/item_state_new_mobile_number_add_view_0".equals(tag)) {
                        return new MobileNumberInputBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_new_mobile_number_add_view is invalid. Received: " + tag);
                }
                // Tag spelled with "fil" as in the layout name. FilterMedlistPrescribedByBinding
                // uses "Medlist" with a lower-case l, unlike MedListPrescribedByBinding at 7.
                case  189 : { // R.layout.item_state_prescribed_by_fil_view
                    if ("layout/item_state_prescribed_by_fil_view_0".equals(tag)) {
                        return new FilterMedlistPrescribedByBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_prescribed_by_fil_view is invalid. Received: " + tag);
                }
                // PrescribedByDoctorBinding for the clinician options view.
                case  190 : { // R.layout.item_state_prescribing_clinician_options_view
                    if ("layout/item_state_prescribing_clinician_options_view_0".equals(tag)) {
                        return new PrescribedByDoctorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_prescribing_clinician_options_view is invalid. Received: " + tag);
                }
                // PrescribedByItemBinding for the clinician view.
                case  191 : { // R.layout.item_state_prescribing_clinician_view
                    if ("layout/item_state_prescribing_clinician_view_0".equals(tag)) {
                        return new PrescribedByItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_prescribing_clinician_view is invalid. Received: " + tag);
                }
                // PrescriptionAutoRefillBinding for the auto-refill module row.
                case  192 : { // R.layout.item_state_prescription_auto_refill_module
                    if ("layout/item_state_prescription_auto_refill_module_0".equals(tag)) {
                        return new PrescriptionAutoRefillBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_prescription_auto_refill_module is invalid. Received: " + tag);
                }
                // PrescriptionCartButtonBinding for the manager cart row.
                case  193 : { // R.layout.item_state_prescription_detail_manager_cart
                    if ("layout/item_state_prescription_detail_manager_cart_0".equals(tag)) {
                        return new PrescriptionCartButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_prescription_detail_manager_cart is invalid. Received: " + tag);
                }
                // PrescriptionDetailsSaveButtonBinding for the save-new-collection row.
                case  194 : { // R.layout.item_state_prescription_detail_save_new_collection
                    if ("layout/item_state_prescription_detail_save_new_collection_0".equals(tag)) {
                        return new PrescriptionDetailsSaveButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_prescription_detail_save_new_collection is invalid. Received: " + tag);
                }
                // PrescriptionFillOptionBinding. The digits in this layout name are part of the
                // exact tag literal compared here.
                case  195 : { // R.layout.item_state_prescription_details_365_amount_options
                    if ("layout/item_state_prescription_details_365_amount_options_0".equals(tag)) {
                        return new PrescriptionFillOptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_prescription_details_365_amount_options is invalid. Received: " + tag);
                }
                // PrescriptionDaysOfSupplyBinding for the amount options row.
                case  196 : { // R.layout.item_state_prescription_details_amount_options
                    if ("layout/item_state_prescription_details_amount_options_0".equals(tag)) {
                        return new PrescriptionDaysOfSupplyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_prescription_details_amount_options is invalid. Received: " + tag);
                }
                // FooterViewBinding for the amount options footer.
                case  197 : { // R.layout.item_state_prescription_details_amount_options_footer
                    if ("layout/item_state_prescription_details_amount_options_footer_0".equals(tag)) {
                        return new FooterViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_prescription_details_amount_options_footer is invalid. Received: " + tag);
                }
                // MailOrderPriceBindingImpl for the mail order amount option.
                case  198 : { // R.layout.item_state_prescription_details_amount_options_mail_order
                    if ("layout/item_state_prescription_details_amount_options_mail_order_0".equals(tag)) {
                        return new MailOrderPriceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_prescription_details_amount_options_mail_order is invalid. Received: " + tag);
                }
                // PharmacyPickUpPriceBinding for the pickup amount option.
                case  199 : { // R.layout.item_state_prescription_details_amount_options_pickup_order
                    if ("layout/item_state_prescription_details_amount_options_pickup_order_0".equals(tag)) {
                        return new PharmacyPickUpPriceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_prescription_details_amount_options_pickup_order is invalid. Received: " + tag);
                }
                // Last case of block 3: (200 - 1) / 50 = 3. PrescriptionAmountOptionsBinding2
                // serves the status message row.
                case  200 : { // R.layout.item_state_prescription_details_amount_options_status_message
                    if ("layout/item_state_prescription_details_amount_options_status_message_0".equals(tag)) {
                        return new PrescriptionAmountOptionsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_prescription_details_amount_options_status_message is invalid. Received: " + tag);
                }
        }
        // Only reached for an index outside 151 to 200.
        return null;
    }
    /**
     * Same contract for indexes 201 to 220, reached when (index - 1) / 50 equals 4. This block
     * holds twenty cases. An index from 221 to 250 would also be routed here and, with no matching
     * case, return null.
     */
    public final ViewDataBinding bindLayouts201To220(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Indexes 221 and above have no case in this switch.
        switch(localizedLayoutId) {
                // First case of block 4: (201 - 1) / 50 = 4. PrescriptionDetailsItemBinding is
                // built for the drug image and specification row.
                case  201 : { // R.layout.item_state_prescription_details_drug_image_and_specification
                    if ("layout/item_state_prescription_details_drug_image_and_specification_0".equals(tag)) {
                        return new PrescriptionDetailsItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_prescription_details_drug_image_and_specification is invalid. Received: " + tag);
                }
                // PrescriptionDrugNameBinding for the prescription details header view.
                case  202 : { // R.layout.item_state_prescription_details_header_view
                    if ("layout/item_state_prescription_details_header_view_0".equals(tag)) {
                        return new PrescriptionDrugNameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_prescription_details_header_view is invalid. Received: " + tag);
                }
                // PrescriptionDetailsBinding2. See 17 for the unsuffixed class of the detail
                // activity.
                case  203 : { // R.layout.item_state_prescription_details_prescribed_by
                    if ("layout/item_state_prescription_details_prescribed_by_0".equals(tag)) {
                        return new PrescriptionDetailsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_prescription_details_prescribed_by is invalid. Received: " + tag);
                }
                // PrescriptionReminderBinding for the refill reminder module.
                case  204 : { // R.layout.item_state_prescription_details_refill_reminder_module
                    if ("layout/item_state_prescription_details_refill_reminder_module_0".equals(tag)) {
                        return new PrescriptionReminderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_prescription_details_refill_reminder_module is invalid. Received: " + tag);
                }
                // PrescriptionInfoBinding for the rx details row.
                case  205 : { // R.layout.item_state_prescription_details_rx_details
                    if ("layout/item_state_prescription_details_rx_details_0".equals(tag)) {
                        return new PrescriptionInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_prescription_details_rx_details is invalid. Received: " + tag);
                }
                // OrderTrackingBinding is built for the prescription details status row.
                case  206 : { // R.layout.item_state_prescription_details_status
                    if ("layout/item_state_prescription_details_status_0".equals(tag)) {
                        return new OrderTrackingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_prescription_details_status is invalid. Received: " + tag);
                }
                // Tag uses "prescriptions" with an s, matching layout index 207. A tag written
                // with "prescription_details" instead would miss this case and every other.
                case  207 : { // R.layout.item_state_prescriptions_details_amount_options_header
                    if ("layout/item_state_prescriptions_details_amount_options_header_0".equals(tag)) {
                        return new PrescriptionDetailsHeaderBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_prescriptions_details_amount_options_header is invalid. Received: " + tag);
                }
                // SetReminderLabelBinding for the reminder label view. ReminderLabelBinding at 210
                // is a different class.
                case  208 : { // R.layout.item_state_reminder_label_view
                    if ("layout/item_state_reminder_label_view_0".equals(tag)) {
                        return new SetReminderLabelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_reminder_label_view is invalid. Received: " + tag);
                }
                // SetReminderItemBindingImpl. See 181 for SetReminderItemBinding2.
                case  209 : { // R.layout.item_state_reminder_schedule_view_type
                    if ("layout/item_state_reminder_schedule_view_type_0".equals(tag)) {
                        return new SetReminderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_reminder_schedule_view_type is invalid. Received: " + tag);
                }
                // ReminderLabelBinding is built for the reminder-to-take footer row.
                case  210 : { // R.layout.item_state_reminder_to_take_footer_view
                    if ("layout/item_state_reminder_to_take_footer_view_0".equals(tag)) {
                        return new ReminderLabelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_reminder_to_take_footer_view is invalid. Received: " + tag);
                }
                // ReminderLabelBindingImpl for the header row. Only the suffix separates it from
                // the footer's class at 210.
                case  211 : { // R.layout.item_state_reminder_to_take_header_view
                    if ("layout/item_state_reminder_to_take_header_view_0".equals(tag)) {
                        return new ReminderLabelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_reminder_to_take_header_view is invalid. Received: " + tag);
                }
                // ReminderToTakeSwitchBinding for the notification type row.
                case  212 : { // R.layout.item_state_reminder_to_take_notification_type
                    if ("layout/item_state_reminder_to_take_notification_type_0".equals(tag)) {
                        return new ReminderToTakeSwitchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_reminder_to_take_notification_type is invalid. Received: " + tag);
                }
                // FilterResetButtonBinding for the reset filters view.
                case  213 : { // R.layout.item_state_reset_filters_view
                    if ("layout/item_state_reset_filters_view_0".equals(tag)) {
                        return new FilterResetButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_reset_filters_view is invalid. Received: " + tag);
                }
                // RepeatFrequencyItemBinding for the repeat frequency view.
                case  214 : { // R.layout.item_state_set_reminder_repeat_frequency_view
                    if ("layout/item_state_set_reminder_repeat_frequency_view_0".equals(tag)) {
                        return new RepeatFrequencyItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_set_reminder_repeat_frequency_view is invalid. Received: " + tag);
                }
                // SortListItemBinding for the sort-by view.
                case  215 : { // R.layout.item_state_sort_by_view
                    if ("layout/item_state_sort_by_view_0".equals(tag)) {
                        return new SortListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_sort_by_view is invalid. Received: " + tag);
                }
                // SortListItemBinding2 for the sort options view.
                case  216 : { // R.layout.item_state_sort_options_view
                    if ("layout/item_state_sort_options_view_0".equals(tag)) {
                        return new SortListItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_sort_options_view is invalid. Received: " + tag);
                }
                // UpdateReminderBinding2 for the update reminder view row.
                case  217 : { // R.layout.item_state_update_reminder_view
                    if ("layout/item_state_update_reminder_view_0".equals(tag)) {
                        return new UpdateReminderBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_state_update_reminder_view is invalid. Received: " + tag);
                }
                // TeenAlertBinding. See 47 and 220 for the other teen layouts.
                case  218 : { // R.layout.item_teen
                    if ("layout/item_teen_0".equals(tag)) {
                        return new TeenAlertBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_teen is invalid. Received: " + tag);
                }
                // SimpleViewBinding. See 63, 84 and 96 for the SingleViewBinding classes used by
                // other rounded rows.
                case  219 : { // R.layout.item_top_rounded_corner_row
                    if ("layout/item_top_rounded_corner_row_0".equals(tag)) {
                        return new SimpleViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_top_rounded_corner_row is invalid. Received: " + tag);
                }
                // Highest index in the table: (220 - 1) / 50 = 4. TeenPrivacyLawsBindingImpl is
                // built for the teen privacy bottom sheet.
                case  220 : { // R.layout.teen_privacy_bottom_sheet
                    if ("layout/teen_privacy_bottom_sheet_0".equals(tag)) {
                        return new TeenPrivacyLawsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for teen_privacy_bottom_sheet is invalid. Received: " + tag);
                }
        }
        // Only reached for an index outside 201 to 220.
        return null;
    }

    /**
     * Returns a new list on each call, holding one mapper instance for each of 22 other modules,
     * beginning with the AndroidX base adapters mapper. The list order is the order of the add
     * calls below.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 22 equals the number of adds that follow, so the list does not
        // grow while being filled.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
        // The base adapters mapper from the AndroidX data binding library, followed by the mappers
        // of the other modules in name order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new org.kp.designsystem.DataBinderMapperImpl());
        result.add(new org.kp.m.analytics.DataBinderMapperImpl());
        result.add(new org.kp.m.appflow.DataBinderMapperImpl());
        result.add(new org.kp.m.auditlogging.DataBinderMapperImpl());
        result.add(new org.kp.m.commons.DataBinderMapperImpl());
        result.add(new org.kp.m.configuration.DataBinderMapperImpl());
        result.add(new org.kp.m.core.DataBinderMapperImpl());
        result.add(new org.kp.m.dataprovider.DataBinderMapperImpl());
        result.add(new org.kp.m.domain.DataBinderMapperImpl());
        result.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
        result.add(new org.kp.m.locationsprovider.DataBinderMapperImpl());
        result.add(new org.kp.m.memberchatprovider.DataBinderMapperImpl());
        result.add(new org.kp.m.memberserviceschat.DataBinderMapperImpl());
        result.add(new org.kp.m.navigation.DataBinderMapperImpl());
        result.add(new org.kp.m.network.DataBinderMapperImpl());
        result.add(new org.kp.m.notificationsettingsprovider.DataBinderMapperImpl());
        result.add(new org.kp.m.qualtrics.DataBinderMapperImpl());
        result.add(new org.kp.m.remindertotakeprovider.DataBinderMapperImpl());
        result.add(new org.kp.m.sharedfeatures.DataBinderMapperImpl());
        result.add(new org.kp.m.widget.DataBinderMapperImpl());
        // The last of the 22 entries; the list is returned as built.
        result.add(new org.kp.mdk.log.DataBinderMapperImpl());
        return result;
    }

    /**
     * Reverse lookup from a tag string such as "layout/item_teen_0" to its R.layout id. It returns
     * 0 for a null tag or any tag not in InnerLayoutIdLookup, which matches the 0 that
     * layoutIndexMap uses for "not listed".
     */
    @Override
    public int getLayoutId(String tag) {
        // Handled before the map lookup so a null tag yields 0.
        if (tag == null) {
            return 0;
        }
        // The lookup is exact and case-sensitive. "layout/item_teen_0" finds its id, while
        // "layout/item_teen_1" or "Layout/item_teen_0" gives null here and 0 below.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Null from the map becomes 0 rather than being unboxed, which would throw
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a binding-variable id to its name using InnerBrLookup. SparseArray.get returns null for
     * ids without an entry, so any id outside 0 to 51 gives null.
     */
    @Override
    public String convertBrIdToString(int localizedId) {
        // The result is passed back unchanged, null included; nothing here substitutes a default
        // name.
        String tmpVal = InnerBrLookup.sKeys.get(localizedId);
        return tmpVal;
    }

    /**
     * Holds the names of the binding variables by numeric id, 0 to 51. The class is abstract and
     * holds only its static table, so it is used without creating an instance.
     */
    public abstract static class InnerBrLookup {
        /**
         * The initial capacity of 52 equals the number of entries, ids 0 through 51 with no gaps.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(52);

        static {
            // Id 0 is mapped to "_all"; the variable names proper start at id 1.
            sKeys.put(0, "_all");
            sKeys.put(1, "accessibilityOptionItemState");
            sKeys.put(2, "activity");
            sKeys.put(3, "addressItem");
            sKeys.put(4, "button");
            sKeys.put(5, "canceledOrBlankItemState");
            sKeys.put(6, "checkoutViewModel");
            sKeys.put(7, "click");
            sKeys.put(8, "clickHandler");
            sKeys.put(9, "clickListener");
            sKeys.put(10, "color");
            sKeys.put(11, "copayViewState");
            sKeys.put(12, "cornerRadius");
            sKeys.put(13, "currentPageItem");
            sKeys.put(14, "dialog");
            sKeys.put(15, "errorBadgeTitle");
            sKeys.put(16, "errorBadgeTitleADA");
            sKeys.put(17, "errorItemState");
            sKeys.put(18, "horizontalSpacing");
            sKeys.put(19, "hormonalContraceptionViewState");
            sKeys.put(20, "hoursItemState");
            sKeys.put(21, "isErrorBadgeVisible");
            // "itemState" (22) and "itemstate" (23) are separate entries, because the names are
            // case-sensitive. A lookup of one never returns the other.
            sKeys.put(22, "itemState");
            sKeys.put(23, "itemstate");
            sKeys.put(24, "lineSpacing");
            sKeys.put(25, "lineStrokeWidth");
            sKeys.put(26, "listener");
            sKeys.put(27, "model");
            sKeys.put(28, "multipleOrderNoticeItemState");
            sKeys.put(29, "noAddressModel");
            sKeys.put(30, "onProceedClick");
            sKeys.put(31, "orderConfirmationSubmissionDetailsItemState");
            sKeys.put(32, "orderConfirmationSuccessItemState");
            sKeys.put(33, "orderStatusItemState");
            sKeys.put(34, "orderStatusKPCareOrderItemState");
            sKeys.put(35, "orderSubmissionItemState");
            sKeys.put(36, "paymentInfoItemState");
            sKeys.put(37, "pharmacyDetailItemState");
            sKeys.put(38, "phoneItemState");
            sKeys.put(39, "proxyItemState");
            sKeys.put(40, "proxyPickerData");
            sKeys.put(41, "rxDetailItemState");
            sKeys.put(42, "rxStatusItemState");
            sKeys.put(43, "rxTrackingItemState");
            sKeys.put(44, "shippingDetailItemState");
            sKeys.put(45, "state");
            sKeys.put(46, "surroundingSpacings");
            sKeys.put(47, "textAppearance");
            sKeys.put(48, "verticalSpacing");
            // "viewModel" (49) and "viewmodel" (51) are likewise two entries with different ids,
            // kept in character-code order.
            sKeys.put(49, "viewModel");
            sKeys.put(50, "viewState");
            // Id 51 is the highest, so convertBrIdToString(52) or any larger id returns null.
            sKeys.put(51, "viewmodel");
        }
    }

    /**
     * Reverse table from each tag string to its R.layout id, read by getLayoutId. Every tag
     * literal tested in the range methods needs an entry here with the same spelling, or
     * getLayoutId returns 0 for a tag those methods accept.
     */
    public abstract static class InnerLayoutIdLookup {
        /**
         * Initial capacity 220, the number of puts below; HashMap may still resize as entries are
         * added.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(220);

        static {
            // Entries follow the same alphabetical order as layoutIndexMap, so the n-th put here
            // is the layout that has dense index n. This first one is index 1.
            sKeys.put("layout/activity_checkout_flow_0", R.layout.activity_checkout_flow);
            sKeys.put("layout/activity_day_frequency_0", R.layout.activity_day_frequency);
            sKeys.put("layout/activity_delivery_address_0", R.layout.activity_delivery_address);
            sKeys.put("layout/activity_filter_med_list_0", R.layout.activity_filter_med_list);
            sKeys.put("layout/activity_how_copay_calcualted_0", R.layout.activity_how_copay_calcualted);
            sKeys.put("layout/activity_landing_screen_0", R.layout.activity_landing_screen);
            sKeys.put("layout/activity_med_list_prescribed_by_0", R.layout.activity_med_list_prescribed_by);
            sKeys.put("layout/activity_medication_list_0", R.layout.activity_medication_list);
            sKeys.put("layout/activity_new_mobile_number_0", R.layout.activity_new_mobile_number);
            sKeys.put("layout/activity_order_by_rx_number_0", R.layout.activity_order_by_rx_number);
            sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
            sKeys.put("layout/activity_order_status_list_0", R.layout.activity_order_status_list);
            sKeys.put("layout/activity_pharmacy_add_update_address_0", R.layout.activity_pharmacy_add_update_address);
            sKeys.put("layout/activity_pharmacy_add_update_contact_info_0", R.layout.activity_pharmacy_add_update_contact_info);
            sKeys.put("layout/activity_pharmacy_delivery_address_0", R.layout.activity_pharmacy_delivery_address);
            sKeys.put("layout/activity_pharmacy_order_confirmation_0", R.layout.activity_pharmacy_order_confirmation);
            sKeys.put("layout/activity_pharmacy_prescription_detail_0", R.layout.activity_pharmacy_prescription_detail);
            sKeys.put("layout/activity_pharmacy_select_days_of_supply_0", R.layout.activity_pharmacy_select_days_of_supply);
            sKeys.put("layout/activity_proxy_list_0", R.layout.activity_proxy_list);
            sKeys.put("layout/activity_refill_reminder_0", R.layout.activity_refill_reminder);
            sKeys.put("layout/activity_reminders_to_take_history_0", R.layout.activity_reminders_to_take_history);
            sKeys.put("layout/activity_rx_appearance_0", R.layout.activity_rx_appearance);
            sKeys.put("layout/activity_set_reminder_0", R.layout.activity_set_reminder);
            sKeys.put("layout/activity_set_reminder_frequency_0", R.layout.activity_set_reminder_frequency);
            sKeys.put("layout/activity_setup_auto_refill_0", R.layout.activity_setup_auto_refill);
            sKeys.put("layout/activity_sort_screen_0", R.layout.activity_sort_screen);
            sKeys.put("layout/activity_update_reminder_0", R.layout.activity_update_reminder);
            sKeys.put("layout/checkout_section_footer_0", R.layout.checkout_section_footer);
            sKeys.put("layout/edit_text_invalid_character_layout_0", R.layout.edit_text_invalid_character_layout);
            sKeys.put("layout/error_toast_pharmacy_add_update_address_0", R.layout.error_toast_pharmacy_add_update_address);
            sKeys.put("layout/estimated_total_submit_button_0", R.layout.estimated_total_submit_button);
            sKeys.put("layout/fragment_hormonal_contraception_details_bottom_sheet_0", R.layout.fragment_hormonal_contraception_details_bottom_sheet);
            sKeys.put("layout/fragment_pharmacy_instructions_bottom_sheet_0", R.layout.fragment_pharmacy_instructions_bottom_sheet);
            sKeys.put("layout/fragment_reminder_method_0", R.layout.fragment_reminder_method);
            sKeys.put("layout/fragment_special_instruction_ndd_bottom_sheet_0", R.layout.fragment_special_instruction_ndd_bottom_sheet);
            sKeys.put("layout/fragment_special_instruction_sdd_bottom_sheet_0", R.layout.fragment_special_instruction_sdd_bottom_sheet);
            sKeys.put("layout/include_add_mobile_phone_numder_order_confirmation_0", R.layout.include_add_mobile_phone_numder_order_confirmation);
            sKeys.put("layout/include_check_default_delivery_address_0", R.layout.include_check_default_delivery_address);
            sKeys.put("layout/include_delivery_address_details_0", R.layout.include_delivery_address_details);
            sKeys.put("layout/include_frequency_repeat_on_layout_0", R.layout.include_frequency_repeat_on_layout);
            sKeys.put("layout/include_mail_error_badge_layout_0", R.layout.include_mail_error_badge_layout);
            sKeys.put("layout/include_mail_order_type_layout_0", R.layout.include_mail_order_type_layout);
            sKeys.put("layout/include_medication_go_to_cart_layout_0", R.layout.include_medication_go_to_cart_layout);
            sKeys.put("layout/include_member_service_floating_banner_0", R.layout.include_member_service_floating_banner);
            sKeys.put("layout/include_mobile_number_details_0", R.layout.include_mobile_number_details);
            sKeys.put("layout/include_notifications_settings_status_banner_0", R.layout.include_notifications_settings_status_banner);
            sKeys.put("layout/include_order_by_rx_layout_for_teen_alert_0", R.layout.include_order_by_rx_layout_for_teen_alert);
            sKeys.put("layout/include_pharmacy_cart_layout_0", R.layout.include_pharmacy_cart_layout);
            sKeys.put("layout/include_pharmacy_set_reminder_done_layout_0", R.layout.include_pharmacy_set_reminder_done_layout);
            // The tag for index 50, the last layout of the first block of dispatch cases.
            sKeys.put("layout/include_pickup_type_layout_0", R.layout.include_pickup_type_layout);
            sKeys.put("layout/include_prescription_details_rtt_error_layout_0", R.layout.include_prescription_details_rtt_error_layout);
            sKeys.put("layout/include_proxy_switcher_0", R.layout.include_proxy_switcher);
            sKeys.put("layout/include_reminder_action_button_0", R.layout.include_reminder_action_button);
            sKeys.put("layout/include_reminders_to_take_empty_state_0", R.layout.include_reminders_to_take_empty_state);
            sKeys.put("layout/item_action_title_row_0", R.layout.item_action_title_row);
            sKeys.put("layout/item_announcement_row_0", R.layout.item_announcement_row);
            sKeys.put("layout/item_auto_refill_default_card_payment_0", R.layout.item_auto_refill_default_card_payment);
            sKeys.put("layout/item_auto_refill_payment_header_0", R.layout.item_auto_refill_payment_header);
            sKeys.put("layout/item_autorefill_estimated_charges_0", R.layout.item_autorefill_estimated_charges);
            sKeys.put("layout/item_autorefill_estimated_header_0", R.layout.item_autorefill_estimated_header);
            sKeys.put("layout/item_autorefill_in_cart_title_0", R.layout.item_autorefill_in_cart_title);
            sKeys.put("layout/item_autorefill_shipping_info_0", R.layout.item_autorefill_shipping_info);
            sKeys.put("layout/item_bottom_rounded_corner_row_0", R.layout.item_bottom_rounded_corner_row);
            sKeys.put("layout/item_bucket_history_0", R.layout.item_bucket_history);
            sKeys.put("layout/item_checkout_payment_hpa_0", R.layout.item_checkout_payment_hpa);
            sKeys.put("layout/item_checkout_pharmacy_pickup_type_layout_0", R.layout.item_checkout_pharmacy_pickup_type_layout);
            sKeys.put("layout/item_checkout_save_cost_banner_0", R.layout.item_checkout_save_cost_banner);
            sKeys.put("layout/item_checkout_screen_accessibility_options_0", R.layout.item_checkout_screen_accessibility_options);
            sKeys.put("layout/item_checkout_screen_address_error_banner_0", R.layout.item_checkout_screen_address_error_banner);
            sKeys.put("layout/item_checkout_screen_contact_info_footer_0", R.layout.item_checkout_screen_contact_info_footer);
            sKeys.put("layout/item_checkout_screen_contact_info_phone_email_0", R.layout.item_checkout_screen_contact_info_phone_email);
            sKeys.put("layout/item_checkout_screen_empty_shopping_cart_0", R.layout.item_checkout_screen_empty_shopping_cart);
            sKeys.put("layout/item_checkout_screen_estimated_total_0", R.layout.item_checkout_screen_estimated_total);
            sKeys.put("layout/item_checkout_screen_items_in_cart_title_0", R.layout.item_checkout_screen_items_in_cart_title);
            sKeys.put("layout/item_checkout_screen_mail_address_0", R.layout.item_checkout_screen_mail_address);
            sKeys.put("layout/item_checkout_screen_mail_error_banner_0", R.layout.item_checkout_screen_mail_error_banner);
            sKeys.put("layout/item_checkout_screen_medi_cal_exception_0", R.layout.item_checkout_screen_medi_cal_exception);
            sKeys.put("layout/item_checkout_screen_multiple_error_banner_0", R.layout.item_checkout_screen_multiple_error_banner);
            sKeys.put("layout/item_checkout_screen_pharmacy_pickup_0", R.layout.item_checkout_screen_pharmacy_pickup);
            sKeys.put("layout/item_checkout_screen_rx_details_0", R.layout.item_checkout_screen_rx_details);
            sKeys.put("layout/item_checkout_screen_sdd_select_time_error_banner_0", R.layout.item_checkout_screen_sdd_select_time_error_banner);
            sKeys.put("layout/item_checkout_screen_section_title_header_0", R.layout.item_checkout_screen_section_title_header);
            sKeys.put("layout/item_checkout_screen_shipping_method_0", R.layout.item_checkout_screen_shipping_method);
            sKeys.put("layout/item_checkout_screen_shipping_method_bottom_view_0", R.layout.item_checkout_screen_shipping_method_bottom_view);
            sKeys.put("layout/item_checkout_screen_shopping_cart_footer_0", R.layout.item_checkout_screen_shopping_cart_footer);
            sKeys.put("layout/item_checkout_screen_special_instruction_sdd_0", R.layout.item_checkout_screen_special_instruction_sdd);
            sKeys.put("layout/item_checkout_screen_special_instructions_0", R.layout.item_checkout_screen_special_instructions);
            sKeys.put("layout/item_checkout_screen_title_0", R.layout.item_checkout_screen_title);
            sKeys.put("layout/item_checkout_shipping_method_selection_layout_0", R.layout.item_checkout_shipping_method_selection_layout);
            sKeys.put("layout/item_date_view_0", R.layout.item_date_view);
            sKeys.put("layout/item_default_card_error_0", R.layout.item_default_card_error);
            sKeys.put("layout/item_delivery_address_bottom_view_0", R.layout.item_delivery_address_bottom_view);
            sKeys.put("layout/item_delivery_address_header_0", R.layout.item_delivery_address_header);
            sKeys.put("layout/item_delivery_address_option_0", R.layout.item_delivery_address_option);
            sKeys.put("layout/item_delivery_address_require_0", R.layout.item_delivery_address_require);
            sKeys.put("layout/item_delivery_address_top_rounded_header_0", R.layout.item_delivery_address_top_rounded_header);
            sKeys.put("layout/item_estimated_total_0", R.layout.item_estimated_total);
            sKeys.put("layout/item_find_by_rx_0", R.layout.item_find_by_rx);
            sKeys.put("layout/item_find_by_rx_header_0", R.layout.item_find_by_rx_header);
            // The tag for index 100, the last layout handled by bindLayouts51To100.
            sKeys.put("layout/item_frequency_end_date_0", R.layout.item_frequency_end_date);
            sKeys.put("layout/item_frequency_header_0", R.layout.item_frequency_header);
            sKeys.put("layout/item_frequency_start_date_0", R.layout.item_frequency_start_date);
            sKeys.put("layout/item_get_refill_reminders_banner_row_0", R.layout.item_get_refill_reminders_banner_row);
            sKeys.put("layout/item_get_reminders_to_take_banner_row_0", R.layout.item_get_reminders_to_take_banner_row);
            sKeys.put("layout/item_landing_screen_action_row_0", R.layout.item_landing_screen_action_row);
            sKeys.put("layout/item_landing_screen_bottom_entry_row_0", R.layout.item_landing_screen_bottom_entry_row);
            sKeys.put("layout/item_landing_screen_pharmacy_entry_row_0", R.layout.item_landing_screen_pharmacy_entry_row);
            sKeys.put("layout/item_landing_screen_proxy_switcher_row_0", R.layout.item_landing_screen_proxy_switcher_row);
            sKeys.put("layout/item_layout_delivery_time_header_0", R.layout.item_layout_delivery_time_header);
            sKeys.put("layout/item_layout_delivery_time_option_row_0", R.layout.item_layout_delivery_time_option_row);
            sKeys.put("layout/item_medication_card_row_0", R.layout.item_medication_card_row);
            sKeys.put("layout/item_medication_list_proxy_switcher_row_0", R.layout.item_medication_list_proxy_switcher_row);
            sKeys.put("layout/item_medication_list_quick_filter_row_0", R.layout.item_medication_list_quick_filter_row);
            sKeys.put("layout/item_medication_reminders_to_take_banner_0", R.layout.item_medication_reminders_to_take_banner);
            sKeys.put("layout/item_medlist_afc_error_banner_0", R.layout.item_medlist_afc_error_banner);
            sKeys.put("layout/item_medlist_auto_refill_status_banner_0", R.layout.item_medlist_auto_refill_status_banner);
            sKeys.put("layout/item_medlist_dual_choice_0", R.layout.item_medlist_dual_choice);
            sKeys.put("layout/item_new_delivery_address_0", R.layout.item_new_delivery_address);
            sKeys.put("layout/item_no_prescriptions_0", R.layout.item_no_prescriptions);
            sKeys.put("layout/item_no_reminder_0", R.layout.item_no_reminder);
            sKeys.put("layout/item_no_result_found_0", R.layout.item_no_result_found);
            sKeys.put("layout/item_not_entitled_0", R.layout.item_not_entitled);
            sKeys.put("layout/item_notification_banner_0", R.layout.item_notification_banner);
            sKeys.put("layout/item_order_confirmation_accessibility_option_0", R.layout.item_order_confirmation_accessibility_option);
            sKeys.put("layout/item_order_confirmation_auto_refill_banner_0", R.layout.item_order_confirmation_auto_refill_banner);
            sKeys.put("layout/item_order_confirmation_footer_0", R.layout.item_order_confirmation_footer);
            sKeys.put("layout/item_order_confirmation_multiple_order_notice_0", R.layout.item_order_confirmation_multiple_order_notice);
            sKeys.put("layout/item_order_confirmation_notification_updates_0", R.layout.item_order_confirmation_notification_updates);
            sKeys.put("layout/item_order_confirmation_order_submit_details_0", R.layout.item_order_confirmation_order_submit_details);
            sKeys.put("layout/item_order_confirmation_order_sucess_0", R.layout.item_order_confirmation_order_sucess);
            sKeys.put("layout/item_order_confirmation_set_up_auto_refill_banner_0", R.layout.item_order_confirmation_set_up_auto_refill_banner);
            sKeys.put("layout/item_order_details_canceled_or_blank_order_status_0", R.layout.item_order_details_canceled_or_blank_order_status);
            sKeys.put("layout/item_order_details_order_status_0", R.layout.item_order_details_order_status);
            sKeys.put("layout/item_order_details_order_status_error_0", R.layout.item_order_details_order_status_error);
            sKeys.put("layout/item_order_details_order_submission_0", R.layout.item_order_details_order_submission);
            sKeys.put("layout/item_order_details_payment_info_0", R.layout.item_order_details_payment_info);
            sKeys.put("layout/item_order_details_payment_issue_fix_0", R.layout.item_order_details_payment_issue_fix);
            sKeys.put("layout/item_order_details_pharmacy_detail_0", R.layout.item_order_details_pharmacy_detail);
            sKeys.put("layout/item_order_details_pharmacy_hours_detail_0", R.layout.item_order_details_pharmacy_hours_detail);
            sKeys.put("layout/item_order_details_pharmacy_phone_detail_0", R.layout.item_order_details_pharmacy_phone_detail);
            sKeys.put("layout/item_order_details_rx_detail_0", R.layout.item_order_details_rx_detail);
            sKeys.put("layout/item_order_details_rx_status_0", R.layout.item_order_details_rx_status);
            sKeys.put("layout/item_order_details_rx_tracking_0", R.layout.item_order_details_rx_tracking);
            sKeys.put("layout/item_order_details_separator_0", R.layout.item_order_details_separator);
            sKeys.put("layout/item_order_details_shipping_detail_0", R.layout.item_order_details_shipping_detail);
            sKeys.put("layout/item_order_status_card_0", R.layout.item_order_status_card);
            sKeys.put("layout/item_order_status_error_0", R.layout.item_order_status_error);
            sKeys.put("layout/item_order_status_escript_order_card_0", R.layout.item_order_status_escript_order_card);
            sKeys.put("layout/item_payment_card_title_0", R.layout.item_payment_card_title);
            // The tag for index 150, the last layout handled by bindLayouts101To150.
            sKeys.put("layout/item_payment_details_card_0", R.layout.item_payment_details_card);
            sKeys.put("layout/item_payment_details_hpa_0", R.layout.item_payment_details_hpa);
            sKeys.put("layout/item_payment_footer_0", R.layout.item_payment_footer);
            sKeys.put("layout/item_payment_header_0", R.layout.item_payment_header);
            sKeys.put("layout/item_payment_multiple_options_available_0", R.layout.item_payment_multiple_options_available);
            sKeys.put("layout/item_pharmacy_landing_title_row_0", R.layout.item_pharmacy_landing_title_row);
            sKeys.put("layout/item_pharmacy_notifications_blue_banner_row_0", R.layout.item_pharmacy_notifications_blue_banner_row);
            sKeys.put("layout/item_prescription_auto_refill_0", R.layout.item_prescription_auto_refill);
            sKeys.put("layout/item_prescription_detail_estimated_cost_0", R.layout.item_prescription_detail_estimated_cost);
            sKeys.put("layout/item_prescription_detail_order_status_0", R.layout.item_prescription_detail_order_status);
            sKeys.put("layout/item_prescription_details_auto_refill_status_banner_0", R.layout.item_prescription_details_auto_refill_status_banner);
            sKeys.put("layout/item_proxy_list_row_0", R.layout.item_proxy_list_row);
            sKeys.put("layout/item_refill_reminder_category_seperator_0", R.layout.item_refill_reminder_category_seperator);
            sKeys.put("layout/item_refill_reminder_header_view_0", R.layout.item_refill_reminder_header_view);
            sKeys.put("layout/item_refill_reminder_manage_notification_0", R.layout.item_refill_reminder_manage_notification);
            sKeys.put("layout/item_refill_reminder_prescriptions_status_0", R.layout.item_refill_reminder_prescriptions_status);
            sKeys.put("layout/item_rx_auto_refill_estimates_0", R.layout.item_rx_auto_refill_estimates);
            sKeys.put("layout/item_rx_order_drugs_details_0", R.layout.item_rx_order_drugs_details);
            sKeys.put("layout/item_rx_order_footer_0", R.layout.item_rx_order_footer);
            sKeys.put("layout/item_search_no_result_0", R.layout.item_search_no_result);
            sKeys.put("layout/item_search_rx_order_0", R.layout.item_search_rx_order);
            sKeys.put("layout/item_select_days_of_supply_0", R.layout.item_select_days_of_supply);
            sKeys.put("layout/item_select_days_of_supply_header_0", R.layout.item_select_days_of_supply_header);
            sKeys.put("layout/item_select_days_of_supply_main_0", R.layout.item_select_days_of_supply_main);
            sKeys.put("layout/item_setup_auto_refill_delivery_details_0", R.layout.item_setup_auto_refill_delivery_details);
            sKeys.put("layout/item_setup_auto_refill_header_0", R.layout.item_setup_auto_refill_header);
            sKeys.put("layout/item_setup_auto_refill_mobile_details_0", R.layout.item_setup_auto_refill_mobile_details);
            sKeys.put("layout/item_setup_autorefill_accessibility_options_0", R.layout.item_setup_autorefill_accessibility_options);
            sKeys.put("layout/item_setup_autorefill_confirm_button_0", R.layout.item_setup_autorefill_confirm_button);
            sKeys.put("layout/item_setup_autorefill_missing_data_error_0", R.layout.item_setup_autorefill_missing_data_error);
            sKeys.put("layout/item_setup_autorefill_section_footer_0", R.layout.item_setup_autorefill_section_footer);
            sKeys.put("layout/item_state_add_time_reminder_view_0", R.layout.item_state_add_time_reminder_view);
            sKeys.put("layout/item_state_attached_medications_view_0", R.layout.item_state_attached_medications_view);
            sKeys.put("layout/item_state_day_frequncy_type_0", R.layout.item_state_day_frequncy_type);
            sKeys.put("layout/item_state_fill_status_view_0", R.layout.item_state_fill_status_view);
            sKeys.put("layout/item_state_image_info_reminder_view_0", R.layout.item_state_image_info_reminder_view);
            sKeys.put("layout/item_state_instruction_reminder_view_0", R.layout.item_state_instruction_reminder_view);
            sKeys.put("layout/item_state_new_mobile_number_add_button_view_0", R.layout.item_state_new_mobile_number_add_button_view);
            sKeys.put("layout/item_state_new_mobile_number_add_view_0", R.layout.item_state_new_mobile_number_add_view);
            sKeys.put("layout/item_state_prescribed_by_fil_view_0", R.layout.item_state_prescribed_by_fil_view);
            sKeys.put("layout/item_state_prescribing_clinician_options_view_0", R.layout.item_state_prescribing_clinician_options_view);
            sKeys.put("layout/item_state_prescribing_clinician_view_0", R.layout.item_state_prescribing_clinician_view);
            sKeys.put("layout/item_state_prescription_auto_refill_module_0", R.layout.item_state_prescription_auto_refill_module);
            sKeys.put("layout/item_state_prescription_detail_manager_cart_0", R.layout.item_state_prescription_detail_manager_cart);
            sKeys.put("layout/item_state_prescription_detail_save_new_collection_0", R.layout.item_state_prescription_detail_save_new_collection);
            sKeys.put("layout/item_state_prescription_details_365_amount_options_0", R.layout.item_state_prescription_details_365_amount_options);
            sKeys.put("layout/item_state_prescription_details_amount_options_0", R.layout.item_state_prescription_details_amount_options);
            sKeys.put("layout/item_state_prescription_details_amount_options_footer_0", R.layout.item_state_prescription_details_amount_options_footer);
            sKeys.put("layout/item_state_prescription_details_amount_options_mail_order_0", R.layout.item_state_prescription_details_amount_options_mail_order);
            sKeys.put("layout/item_state_prescription_details_amount_options_pickup_order_0", R.layout.item_state_prescription_details_amount_options_pickup_order);
            // The tag for index 200, the last layout handled by bindLayouts151To200.
            sKeys.put("layout/item_state_prescription_details_amount_options_status_message_0", R.layout.item_state_prescription_details_amount_options_status_message);
            sKeys.put("layout/item_state_prescription_details_drug_image_and_specification_0", R.layout.item_state_prescription_details_drug_image_and_specification);
            sKeys.put("layout/item_state_prescription_details_header_view_0", R.layout.item_state_prescription_details_header_view);
            sKeys.put("layout/item_state_prescription_details_prescribed_by_0", R.layout.item_state_prescription_details_prescribed_by);
            sKeys.put("layout/item_state_prescription_details_refill_reminder_module_0", R.layout.item_state_prescription_details_refill_reminder_module);
            sKeys.put("layout/item_state_prescription_details_rx_details_0", R.layout.item_state_prescription_details_rx_details);
            sKeys.put("layout/item_state_prescription_details_status_0", R.layout.item_state_prescription_details_status);
            sKeys.put("layout/item_state_prescriptions_details_amount_options_header_0", R.layout.item_state_prescriptions_details_amount_options_header);
            sKeys.put("layout/item_state_reminder_label_view_0", R.layout.item_state_reminder_label_view);
            sKeys.put("layout/item_state_reminder_schedule_view_type_0", R.layout.item_state_reminder_schedule_view_type);
            sKeys.put("layout/item_state_reminder_to_take_footer_view_0", R.layout.item_state_reminder_to_take_footer_view);
            sKeys.put("layout/item_state_reminder_to_take_header_view_0", R.layout.item_state_reminder_to_take_header_view);
            sKeys.put("layout/item_state_reminder_to_take_notification_type_0", R.layout.item_state_reminder_to_take_notification_type);
            sKeys.put("layout/item_state_reset_filters_view_0", R.layout.item_state_reset_filters_view);
            sKeys.put("layout/item_state_set_reminder_repeat_frequency_view_0", R.layout.item_state_set_reminder_repeat_frequency_view);
            sKeys.put("layout/item_state_sort_by_view_0", R.layout.item_state_sort_by_view);
            sKeys.put("layout/item_state_sort_options_view_0", R.layout.item_state_sort_options_view);
            sKeys.put("layout/item_state_update_reminder_view_0", R.layout.item_state_update_reminder_view);
            sKeys.put("layout/item_teen_0", R.layout.item_teen);
            sKeys.put("layout/item_top_rounded_corner_row_0", R.layout.item_top_rounded_corner_row);
            // The 220th and final entry, matching index 220 and the last case of
            // bindLayouts201To220.
            sKeys.put("layout/teen_privacy_bottom_sheet_0", R.layout.teen_privacy_bottom_sheet);
        }
    }
}
