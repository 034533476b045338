/*
 * Turns an inflated view into its typed binding object by looking up the view's layout id.
 * layoutIndexes maps each of 71 R.layout constants to a dense index from 1 to 71. getDataBinder
 * splits those indexes into two groups of 50 and hands each group to a separate switch method.
 * Each switch case checks the view's tag against the expected "layout/<name>_0" string before
 * constructing the binding. InnerLayoutIdLookup maps the same tag strings back to layout ids,
 * InnerBrLookup maps small integer ids to property names, and collectDependencies lists the
 * mappers of other modules.
 */
package org.kp.m.coverageandcosts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.coverageandcosts.databinding.BenefitsAndCoverageBindingImpl;
import org.kp.m.coverageandcosts.databinding.BestPracticesBinding;
import org.kp.m.coverageandcosts.databinding.HealthPaymentsAccountBottomSheetBindingImpl;
import org.kp.m.coverageandcosts.databinding.HealthPaymentAccountBinding;
import org.kp.m.coverageandcosts.databinding.SubmitClaimItemBinding;
import org.kp.m.coverageandcosts.databinding.PendingClaimItemBinding;
import org.kp.m.coverageandcosts.databinding.InfoDialogBinding;
import org.kp.m.coverageandcosts.databinding.FilterBottomSheetBinding;
import org.kp.m.coverageandcosts.databinding.HpaBalanceBinding;
import org.kp.m.coverageandcosts.databinding.SubmitClaimInfoItemBinding;
import org.kp.m.coverageandcosts.databinding.CostItemInfoBinding;
import org.kp.m.coverageandcosts.databinding.CoverageDetailButtonsBinding;
import org.kp.m.coverageandcosts.databinding.BillingAndClaimBinding;
import org.kp.m.coverageandcosts.databinding.PremiumBillingSummaryBindingImpl;
import org.kp.m.coverageandcosts.databinding.MemberIdCardItemBindingImpl;
import org.kp.m.coverageandcosts.databinding.CostCoverageGroupBindingImpl;
import org.kp.m.coverageandcosts.databinding.CostEstimationItemBindingImpl;
import org.kp.m.coverageandcosts.databinding.TitleDescriptionDialogBindingImpl;
import org.kp.m.coverageandcosts.databinding.PendingClaimsBinding;
import org.kp.m.coverageandcosts.databinding.ProxyPickerBinding;
import org.kp.m.coverageandcosts.databinding.BalanceAndDateErrorBinding;
import org.kp.m.coverageandcosts.databinding.ProxyItemBinding;
import org.kp.m.coverageandcosts.databinding.InfoItemBinding;
import org.kp.m.coverageandcosts.databinding.DividerTextBinding;
import org.kp.m.coverageandcosts.databinding.ClaimsFragmentBinding;
import org.kp.m.coverageandcosts.databinding.CostEstimationBinding;
import org.kp.m.coverageandcosts.databinding.PremiumBillingLoadingBinding;
import org.kp.m.coverageandcosts.databinding.HeaderAccessibilityBinding;
import org.kp.m.coverageandcosts.databinding.PremiumBillBinding;
import org.kp.m.coverageandcosts.databinding.PremiumBillErrorBinding;
import org.kp.m.coverageandcosts.databinding.ActivityPendingClaimAddInfoBinding;
import org.kp.m.coverageandcosts.databinding.IncludeBenefitServicesHeaderBinding2;
import org.kp.m.coverageandcosts.databinding.IncludeProxyPickerBinding;
import org.kp.m.coverageandcosts.databinding.DeductibleTrackerBinding;
import org.kp.m.coverageandcosts.databinding.ProxyContactBinding;
import org.kp.m.coverageandcosts.databinding.RefreshDialogBinding;
import org.kp.m.coverageandcosts.databinding.PendingClaimsBinding3;
import org.kp.m.coverageandcosts.databinding.BillPayErrorBinding;
import org.kp.m.coverageandcosts.databinding.CoverageItemBinding;
import org.kp.m.coverageandcosts.databinding.SelectedTagsBinding;
import org.kp.m.coverageandcosts.databinding.ItemInfoBinding;
import org.kp.m.coverageandcosts.databinding.PopularSearchesFilterBinding;
import org.kp.m.coverageandcosts.databinding.CurrentBalanceBinding;
import org.kp.m.coverageandcosts.databinding.CoverageInfoItemBinding2;
import org.kp.m.coverageandcosts.databinding.FilterItemBinding;
import org.kp.m.coverageandcosts.databinding.RemoveFilterBinding;
import org.kp.m.coverageandcosts.databinding.CameraGalleryBindingImpl;
import org.kp.m.coverageandcosts.databinding.BillAmountSummaryBindingImpl;
import org.kp.m.coverageandcosts.databinding.ItemBenefitsSummaryWithCusBindingImpl;
import org.kp.m.coverageandcosts.databinding.ItemFindMoreCostEstimatesBindingImpl;
import org.kp.m.coverageandcosts.databinding.ItemRfiDocumentBindingImpl;
import org.kp.m.coverageandcosts.databinding.DeleteConfirmationBinding;
import org.kp.m.coverageandcosts.databinding.MedicalPlanOopBinding;
import org.kp.m.coverageandcosts.databinding.BillPayFragmentBinding;
import org.kp.m.coverageandcosts.databinding.BenefitSummaryRowBinding;
import org.kp.m.coverageandcosts.databinding.CategoryButtonsBindingImpl;
import org.kp.m.coverageandcosts.databinding.TitleDescriptionCancelBindingImpl;
import org.kp.m.coverageandcosts.databinding.CommonlyUsedServicesBindingImpl;
import org.kp.m.coverageandcosts.databinding.CoverageInfoItemBindingImpl;
import org.kp.m.coverageandcosts.databinding.MceButtonBindingImpl;
import org.kp.m.coverageandcosts.databinding.ViewDetailedItemBindingImpl;
import org.kp.m.coverageandcosts.databinding.RfiClaimDetailsBinding;
import org.kp.m.coverageandcosts.databinding.GuarantorGuestPayBinding;
import org.kp.m.coverageandcosts.databinding.ItemInfoBinding3;
import org.kp.m.coverageandcosts.databinding.ChevronItemBinding;
import org.kp.m.coverageandcosts.databinding.FiltersBindingImpl;
import org.kp.m.coverageandcosts.databinding.BottomSheetSubmitRfiBindingImpl;
import org.kp.m.coverageandcosts.databinding.HowYourPlanCardItemBindingImpl;
import org.kp.m.coverageandcosts.databinding.ItemSubFeatureBindingImpl;
import org.kp.m.coverageandcosts.databinding.CoverageBannerBinding;
import org.kp.m.coverageandcosts.databinding.CoverageInfoBinding2;

