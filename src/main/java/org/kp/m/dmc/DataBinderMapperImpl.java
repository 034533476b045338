/*
 * Maps inflated views of this module's data-bound layouts to their binding classes, and answers
 * the reverse lookups the data binding library asks for. getDataBinder first turns the layout
 * resource id into a small index through LAYOUT_IDS. It then checks the root view's tag, which
 * names the layout and its resource folder, and builds the binding class chosen for that exact
 * tag. LayoutIdLookup answers the opposite question, from tag to resource id, and BrIdLookup turns
 * binding variable ids into names. All three tables are static and filled once in static
 * initializers, so the indexes in LAYOUT_IDS must match the switch cases and each tag string must
 * agree in both places.
 */
package org.kp.m.dmc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.m.dmc.databinding.MemberIdItemBinding;
import org.kp.m.dmc.databinding.MemberCardBinding;
import org.kp.m.dmc.databinding.MemberIdCardDetailsBinding;
import org.kp.m.dmc.databinding.MemberIdCardItemBinding;
import org.kp.m.dmc.databinding.MemberIdCardFragmentBinding;
import org.kp.m.dmc.databinding.MemberIdCardDetailsBinding2;
import org.kp.m.dmc.databinding.PlanDetailsBinding;
import org.kp.m.dmc.databinding.DmcBackCardFooterBindingImpl;
import org.kp.m.dmc.databinding.MemberCheckInBindingImpl;
import org.kp.m.dmc.databinding.ItemCoBrandLogoBindingImpl;
import org.kp.m.dmc.databinding.ItemDmcFrontCardHeaderBindingImpl;
import org.kp.m.dmc.databinding.FragmentDmcBackCardBindingImpl;
import org.kp.m.dmc.databinding.ItemDmcBackCardTextBindingImpl;
import org.kp.m.dmc.databinding.ItemDmcFrontCardLabelBindingImpl;
import org.kp.m.dmc.databinding.MemberIdCardItemBindingImpl;
import org.kp.m.dmc.databinding.FragmentDmcFrontCardBindingImpl;
import org.kp.m.dmc.databinding.ItemDmcBackCardCignaImageBindingImpl;
import org.kp.m.dmc.databinding.MemberIdCardFrontBindingImpl;
import org.kp.m.dmc.databinding.ContactInfoBackCardBindingImpl;
import org.kp.m.dmc.databinding.EmailCardBindingImpl;
import org.kp.m.dmc.databinding.EmailCardItemBindingImpl;
import org.kp.m.dmc.databinding.LegalDisclaimerSheetBinding;
import org.kp.m.dmc.databinding.BackCardContactInfoStyledBindingImpl;
import org.kp.m.dmc.databinding.EmailClientItemBindingImpl;
import org.kp.m.dmc.databinding.CheckinUnavailableBindingImpl;
import org.kp.m.dmc.databinding.BackCardDisclaimerBindingImpl;
import org.kp.m.dmc.databinding.MemberIdCardItemStateBinding;
import org.kp.m.dmc.databinding.MemberIdCardBinding2;
import org.kp.m.dmc.databinding.MemberIdCardHeaderItemBinding;
import org.kp.m.dmc.databinding.MemberIdCardErrorBinding;
import org.kp.m.dmc.databinding.MemberIdCardLabelItemBinding;
import org.kp.m.dmc.databinding.MemberIdCardSimpleBinding;
import org.kp.m.dmc.databinding.DmcErrorBindingImpl;
import org.kp.m.dmc.databinding.DmcFooterBindingImpl;
import org.kp.m.dmc.databinding.DmcPcpHeaderBindingImpl;
import org.kp.m.dmc.databinding.DmcPcpInfoBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the 1-based case numbers the switch in
     * getDataBinder dispatches on. SparseIntArray.get returns 0 for a missing key, which is why no
     * layout is given index 0: a 0 means the id is not one of this mapper's layouts.
     */
    public static final SparseIntArray LAYOUT_IDS;

    static {
        // Capacity 33 equals the number of layouts put below, so the array does not grow while it
        // is being filled.
        SparseIntArray sparseIntArray = new SparseIntArray(33);
        // The field is assigned before the puts, and both names refer to the same array, so the
        // puts below fill LAYOUT_IDS.
        LAYOUT_IDS = sparseIntArray;
        // Indexes run from 1 to 33 in alphabetical order of layout name. Adding a layout means
        // giving it a new index here, a matching switch case and a tag entry in LayoutIdLookup.
        // Reusing an index would send two layouts to the same case, and one of them would then
        // fail its tag check.
        sparseIntArray.put(R.layout.activity_email_card, 1);
        sparseIntArray.put(R.layout.activity_member_card_id, 2);
        sparseIntArray.put(R.layout.activity_member_checkin, 3);
        sparseIntArray.put(R.layout.fragment_dmc_back_card, 4);
        sparseIntArray.put(R.layout.fragment_dmc_front_card, 5);
        sparseIntArray.put(R.layout.fragment_tool_tip_bottom_sheet, 6);
        sparseIntArray.put(R.layout.include_check_in_error, 7);
        sparseIntArray.put(R.layout.include_dmc_card_details_view, 8);
        sparseIntArray.put(R.layout.include_dmc_card_error_view, 9);
        sparseIntArray.put(R.layout.include_dmc_empty_textview, 10);
        sparseIntArray.put(R.layout.include_member_card_detail_error_view, 11);
        sparseIntArray.put(R.layout.include_member_id_card_front_details_bottom, 12);
        sparseIntArray.put(R.layout.include_member_id_card_front_details_middle, 13);
        sparseIntArray.put(R.layout.include_member_id_card_front_details_top, 14);
        sparseIntArray.put(R.layout.item_co_brand_logo, 15);
        sparseIntArray.put(R.layout.item_dmc_back_card_address, 16);
        sparseIntArray.put(R.layout.item_dmc_back_card_cigna_image, 17);
        sparseIntArray.put(R.layout.item_dmc_back_card_contact_info, 18);
        sparseIntArray.put(R.layout.item_dmc_back_card_contact_info_styled, 19);
        sparseIntArray.put(R.layout.item_dmc_back_card_disclaimer, 20);
        sparseIntArray.put(R.layout.item_dmc_back_card_header, 21);
        sparseIntArray.put(R.layout.item_dmc_back_card_label, 22);
        sparseIntArray.put(R.layout.item_dmc_back_card_payer_id, 23);
        sparseIntArray.put(R.layout.item_dmc_back_card_pcp_info, 24);
        sparseIntArray.put(R.layout.item_dmc_back_card_pcp_label, 25);
        sparseIntArray.put(R.layout.item_dmc_back_card_phone, 26);
        sparseIntArray.put(R.layout.item_dmc_back_card_web_url, 27);
        sparseIntArray.put(R.layout.item_dmc_front_card_header, 28);
        sparseIntArray.put(R.layout.item_dmc_front_card_label, 29);
        sparseIntArray.put(R.layout.item_dmc_front_card_value, 30);
        sparseIntArray.put(R.layout.item_email_card, 31);
        sparseIntArray.put(R.layout.item_email_client, 32);
        sparseIntArray.put(R.layout.item_footer_details, 33);
    }

    /**
     * Builds the binding for a single root view. It returns null when layoutId is not one of this
     * module's layouts, so another mapper can be tried. It throws when the layout is one of ours
     * but the view's tag is missing or matches no variant of that layout.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // For example, R.layout.activity_member_card_id gives index 2, and any id that was not put
        // into LAYOUT_IDS gives 0.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // The <= 0 test catches the 0 default for unknown ids before the tag is read, so views of
        // other modules' layouts need no tag here.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is compared as a string of the form folder/name_0. It tells which resource
        // variant of the layout was actually inflated.
        Object tag = view.getTag();
        // A null tag on one of our layouts is treated as a broken layout rather than an unknown
        // one, so it throws instead of returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case compares the tag with the exact strings of that layout's variants. If none
        // matches, it throws IllegalArgumentException quoting the received tag, and no case falls
        // through to the next.
        switch (localizedLayoutId) {
            // A single-variant layout like this one accepts only the tag from the default layout
            // folder, and a tag from any other folder throws.
            case 1:
                if ("layout/activity_email_card_0".equals(tag)) {
                    return new EmailCardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_email_card is invalid. Received: " + tag);
            // activity_member_card_id has two variants. A tag of
            // layout-land/activity_member_card_id_0 yields MemberIdCardDetailsBinding2, while
            // layout/activity_member_card_id_0 yields MemberIdCardFragmentBinding. Both tags reach
            // this case because LAYOUT_IDS is keyed by resource id, which is the same for both
            // folders.
            case 2:
                if ("layout-land/activity_member_card_id_0".equals(tag)) {
                    return new MemberIdCardDetailsBinding2(dataBindingComponent, view);
                }
                if ("layout/activity_member_card_id_0".equals(tag)) {
                    return new MemberIdCardFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_member_card_id is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_member_checkin_0".equals(tag)) {
                    return new MemberCheckInBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_member_checkin is invalid. Received: " + tag);
            case 4:
                if ("layout/fragment_dmc_back_card_0".equals(tag)) {
                    return new FragmentDmcBackCardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dmc_back_card is invalid. Received: " + tag);
            // Same two-variant pattern as case 2, but with the default-folder tag tested first.
            // The order of the two tests does not matter, since equals needs an exact match.
            case 5:
                if ("layout/fragment_dmc_front_card_0".equals(tag)) {
                    return new FragmentDmcFrontCardBindingImpl(dataBindingComponent, view);
                }
                if ("layout-land/fragment_dmc_front_card_0".equals(tag)) {
                    return new MemberIdCardFrontBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dmc_front_card is invalid. Received: " + tag);
            case 6:
                if ("layout/fragment_tool_tip_bottom_sheet_0".equals(tag)) {
                    return new LegalDisclaimerSheetBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tool_tip_bottom_sheet is invalid. Received: " + tag);
            case 7:
                if ("layout/include_check_in_error_0".equals(tag)) {
                    return new CheckinUnavailableBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_check_in_error is invalid. Received: " + tag);
            case 8:
                if ("layout/include_dmc_card_details_view_0".equals(tag)) {
                    return new MemberIdCardBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_dmc_card_details_view is invalid. Received: " + tag);
            case 9:
                if ("layout/include_dmc_card_error_view_0".equals(tag)) {
                    return new MemberIdCardErrorBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_dmc_card_error_view is invalid. Received: " + tag);
            case 10:
                if ("layout/include_dmc_empty_textview_0".equals(tag)) {
                    return new MemberIdCardSimpleBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_dmc_empty_textview is invalid. Received: " + tag);
            case 11:
                if ("layout/include_member_card_detail_error_view_0".equals(tag)) {
                    return new DmcErrorBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_member_card_detail_error_view is invalid. Received: " + tag);
            case 12:
                if ("layout/include_member_id_card_front_details_bottom_0".equals(tag)) {
                    return new DmcFooterBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_member_id_card_front_details_bottom is invalid. Received: " + tag);
            // Third layout with a landscape variant: the layout-land tag gives
            // MemberIdCardDetailsBinding and the layout tag gives MemberCardBinding.
            case 13:
                if ("layout-land/include_member_id_card_front_details_middle_0".equals(tag)) {
                    return new MemberIdCardDetailsBinding(dataBindingComponent, view);
                }
                if ("layout/include_member_id_card_front_details_middle_0".equals(tag)) {
                    return new MemberCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_member_id_card_front_details_middle is invalid. Received: " + tag);
            case 14:
                if ("layout/include_member_id_card_front_details_top_0".equals(tag)) {
                    return new PlanDetailsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_member_id_card_front_details_top is invalid. Received: " + tag);
            case 15:
                if ("layout/item_co_brand_logo_0".equals(tag)) {
                    return new ItemCoBrandLogoBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_co_brand_logo is invalid. Received: " + tag);
            // The binding class built here is chosen by the tag alone, and its name need not echo
            // the layout name: the address layout builds ItemDmcBackCardTextBindingImpl.
            case 16:
                if ("layout/item_dmc_back_card_address_0".equals(tag)) {
                    return new ItemDmcBackCardTextBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dmc_back_card_address is invalid. Received: " + tag);
            case 17:
                if ("layout/item_dmc_back_card_cigna_image_0".equals(tag)) {
                    return new ItemDmcBackCardCignaImageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dmc_back_card_cigna_image is invalid. Received: " + tag);
            case 18:
                if ("layout/item_dmc_back_card_contact_info_0".equals(tag)) {
                    return new ContactInfoBackCardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dmc_back_card_contact_info is invalid. Received: " + tag);
            case 19:
                if ("layout/item_dmc_back_card_contact_info_styled_0".equals(tag)) {
                    return new BackCardContactInfoStyledBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dmc_back_card_contact_info_styled is invalid. Received: " + tag);
            case 20:
                if ("layout/item_dmc_back_card_disclaimer_0".equals(tag)) {
                    return new BackCardDisclaimerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dmc_back_card_disclaimer is invalid. Received: " + tag);
            case 21:
                if ("layout/item_dmc_back_card_header_0".equals(tag)) {
                    return new MemberIdCardHeaderItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dmc_back_card_header is invalid. Received: " + tag);
            case 22:
                if ("layout/item_dmc_back_card_label_0".equals(tag)) {
                    return new MemberIdCardLabelItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dmc_back_card_label is invalid. Received: " + tag);
            // The payer id layout is bound with DmcPcpHeaderBindingImpl, so changing which class a
            // layout uses means editing only its case.
            case 23:
                if ("layout/item_dmc_back_card_payer_id_0".equals(tag)) {
                    return new DmcPcpHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dmc_back_card_payer_id is invalid. Received: " + tag);
            case 24:
                if ("layout/item_dmc_back_card_pcp_info_0".equals(tag)) {
                    return new DmcPcpInfoBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dmc_back_card_pcp_info is invalid. Received: " + tag);
            case 25:
                if ("layout/item_dmc_back_card_pcp_label_0".equals(tag)) {
                    return new MemberIdItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dmc_back_card_pcp_label is invalid. Received: " + tag);
            case 26:
                if ("layout/item_dmc_back_card_phone_0".equals(tag)) {
                    return new MemberIdCardItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dmc_back_card_phone is invalid. Received: " + tag);
            case 27:
                if ("layout/item_dmc_back_card_web_url_0".equals(tag)) {
                    return new DmcBackCardFooterBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dmc_back_card_web_url is invalid. Received: " + tag);
            case 28:
                if ("layout/item_dmc_front_card_header_0".equals(tag)) {
                    return new ItemDmcFrontCardHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dmc_front_card_header is invalid. Received: " + tag);
            case 29:
                if ("layout/item_dmc_front_card_label_0".equals(tag)) {
                    return new ItemDmcFrontCardLabelBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dmc_front_card_label is invalid. Received: " + tag);
            case 30:
                if ("layout/item_dmc_front_card_value_0".equals(tag)) {
                    return new MemberIdCardItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dmc_front_card_value is invalid. Received: " + tag);
            case 31:
                if ("layout/item_email_card_0".equals(tag)) {
                    return new EmailCardItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_email_card is invalid. Received: " + tag);
            case 32:
                if ("layout/item_email_client_0".equals(tag)) {
                    return new EmailClientItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_email_client is invalid. Received: " + tag);
            // Last index. LAYOUT_IDS was sized for exactly 33 entries, so a 34th layout needs a
            // new case here and a larger table.
            case 33:
                if ("layout/item_footer_details_0".equals(tag)) {
                    return new MemberIdCardItemStateBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_footer_details is invalid. Received: " + tag);
            // With the current table every index from 1 to 33 has a case, so this is reached only
            // if an index without a case is added. It then returns null, just like an unknown
            // layout.
            default:
                return null;
        }
    }

    /**
     * Variant for layouts whose root is several views. No binding is built here: when the layout
     * id is one of ours it only checks that the first view carries a tag, and in every other path
     * it returns null.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // The null and length checks keep views[0] from being read on a null or empty array, and
        // an unknown layout id skips the tag check.
        if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Lists the mappers of the modules this one depends on, so the data binding library can
     * consult them for layouts and ids this mapper answers with null or 0.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 12 matches the twelve mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(12);
        // The first entry is the library's own base adapters mapper. Each other entry is a class
        // of the same simple name in another module's package.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.analytics.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.appflow.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.commons.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.configuration.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.core.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.domain.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.dynatrace.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.navigation.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.network.DataBinderMapperImpl());
        arrayList.add(new org.kp.m.widget.DataBinderMapperImpl());
        arrayList.add(new org.kp.mdk.log.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Maps a layout tag back to its resource id, returning 0 for a null tag or for one not in
     * LayoutIdLookup.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer layoutId;
        // The assignment inside the condition runs only when the tag is non-null, so HashMap.get
        // is never called with null, and an unknown tag also gives 0. For example, both
        // layout/fragment_dmc_front_card_0 and layout-land/fragment_dmc_front_card_0 return
        // R.layout.fragment_dmc_front_card.
        if (tag == null || (layoutId = LayoutIdLookup.LAYOUTS.get(tag)) == null) {
            return 0;
        }
        // Unboxing is reached only after the null check above, so it cannot throw.
        return layoutId.intValue();
    }

    /**
     * Turns a binding variable id into its name. SparseArray.get gives null for an id that is not
     * in BrIdLookup.NAMES, such as 6 or any negative id.
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int brId) {
        return BrIdLookup.NAMES.get(brId);
    }

    /* Binding variable ids mapped to their names. */
    public abstract static class BrIdLookup {
        /**
         * Ids run from 0 to 5: id 0 is named _all and the rest follow in alphabetical order of
         * name.
         */
        public static final SparseArray<String> NAMES;

        static {
            // Capacity 6 matches the six entries put below.
            SparseArray<String> sparseArray = new SparseArray<>(6);
            NAMES = sparseArray;
            // _all is the name the data binding library uses for the id that stands for every
            // variable of a binding.
            sparseArray.put(0, "_all");
            sparseArray.put(1, "clickHandler");
            sparseArray.put(2, "itemState");
            sparseArray.put(3, "state");
            sparseArray.put(4, "viewModel");
            sparseArray.put(5, "viewState");
        }
    }

    /* Layout tags mapped to their layout resource ids. */
    public abstract static class LayoutIdLookup {
        /**
         * Keys are the same tag strings tested in getDataBinder. Several tags can share one
         * resource id when a layout has a landscape variant, so the map holds 36 entries for 33
         * layouts.
         */
        public static final HashMap<String, Integer> LAYOUTS;

        static {
            // HashMap rounds a capacity of 36 up to a table of 64 slots, whose resize threshold of
            // 48 entries is above the 36 put here, so the map does not resize while being filled.
            HashMap<String, Integer> hashMap = new HashMap<>(36);
            LAYOUTS = hashMap;
            // Each tag here must also appear in the matching switch case, and its resource id must
            // be a key of LAYOUT_IDS. A tag present here but absent from the switch would let
            // getLayoutId return a valid id that getDataBinder then rejects.
            hashMap.put("layout/activity_email_card_0", Integer.valueOf(R.layout.activity_email_card));
            // Two tags with one resource id: the land and default variants of
            // activity_member_card_id both map to R.layout.activity_member_card_id.
            hashMap.put("layout-land/activity_member_card_id_0", Integer.valueOf(R.layout.activity_member_card_id));
            hashMap.put("layout/activity_member_card_id_0", Integer.valueOf(R.layout.activity_member_card_id));
            hashMap.put("layout/activity_member_checkin_0", Integer.valueOf(R.layout.activity_member_checkin));
            hashMap.put("layout/fragment_dmc_back_card_0", Integer.valueOf(R.layout.fragment_dmc_back_card));
            hashMap.put("layout/fragment_dmc_front_card_0", Integer.valueOf(R.layout.fragment_dmc_front_card));
            hashMap.put("layout-land/fragment_dmc_front_card_0", Integer.valueOf(R.layout.fragment_dmc_front_card));
            hashMap.put("layout/fragment_tool_tip_bottom_sheet_0", Integer.valueOf(R.layout.fragment_tool_tip_bottom_sheet));
            hashMap.put("layout/include_check_in_error_0", Integer.valueOf(R.layout.include_check_in_error));
            hashMap.put("layout/include_dmc_card_details_view_0", Integer.valueOf(R.layout.include_dmc_card_details_view));
            hashMap.put("layout/include_dmc_card_error_view_0", Integer.valueOf(R.layout.include_dmc_card_error_view));
            hashMap.put("layout/include_dmc_empty_textview_0", Integer.valueOf(R.layout.include_dmc_empty_textview));
            hashMap.put("layout/include_member_card_detail_error_view_0", Integer.valueOf(R.layout.include_member_card_detail_error_view));
            hashMap.put("layout/include_member_id_card_front_details_bottom_0", Integer.valueOf(R.layout.include_member_id_card_front_details_bottom));
            hashMap.put("layout-land/include_member_id_card_front_details_middle_0", Integer.valueOf(R.layout.include_member_id_card_front_details_middle));
            hashMap.put("layout/include_member_id_card_front_details_middle_0", Integer.valueOf(R.layout.include_member_id_card_front_details_middle));
            hashMap.put("layout/include_member_id_card_front_details_top_0", Integer.valueOf(R.layout.include_member_id_card_front_details_top));
            hashMap.put("layout/item_co_brand_logo_0", Integer.valueOf(R.layout.item_co_brand_logo));
            hashMap.put("layout/item_dmc_back_card_address_0", Integer.valueOf(R.layout.item_dmc_back_card_address));
            hashMap.put("layout/item_dmc_back_card_cigna_image_0", Integer.valueOf(R.layout.item_dmc_back_card_cigna_image));
            hashMap.put("layout/item_dmc_back_card_contact_info_0", Integer.valueOf(R.layout.item_dmc_back_card_contact_info));
            hashMap.put("layout/item_dmc_back_card_contact_info_styled_0", Integer.valueOf(R.layout.item_dmc_back_card_contact_info_styled));
            hashMap.put("layout/item_dmc_back_card_disclaimer_0", Integer.valueOf(R.layout.item_dmc_back_card_disclaimer));
            hashMap.put("layout/item_dmc_back_card_header_0", Integer.valueOf(R.layout.item_dmc_back_card_header));
            hashMap.put("layout/item_dmc_back_card_label_0", Integer.valueOf(R.layout.item_dmc_back_card_label));
            hashMap.put("layout/item_dmc_back_card_payer_id_0", Integer.valueOf(R.layout.item_dmc_back_card_payer_id));
            hashMap.put("layout/item_dmc_back_card_pcp_info_0", Integer.valueOf(R.layout.item_dmc_back_card_pcp_info));
            hashMap.put("layout/item_dmc_back_card_pcp_label_0", Integer.valueOf(R.layout.item_dmc_back_card_pcp_label));
            hashMap.put("layout/item_dmc_back_card_phone_0", Integer.valueOf(R.layout.item_dmc_back_card_phone));
            hashMap.put("layout/item_dmc_back_card_web_url_0", Integer.valueOf(R.layout.item_dmc_back_card_web_url));
            hashMap.put("layout/item_dmc_front_card_header_0", Integer.valueOf(R.layout.item_dmc_front_card_header));
            hashMap.put("layout/item_dmc_front_card_label_0", Integer.valueOf(R.layout.item_dmc_front_card_label));
            hashMap.put("layout/item_dmc_front_card_value_0", Integer.valueOf(R.layout.item_dmc_front_card_value));
            hashMap.put("layout/item_email_card_0", Integer.valueOf(R.layout.item_email_card));
            hashMap.put("layout/item_email_client_0", Integer.valueOf(R.layout.item_email_client));
            hashMap.put("layout/item_footer_details_0", Integer.valueOf(R.layout.item_footer_details));
        }
    }
}
