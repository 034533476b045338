/*
 * Maps this module's layout resource ids to their binding classes and back, so that a view
 * inflated from one of these layouts can be wrapped in its typed binding. A layout id first goes
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 47. The switch in getDataBinder
 * uses that number to choose a constructor, after checking the root view's tag string. getLayoutId
 * goes the other way, from a tag string to a layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a binding-variable id into its name through InnerBrLookup.
 * collectDependencies returns fifteen further mappers from other packages, and all tables are
 * static, filled once at class load and only read afterwards.
 */
package org.kp.m.billpay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.billpay.databinding.MedicalBillsBottomSheetBindingImpl;
import org.kp.m.billpay.databinding.FaqProgressBarBindingImpl;
import org.kp.m.billpay.databinding.MedicalBillsHelpCategoryBindingImpl;
import org.kp.m.billpay.databinding.BillPayBinding;
import org.kp.m.billpay.databinding.PaymentHistoryErrorBinding;
import org.kp.m.billpay.databinding.InterstitialRegionBinding;
import org.kp.m.billpay.databinding.PaymentHistoryFilterBinding;
import org.kp.m.billpay.databinding.PaymentHistoryProgressBinding;
import org.kp.m.billpay.databinding.ItemPayBillsRegionSelectBindingImpl;
import org.kp.m.billpay.databinding.PaymentHistoryTotalBindingImpl;
import org.kp.m.billpay.databinding.BillPayAmountDueBindingImpl;
import org.kp.m.billpay.databinding.ItemPaymentHistoryBindingImpl;
import org.kp.m.billpay.databinding.MedicalBillsHelpBinding3;
import org.kp.m.billpay.databinding.BillTypeFilterBinding;
import org.kp.m.billpay.databinding.PaymentHistoryInfoBinding;
import org.kp.m.billpay.databinding.MedicalBillsInfoItemBinding;
import org.kp.m.billpay.databinding.MedicalBillsQnaHomeBinding;
import org.kp.m.billpay.databinding.ContactServiceBinding;
import org.kp.m.billpay.databinding.NoResultsBinding;
import org.kp.m.billpay.databinding.ListItemBinding;
import org.kp.m.billpay.databinding.PaymentHistoryBinding2;
import org.kp.m.billpay.databinding.CustomDateBinding;
import org.kp.m.billpay.databinding.PaymentPlanBalanceBinding2;
import org.kp.m.billpay.databinding.SortAndFilterBinding;
import org.kp.m.billpay.databinding.BillPayPaymentPlanBinding;
import org.kp.m.billpay.databinding.PaymentHistoryDateFilterBinding;
import org.kp.m.billpay.databinding.PremiumPaymentHistoryBinding;
import org.kp.m.billpay.databinding.SingleBillingOfficeInfoBinding;
import org.kp.m.billpay.databinding.RegionSelectorBinding;
import org.kp.m.billpay.databinding.GuestPayHelpCardBinding;
import org.kp.m.billpay.databinding.PaymentPlanBalanceBinding3;
import org.kp.m.billpay.databinding.BillPaySummaryBinding;
import org.kp.m.billpay.databinding.BillPayErrorBinding;
import org.kp.m.billpay.databinding.PaymentHistoryFilterSortBindingImpl;
import org.kp.m.billpay.databinding.NonGuarantorBindingImpl;
import org.kp.m.billpay.databinding.MedicalPaymentBindingImpl;
import org.kp.m.billpay.databinding.ItemCoverageInfoBindingImpl;
import org.kp.m.billpay.databinding.DueDateReminderBannerBinding;
import org.kp.m.billpay.databinding.GuestPayFragmentBinding;
import org.kp.m.billpay.databinding.MedicalBillsInfoItemBinding2;
import org.kp.m.billpay.databinding.PaymentHistoryBindingImpl;
import org.kp.m.billpay.databinding.MedicalBillsHelpBindingImpl2;
import org.kp.m.billpay.databinding.MedicalBillsCategoryBindingImpl;
import org.kp.m.billpay.databinding.BillPayMyChartBindingImpl;
import org.kp.m.billpay.databinding.CoverageInformationBindingImpl;
import org.kp.m.billpay.databinding.GuestPayLayoutBinding;
import org.kp.m.billpay.databinding.MedicalBillsHelpBindingImpl;