/**
 * Three tables must stay in step: layoutIndexes, the case labels in the two create methods, and
 * the keys of InnerLayoutIdLookup. Adding a layout means giving it the next free index in
 * layoutIndexes, adding a case with the matching tag string to the method that owns that index
 * range, and adding the same tag string to InnerLayoutIdLookup. If one of these is skipped,
 * getDataBinder returns null for that layout, or getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps an R.layout constant to a switch index. SparseIntArray.get returns 0 for a missing key,
   * so indexes start at 1 and 0 means "not handled by this mapper". The capacity of 71 matches the
   * number of entries put below. The field is public, static and mutable, so any put elsewhere
   * changes dispatch for every caller.
   */
  public static final SparseIntArray layoutIndexes =
      new SparseIntArray(71);

  static {
    // Indexes are assigned in the order listed, from 1 upward with no gaps. Each number must equal
    // a case label in createFirstGroupBinding (1 to 50) or createSecondGroupBinding (51 to 71).
    layoutIndexes.put(R.layout.activity_benfits_and_coverage, 1);
    layoutIndexes.put(R.layout.activity_best_practices_info, 2);
    layoutIndexes.put(R.layout.activity_billing_and_claims, 3);
    layoutIndexes.put(R.layout.activity_edit_image, 4);
    layoutIndexes.put(R.layout.activity_image_preview, 5);
    layoutIndexes.put(R.layout.activity_pending_claim_add_info, 6);
    layoutIndexes.put(R.layout.activity_pending_claims, 7);
    layoutIndexes.put(R.layout.activity_popular_searches, 8);
    layoutIndexes.put(R.layout.bottom_sheet_camera_gallery, 9);
    layoutIndexes.put(R.layout.delete_document_pop_up, 10);
    layoutIndexes.put(R.layout.file_access_permission_denied_pop_up, 11);
    layoutIndexes.put(R.layout.fragment_bottom_sheet_pending_claim_details, 12);
    layoutIndexes.put(R.layout.fragment_bottom_sheet_submit_rfi, 13);
    layoutIndexes.put(R.layout.fragment_health_payments_account_bottom_sheet, 14);
    layoutIndexes.put(R.layout.fragment_popular_search_filter_bottom_sheet, 15);
    layoutIndexes.put(R.layout.fragment_premium_billing_resources_bottom_sheet, 16);
    layoutIndexes.put(R.layout.fragment_proxy_picker_bottom_sheet, 17);
    layoutIndexes.put(R.layout.fragment_search_item_detailed_bottom_sheet, 18);
    layoutIndexes.put(R.layout.include_benefit_services_header, 19);
    layoutIndexes.put(R.layout.include_billpay_error, 20);
    layoutIndexes.put(R.layout.include_billpay_loading, 21);
    layoutIndexes.put(R.layout.include_billpay_success, 22);
    layoutIndexes.put(R.layout.include_bs_plan_details_layout, 23);
    layoutIndexes.put(R.layout.include_commonly_used_service, 24);
    layoutIndexes.put(R.layout.include_guarantor_guest_pay, 25);
    layoutIndexes.put(R.layout.include_how_your_plan, 26);
    layoutIndexes.put(R.layout.include_hpa_balance, 27);
    layoutIndexes.put(R.layout.include_hpa_loading, 28);
    layoutIndexes.put(R.layout.include_member_id_card_button, 29);
    layoutIndexes.put(R.layout.include_premium_bill_error_with_reload, 30);
    layoutIndexes.put(R.layout.include_premium_bill_pay_loading, 31);
    layoutIndexes.put(R.layout.include_proxy_picker, 32);
    layoutIndexes.put(R.layout.item_benefit_summary_layout, 33);
    layoutIndexes.put(R.layout.item_benefits_summary, 34);
    layoutIndexes.put(R.layout.item_benefits_summary_with_cus, 35);
    layoutIndexes.put(R.layout.item_cost_coverage_billpay, 36);
    layoutIndexes.put(R.layout.item_cost_coverage_default, 37);
    layoutIndexes.put(R.layout.item_cost_coverage_gopaperless, 38);
    layoutIndexes.put(R.layout.item_cost_coverage_group, 39);
    layoutIndexes.put(R.layout.item_cost_coverage_ps_submitclaiminfolayout, 40);
    layoutIndexes.put(R.layout.item_cost_coverage_submitclaiminfolayout, 41);
    layoutIndexes.put(R.layout.item_cost_coverage_with_header, 42);
    layoutIndexes.put(R.layout.item_coverage_cost_proxy, 43);
    layoutIndexes.put(R.layout.item_coverage_regular_header, 44);
    layoutIndexes.put(R.layout.item_deductible_tracker_layout, 45);
    layoutIndexes.put(R.layout.item_filter_removal_layout, 46);
    layoutIndexes.put(R.layout.item_filtering_ps, 47);
    layoutIndexes.put(R.layout.item_find_more_cost_estimates, 48);
    layoutIndexes.put(R.layout.item_mce_benefit_summary, 49);
    // Index 50 is the last one routed to the first group, because (50 - 1) / 50 = 0.
    layoutIndexes.put(R.layout.item_mce_popular_searches, 50);
    // Index 51 is the first one routed to the second group, because (51 - 1) / 50 = 1.
    layoutIndexes.put(R.layout.item_member_id_bnc_layout, 51);
    layoutIndexes.put(R.layout.item_page_split_info_banner, 52);
    layoutIndexes.put(R.layout.item_pending_claim_list, 53);
    layoutIndexes.put(R.layout.item_pending_claims, 54);
    layoutIndexes.put(R.layout.item_popular_searches_info, 55);
    layoutIndexes.put(R.layout.item_premium_billing, 56);
    layoutIndexes.put(R.layout.item_premium_billing_with_balance, 57);
    layoutIndexes.put(R.layout.item_proxy_error_unauthorised, 58);
    layoutIndexes.put(R.layout.item_proxy_info, 59);
    layoutIndexes.put(R.layout.item_remove_filter_ps, 60);
    layoutIndexes.put(R.layout.item_rfi_document, 61);
    layoutIndexes.put(R.layout.item_search_for_popular_services, 62);
    layoutIndexes.put(R.layout.item_services_detailed_layout, 63);
    layoutIndexes.put(R.layout.item_showing_filter_results_layout, 64);
    layoutIndexes.put(R.layout.item_your_plan_information, 65);
    layoutIndexes.put(R.layout.max_file_limit_pop_up, 66);
    layoutIndexes.put(R.layout.pending_claims_back_button_pop_up, 67);
    layoutIndexes.put(R.layout.permission_denied_pop_up, 68);
    layoutIndexes.put(R.layout.rename_error_pop_up, 69);
    layoutIndexes.put(R.layout.submit_error_pop_up, 70);
    // The highest index is 71. A new layout would take 72, and (72 - 1) / 50 = 1 still reaches the
    // second group. Only index 101 and above would give group 2, which has no case in
    // getDataBinder.
    layoutIndexes.put(R.layout.submit_rfi_failed_pop_up, 71);
  }

  /**
   * Builds the binding for indexes 1 through 50. The intArray parameter is the index from
   * layoutIndexes, not a layout id. Each case accepts only the exact tag string for its layout and
   * constructs one binding class from the component and view. Any other tag for a known index
   * throws IllegalArgumentException. An index outside 1 to 50 matches no case and returns null.
   */
  public final ViewDataBinding createFirstGroupBinding(
          DataBindingComponent component, View view, int intArray, Object tag) {
    // The switch runs on the dense index, so each case label must equal the value its layout was
    // given in layoutIndexes. A layout whose index and case label differ gets the wrong binding
    // class or the tag exception.
    switch (intArray) {
      case 1: {
        // The equals call is made on the string literal, so a null tag gives false and leads to
        // the exception rather than a NullPointerException. getDataBinder already rejects null
        // tags before calling here.
        if ("layout/activity_benfits_and_coverage_0".equals(tag)) {
          return new BenefitsAndCoverageBindingImpl(component, view);
        }
        // The message repeats the received tag, which shows which layout the view was really
        // inflated from when a view reaches the wrong case.
        throw new IllegalArgumentException("The tag for activity_benfits_and_coverage is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_best_practices_info_0".equals(tag)) {
          return new BestPracticesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_best_practices_info is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_billing_and_claims_0".equals(tag)) {
          return new BillingAndClaimBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_billing_and_claims is invalid. Received: " + tag);
      }
      // The binding class built for a case is decided only by this switch. The layout name in the
      // tag and the class name are not checked against each other anywhere else.
      case 4: {
        if ("layout/activity_edit_image_0".equals(tag)) {
          return new PendingClaimsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_image is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_image_preview_0".equals(tag)) {
          return new ClaimsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_pending_claim_add_info_0".equals(tag)) {
          return new ActivityPendingClaimAddInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pending_claim_add_info is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_pending_claims_0".equals(tag)) {
          return new PendingClaimsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pending_claims is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_popular_searches_0".equals(tag)) {
          return new PopularSearchesFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_popular_searches is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/bottom_sheet_camera_gallery_0".equals(tag)) {
          return new CameraGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_camera_gallery is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/delete_document_pop_up_0".equals(tag)) {
          return new DeleteConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_document_pop_up is invalid. Received: " + tag);
      }
      // Like every other case, this compares the whole tag string, including the trailing "_0"
      // suffix. A tag with a different suffix for the same layout name is rejected.
      case 11: {
        if ("layout/file_access_permission_denied_pop_up_0".equals(tag)) {
          return new TitleDescriptionCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_access_permission_denied_pop_up is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/fragment_bottom_sheet_pending_claim_details_0".equals(tag)) {
          return new RfiClaimDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_pending_claim_details is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/fragment_bottom_sheet_submit_rfi_0".equals(tag)) {
          return new BottomSheetSubmitRfiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_submit_rfi is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/fragment_health_payments_account_bottom_sheet_0".equals(tag)) {
          return new HealthPaymentsAccountBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_payments_account_bottom_sheet is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/fragment_popular_search_filter_bottom_sheet_0".equals(tag)) {
          return new FilterBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_popular_search_filter_bottom_sheet is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/fragment_premium_billing_resources_bottom_sheet_0".equals(tag)) {
          return new PremiumBillingSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_billing_resources_bottom_sheet is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/fragment_proxy_picker_bottom_sheet_0".equals(tag)) {
          return new ProxyPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proxy_picker_bottom_sheet is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/fragment_search_item_detailed_bottom_sheet_0".equals(tag)) {
          return new CostEstimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_item_detailed_bottom_sheet is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/include_benefit_services_header_0".equals(tag)) {
          return new IncludeBenefitServicesHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_benefit_services_header is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/include_billpay_error_0".equals(tag)) {
          return new BillPayErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_billpay_error is invalid. Received: " + tag);
      }
      // Example: for the include_billpay_loading constant, layoutIndexes gives 21, and (21 - 1) /
      // 50 = 0 selects this method. A tag of "layout/include_billpay_loading_0" then yields a
      // CurrentBalanceBinding.
      case 21: {
        if ("layout/include_billpay_loading_0".equals(tag)) {
          return new CurrentBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_billpay_loading is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/include_billpay_success_0".equals(tag)) {
          return new BillAmountSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_billpay_success is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/include_bs_plan_details_layout_0".equals(tag)) {
          return new MedicalPlanOopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_bs_plan_details_layout is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/include_commonly_used_service_0".equals(tag)) {
          return new CommonlyUsedServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_commonly_used_service is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/include_guarantor_guest_pay_0".equals(tag)) {
          return new GuarantorGuestPayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_guarantor_guest_pay is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/include_how_your_plan_0".equals(tag)) {
          return new HowYourPlanCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_how_your_plan is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/include_hpa_balance_0".equals(tag)) {
          return new HealthPaymentAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_hpa_balance is invalid. Received: " + tag);
      }
      // Example: for the include_hpa_loading constant, layoutIndexes returns 28, the group is (28
      // - 1) / 50 = 0, and a matching tag yields an HpaBalanceBinding.
      case 28: {
        if ("layout/include_hpa_loading_0".equals(tag)) {
          return new HpaBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_hpa_loading is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/include_member_id_card_button_0".equals(tag)) {
          return new MemberIdCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_member_id_card_button is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/include_premium_bill_error_with_reload_0".equals(tag)) {
          return new BalanceAndDateErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_premium_bill_error_with_reload is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/include_premium_bill_pay_loading_0".equals(tag)) {
          return new PremiumBillingLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_premium_bill_pay_loading is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/include_proxy_picker_0".equals(tag)) {
          return new IncludeProxyPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_proxy_picker is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/item_benefit_summary_layout_0".equals(tag)) {
          return new CoverageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_benefit_summary_layout is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/item_benefits_summary_0".equals(tag)) {
          return new CoverageInfoItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_benefits_summary is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/item_benefits_summary_with_cus_0".equals(tag)) {
          return new ItemBenefitsSummaryWithCusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_benefits_summary_with_cus is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/item_cost_coverage_billpay_0".equals(tag)) {
          return new BillPayFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cost_coverage_billpay is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/item_cost_coverage_default_0".equals(tag)) {
          return new CoverageInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cost_coverage_default is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/item_cost_coverage_gopaperless_0".equals(tag)) {
          return new ItemInfoBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cost_coverage_gopaperless is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/item_cost_coverage_group_0".equals(tag)) {
          return new ItemSubFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cost_coverage_group is invalid. Received: " + tag);
      }
      // Cases 40 and 41 differ only by "_ps_" in their tags. Each tag is matched exactly, so one
      // layout's view can never satisfy the other's case.
      case 40: {
        if ("layout/item_cost_coverage_ps_submitclaiminfolayout_0".equals(tag)) {
          return new SubmitClaimItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cost_coverage_ps_submitclaiminfolayout is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/item_cost_coverage_submitclaiminfolayout_0".equals(tag)) {
          return new SubmitClaimInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cost_coverage_submitclaiminfolayout is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/item_cost_coverage_with_header_0".equals(tag)) {
          return new CostCoverageGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cost_coverage_with_header is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/item_coverage_cost_proxy_0".equals(tag)) {
          return new ProxyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coverage_cost_proxy is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/item_coverage_regular_header_0".equals(tag)) {
          return new HeaderAccessibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coverage_regular_header is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/item_deductible_tracker_layout_0".equals(tag)) {
          return new DeductibleTrackerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deductible_tracker_layout is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/item_filter_removal_layout_0".equals(tag)) {
          return new SelectedTagsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_removal_layout is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/item_filtering_ps_0".equals(tag)) {
          return new FilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filtering_ps is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/item_find_more_cost_estimates_0".equals(tag)) {
          return new ItemFindMoreCostEstimatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_find_more_cost_estimates is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/item_mce_benefit_summary_0".equals(tag)) {
          return new BenefitSummaryRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mce_benefit_summary is invalid. Received: " + tag);
      }
      // This is the last case of the first group. Index 50 maps here because integer division of
      // 49 by 50 is 0.
      case 50: {
        if ("layout/item_mce_popular_searches_0".equals(tag)) {
          return new MceButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mce_popular_searches is invalid. Received: " + tag);
      }
    }
    // This is reached only when no case matches, for example if the method is called directly with
    // 51 or with 0. getDataBinder never passes such a value here.
    return null;
  }

  /**
   * Builds the binding for indexes 51 through 71, with the same tag check and exception as the
   * first group. getDataBinder routes an index here when (index - 1) / 50 equals 1.
   */
  public final ViewDataBinding createSecondGroupBinding(
          DataBindingComponent component, View view, int intArray, Object tag) {
    switch (intArray) {
      // Example: for the item_member_id_bnc_layout constant, layoutIndexes returns 51, and (51 -
      // 1) / 50 = 1 selects this method. The tag "layout/item_member_id_bnc_layout_0" then yields
      // a ChevronItemBinding.
      case 51: {
        if ("layout/item_member_id_bnc_layout_0".equals(tag)) {
          return new ChevronItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_id_bnc_layout is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/item_page_split_info_banner_0".equals(tag)) {
          return new CoverageBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_page_split_info_banner is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/item_pending_claim_list_0".equals(tag)) {
          return new PendingClaimItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pending_claim_list is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/item_pending_claims_0".equals(tag)) {
          return new CostItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pending_claims is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/item_popular_searches_info_0".equals(tag)) {
          return new CostEstimationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popular_searches_info is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/item_premium_billing_0".equals(tag)) {
          return new InfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_billing is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/item_premium_billing_with_balance_0".equals(tag)) {
          return new PremiumBillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_billing_with_balance is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/item_proxy_error_unauthorised_0".equals(tag)) {
          return new ProxyContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_proxy_error_unauthorised is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/item_proxy_info_0".equals(tag)) {
          return new ItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_proxy_info is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/item_remove_filter_ps_0".equals(tag)) {
          return new RemoveFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_remove_filter_ps is invalid. Received: " + tag);
      }
      // Example: item_rfi_document has index 61, and (61 - 1) / 50 = 1, so it is resolved here. A
      // view whose tag names any other layout throws rather than returning null.
      case 61: {
        if ("layout/item_rfi_document_0".equals(tag)) {
          return new ItemRfiDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rfi_document is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/item_search_for_popular_services_0".equals(tag)) {
          return new CategoryButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_for_popular_services is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/item_services_detailed_layout_0".equals(tag)) {
          return new ViewDetailedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_services_detailed_layout is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/item_showing_filter_results_layout_0".equals(tag)) {
          return new FiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_showing_filter_results_layout is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/item_your_plan_information_0".equals(tag)) {
          return new CoverageInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_your_plan_information is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/max_file_limit_pop_up_0".equals(tag)) {
          return new InfoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for max_file_limit_pop_up is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/pending_claims_back_button_pop_up_0".equals(tag)) {
          return new CoverageDetailButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pending_claims_back_button_pop_up is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/permission_denied_pop_up_0".equals(tag)) {
          return new TitleDescriptionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_denied_pop_up is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/rename_error_pop_up_0".equals(tag)) {
          return new DividerTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rename_error_pop_up is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/submit_error_pop_up_0".equals(tag)) {
          return new PremiumBillErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for submit_error_pop_up is invalid. Received: " + tag);
      }
      // This is the highest index: (71 - 1) / 50 = 1 keeps it in this method. Indexes 72 to 100
      // added later would also arrive here and need their own cases.
      case 71: {
        if ("layout/submit_rfi_failed_pop_up_0".equals(tag)) {
          return new RefreshDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for submit_rfi_failed_pop_up is invalid. Received: " + tag);
      }
    }
    // This is reached for indexes without a case in 51 to 71. Through getDataBinder that means an
    // index from 72 to 100 that was put in layoutIndexes without a matching case.
    return null;
  }

  /**
   * Resolves the binding for a single root view. The layout id is first turned into a dense index.
   * An unknown id returns null without touching the view. A known id requires a non-null tag, and
   * then the index picks one of the two group methods.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the id is absent, so any layout outside this module's 71
    // entries gives 0 here.
    int intArray = layoutIndexes.get(layoutId);
    // Only positive indexes are handled. A 0 from an unknown layout skips the tag check and ends
    // at the null return below, leaving the id to other mappers.
    if(intArray > 0) {
      Object tag = view.getTag();
      // Both group methods need the tag to choose or reject a case. A known layout with an
      // untagged view fails here with a RuntimeException, before any group method runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the indexes into blocks of 50, so each switch method handles a bounded range.
      // Examples: index 1 gives 0, index 50 gives 49 / 50 = 0, index 51 gives 1, and index 71
      // gives 70 / 50 = 1.
      int firstLayoutId = (intArray - 1) / 50;

      // Only groups 0 and 1 have a case. A group of 2 or more, from an index of 101 or higher,
      // falls out of the switch and returns null.
      switch(firstLayoutId) {
        case 0: {
          return createFirstGroupBinding(component, view, intArray, tag);
        }
        case 1: {
          return createSecondGroupBinding(component, view, intArray, tag);
        }
      }
    }
    // A null return means this mapper has no binding for the id. It is reached for unknown layouts
    // and for indexes beyond both groups.
    return null;
  }

  /**
   * The overload for layouts that inflate several root views. It accepts a null or empty array and
   * reads the tag of only the first element.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or zero-length array returns at once, so views[0] below is never read from an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view overload, and unknown layouts give 0 and skip
    // the tag check.
    int intArray = layoutIndexes.get(layoutId);
    if(intArray > 0) {
      Object tag = views[0].getTag();
      // For a known layout, a first view without a tag throws, just as the single-view overload
      // does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts both reach this null return once the tag check passes. The
    // RuntimeException above is the only other possible outcome.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout constant, through InnerLayoutIdLookup.
   * It returns 0 for a null or unrecognized tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same "not found" value used for unknown tags and for
    // missing keys in layoutIndexes.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so an unknown tag gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids the NullPointerException that unboxing a missing value would throw,
    // and maps it to 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a small integer id to its property name through InnerBrLookup. SparseArray.get returns
   * null for ids not in the table, so any value other than 0 through 15 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding new instances of 15 mappers from other packages. The
   * initial capacity of 15 equals the number of add calls, so the list does not grow while being
   * filled. Layout ids that this class returns null for can be looked up in these mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    // The first entry is the androidx base adapters mapper. The entries after it come from this
    // application's own packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.kp.m.analytics.DataBinderMapperImpl());
    result.add(new org.kp.m.appflow.DataBinderMapperImpl());
    result.add(new org.kp.m.auditlogging.DataBinderMapperImpl());
    result.add(new org.kp.m.commons.DataBinderMapperImpl());
    result.add(new org.kp.m.configuration.DataBinderMapperImpl());
    result.add(new org.kp.m.core.DataBinderMapperImpl());
    result.add(new org.kp.m.domain.DataBinderMapperImpl());
    result.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
    result.add(new org.kp.m.navigation.DataBinderMapperImpl());
    result.add(new org.kp.m.network.DataBinderMapperImpl());
    result.add(new org.kp.m.notificationsettingsprovider.DataBinderMapperImpl());
    result.add(new org.kp.m.sharedfeatures.DataBinderMapperImpl());
    result.add(new org.kp.m.widget.DataBinderMapperImpl());
    result.add(new org.kp.mdk.log.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds only a static table. The class is abstract and declares no methods, so it is used
   * through sKeys without creating an instance.
   */
  public abstract static class InnerBrLookup {
    /**
     * The capacity of 16 matches the 16 ids put below, which run without gaps from 0 to 15.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0 maps to "_all", and the remaining names follow as ids 1 through 15 in the order
      // listed.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "claimItem");
      sKeys.put(3, "clickHandler");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "dataModel");
      sKeys.put(6, "documentItem");
      sKeys.put(7, "filters");
      sKeys.put(8, "headerItem");
      sKeys.put(9, "infoItem");
      sKeys.put(10, "itemState");
      sKeys.put(11, "model");
      sKeys.put(12, "proxyPickerInfo");
      sKeys.put(13, "state");
      // "viewModel" and "viewmodel" differ only by letter case and have separate ids, 14 and 15.
      // Each name resolves only to its own id.
      sKeys.put(14, "viewModel");
      sKeys.put(15, "viewmodel");
    }
  }

  /**
   * The counterpart of layoutIndexes, keyed by tag string instead of layout constant. Its capacity
   * of 71 matches its entries, one for each layout in layoutIndexes. getLayoutId is its only
   * reader shown here.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * A HashMap with default load factor is sized by this hint. The map is public, static and
     * mutable, like layoutIndexes.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

    static {
      // Each key is the same literal that the matching switch case compares against, so
      // getLayoutId and the create methods agree on which tag belongs to which layout. The layout
      // constant is written with its full package name here.
      sKeys.put("layout/activity_benfits_and_coverage_0", org.kp.m.coverageandcosts.R.layout.activity_benfits_and_coverage);
      sKeys.put("layout/activity_best_practices_info_0", org.kp.m.coverageandcosts.R.layout.activity_best_practices_info);
      sKeys.put("layout/activity_billing_and_claims_0", org.kp.m.coverageandcosts.R.layout.activity_billing_and_claims);
      sKeys.put("layout/activity_edit_image_0", org.kp.m.coverageandcosts.R.layout.activity_edit_image);
      sKeys.put("layout/activity_image_preview_0", org.kp.m.coverageandcosts.R.layout.activity_image_preview);
      sKeys.put("layout/activity_pending_claim_add_info_0", org.kp.m.coverageandcosts.R.layout.activity_pending_claim_add_info);
      sKeys.put("layout/activity_pending_claims_0", org.kp.m.coverageandcosts.R.layout.activity_pending_claims);
      sKeys.put("layout/activity_popular_searches_0", org.kp.m.coverageandcosts.R.layout.activity_popular_searches);
      sKeys.put("layout/bottom_sheet_camera_gallery_0", org.kp.m.coverageandcosts.R.layout.bottom_sheet_camera_gallery);
      sKeys.put("layout/delete_document_pop_up_0", org.kp.m.coverageandcosts.R.layout.delete_document_pop_up);
      sKeys.put("layout/file_access_permission_denied_pop_up_0", org.kp.m.coverageandcosts.R.layout.file_access_permission_denied_pop_up);
      sKeys.put("layout/fragment_bottom_sheet_pending_claim_details_0", org.kp.m.coverageandcosts.R.layout.fragment_bottom_sheet_pending_claim_details);
      sKeys.put("layout/fragment_bottom_sheet_submit_rfi_0", org.kp.m.coverageandcosts.R.layout.fragment_bottom_sheet_submit_rfi);
      sKeys.put("layout/fragment_health_payments_account_bottom_sheet_0", org.kp.m.coverageandcosts.R.layout.fragment_health_payments_account_bottom_sheet);
      sKeys.put("layout/fragment_popular_search_filter_bottom_sheet_0", org.kp.m.coverageandcosts.R.layout.fragment_popular_search_filter_bottom_sheet);
      sKeys.put("layout/fragment_premium_billing_resources_bottom_sheet_0", org.kp.m.coverageandcosts.R.layout.fragment_premium_billing_resources_bottom_sheet);
      sKeys.put("layout/fragment_proxy_picker_bottom_sheet_0", org.kp.m.coverageandcosts.R.layout.fragment_proxy_picker_bottom_sheet);
      sKeys.put("layout/fragment_search_item_detailed_bottom_sheet_0", org.kp.m.coverageandcosts.R.layout.fragment_search_item_detailed_bottom_sheet);
      sKeys.put("layout/include_benefit_services_header_0", org.kp.m.coverageandcosts.R.layout.include_benefit_services_header);
      sKeys.put("layout/include_billpay_error_0", org.kp.m.coverageandcosts.R.layout.include_billpay_error);
      sKeys.put("layout/include_billpay_loading_0", org.kp.m.coverageandcosts.R.layout.include_billpay_loading);
      sKeys.put("layout/include_billpay_success_0", org.kp.m.coverageandcosts.R.layout.include_billpay_success);
      sKeys.put("layout/include_bs_plan_details_layout_0", org.kp.m.coverageandcosts.R.layout.include_bs_plan_details_layout);
      sKeys.put("layout/include_commonly_used_service_0", org.kp.m.coverageandcosts.R.layout.include_commonly_used_service);
      sKeys.put("layout/include_guarantor_guest_pay_0", org.kp.m.coverageandcosts.R.layout.include_guarantor_guest_pay);
      sKeys.put("layout/include_how_your_plan_0", org.kp.m.coverageandcosts.R.layout.include_how_your_plan);
      sKeys.put("layout/include_hpa_balance_0", org.kp.m.coverageandcosts.R.layout.include_hpa_balance);
      sKeys.put("layout/include_hpa_loading_0", org.kp.m.coverageandcosts.R.layout.include_hpa_loading);
      sKeys.put("layout/include_member_id_card_button_0", org.kp.m.coverageandcosts.R.layout.include_member_id_card_button);
      sKeys.put("layout/include_premium_bill_error_with_reload_0", org.kp.m.coverageandcosts.R.layout.include_premium_bill_error_with_reload);
      sKeys.put("layout/include_premium_bill_pay_loading_0", org.kp.m.coverageandcosts.R.layout.include_premium_bill_pay_loading);
      sKeys.put("layout/include_proxy_picker_0", org.kp.m.coverageandcosts.R.layout.include_proxy_picker);
      sKeys.put("layout/item_benefit_summary_layout_0", org.kp.m.coverageandcosts.R.layout.item_benefit_summary_layout);
      sKeys.put("layout/item_benefits_summary_0", org.kp.m.coverageandcosts.R.layout.item_benefits_summary);
      sKeys.put("layout/item_benefits_summary_with_cus_0", org.kp.m.coverageandcosts.R.layout.item_benefits_summary_with_cus);
      sKeys.put("layout/item_cost_coverage_billpay_0", org.kp.m.coverageandcosts.R.layout.item_cost_coverage_billpay);
      sKeys.put("layout/item_cost_coverage_default_0", org.kp.m.coverageandcosts.R.layout.item_cost_coverage_default);
      sKeys.put("layout/item_cost_coverage_gopaperless_0", org.kp.m.coverageandcosts.R.layout.item_cost_coverage_gopaperless);
      sKeys.put("layout/item_cost_coverage_group_0", org.kp.m.coverageandcosts.R.layout.item_cost_coverage_group);
      sKeys.put("layout/item_cost_coverage_ps_submitclaiminfolayout_0", org.kp.m.coverageandcosts.R.layout.item_cost_coverage_ps_submitclaiminfolayout);
      sKeys.put("layout/item_cost_coverage_submitclaiminfolayout_0", org.kp.m.coverageandcosts.R.layout.item_cost_coverage_submitclaiminfolayout);
      sKeys.put("layout/item_cost_coverage_with_header_0", org.kp.m.coverageandcosts.R.layout.item_cost_coverage_with_header);
      sKeys.put("layout/item_coverage_cost_proxy_0", org.kp.m.coverageandcosts.R.layout.item_coverage_cost_proxy);
      sKeys.put("layout/item_coverage_regular_header_0", org.kp.m.coverageandcosts.R.layout.item_coverage_regular_header);
      sKeys.put("layout/item_deductible_tracker_layout_0", org.kp.m.coverageandcosts.R.layout.item_deductible_tracker_layout);
      sKeys.put("layout/item_filter_removal_layout_0", org.kp.m.coverageandcosts.R.layout.item_filter_removal_layout);
      sKeys.put("layout/item_filtering_ps_0", org.kp.m.coverageandcosts.R.layout.item_filtering_ps);
      sKeys.put("layout/item_find_more_cost_estimates_0", org.kp.m.coverageandcosts.R.layout.item_find_more_cost_estimates);
      sKeys.put("layout/item_mce_benefit_summary_0", org.kp.m.coverageandcosts.R.layout.item_mce_benefit_summary);
      sKeys.put("layout/item_mce_popular_searches_0", org.kp.m.coverageandcosts.R.layout.item_mce_popular_searches);
      sKeys.put("layout/item_member_id_bnc_layout_0", org.kp.m.coverageandcosts.R.layout.item_member_id_bnc_layout);
      sKeys.put("layout/item_page_split_info_banner_0", org.kp.m.coverageandcosts.R.layout.item_page_split_info_banner);
      sKeys.put("layout/item_pending_claim_list_0", org.kp.m.coverageandcosts.R.layout.item_pending_claim_list);
      sKeys.put("layout/item_pending_claims_0", org.kp.m.coverageandcosts.R.layout.item_pending_claims);
      sKeys.put("layout/item_popular_searches_info_0", org.kp.m.coverageandcosts.R.layout.item_popular_searches_info);
      sKeys.put("layout/item_premium_billing_0", org.kp.m.coverageandcosts.R.layout.item_premium_billing);
      sKeys.put("layout/item_premium_billing_with_balance_0", org.kp.m.coverageandcosts.R.layout.item_premium_billing_with_balance);
      sKeys.put("layout/item_proxy_error_unauthorised_0", org.kp.m.coverageandcosts.R.layout.item_proxy_error_unauthorised);
      sKeys.put("layout/item_proxy_info_0", org.kp.m.coverageandcosts.R.layout.item_proxy_info);
      sKeys.put("layout/item_remove_filter_ps_0", org.kp.m.coverageandcosts.R.layout.item_remove_filter_ps);
      sKeys.put("layout/item_rfi_document_0", org.kp.m.coverageandcosts.R.layout.item_rfi_document);
      sKeys.put("layout/item_search_for_popular_services_0", org.kp.m.coverageandcosts.R.layout.item_search_for_popular_services);
      sKeys.put("layout/item_services_detailed_layout_0", org.kp.m.coverageandcosts.R.layout.item_services_detailed_layout);
      sKeys.put("layout/item_showing_filter_results_layout_0", org.kp.m.coverageandcosts.R.layout.item_showing_filter_results_layout);
      sKeys.put("layout/item_your_plan_information_0", org.kp.m.coverageandcosts.R.layout.item_your_plan_information);
      sKeys.put("layout/max_file_limit_pop_up_0", org.kp.m.coverageandcosts.R.layout.max_file_limit_pop_up);
      sKeys.put("layout/pending_claims_back_button_pop_up_0", org.kp.m.coverageandcosts.R.layout.pending_claims_back_button_pop_up);
      sKeys.put("layout/permission_denied_pop_up_0", org.kp.m.coverageandcosts.R.layout.permission_denied_pop_up);
      sKeys.put("layout/rename_error_pop_up_0", org.kp.m.coverageandcosts.R.layout.rename_error_pop_up);
      sKeys.put("layout/submit_error_pop_up_0", org.kp.m.coverageandcosts.R.layout.submit_error_pop_up);
      // This is the last of the 71 keys. A layout added to layoutIndexes needs its tag added here
      // too, or getLayoutId returns 0 for that tag.
      sKeys.put("layout/submit_rfi_failed_pop_up_0", org.kp.m.coverageandcosts.R.layout.submit_rfi_failed_pop_up);
    }
  }
}
