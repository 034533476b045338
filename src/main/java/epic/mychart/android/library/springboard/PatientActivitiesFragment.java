/*
 * Shows a grid of activity tiles for one patient, with alert counts on the tiles that support
 * them. The host context must implement ActivityListProvider, which onAttach enforces. onCreate
 * reads the patient and the filtered descriptor names from the arguments. onCreateView builds the
 * items through SpringboardBuilder, adds one view per item to the grid, then applies the current
 * alert counts. Between onResume and onPause the fragment is registered as an AlertManager
 * listener, so alert updates rerun refreshCounts on the existing tiles.
 */
package epic.mychart.android.library.springboard;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.ui.SmartGridLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.alerts.models.BaseAlert;
import epic.mychart.android.library.customactivities.PostLoginMyChartActivity;
import epic.mychart.android.library.fragments.MyChartBaseFragment;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ThemeUtils;
import epic.mychart.android.library.utilities.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A fragment that displays the activities available to the patient, built from custom, standard
 * and default features.
 */
public class PatientActivitiesFragment extends MyChartBaseFragment implements AlertManager.AlertListener {
    /**
     * Read from the arguments in onCreate; used to build the items and to register with and fetch
     * alerts from AlertManager.
     */
    private PatientAccess patient;
    /**
     * Set in onAttach and cleared in onDetach; onCreateView calls getActivities on it, so it must
     * run while the fragment is attached.
     */
    private ActivityListProvider listener;

    /// The activities that are filtered out.
    private List<String> filteredDescriptors;

    /**
     * Stays null when onCreateView finds no items, in which case refreshCounts updates no views.
     */
    private ActivityListAdapter adapter;

    /// The counts for how many items are in each type of alert, indexed by the AlertType's string.
    private Map<String, Integer> typeCounts = new HashMap<>();

    /**
     * Set in onCreateView; while null, refreshCounts only recomputes typeCounts.
     */
    @Nullable
    private SmartGridLayout grid = null;

    /**
     * A callback provider from which ActivityDescriptors may be loaded.
     */
    public interface ActivityListProvider {
        /**
         * The returned descriptors are passed to populateCustomFeatures as the custom features.
         */
        List<? extends ActivityDescriptor> getActivities();
    }

