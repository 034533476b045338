/*
 * Maps layout resource ids to the ViewDataBinding classes for this library's screens and list
 * items. layoutIds turns an R.layout id into a small local constant, and getDataBinder switches on
 * that constant, compares the root view's tag with the expected "layout/<name>_0" string and
 * constructs the matching binding, throwing when the tag is missing or different. getLayoutId does
 * the reverse lookup from tag string to R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a binding variable id into its name through InnerBrLookup.
 * collectDependencies returns the base adapters mapper as this mapper's single dependency.
 */
package org.kp.consumer.android.ivvsharedlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.consumer.android.ivvsharedlibrary.databinding.ActivityVideoBindingImpl;
import org.kp.consumer.android.ivvsharedlibrary.databinding.ChatBindingImpl;
import org.kp.consumer.android.ivvsharedlibrary.databinding.DeclineScreenBindingImpl;
import org.kp.consumer.android.ivvsharedlibrary.databinding.DialoutFragmentBindingImpl;
import org.kp.consumer.android.ivvsharedlibrary.databinding.HcaWelcomeFragmentBinding;
import org.kp.consumer.android.ivvsharedlibrary.databinding.HelpFragmentBindingImpl;
import org.kp.consumer.android.ivvsharedlibrary.databinding.NotYouScreenBindingImpl;
import org.kp.consumer.android.ivvsharedlibrary.databinding.ParticipantBindingImpl;
import org.kp.consumer.android.ivvsharedlibrary.databinding.ParticipantItemBindingImpl;
import org.kp.consumer.android.ivvsharedlibrary.databinding.ParticipantsFragmentBindingImpl;
import org.kp.consumer.android.ivvsharedlibrary.databinding.PreferredNameFragmentBindingImpl;
import org.kp.consumer.android.ivvsharedlibrary.databinding.ProviderItemBindingImpl;
import org.kp.consumer.android.ivvsharedlibrary.databinding.SurveyFragmentBindingImpl;
import org.kp.consumer.android.ivvsharedlibrary.databinding.TacScreenBindingImpl;
import org.kp.consumer.android.ivvsharedlibrary.databinding.WaitingRoomFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * means the layout is not handled here.
     */
    private static final int LAYOUT_ACTIVITYVIDEO = 1;
    private static final int LAYOUT_DIALOUTFRAGMENT = 2;
    private static final int LAYOUT_CHATFRAGMENT = 3;
    private static final int LAYOUT_FRAGMENTHCADECLINEIDENTITY = 4;
    private static final int LAYOUT_FRAGMENTHCANOTYOU = 5;
    private static final int LAYOUT_FRAGMENTHCATERMSANDCONDITIONS = 6;
    private static final int LAYOUT_HCAWELCOMEFRAGMENT = 7;
    private static final int LAYOUT_FRAGMENTSURVEY = 8;
    private static final int LAYOUT_HELPFRAGMENT = 9;
    private static final int LAYOUT_PARTICIPANTITEM = 10;
    private static final int LAYOUT_PARTICIPANTSFRAGMENT = 11;
    private static final int LAYOUT_PREFERREDNAMEFRAGMENT = 12;
    private static final int LAYOUT_WAITINGPARTICIPANTITEM = 13;
    private static final int LAYOUT_WAITINGPROVIDERITEM = 14;
    private static final int LAYOUT_WAITINGROOMFRAGMENT = 15;


    /**
     * The capacity of 15 matches the fifteen put calls below. Keys are R.layout ids and values are
     * the LAYOUT_ constants.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(15);

    static {
        // Each layout must appear here, in InnerLayoutIdLookup and in the getDataBinder switch. A
        // layout missing from this table makes getDataBinder return null, and one missing from
        // InnerLayoutIdLookup makes getLayoutId return 0.
        layoutIds.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
        layoutIds.put(R.layout.dialout_fragment, LAYOUT_DIALOUTFRAGMENT);
        layoutIds.put(R.layout.fragment_chat, LAYOUT_CHATFRAGMENT);
        layoutIds.put(R.layout.fragment_hca_decline_identity, LAYOUT_FRAGMENTHCADECLINEIDENTITY);
        layoutIds.put(R.layout.fragment_hca_not_you, LAYOUT_FRAGMENTHCANOTYOU);
        layoutIds.put(R.layout.fragment_hca_terms_and_conditions, LAYOUT_FRAGMENTHCATERMSANDCONDITIONS);
        layoutIds.put(R.layout.fragment_hca_welcome, LAYOUT_HCAWELCOMEFRAGMENT);
        layoutIds.put(R.layout.fragment_survey, LAYOUT_FRAGMENTSURVEY);
        layoutIds.put(R.layout.help_fragment, LAYOUT_HELPFRAGMENT);
        layoutIds.put(R.layout.participant_item, LAYOUT_PARTICIPANTITEM);
        layoutIds.put(R.layout.participants_fragment, LAYOUT_PARTICIPANTSFRAGMENT);
        layoutIds.put(R.layout.preferred_name_fragment, LAYOUT_PREFERREDNAMEFRAGMENT);
        layoutIds.put(R.layout.waiting_participant_item, LAYOUT_WAITINGPARTICIPANTITEM);
        layoutIds.put(R.layout.waiting_provider_item, LAYOUT_WAITINGPROVIDERITEM);
        layoutIds.put(R.layout.waiting_room_fragment, LAYOUT_WAITINGROOMFRAGMENT);
    }

    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent component, View view, int layoutId) {
        // A layoutId with no entry yields 0, which skips the tag check entirely.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for layouts this mapper knows, so views from other layouts are
            // never required to carry one.
            final Object tag = view.getTag();
            // A known layout without a tag cannot be matched against its expected string, so it is
            // reported as an error rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws IllegalArgumentException, so a wrong
            // tag for a known layout never falls through to null. For example, a view inflated
            // from help_fragment must carry exactly "layout/help_fragment_0".
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYVIDEO: {
                    if ("layout/activity_video_0".equals(tag)) {
                        return new ActivityVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
                }
                // Binding class names do not always follow the layout names.
                // fragment_hca_decline_identity builds DeclineScreenBindingImpl, participant_item
                // builds ParticipantBindingImpl, and waiting_participant_item builds
                // ParticipantItemBindingImpl, so keep these pairings when editing.
                case LAYOUT_DIALOUTFRAGMENT: {
                    if ("layout/dialout_fragment_0".equals(tag)) {
                        return new DialoutFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialout_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_CHATFRAGMENT: {
                    if ("layout/fragment_chat_0".equals(tag)) {
                        return new ChatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHCADECLINEIDENTITY: {
                    if ("layout/fragment_hca_decline_identity_0".equals(tag)) {
                        return new DeclineScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hca_decline_identity is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHCANOTYOU: {
                    if ("layout/fragment_hca_not_you_0".equals(tag)) {
                        return new NotYouScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hca_not_you is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHCATERMSANDCONDITIONS: {
                    if ("layout/fragment_hca_terms_and_conditions_0".equals(tag)) {
                        return new TacScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hca_terms_and_conditions is invalid. Received: " + tag);
                }
                case LAYOUT_HCAWELCOMEFRAGMENT: {
                    if ("layout/fragment_hca_welcome_0".equals(tag)) {
                        // This case constructs HcaWelcomeFragmentBinding, whose name does not end
                        // in Impl unlike the other cases.
                        return new HcaWelcomeFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hca_welcome is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSURVEY: {
                    if ("layout/fragment_survey_0".equals(tag)) {
                        return new SurveyFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_survey is invalid. Received: " + tag);
                }
                case LAYOUT_HELPFRAGMENT: {
                    if ("layout/help_fragment_0".equals(tag)) {
                        return new HelpFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for help_fragment is invalid. Received: " + tag);

                }
                case LAYOUT_PARTICIPANTITEM: {
                    if ("layout/participant_item_0".equals(tag)) {
                        return new ParticipantBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for participant_item is invalid. Received: " + tag);
                }
                case LAYOUT_PARTICIPANTSFRAGMENT: {
                    if ("layout/participants_fragment_0".equals(tag)) {
                        return new ParticipantsFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for participants_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_PREFERREDNAMEFRAGMENT: {
                    if ("layout/preferred_name_fragment_0".equals(tag)) {
                        return new PreferredNameFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for preferred_name_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_WAITINGPARTICIPANTITEM: {
                    if ("layout/waiting_participant_item_0".equals(tag)) {
                        return new ParticipantItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for waiting_participant_item is invalid. Received: " + tag);
                }
                case LAYOUT_WAITINGPROVIDERITEM: {
                    if ("layout/waiting_provider_item_0".equals(tag)) {
                        return new ProviderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for waiting_provider_item is invalid. Received: " + tag);
                }
                case LAYOUT_WAITINGROOMFRAGMENT: {
                    if ("layout/waiting_room_fragment_0".equals(tag)) {
                        return new WaitingRoomFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for waiting_room_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layoutIds that are absent from layoutIds, because all fifteen stored
        // constants have a case that returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty view array returns null before any lookup is done.
        if (views == null || views.length == 0) {
            return null;
        }
        // For a known layout, only the first view's tag is checked and a missing tag throws. No
        // binding is built on any path, so this overload returns null whenever it does not throw.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added next.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key. For example, 2 gives "isHCA" and 4 gives
        // null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Holds binding variable ids paired with their names, with ids 0 to 3 filled in order.
     */
    public abstract static class InnerBrLookup {
        /**
         * The capacity of 4 matches the four entries put in the static block.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "hca_view_model");
            sKeys.put(2, "isHCA");
            sKeys.put(3, "item");
        }
    }

    /**
     * Reverse table from root-view tag string to R.layout id, read by getLayoutId. Its keys are
     * the same strings that getDataBinder compares against.
     */
    public abstract static class InnerLayoutIdLookup {
        /**
         * The capacity of 15 matches the fifteen tags stored below, one per entry in layoutIds.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

        static {
            sKeys.put("layout/activity_video_0", R.layout.activity_video);
            sKeys.put("layout/dialout_fragment_0", R.layout.dialout_fragment);
            sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
            sKeys.put("layout/fragment_hca_decline_identity_0", R.layout.fragment_hca_decline_identity);
            sKeys.put("layout/fragment_hca_not_you_0", R.layout.fragment_hca_not_you);
            sKeys.put("layout/fragment_hca_terms_and_conditions_0", R.layout.fragment_hca_terms_and_conditions);
            sKeys.put("layout/fragment_hca_welcome_0", R.layout.fragment_hca_welcome);
            sKeys.put("layout/fragment_survey_0", R.layout.fragment_survey);
            sKeys.put("layout/help_fragment_0", R.layout.help_fragment);
            sKeys.put("layout/participant_item_0", R.layout.participant_item);
            sKeys.put("layout/participants_fragment_0", R.layout.participants_fragment);
            sKeys.put("layout/preferred_name_fragment_0", R.layout.preferred_name_fragment);
            sKeys.put("layout/waiting_participant_item_0", R.layout.waiting_participant_item);
            sKeys.put("layout/waiting_provider_item_0", R.layout.waiting_provider_item);
            sKeys.put("layout/waiting_room_fragment_0", R.layout.waiting_room_fragment);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without querying the map, the same result an unknown tag gives.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes the stored id, so "layout/fragment_chat_0" gives R.layout.fragment_chat, and a
        // tag not in the table gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }
}
