/*
 * Maps this module's data-binding layouts to their binding classes. layoutIds turns a layout
 * resource id into a local index from 1 to 33, and getDataBinder switches on that index, checks
 * the root view's tag and builds the matching binding. LayoutIdLookup answers the reverse question
 * of which resource id a tag names, and InnerBrLookup turns binding-variable ids into their names.
 * The two layout tables and the switch share one numbering, so adding or removing a layout means
 * editing all three together. Unknown layouts yield null or 0, and collectDependencies lists the
 * mappers of other modules.
 */
package org.kp.m.rxtransfer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.rxtransfer.databinding.ActivityRxPrescriptionTransferBindingImpl;
import org.kp.m.rxtransfer.databinding.ItemRxConfirmationAlertBindingImpl;
import org.kp.m.rxtransfer.databinding.RxHorizontalProgressBarBindingImpl;
import org.kp.m.rxtransfer.databinding.RxConfirmationItemBinding;
import org.kp.m.rxtransfer.databinding.CheckBoxItemBinding;
import org.kp.m.rxtransfer.databinding.RxItemStateTitleBinding;
import org.kp.m.rxtransfer.databinding.RxItemCardBinding;
import org.kp.m.rxtransfer.databinding.TransferConfirmationLayoutBinding;
import org.kp.m.rxtransfer.databinding.RxConfirmationItemBinding2;
import org.kp.m.rxtransfer.databinding.RxTransferReviewBinding;
import org.kp.m.rxtransfer.databinding.RxConfirmationContentBindingImpl;
import org.kp.m.rxtransfer.databinding.ItemRxWhatToExpectBindingImpl;
import org.kp.m.rxtransfer.databinding.RxTitleReviewBindingImpl;
import org.kp.m.rxtransfer.databinding.RxTransferAllergiesBinding;
import org.kp.m.rxtransfer.databinding.RxTransferFormBinding;
import org.kp.m.rxtransfer.databinding.RxTransferItemStateBinding;
import org.kp.m.rxtransfer.databinding.RxTransferLandingBinding;
import org.kp.m.rxtransfer.databinding.RxTransferRxItemBinding;
import org.kp.m.rxtransfer.databinding.RxTransferBottomSheetBinding;
import org.kp.m.rxtransfer.databinding.RxTransferEditTextBinding;
import org.kp.m.rxtransfer.databinding.RxTransferContactUpdateBinding;
import org.kp.m.rxtransfer.databinding.RxTransferRecyclerBinding;
import org.kp.m.rxtransfer.databinding.RxFindDoctorBinding;
import org.kp.m.rxtransfer.databinding.RxTransferIncludesBinding;
import org.kp.m.rxtransfer.databinding.RxAddPrescriptionBinding;
import org.kp.m.rxtransfer.databinding.RxLandingBinding;
import org.kp.m.rxtransfer.databinding.RxPharmacyQuestionBinding;
import org.kp.m.rxtransfer.databinding.RxTransferPharmacyPickUpBinding;
import org.kp.m.rxtransfer.databinding.RxAllergiesBinding;
import org.kp.m.rxtransfer.databinding.RxTransferWithoutPharmacyBinding;
import org.kp.m.rxtransfer.databinding.RxAttentionCardBinding;
import org.kp.m.rxtransfer.databinding.RxAlertBinding;
import org.kp.m.rxtransfer.databinding.RxEditTextBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each resource id to a local index, 1 through 33, in the order the static block assigns
     * them. SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout of this
     * module", which is why the indices start at 1. The 33 is only an initial capacity, not a
     * limit.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(33);

    /**
     * Holds the tag table. As a nested class, its static block runs when layoutTagToId is first
     * read (getLayoutId does this), not when the outer class loads.
     */
    public abstract static class LayoutIdLookup {
        /**
         * Raw map from a root-view tag string to an R.layout id, boxed as Integer; getLayoutId
         * casts the values back. Each key wraps the layout's file name as "layout/<name>_0", the
         * same strings getDataBinder compares against, so a key here and its case there must
         * change together.
         */
        public static final HashMap layoutTagToId = new HashMap(33);

        static {
            // Keys are listed alphabetically by layout name, the same order that gives each layout
            // its index in layoutIds.
            layoutTagToId.put("layout/activity_rx_prescription_transfer_0", R.layout.activity_rx_prescription_transfer);
            layoutTagToId.put("layout/activity_rx_transfer_form_0", R.layout.activity_rx_transfer_form);
            layoutTagToId.put("layout/activity_rx_transfer_landing_screen_0", R.layout.activity_rx_transfer_landing_screen);
            layoutTagToId.put("layout/activity_transfer_confirmation_0", R.layout.activity_transfer_confirmation);
            layoutTagToId.put("layout/fragment_rx_prescription_transfer_list_0", R.layout.fragment_rx_prescription_transfer_list);
            layoutTagToId.put("layout/fragment_rx_transfer_allergies_0", R.layout.fragment_rx_transfer_allergies);
            layoutTagToId.put("layout/fragment_rx_transfer_bottom_sheet_0", R.layout.fragment_rx_transfer_bottom_sheet);
            layoutTagToId.put("layout/fragment_rx_transfer_transfer_review_0", R.layout.fragment_rx_transfer_transfer_review);
            layoutTagToId.put("layout/fragment_select_pharmacy_0", R.layout.fragment_select_pharmacy);
            layoutTagToId.put("layout/include_rx_transfer_alert_view_0", R.layout.include_rx_transfer_alert_view);
            layoutTagToId.put("layout/include_rx_transfer_pharmacy_pick_up_0", R.layout.include_rx_transfer_pharmacy_pick_up);
            layoutTagToId.put("layout/include_rx_transfer_without_pharmacy_0", R.layout.include_rx_transfer_without_pharmacy);
            layoutTagToId.put("layout/invalid_character_layout_0", R.layout.invalid_character_layout);
            layoutTagToId.put("layout/item_rx_confirmation_alert_0", R.layout.item_rx_confirmation_alert);
            layoutTagToId.put("layout/item_rx_confirmation_finddoctor_0", R.layout.item_rx_confirmation_finddoctor);
            layoutTagToId.put("layout/item_rx_confirmation_prescription_header_0", R.layout.item_rx_confirmation_prescription_header);
            layoutTagToId.put("layout/item_rx_confirmation_rx_info_0", R.layout.item_rx_confirmation_rx_info);
            layoutTagToId.put("layout/item_rx_confirmation_what_to_expect_0", R.layout.item_rx_confirmation_what_to_expect);
            layoutTagToId.put("layout/item_rx_transfer_to_kp_info_0", R.layout.item_rx_transfer_to_kp_info);
            layoutTagToId.put("layout/multi_line_rx_transfer_edit_text_0", R.layout.multi_line_rx_transfer_edit_text);
            layoutTagToId.put("layout/rx_find_doctor_layout_0", R.layout.rx_find_doctor_layout);
            layoutTagToId.put("layout/rx_transfer_add_prescription_cardview_0", R.layout.rx_transfer_add_prescription_cardview);
            layoutTagToId.put("layout/rx_transfer_alert_banner_0", R.layout.rx_transfer_alert_banner);
            layoutTagToId.put("layout/rx_transfer_allergies_row_0", R.layout.rx_transfer_allergies_row);
            layoutTagToId.put("layout/rx_transfer_attention_cardview_0", R.layout.rx_transfer_attention_cardview);
            layoutTagToId.put("layout/rx_transfer_edit_text_0", R.layout.rx_transfer_edit_text);
            layoutTagToId.put("layout/rx_transfer_horizontal_progress_bar_0", R.layout.rx_transfer_horizontal_progress_bar);
            layoutTagToId.put("layout/rx_transfer_no_allergies_row_0", R.layout.rx_transfer_no_allergies_row);
            layoutTagToId.put("layout/rx_transfer_prescription_row_0", R.layout.rx_transfer_prescription_row);
            layoutTagToId.put("layout/rx_transfer_review_common_section_0", R.layout.rx_transfer_review_common_section);
            layoutTagToId.put("layout/rx_transfer_review_list_title_view_0", R.layout.rx_transfer_review_list_title_view);
            layoutTagToId.put("layout/rx_transfer_review_prescription_section_0", R.layout.rx_transfer_review_prescription_section);
            layoutTagToId.put("layout/rx_transfer_review_update_section_0", R.layout.rx_transfer_review_update_section);
        }
    }

    static {
        // Indices follow the same alphabetical order as the tag table:
        // activity_rx_prescription_transfer gets 1, so getDataBinder's case 1 builds its binding.
        // Each index must be unique and must equal the case that handles its layout. A duplicate
        // index would send two layouts into one case, and the tag check would then fail for one of
        // them.
        layoutIds.put(R.layout.activity_rx_prescription_transfer, 1);
        layoutIds.put(R.layout.activity_rx_transfer_form, 2);
        layoutIds.put(R.layout.activity_rx_transfer_landing_screen, 3);
        layoutIds.put(R.layout.activity_transfer_confirmation, 4);
        layoutIds.put(R.layout.fragment_rx_prescription_transfer_list, 5);
        layoutIds.put(R.layout.fragment_rx_transfer_allergies, 6);
        layoutIds.put(R.layout.fragment_rx_transfer_bottom_sheet, 7);
        layoutIds.put(R.layout.fragment_rx_transfer_transfer_review, 8);
        layoutIds.put(R.layout.fragment_select_pharmacy, 9);
        layoutIds.put(R.layout.include_rx_transfer_alert_view, 10);
        layoutIds.put(R.layout.include_rx_transfer_pharmacy_pick_up, 11);
        layoutIds.put(R.layout.include_rx_transfer_without_pharmacy, 12);
        layoutIds.put(R.layout.invalid_character_layout, 13);
        layoutIds.put(R.layout.item_rx_confirmation_alert, 14);
        layoutIds.put(R.layout.item_rx_confirmation_finddoctor, 15);
        layoutIds.put(R.layout.item_rx_confirmation_prescription_header, 16);
        layoutIds.put(R.layout.item_rx_confirmation_rx_info, 17);
        layoutIds.put(R.layout.item_rx_confirmation_what_to_expect, 18);
        layoutIds.put(R.layout.item_rx_transfer_to_kp_info, 19);
        layoutIds.put(R.layout.multi_line_rx_transfer_edit_text, 20);
        layoutIds.put(R.layout.rx_find_doctor_layout, 21);
        layoutIds.put(R.layout.rx_transfer_add_prescription_cardview, 22);
        layoutIds.put(R.layout.rx_transfer_alert_banner, 23);
        layoutIds.put(R.layout.rx_transfer_allergies_row, 24);
        layoutIds.put(R.layout.rx_transfer_attention_cardview, 25);
        layoutIds.put(R.layout.rx_transfer_edit_text, 26);
        layoutIds.put(R.layout.rx_transfer_horizontal_progress_bar, 27);
        layoutIds.put(R.layout.rx_transfer_no_allergies_row, 28);
        layoutIds.put(R.layout.rx_transfer_prescription_row, 29);
        layoutIds.put(R.layout.rx_transfer_review_common_section, 30);
        layoutIds.put(R.layout.rx_transfer_review_list_title_view, 31);
        layoutIds.put(R.layout.rx_transfer_review_prescription_section, 32);
        // 33 is the highest index and matches the last switch case, so a new layout would take 34
        // and need a case 34.
        layoutIds.put(R.layout.rx_transfer_review_update_section, 33);
    }

    /**
     * Builds the binding for a layout whose root is a single view. It returns null for a layout
     * this module doesn't know, throws if the root has no tag, and throws if the tag names a
     * different layout than layoutId does.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Translates the resource id to the local index; any id not put in the static block comes
        // back as 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        // The null-tag check applies only to this module's layouts (index above 0). An unknown
        // layout with an untagged view falls through to default and returns null instead of
        // throwing.
        if (localizedLayoutId > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts exactly one tag string, which catches a view inflated from one layout
        // but passed in with another layout's id.
        switch (localizedLayoutId) {
            // Example: layoutId = R.layout.activity_rx_prescription_transfer gives index 1, and a
            // root tagged "layout/activity_rx_prescription_transfer_0" yields a new
            // ActivityRxPrescriptionTransferBindingImpl bound to that view.
            case 1:
                if ("layout/activity_rx_prescription_transfer_0".equals(view.getTag())) {
                    return new ActivityRxPrescriptionTransferBindingImpl(component, view);
                }
                // Reached when the tag is non-null but different, for example
                // "layout/activity_rx_prescription_transfer_1" or another layout's tag; the
                // message includes the tag received.
                throw new IllegalArgumentException("The tag for activity_rx_prescription_transfer is invalid. Received: " + view.getTag());
            case 2:
                if ("layout/activity_rx_transfer_form_0".equals(view.getTag())) {
                    // Binding class names here don't follow the layout names
                    // (activity_rx_transfer_form builds RxTransferFormBinding), so this switch is
                    // the only place that shows which class each layout produces.
                    return new RxTransferFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rx_transfer_form is invalid. Received: " + view.getTag());
            case 3:
                if ("layout/activity_rx_transfer_landing_screen_0".equals(view.getTag())) {
                    return new RxTransferLandingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_rx_transfer_landing_screen is invalid. Received: " + view.getTag());
            case 4:
                if ("layout/activity_transfer_confirmation_0".equals(view.getTag())) {
                    return new TransferConfirmationLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_transfer_confirmation is invalid. Received: " + view.getTag());
            case 5:
                if ("layout/fragment_rx_prescription_transfer_list_0".equals(view.getTag())) {
                    // fragment_rx_prescription_transfer_list builds
                    // RxConfirmationContentBindingImpl; the pairing is fixed by this case, not by
                    // the names.
                    return new RxConfirmationContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rx_prescription_transfer_list is invalid. Received: " + view.getTag());
            case 6:
                if ("layout/fragment_rx_transfer_allergies_0".equals(view.getTag())) {
                    return new RxTransferAllergiesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rx_transfer_allergies is invalid. Received: " + view.getTag());
            case 7:
                if ("layout/fragment_rx_transfer_bottom_sheet_0".equals(view.getTag())) {
                    return new RxTransferBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rx_transfer_bottom_sheet is invalid. Received: " + view.getTag());
            case 8:
                if ("layout/fragment_rx_transfer_transfer_review_0".equals(view.getTag())) {
                    return new RxTransferRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rx_transfer_transfer_review is invalid. Received: " + view.getTag());
            case 9:
                if ("layout/fragment_select_pharmacy_0".equals(view.getTag())) {
                    return new RxTransferIncludesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_pharmacy is invalid. Received: " + view.getTag());
            case 10:
                if ("layout/include_rx_transfer_alert_view_0".equals(view.getTag())) {
                    // include_rx_transfer_alert_view builds RxLandingBinding, again tied to the
                    // layout only by this case.
                    return new RxLandingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_rx_transfer_alert_view is invalid. Received: " + view.getTag());
            case 11:
                if ("layout/include_rx_transfer_pharmacy_pick_up_0".equals(view.getTag())) {
                    return new RxTransferPharmacyPickUpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_rx_transfer_pharmacy_pick_up is invalid. Received: " + view.getTag());
            case 12:
                if ("layout/include_rx_transfer_without_pharmacy_0".equals(view.getTag())) {
                    return new RxTransferWithoutPharmacyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_rx_transfer_without_pharmacy is invalid. Received: " + view.getTag());
            case 13:
                if ("layout/invalid_character_layout_0".equals(view.getTag())) {
                    // invalid_character_layout builds RxAlertBinding.
                    return new RxAlertBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for invalid_character_layout is invalid. Received: " + view.getTag());
            case 14:
                if ("layout/item_rx_confirmation_alert_0".equals(view.getTag())) {
                    return new ItemRxConfirmationAlertBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rx_confirmation_alert is invalid. Received: " + view.getTag());
            case 15:
                if ("layout/item_rx_confirmation_finddoctor_0".equals(view.getTag())) {
                    return new RxConfirmationItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rx_confirmation_finddoctor is invalid. Received: " + view.getTag());
            case 16:
                if ("layout/item_rx_confirmation_prescription_header_0".equals(view.getTag())) {
                    return new RxItemStateTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rx_confirmation_prescription_header is invalid. Received: " + view.getTag());
            case 17:
                if ("layout/item_rx_confirmation_rx_info_0".equals(view.getTag())) {
                    // RxConfirmationItemBinding2 is a separate class from the
                    // RxConfirmationItemBinding built in case 15, so the two layouts don't share a
                    // binding type.
                    return new RxConfirmationItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rx_confirmation_rx_info is invalid. Received: " + view.getTag());
            case 18:
                if ("layout/item_rx_confirmation_what_to_expect_0".equals(view.getTag())) {
                    return new ItemRxWhatToExpectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rx_confirmation_what_to_expect is invalid. Received: " + view.getTag());
            case 19:
                if ("layout/item_rx_transfer_to_kp_info_0".equals(view.getTag())) {
                    return new RxTransferItemStateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rx_transfer_to_kp_info is invalid. Received: " + view.getTag());
            case 20:
                if ("layout/multi_line_rx_transfer_edit_text_0".equals(view.getTag())) {
                    return new RxTransferEditTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for multi_line_rx_transfer_edit_text is invalid. Received: " + view.getTag());
            case 21:
                if ("layout/rx_find_doctor_layout_0".equals(view.getTag())) {
                    return new RxFindDoctorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rx_find_doctor_layout is invalid. Received: " + view.getTag());
            case 22:
                if ("layout/rx_transfer_add_prescription_cardview_0".equals(view.getTag())) {
                    return new RxAddPrescriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rx_transfer_add_prescription_cardview is invalid. Received: " + view.getTag());
            case 23:
                if ("layout/rx_transfer_alert_banner_0".equals(view.getTag())) {
                    return new RxPharmacyQuestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rx_transfer_alert_banner is invalid. Received: " + view.getTag());
            case 24:
                if ("layout/rx_transfer_allergies_row_0".equals(view.getTag())) {
                    return new RxAllergiesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rx_transfer_allergies_row is invalid. Received: " + view.getTag());
            case 25:
                if ("layout/rx_transfer_attention_cardview_0".equals(view.getTag())) {
                    return new RxAttentionCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rx_transfer_attention_cardview is invalid. Received: " + view.getTag());
            case 26:
                if ("layout/rx_transfer_edit_text_0".equals(view.getTag())) {
                    return new RxEditTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rx_transfer_edit_text is invalid. Received: " + view.getTag());
            case 27:
                if ("layout/rx_transfer_horizontal_progress_bar_0".equals(view.getTag())) {
                    return new RxHorizontalProgressBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for rx_transfer_horizontal_progress_bar is invalid. Received: " + view.getTag());
            case 28:
                if ("layout/rx_transfer_no_allergies_row_0".equals(view.getTag())) {
                    // rx_transfer_no_allergies_row builds CheckBoxItemBinding, while
                    // rx_transfer_allergies_row in case 24 builds RxAllergiesBinding.
                    return new CheckBoxItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rx_transfer_no_allergies_row is invalid. Received: " + view.getTag());
            case 29:
                if ("layout/rx_transfer_prescription_row_0".equals(view.getTag())) {
                    return new RxItemCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rx_transfer_prescription_row is invalid. Received: " + view.getTag());
            case 30:
                if ("layout/rx_transfer_review_common_section_0".equals(view.getTag())) {
                    return new RxTransferReviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rx_transfer_review_common_section is invalid. Received: " + view.getTag());
            case 31:
                if ("layout/rx_transfer_review_list_title_view_0".equals(view.getTag())) {
                    return new RxTitleReviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for rx_transfer_review_list_title_view is invalid. Received: " + view.getTag());
            case 32:
                if ("layout/rx_transfer_review_prescription_section_0".equals(view.getTag())) {
                    return new RxTransferRxItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rx_transfer_review_prescription_section is invalid. Received: " + view.getTag());
            case 33:
                if ("layout/rx_transfer_review_update_section_0".equals(view.getTag())) {
                    return new RxTransferContactUpdateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rx_transfer_review_update_section is invalid. Received: " + view.getTag());
            // Index 0, from a layout absent in layoutIds, lands here; null signals that this
            // mapper has no binding for the layout.
            default:
                return null;
        }
    }

    /**
     * Overload for layouts whose root yields several views. It handles none of this module's
     * layouts: it returns null or throws, never a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null is returned for a missing or empty array, an unknown layout (index 0 satisfies <=
        // 0), or a tagged first view. Only views[0] is inspected. Example: a known layout such as
        // rx_transfer_edit_text (index 26) with an untagged views[0] fails every test and reaches
        // the throw.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Same message as the single-view check, raised for a known layout whose first view
        // carries no tag.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Lists the mappers of the modules this one depends on, 18 in all, each a new instance per
     * call. The data binding runtime uses this list to reach mappers for layouts and binding ids
     * this one lacks, so changing a module dependency means adding or removing its entry here.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // 18 is the exact number of entries added below.
        List<DataBinderMapper> result = new ArrayList<>(18);
        // Fully qualified names are needed because every entry's class is called
        // DataBinderMapperImpl, differing only by package.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new org.kp.designsystem.DataBinderMapperImpl());
        result.add(new org.kp.m.analytics.DataBinderMapperImpl());
        result.add(new org.kp.m.appflow.DataBinderMapperImpl());
        result.add(new org.kp.m.auditlogging.DataBinderMapperImpl());
        result.add(new org.kp.m.commons.DataBinderMapperImpl());
        result.add(new org.kp.m.configuration.DataBinderMapperImpl());
        result.add(new org.kp.m.core.DataBinderMapperImpl());
        result.add(new org.kp.m.domain.DataBinderMapperImpl());
        result.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
        result.add(new org.kp.m.locationsprovider.DataBinderMapperImpl());
        result.add(new org.kp.m.navigation.DataBinderMapperImpl());
        result.add(new org.kp.m.network.DataBinderMapperImpl());
        result.add(new org.kp.m.notificationsettingsprovider.DataBinderMapperImpl());
        result.add(new org.kp.m.pharmacy.DataBinderMapperImpl());
        result.add(new org.kp.m.sharedfeatures.DataBinderMapperImpl());
        result.add(new org.kp.m.widget.DataBinderMapperImpl());
        result.add(new org.kp.mdk.log.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a binding-variable id into its name through InnerBrLookup. An id outside 0 to 52 gives
     * null, since SparseArray.get returns null for a missing key. Example: 50 gives "viewModel".
     */
    @Override
    public String convertBrIdToString(int localId) {
        return (String) InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Reverse of the tag check: turns a root-view tag into its R.layout id.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, the same value layoutIds uses for "not ours".
        // Example: "layout/rx_transfer_edit_text_0" gives R.layout.rx_transfer_edit_text, while
        // "layout/rx_transfer_edit_text_1" gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutIdLookup.layoutTagToId.get(tag);
        // The map is raw, so the value is cast. A missing key comes back as null and must be
        // caught before unboxing, or intValue would throw a NullPointerException.
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    /**
     * Table of binding-variable names keyed by numeric id, read by convertBrIdToString. Like
     * LayoutIdLookup, it is filled when first touched, not when the outer class loads.
     */
    public abstract static class InnerBrLookup {
        /**
         * Raw SparseArray holding Strings, hence the cast in convertBrIdToString; 53 is the count
         * of ids 0 through 52.
         */
        public static final SparseArray sKeys = new SparseArray(53);

        static {
            // Id 0 is "_all", so the named variables start at 1 and the ids run without gaps to
            // 52.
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
            // Case matters: "itemState" (22) and "itemstate" (23) are separate ids, as are
            // "viewModel" (50) and "viewmodel" (52), and a lookup by id never merges them.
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
            sKeys.put(42, "rxInfoViewModel");
            sKeys.put(43, "rxStatusItemState");
            sKeys.put(44, "rxTrackingItemState");
            sKeys.put(45, "shippingDetailItemState");
            sKeys.put(46, "state");
            sKeys.put(47, "surroundingSpacings");
            sKeys.put(48, "textAppearance");
            sKeys.put(49, "verticalSpacing");
            sKeys.put(50, "viewModel");
            sKeys.put(51, "viewState");
            sKeys.put(52, "viewmodel");
        }
    }
}