    /**
     * Gets an instance of the activities fragment.
     * @param patient The patient whose activities should be displayed.
     * @param filteredDescriptors The activities that should be filtered out.
     * @return The fragment.
     */
    public static PatientActivitiesFragment newInstance(PatientAccess patient, List<String> filteredDescriptors) {
        PatientActivitiesFragment fragment = new PatientActivitiesFragment();
        Bundle args = new Bundle();
        args.putParcelable(".springboard.WPPatientActivityFragment#ARG_PATIENT", patient);

        if (filteredDescriptors != null) {
            // The list is stored as a String array; when filteredDescriptors is null, no key is
            // written and onCreate leaves the filter null.
            args.putStringArray(".springboard.WPPatientActivityFragment#ARG_FILTERED_ACTIVITY_DESCRIPTORS", filteredDescriptors.toArray(new String[filteredDescriptors.size()]));
        }

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Updates the counts for the current set of alerts.
     *
     * @param currentAlerts The list of all alerts available for the patient.
     */
    public void refreshCounts(List<BaseAlert> currentAlerts) {
        // Add up the type counts from the list
        typeCounts.clear();
        // currentAlerts must be non-null. Example: two visible alerts of one type with counts 2
        // and 3 give that type 5, and a hidden alert of the same type adds nothing.
        for (BaseAlert alert : currentAlerts) {
            if (alert.isHidden()) {
                continue; // Hidden alerts don't count towards the type
            }

            // The first alert of a type stores its count, and later ones add to the running total.
            if (typeCounts.containsKey(alert.getAlertType().getTypeString())) {
                int currentCount = typeCounts.get(alert.getAlertType().getTypeString());
                typeCounts.put(alert.getAlertType().getTypeString(), currentCount + alert.getCount());
            } else {
                typeCounts.put(alert.getAlertType().getTypeString(), alert.getCount());
            }
        }

        // Loop through grid views, adjusting any with Alerts
        if (grid != null && grid.getChildCount() > 0) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                View child = grid.getChildAt(i);
                // Only tiles whose item is a CountedActivityView are updated; other tiles are left
                // unchanged.
                if (ActivityListAdapter.getItemForView(child) instanceof CountedActivityView) {
                    if (adapter != null) {
                        adapter.updateCounts(child, typeCounts);
                    }
                }
            }
        }
    }

    @Override
    public void onAlertsUpdated(PatientAccess patientAccess, List<BaseAlert> allAlerts) {
        // Each alert update recomputes all counts from the full list rather than applying a delta.
        refreshCounts(allAlerts);
    }

    @Override
    public void onAlertsFailed(PatientAccess patientAccess) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to a context that does not implement ActivityListProvider throws, so the
        // missing callback surfaces at attach time rather than in onCreateView.
        if (context instanceof ActivityListProvider) {
            listener = (ActivityListProvider)context;
        }
        else {
            throw new ClassCastException(context.toString()
                    + " must implement " + ActivityListProvider.class.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, patient and filteredDescriptors stay null.
            patient = args.getParcelable(".springboard.WPPatientActivityFragment#ARG_PATIENT");
            String[] filteredDescriptorArray = args.getStringArray(".springboard.WPPatientActivityFragment#ARG_FILTERED_ACTIVITY_DESCRIPTORS");
            if (filteredDescriptorArray != null) {
                // Arrays.asList returns a fixed-size list backed by the array, so the filter
                // cannot be added to or removed from.
                filteredDescriptors = Arrays.asList(filteredDescriptorArray);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // With no active session, the fragment gets no view and no items are built.
        if (!ViewUtils.isSessionActive()) {
            return null;
        }

        View v = inflater.inflate(R.layout.wp_spr_patient_activities_item_fragment, container, false);

        grid = v.findViewById(R.id.wp_fragment_pt_activities_item_grid);
        TextView title = v.findViewById(R.id.wp_fragment_pt_activities_item_title);
        ThemeUtils.styleTitleView(title);
        List<ActivityItem> items;

        // Get the title
        PatientAccess currentPatient = SessionUtil.getCurrentPatient();
        // The title is replaced only when the patient has a non-empty now-context id, the
        // component API is registered, and it returns a non-empty title; otherwise the layout
        // title stays.
        String nowContextId = currentPatient != null ? currentPatient.getNowContextId() : null;
        CharSequence myChartNowOtherActivityListTitle = null;
        if (!TextHelper.isEmpty(nowContextId)) {
            IMyChartNowComponentAPI nowAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
            if (nowAPI != null) {
                myChartNowOtherActivityListTitle = nowAPI.getMyChartNowOtherActivityListTitle(getContext(), nowContextId);
            }
        }
        if (!TextHelper.isEmpty(myChartNowOtherActivityListTitle)) {
            title.setText(myChartNowOtherActivityListTitle);
        }

        // Set the item width
        Resources res = getContext().getResources();
        int defItemWidth = Math.round(res.getDimension(R.dimen.wp_main_pt_activity_item_width));
        // Every grid item gets this width, rounded from the dimension resource.
        grid.setItemWidth(defItemWidth);

        // Build the activity list from custom, standard and default features.
        items = new ArrayList<>();
        // The three populate calls run in this order and share the same items list, typeCounts map
        // and filter.
        SpringboardBuilder rb = new SpringboardBuilder();
        rb.setPatient(patient);
        rb.populateCustomFeatures(getContext(), items, typeCounts, listener.getActivities(), filteredDescriptors);
        rb.populateStandardFeatures(getContext(), items, typeCounts, filteredDescriptors);
        rb.populateDefaults(getContext(), items, typeCounts);

        // Populate the list
        if (items.size() > 0) {
            // Each item's view is created with no view to reuse and added to the grid in item
            // order.
            adapter = new ActivityListAdapter(getActivity(), items);
            for (int i = 0; i < items.size(); i++) {
                View view = adapter.createView(i, null, grid);
                grid.addView(view);
            }
        }
        else {
            // With no items, the grid is hidden, the empty message is shown, and adapter stays
            // null.
            grid.setVisibility(View.GONE);
            View emptyMessage = v.findViewById(R.id.wp_fragment_pt_activities_item_empty);
            emptyMessage.setVisibility(View.VISIBLE);
        }

        // Refresh the counts
        refreshCounts(AlertManager.getInstance().getAlerts(patient));

        return (v);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so the fragment no longer references the detached context.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with the registration in onResume, so alerts arriving while paused do not reach
        // this fragment.
        AlertManager.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refresh alerts and counts
        AlertManager.getInstance().addListener(this, patient);
        // The result comes back to this fragment as a listener call, and onAlertsUpdated then
        // refreshes the counts.
        AlertManager.getInstance().requestAlerts(getContext(), this);

        // Only activities of this type are asked to check the appointment location.
        if (getActivity() instanceof PostLoginMyChartActivity) {
            ((PostLoginMyChartActivity)getActivity()).checkAppointmentLocation();
        }
    }
}
