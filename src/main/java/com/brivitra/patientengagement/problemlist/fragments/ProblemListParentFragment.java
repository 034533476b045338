/*
 * Hosts a switcher fragment and a content area that shows either the encounter-specific problem
 * list or the health issues screen. The encounter context and title come from arguments read in
 * onCreate. Once the view exists, the fragment asks the MyChartNow component for a switcher,
 * places it, and fills the content area for the switcher's current context. onSwitchContext
 * replaces the content for whichever context it is given. Every resume reapplies the title to the
 * host or the activity.
 */
package com.brivitra.patientengagement.problemlist.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.HealthIssuesComponent;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.problemlist.R;

/**
 * Acts as parent to the health issues and encounter specific problem lists fragments.
 * This fragment has a MyChartNowSwitcher that switches between Encounter Problem List
 * and Outpatient Problem List
 */

public class ProblemListParentFragment extends Fragment implements IMyChartNowComponentAPI.SwitcherContextListener {

    private static final String KEY_ENCOUNTER_CONTEXT = "com.brivitra.patientengagement.problemlist.encounterspecific.ProblemListParentFragment.KEY_ENCOUNTER_CONTEXT";
    private static final String KEY_ACTIVITY_TITLE = "com.brivitra.patientengagement.problemlist.encounterspecific.ProblemListParentFragment.KEY_ACTIVITY_TITLE";

    public EncounterContext encounterContext;
    public String activityTitle;

    public IMyChartNowComponentAPI.MyChartNowSwitcher switcher;

    /**
     * Creates a new instance of ProblemListParentFragment
     *
     * @param encounterContext The encounter context to show problems for.
     * @param activityTitle    The title to set on ComponentHost
     * @return the new fragment
     */
    public static ProblemListParentFragment newInstance(EncounterContext encounterContext, String activityTitle) {
        // Both values go into the arguments bundle, so onCreate can read them again when the
        // fragment is recreated.
        ProblemListParentFragment fragment = new ProblemListParentFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ENCOUNTER_CONTEXT, encounterContext);
        args.putString(KEY_ACTIVITY_TITLE, activityTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both fields stay null; a null encounter context is still passed on to
        // the switcher and the child fragment.
        if (getArguments() != null) {
            encounterContext = getArguments().getParcelable(KEY_ENCOUNTER_CONTEXT);
            activityTitle = getArguments().getString(KEY_ACTIVITY_TITLE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout holds two containers: one for the switcher and one for the content that
        // onSwitchContext replaces.
        return inflater.inflate(R.layout.wp_problemlist_parent_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so returning to this screen restores the title.
        updateTitle();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        IMyChartNowComponentAPI component = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);

        // Without the MyChartNow component, or without a switcher, both containers stay empty.
        if (component == null) {
            return;
        }

        switcher = component.getMyChartNowSwitcherFragment(encounterContext, "WB_PROBLEMS");

        if(switcher == null){
            return;
        }

        // The switcher is placed first. onSwitchContext is then called directly with the
        // switcher's current context to fill the content on first display.
        showSwitcherFragment();
        onSwitchContext(switcher.getCurrentContext());
    }

    @Override
    public void onSwitchContext(IMyChartNowComponentAPI.MyChartNowSwitcherContext switcherContext) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Only the Encounter context shows the encounter list; any other value, null included,
        // shows health issues.
        if (switcherContext == IMyChartNowComponentAPI.MyChartNowSwitcherContext.Encounter) {
            fragmentTransaction.replace(R.id.wp_problemlist_parent_fragment_content_layout, EncounterSpecificProblemListFragment.newInstance(encounterContext));
        } else {
            HealthIssuesComponent component = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HealthSummaryBridging, HealthIssuesComponent.class);
            if (component == null) {
                // Returning before commit drops the transaction, so the content area keeps
                // whatever it showed before.
                return;
            }
            fragmentTransaction.replace(R.id.wp_problemlist_parent_fragment_content_layout, component.getHealthIssuesFragment(getContext()));
        }
        fragmentTransaction.commit();
    }

    public final void showSwitcherFragment() {
        final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Replace rather than add, so a repeated view creation leaves a single switcher in the
        // container.
        fragmentTransaction.replace(R.id.wp_problemlist_parent_fragment_switcher_layout, switcher.getFragment());
        fragmentTransaction.commit();
    }

    /**
     * Prefers a parent fragment acting as host, then the activity. This is unlike the child list
     * fragment, which checks its context rather than the activity.
     */
    public final ComponentHost getHostActivity() {
        ComponentHost host = null;
        if (getParentFragment() instanceof ComponentHost) {
            host = (ComponentHost) getParentFragment();
        } else if (getActivity() instanceof ComponentHost) {
            host = (ComponentHost) getActivity();
        }
        return host;
    }

    public final void updateTitle() {
        // With no host, the plain activity title is set; with neither a host nor an activity,
        // nothing changes.
        if (getHostActivity() != null) {
            getHostActivity().setComponentTitle(activityTitle);
        } else if (getActivity() != null) {
            getActivity().setTitle(activityTitle);
        }
    }
}