/**
 * Each override answers only for the 47 layouts listed below. For anything else getDataBinder and
 * convertBrIdToString return null and getLayoutId returns 0, so a caller holding several mappers
 * gets no answer from this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 47 in the alphabetical order of the layout file names, one per
     * layout. None is 0, because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown layout
     * id, so a layout given 0 could not be told apart from a miss. Each value must stay unique,
     * since the switch in getDataBinder has exactly one case per value.
     */
    private static final int LAYOUT_ACTIVITYBILLPAYMYCHART = 1;

    private static final int LAYOUT_ACTIVITYCOVERAGEINFORMATION = 2;

    private static final int LAYOUT_ACTIVITYFRONTDOORPAYBILLS = 3;

    private static final int LAYOUT_ACTIVITYMEDICALBILLSHELP = 4;

    private static final int LAYOUT_ACTIVITYMEDICALBILLSHELPCATEGORY = 5;

    private static final int LAYOUT_ACTIVITYMEDICALBILLSQUESTIONANDANSWER = 6;

    /**
     * The ACTIVITY prefix on this and the neighbouring constants only copies the layout file name.
     * The mapper treats these layouts exactly like the include and item layouts further down.
     */
    private static final int LAYOUT_ACTIVITYMEDICALPAYMENTHISTORY = 7;

    private static final int LAYOUT_ACTIVITYPAYMENTPLANBALANCE = 8;

    private static final int LAYOUT_ACTIVITYREGIONSELECTOR = 9;

    private static final int LAYOUT_ACTIVITYREMAININGBALANCE = 10;

    /**
     * Eleven maps bill_pay_non_guarantor_view_old. The OLD in the name only copies the layout file
     * name, and the constant is looked up and switched on like every other one.
     */
    private static final int LAYOUT_BILLPAYNONGUARANTORVIEWOLD = 11;

    private static final int LAYOUT_DUEDATEREMINDERBANNER = 12;

    private static final int LAYOUT_FRAGMENTGETMOREINFOBOTTOMSHEET = 13;

    private static final int LAYOUT_FRAGMENTMEDICALBILLSBOTTOMSHEET = 14;

    private static final int LAYOUT_FRAGMENTMYCHARTBILLPAY = 15;

    private static final int LAYOUT_FRAGMENTPAYMENTHISTORYBOTTOMSHEET = 16;

    /**
     * Constants 17 to 36 cover layouts whose names start with include_. Each still gets its own
     * tag check and its own binding class in getDataBinder, so a view inflated from one of them
     * must carry that layout's own tag.
     */
    private static final int LAYOUT_INCLUDEAMOUNTHISTORYPAIDWITHDURATION = 17;

    private static final int LAYOUT_INCLUDEBILLTYPEFILTER = 18;

    private static final int LAYOUT_INCLUDECONTACTMEMBERSERVICE = 19;

    private static final int LAYOUT_INCLUDECUSTOMDATERANGE = 20;

    private static final int LAYOUT_INCLUDEDATERANGES = 21;

    private static final int LAYOUT_INCLUDEHELPPAYINGYOURBILLS = 22;

    private static final int LAYOUT_INCLUDEMEDICALBILLERROR = 23;

    private static final int LAYOUT_INCLUDEMEDICALBILLPAYMENTSINFO = 24;

    private static final int LAYOUT_INCLUDEMEDICALBILLPAYSTEPS = 25;

    private static final int LAYOUT_INCLUDEMEDICALBILLSHELPERROR = 26;

    private static final int LAYOUT_INCLUDEMEDICALBILLSHELPLOADING = 27;

    private static final int LAYOUT_INCLUDEMEDICALPAYMENTERROR = 28;

    private static final int LAYOUT_INCLUDEMEDICALPAYMENTHISTORYLOADING = 29;

    private static final int LAYOUT_INCLUDENONSBO = 30;

    private static final int LAYOUT_INCLUDEPAYMENTHISTORYDESCRIPTION = 31;

    private static final int LAYOUT_INCLUDEPAYMENTHISTORYERROR = 32;

    private static final int LAYOUT_INCLUDEPAYMENTPLANANDBALANCE = 33;

    private static final int LAYOUT_INCLUDEPREMIUMBILLPAYMENTSINFO = 34;

    private static final int LAYOUT_INCLUDESBOMEDICALBILLPAY = 35;

    private static final int LAYOUT_INCLUDESELECTEDFILTER = 36;

    /**
     * Constants 37 to 46 cover the item_ layouts. They are matched the same way, so the tag check
     * runs for each view passed in, once per call.
     */
    private static final int LAYOUT_ITEMCOVERAGEINFO = 37;

    private static final int LAYOUT_ITEMMEDICALBILLS = 38;

    private static final int LAYOUT_ITEMMEDICALBILLSHELP = 39;

    private static final int LAYOUT_ITEMMEDICALBILLSHELPCATEGORY = 40;

    private static final int LAYOUT_ITEMPAYBILLSREGIONDROPDOWN = 41;

    private static final int LAYOUT_ITEMPAYBILLSREGIONSELECT = 42;

    private static final int LAYOUT_ITEMPAYMENTHISTORY = 43;

    private static final int LAYOUT_ITEMPAYMENTPLANBALANCE = 44;

    private static final int LAYOUT_ITEMREMAININGBALANCE = 45;

    private static final int LAYOUT_ITEMSORTANDFILTER = 46;

    /**
     * Forty-seven is the largest local id, and it matches the 47 puts in each static table and the
     * size hints of 47 passed to both lookup structures. A newly added layout would take 48.
     */
    private static final int LAYOUT_SBOINFO = 47;

    /**
     * Keyed by R.layout resource id, holding the local id from the constants above. The initial
     * capacity of 47 equals the number of puts in the static block, so the array is not grown
     * while the class loads.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

    static {
        // Runs once, at class initialisation, before any override can read the table.
        // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of
        // these puts does not affect lookups. If two R.layout values were ever equal, the later
        // put would replace the earlier one.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_pay_my_chart, LAYOUT_ACTIVITYBILLPAYMYCHART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coverage_information, LAYOUT_ACTIVITYCOVERAGEINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_front_door_pay_bills, LAYOUT_ACTIVITYFRONTDOORPAYBILLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medical_bills_help, LAYOUT_ACTIVITYMEDICALBILLSHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medical_bills_help_category, LAYOUT_ACTIVITYMEDICALBILLSHELPCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medical_bills_question_and_answer, LAYOUT_ACTIVITYMEDICALBILLSQUESTIONANDANSWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medical_payment_history, LAYOUT_ACTIVITYMEDICALPAYMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_plan_balance, LAYOUT_ACTIVITYPAYMENTPLANBALANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_region_selector, LAYOUT_ACTIVITYREGIONSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remaining_balance, LAYOUT_ACTIVITYREMAININGBALANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_pay_non_guarantor_view_old, LAYOUT_BILLPAYNONGUARANTORVIEWOLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.due_date_reminder_banner, LAYOUT_DUEDATEREMINDERBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_more_info_bottom_sheet, LAYOUT_FRAGMENTGETMOREINFOBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medical_bills_bottom_sheet, LAYOUT_FRAGMENTMEDICALBILLSBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_chart_bill_pay, LAYOUT_FRAGMENTMYCHARTBILLPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_history_bottom_sheet, LAYOUT_FRAGMENTPAYMENTHISTORYBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_amount_history_paid_with_duration, LAYOUT_INCLUDEAMOUNTHISTORYPAIDWITHDURATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_bill_type_filter, LAYOUT_INCLUDEBILLTYPEFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_contact_member_service, LAYOUT_INCLUDECONTACTMEMBERSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_custom_date_range, LAYOUT_INCLUDECUSTOMDATERANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_date_ranges, LAYOUT_INCLUDEDATERANGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_help_paying_your_bills, LAYOUT_INCLUDEHELPPAYINGYOURBILLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_medical_bill_error, LAYOUT_INCLUDEMEDICALBILLERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_medical_bill_payments_info, LAYOUT_INCLUDEMEDICALBILLPAYMENTSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_medical_billpay_steps, LAYOUT_INCLUDEMEDICALBILLPAYSTEPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_medical_bills_help_error, LAYOUT_INCLUDEMEDICALBILLSHELPERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_medical_bills_help_loading, LAYOUT_INCLUDEMEDICALBILLSHELPLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_medical_payment_error, LAYOUT_INCLUDEMEDICALPAYMENTERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_medical_payment_history_loading, LAYOUT_INCLUDEMEDICALPAYMENTHISTORYLOADING);
        // include_non_sbo gets 30 and include_sbo_medical_billpay gets 35. The two names differ
        // only by "non_", so swapping these constants would send each layout to the other's
        // binding class without any error at lookup time.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_non_sbo, LAYOUT_INCLUDENONSBO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_payment_history_description, LAYOUT_INCLUDEPAYMENTHISTORYDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_payment_history_error, LAYOUT_INCLUDEPAYMENTHISTORYERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_payment_plan_and_balance, LAYOUT_INCLUDEPAYMENTPLANANDBALANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_premium_bill_payments_info, LAYOUT_INCLUDEPREMIUMBILLPAYMENTSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_sbo_medical_billpay, LAYOUT_INCLUDESBOMEDICALBILLPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_selected_filter, LAYOUT_INCLUDESELECTEDFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coverage_info, LAYOUT_ITEMCOVERAGEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medical_bills, LAYOUT_ITEMMEDICALBILLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medical_bills_help, LAYOUT_ITEMMEDICALBILLSHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medical_bills_help_category, LAYOUT_ITEMMEDICALBILLSHELPCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_bills_region_dropdown, LAYOUT_ITEMPAYBILLSREGIONDROPDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_bills_region_select, LAYOUT_ITEMPAYBILLSREGIONSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_history, LAYOUT_ITEMPAYMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_plan_balance, LAYOUT_ITEMPAYMENTPLANBALANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_remaining_balance, LAYOUT_ITEMREMAININGBALANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_and_filter, LAYOUT_ITEMSORTANDFILTER);
        // This is the last of the 47 puts. A layout added to the module needs a put here, a case
        // in getDataBinder and an entry in InnerLayoutIdLookup, or one of the three lookups will
        // miss it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sbo_info, LAYOUT_SBOINFO);
    }

    /**
     * Builds the typed binding for a single root view inflated from layoutId. It returns null when
     * layoutId is not one of this module's 47 layouts. It throws RuntimeException when the view
     * has no tag, and IllegalArgumentException when the tag is not the exact string expected for
     * that layout. Example: R.layout.include_non_sbo gives local id 30, and a view tagged
     * "layout/include_non_sbo_0" yields a new BillPayAmountDueBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, which is why a plain > 0 test
        // below is enough to tell a known layout from an unknown one.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be one of these 47. A foreign
            // layout id with an untagged view therefore gets null back rather than an exception.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout id paired with an untagged view is treated as an error, not a
                // miss. The caller gets a RuntimeException instead of null.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with one fixed string through String.equals, so the match
            // is exact and case-sensitive. A tag object that is not a String simply fails the
            // comparison and reaches the throw.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBILLPAYMYCHART: {
                    if ("layout/activity_bill_pay_my_chart_0".equals(tag)) {
                        // The component and view are passed to the constructor unchanged. The
                        // class returned for each layout is fixed only by this switch, so renaming
                        // a binding class means editing its case here.
                        return new BillPayMyChartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bill_pay_my_chart is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOVERAGEINFORMATION: {
                    if ("layout/activity_coverage_information_0".equals(tag)) {
                        return new CoverageInformationBindingImpl(component, view);
                    }
                    // The message includes the tag that was found. For example,
                    // R.layout.activity_coverage_information with a view tagged
                    // "layout/item_coverage_info_0" reports that tag, which shows the view and the
                    // layout id disagree.
                    throw new IllegalArgumentException("The tag for activity_coverage_information is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFRONTDOORPAYBILLS: {
                    if ("layout/activity_front_door_pay_bills_0".equals(tag)) {
                        // The class name here does not follow the layout name. Only this case ties
                        // activity_front_door_pay_bills to GuestPayLayoutBinding, so look for the
                        // layout name, not a matching class name, when tracing it.
                        return new GuestPayLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_front_door_pay_bills is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMEDICALBILLSHELP: {
                    if ("layout/activity_medical_bills_help_0".equals(tag)) {
                        return new MedicalBillsHelpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_medical_bills_help is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMEDICALBILLSHELPCATEGORY: {
                    if ("layout/activity_medical_bills_help_category_0".equals(tag)) {
                        // Three different classes share the MedicalBillsHelp stem:
                        // MedicalBillsHelpBindingImpl for activity_medical_bills_help, this one
                        // for activity_medical_bills_help_category, and
                        // MedicalBillsHelpBindingImpl2 for include_medical_bills_help_error. Each
                        // layout must keep its own class.
                        return new MedicalBillsHelpBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_medical_bills_help_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMEDICALBILLSQUESTIONANDANSWER: {
                    if ("layout/activity_medical_bills_question_and_answer_0".equals(tag)) {
                        return new MedicalBillsQnaHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_medical_bills_question_and_answer is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMEDICALPAYMENTHISTORY: {
                    if ("layout/activity_medical_payment_history_0".equals(tag)) {
                        // PaymentHistoryBinding2 serves activity_medical_payment_history. It is a
                        // different class from PaymentHistoryBindingImpl, which the case for
                        // fragment_get_more_info_bottom_sheet returns.
                        return new PaymentHistoryBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_medical_payment_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPAYMENTPLANBALANCE: {
                    if ("layout/activity_payment_plan_balance_0".equals(tag)) {
                        return new BillPayPaymentPlanBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_plan_balance is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREGIONSELECTOR: {
                    if ("layout/activity_region_selector_0".equals(tag)) {
                        return new RegionSelectorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_region_selector is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREMAININGBALANCE: {
                    if ("layout/activity_remaining_balance_0".equals(tag)) {
                        return new BillPaySummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_remaining_balance is invalid. Received: " + tag);
                }
                case  LAYOUT_BILLPAYNONGUARANTORVIEWOLD: {
                    if ("layout/bill_pay_non_guarantor_view_old_0".equals(tag)) {
                        return new NonGuarantorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bill_pay_non_guarantor_view_old is invalid. Received: " + tag);
                }
                case  LAYOUT_DUEDATEREMINDERBANNER: {
                    if ("layout/due_date_reminder_banner_0".equals(tag)) {
                        return new DueDateReminderBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for due_date_reminder_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGETMOREINFOBOTTOMSHEET: {
                    if ("layout/fragment_get_more_info_bottom_sheet_0".equals(tag)) {
                        // As it stands, fragment_get_more_info_bottom_sheet is bound by
                        // PaymentHistoryBindingImpl. A lookup by class name alone would point to
                        // the wrong layout.
                        return new PaymentHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_get_more_info_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMEDICALBILLSBOTTOMSHEET: {
                    if ("layout/fragment_medical_bills_bottom_sheet_0".equals(tag)) {
                        return new MedicalBillsBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_medical_bills_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMYCHARTBILLPAY: {
                    if ("layout/fragment_my_chart_bill_pay_0".equals(tag)) {
                        return new BillPayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_chart_bill_pay is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPAYMENTHISTORYBOTTOMSHEET: {
                    if ("layout/fragment_payment_history_bottom_sheet_0".equals(tag)) {
                        // fragment_payment_history_bottom_sheet returns
                        // PaymentHistoryFilterBinding. include_selected_filter returns a separate
                        // class, PaymentHistoryFilterSortBindingImpl, so the two must not be
                        // merged.
                        return new PaymentHistoryFilterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_payment_history_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEAMOUNTHISTORYPAIDWITHDURATION: {
                    if ("layout/include_amount_history_paid_with_duration_0".equals(tag)) {
                        return new PaymentHistoryTotalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_amount_history_paid_with_duration is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEBILLTYPEFILTER: {
                    if ("layout/include_bill_type_filter_0".equals(tag)) {
                        return new BillTypeFilterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_bill_type_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDECONTACTMEMBERSERVICE: {
                    if ("layout/include_contact_member_service_0".equals(tag)) {
                        return new ContactServiceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_contact_member_service is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDECUSTOMDATERANGE: {
                    if ("layout/include_custom_date_range_0".equals(tag)) {
                        return new CustomDateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_custom_date_range is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEDATERANGES: {
                    if ("layout/include_date_ranges_0".equals(tag)) {
                        // include_date_ranges is bound by PaymentHistoryDateFilterBinding, while
                        // include_custom_date_range just above uses CustomDateBinding. The two
                        // date layouts keep separate classes.
                        return new PaymentHistoryDateFilterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_date_ranges is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEHELPPAYINGYOURBILLS: {
                    if ("layout/include_help_paying_your_bills_0".equals(tag)) {
                        return new GuestPayHelpCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_help_paying_your_bills is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEMEDICALBILLERROR: {
                    if ("layout/include_medical_bill_error_0".equals(tag)) {
                        return new BillPayErrorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_medical_bill_error is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEMEDICALBILLPAYMENTSINFO: {
                    if ("layout/include_medical_bill_payments_info_0".equals(tag)) {
                        return new MedicalPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_medical_bill_payments_info is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEMEDICALBILLPAYSTEPS: {
                    if ("layout/include_medical_billpay_steps_0".equals(tag)) {
                        // include_medical_billpay_steps returns GuestPayFragmentBinding, a
                        // different class from GuestPayLayoutBinding used for
                        // activity_front_door_pay_bills.
                        return new GuestPayFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_medical_billpay_steps is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEMEDICALBILLSHELPERROR: {
                    if ("layout/include_medical_bills_help_error_0".equals(tag)) {
                        return new MedicalBillsHelpBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_medical_bills_help_error is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEMEDICALBILLSHELPLOADING: {
                    if ("layout/include_medical_bills_help_loading_0".equals(tag)) {
                        return new FaqProgressBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_medical_bills_help_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEMEDICALPAYMENTERROR: {
                    if ("layout/include_medical_payment_error_0".equals(tag)) {
                        // The error layouts are split. include_medical_payment_error uses
                        // PaymentHistoryErrorBinding, include_payment_history_error uses
                        // NoResultsBinding, and include_medical_bill_error uses
                        // BillPayErrorBinding.
                        return new PaymentHistoryErrorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_medical_payment_error is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEMEDICALPAYMENTHISTORYLOADING: {
                    if ("layout/include_medical_payment_history_loading_0".equals(tag)) {
                        return new PaymentHistoryProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_medical_payment_history_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDENONSBO: {
                    if ("layout/include_non_sbo_0".equals(tag)) {
                        return new BillPayAmountDueBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_non_sbo is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEPAYMENTHISTORYDESCRIPTION: {
                    if ("layout/include_payment_history_description_0".equals(tag)) {
                        return new PaymentHistoryInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_payment_history_description is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEPAYMENTHISTORYERROR: {
                    if ("layout/include_payment_history_error_0".equals(tag)) {
                        return new NoResultsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_payment_history_error is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEPAYMENTPLANANDBALANCE: {
                    if ("layout/include_payment_plan_and_balance_0".equals(tag)) {
                        // PaymentPlanBalanceBinding2 serves include_payment_plan_and_balance, and
                        // PaymentPlanBalanceBinding3 serves include_sbo_medical_billpay a few
                        // cases below. They are distinct classes despite the shared stem.
                        return new PaymentPlanBalanceBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_payment_plan_and_balance is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEPREMIUMBILLPAYMENTSINFO: {
                    if ("layout/include_premium_bill_payments_info_0".equals(tag)) {
                        return new PremiumPaymentHistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_premium_bill_payments_info is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDESBOMEDICALBILLPAY: {
                    if ("layout/include_sbo_medical_billpay_0".equals(tag)) {
                        return new PaymentPlanBalanceBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_sbo_medical_billpay is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDESELECTEDFILTER: {
                    if ("layout/include_selected_filter_0".equals(tag)) {
                        return new PaymentHistoryFilterSortBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_selected_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOVERAGEINFO: {
                    if ("layout/item_coverage_info_0".equals(tag)) {
                        return new ItemCoverageInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_coverage_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMEDICALBILLS: {
                    if ("layout/item_medical_bills_0".equals(tag)) {
                        // item_medical_bills returns MedicalBillsInfoItemBinding2. The similarly
                        // named MedicalBillsInfoItemBinding belongs to item_payment_plan_balance
                        // further down.
                        return new MedicalBillsInfoItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_medical_bills is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMEDICALBILLSHELP: {
                    if ("layout/item_medical_bills_help_0".equals(tag)) {
                        return new MedicalBillsCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_medical_bills_help is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMEDICALBILLSHELPCATEGORY: {
                    if ("layout/item_medical_bills_help_category_0".equals(tag)) {
                        return new MedicalBillsHelpCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_medical_bills_help_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPAYBILLSREGIONDROPDOWN: {
                    if ("layout/item_pay_bills_region_dropdown_0".equals(tag)) {
                        // The two region item layouts use unrelated class names:
                        // InterstitialRegionBinding for the dropdown item and
                        // ItemPayBillsRegionSelectBindingImpl for the select item.
                        return new InterstitialRegionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pay_bills_region_dropdown is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPAYBILLSREGIONSELECT: {
                    if ("layout/item_pay_bills_region_select_0".equals(tag)) {
                        return new ItemPayBillsRegionSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pay_bills_region_select is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPAYMENTHISTORY: {
                    if ("layout/item_payment_history_0".equals(tag)) {
                        return new ItemPaymentHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_payment_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPAYMENTPLANBALANCE: {
                    if ("layout/item_payment_plan_balance_0".equals(tag)) {
                        return new MedicalBillsInfoItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_payment_plan_balance is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMREMAININGBALANCE: {
                    if ("layout/item_remaining_balance_0".equals(tag)) {
                        return new ListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_remaining_balance is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSORTANDFILTER: {
                    if ("layout/item_sort_and_filter_0".equals(tag)) {
                        return new SortAndFilterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sort_and_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_SBOINFO: {
                    if ("layout/sbo_info_0".equals(tag)) {
                        // This is the 47th case, so every local id from 1 to 47 has a case that
                        // either returns a binding or throws.
                        return new SingleBillingOfficeInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sbo_info is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known local id
        // returns or throws inside the switch, so a recognised layout never falls through to here.
        return null;
    }

    /**
     * Overload for a layout whose root is several views. A null or empty array returns null before
     * any lookup, and only views[0] is checked for a tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that reading views[0] below cannot fail on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read. The other entries of the array are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases. For any recognised layout with a tagged first view this
            // method therefore returns null, and the only other outcome is the RuntimeException
            // for a missing tag.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Runs the tag check of getDataBinder in reverse. Given the tag found on a root view, it
     * returns the R.layout id that tag was set for; for example, "layout/sbo_info_0" gives
     * R.layout.sbo_info.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value given for a tag not in the table.
        if (tag == null) {
            return 0;
        }
        // The value is held as Integer so that a miss shows up as null. Unboxing a null directly
        // would throw NullPointerException, hence the ternary below turns it into 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a numeric binding-variable id into its name; for example, 9 gives "viewModel". Ids
     * outside 0 to 11 are not in InnerBrLookup.sKeys, and SparseArray.get returns null for them.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list of new mapper instances on every call. The capacity of 15 matches the
     * fifteen add calls, so the list never grows.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
        // The first entry is the data-binding library's own base-adapters mapper. The rest share
        // the class name DataBinderMapperImpl, each under a different package of the program.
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
     * Backs convertBrIdToString, holding 12 entries for ids 0 to 11, which matches its size hint.
     * Being abstract only stops instantiation; the class holds nothing but this static table.
     */
    public abstract static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(12);

        static {
            // Id 0 is "_all". The remaining names are in character-code order, with uppercase
            // before lowercase, which is why "viewModel" (9) precedes "viewState" (10) and
            // "viewmodel" (11).
            sKeys.put(0, "_all");
            sKeys.put(1, "activity");
            sKeys.put(2, "clickHandler");
            sKeys.put(3, "clickListener");
            sKeys.put(4, "infoItem");
            sKeys.put(5, "interstitialRegion");
            sKeys.put(6, "itemState");
            sKeys.put(7, "model");
            sKeys.put(8, "state");
            sKeys.put(9, "viewModel");
            sKeys.put(10, "viewState");
            // Names are case-sensitive, so "viewmodel" here and "viewModel" at id 9 are two
            // separate variables with separate ids.
            sKeys.put(11, "viewmodel");
        }
    }

    /**
     * Backs getLayoutId, mapping tag string to R.layout id. The size hint of 47 yields a 64-bucket
     * HashMap, which with the default 0.75 load factor holds 48 entries before resizing, so all 47
     * fit without a resize.
     */
    public abstract static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

        static {
            // Each key is built as "layout/", then the layout file name, then "_0", the same
            // string its getDataBinder case compares. A key typed differently here would make
            // getLayoutId return 0 for a view that getDataBinder accepts, so the two must be
            // edited together.
            sKeys.put("layout/activity_bill_pay_my_chart_0", R.layout.activity_bill_pay_my_chart);
            sKeys.put("layout/activity_coverage_information_0", R.layout.activity_coverage_information);
            sKeys.put("layout/activity_front_door_pay_bills_0", R.layout.activity_front_door_pay_bills);
            sKeys.put("layout/activity_medical_bills_help_0", R.layout.activity_medical_bills_help);
            sKeys.put("layout/activity_medical_bills_help_category_0", R.layout.activity_medical_bills_help_category);
            sKeys.put("layout/activity_medical_bills_question_and_answer_0", R.layout.activity_medical_bills_question_and_answer);
            sKeys.put("layout/activity_medical_payment_history_0", R.layout.activity_medical_payment_history);
            sKeys.put("layout/activity_payment_plan_balance_0", R.layout.activity_payment_plan_balance);
            sKeys.put("layout/activity_region_selector_0", R.layout.activity_region_selector);
            sKeys.put("layout/activity_remaining_balance_0", R.layout.activity_remaining_balance);
            sKeys.put("layout/bill_pay_non_guarantor_view_old_0", R.layout.bill_pay_non_guarantor_view_old);
            sKeys.put("layout/due_date_reminder_banner_0", R.layout.due_date_reminder_banner);
            sKeys.put("layout/fragment_get_more_info_bottom_sheet_0", R.layout.fragment_get_more_info_bottom_sheet);
            sKeys.put("layout/fragment_medical_bills_bottom_sheet_0", R.layout.fragment_medical_bills_bottom_sheet);
            sKeys.put("layout/fragment_my_chart_bill_pay_0", R.layout.fragment_my_chart_bill_pay);
            sKeys.put("layout/fragment_payment_history_bottom_sheet_0", R.layout.fragment_payment_history_bottom_sheet);
            sKeys.put("layout/include_amount_history_paid_with_duration_0", R.layout.include_amount_history_paid_with_duration);
            sKeys.put("layout/include_bill_type_filter_0", R.layout.include_bill_type_filter);
            sKeys.put("layout/include_contact_member_service_0", R.layout.include_contact_member_service);
            sKeys.put("layout/include_custom_date_range_0", R.layout.include_custom_date_range);
            sKeys.put("layout/include_date_ranges_0", R.layout.include_date_ranges);
            sKeys.put("layout/include_help_paying_your_bills_0", R.layout.include_help_paying_your_bills);
            sKeys.put("layout/include_medical_bill_error_0", R.layout.include_medical_bill_error);
            sKeys.put("layout/include_medical_bill_payments_info_0", R.layout.include_medical_bill_payments_info);
            sKeys.put("layout/include_medical_billpay_steps_0", R.layout.include_medical_billpay_steps);
            sKeys.put("layout/include_medical_bills_help_error_0", R.layout.include_medical_bills_help_error);
            sKeys.put("layout/include_medical_bills_help_loading_0", R.layout.include_medical_bills_help_loading);
            sKeys.put("layout/include_medical_payment_error_0", R.layout.include_medical_payment_error);
            sKeys.put("layout/include_medical_payment_history_loading_0", R.layout.include_medical_payment_history_loading);
            sKeys.put("layout/include_non_sbo_0", R.layout.include_non_sbo);
            sKeys.put("layout/include_payment_history_description_0", R.layout.include_payment_history_description);
            sKeys.put("layout/include_payment_history_error_0", R.layout.include_payment_history_error);
            sKeys.put("layout/include_payment_plan_and_balance_0", R.layout.include_payment_plan_and_balance);
            sKeys.put("layout/include_premium_bill_payments_info_0", R.layout.include_premium_bill_payments_info);
            sKeys.put("layout/include_sbo_medical_billpay_0", R.layout.include_sbo_medical_billpay);
            sKeys.put("layout/include_selected_filter_0", R.layout.include_selected_filter);
            sKeys.put("layout/item_coverage_info_0", R.layout.item_coverage_info);
            sKeys.put("layout/item_medical_bills_0", R.layout.item_medical_bills);
            sKeys.put("layout/item_medical_bills_help_0", R.layout.item_medical_bills_help);
            sKeys.put("layout/item_medical_bills_help_category_0", R.layout.item_medical_bills_help_category);
            sKeys.put("layout/item_pay_bills_region_dropdown_0", R.layout.item_pay_bills_region_dropdown);
            sKeys.put("layout/item_pay_bills_region_select_0", R.layout.item_pay_bills_region_select);
            sKeys.put("layout/item_payment_history_0", R.layout.item_payment_history);
            sKeys.put("layout/item_payment_plan_balance_0", R.layout.item_payment_plan_balance);
            sKeys.put("layout/item_remaining_balance_0", R.layout.item_remaining_balance);
            sKeys.put("layout/item_sort_and_filter_0", R.layout.item_sort_and_filter);
            // The 47th entry, matching LAYOUT_SBOINFO, the last local id. HashMap lookups ignore
            // insertion order, so the order of these puts has no effect.
            sKeys.put("layout/sbo_info_0", R.layout.sbo_info);
        }
    }
}
