/*
 * Builds a tab strip for switching an activity between its encounter context and its patient
 * context. newInstance stores the encounter context and the activity type's ordinal. onCreateView
 * always adds an encounter tab, selected at first, and adds a patient tab only when the activity
 * type has security for the patient. It then registers a local broadcast receiver that refreshes
 * tab badge counts when alerts are invalidated, and onDestroyView unregisters it. Tapping a tab
 * goes through selectTab, which records the new context, updates both tabs' selection and notifies
 * a listening parent fragment. Callers read the selection through getCurrentContext.
 */
package com.brivitra.patientengagement.mychartnow.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.alerts.IPEAlert;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI.MyChartNowSwitcherContext;
import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.mychartnow.R;
import com.brivitra.patientengagement.mychartnow.models.ActivityType;
import com.brivitra.patientengagement.mychartnow.models.ContextType;
import com.brivitra.patientengagement.mychartnow.views.NowSwitcherItemView;

/**
 * The fragment used to host the MyChart Now context switcher. The switcher can be used to switch
 * between the Encounter Context of the activity and the patient context of the activity.
 */
public class NowSwitcherFragment extends Fragment implements IMyChartNowComponentAPI.MyChartNowSwitcher {
    private static final String KEY_ENCOUNTER_CONTEXT = "com.brivitra.patientengagement.mychartnow.fragments.NowSwitcherFragment.KEY_ENCOUNTER_CONTEXT";
    private static final String KEY_FEATURE_TYPE = "com.brivitra.patientengagement.mychartnow.fragments.NowSwitcherFragment.KEY_FEATURE_TYPE";

    /**
     * These views are rebuilt on each onCreateView. patientTab stays null when patient security is
     * lacking or when setup returns early.
     */
    public LinearLayout switcherContainer;
    public NowSwitcherItemView encounterTab;
    public NowSwitcherItemView patientTab;

    /**
     * Starts as Encounter, matching the tab selected at creation. Only selectTab changes it.
     */
    public MyChartNowSwitcherContext currentSwitcherContext = MyChartNowSwitcherContext.Encounter;


    /**
     * Fires for the local "WPAPIAlerts.Patient_Alert_Invalidated" action and recomputes both
     * badges from the current alerts.
     */
    public BroadcastReceiver alertReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Alerts were invalidated, so refresh the badge counts
            updateBadgeCounts();
        }
    };


    public NowSwitcherFragment() {
    }

    /**
     * Builds a new instance of the Switcher fragment
     *
     * @param ec The encounter to use to set up the switcher
     * @param feature The feature type
     *
     * @return The instance of IMyChartNowComponentAPI.MyChartNowSwitcher. One of the interfaces implemented
     * by the fragment.
     */
    public static IMyChartNowComponentAPI.MyChartNowSwitcher newInstance(EncounterContext ec, @Nullable ActivityType feature) {
        NowSwitcherFragment fragment = new NowSwitcherFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ENCOUNTER_CONTEXT, ec);
        // A null feature is stored as -1, which getFeatureType turns back into null. Any other
        // value is an index into ActivityType.values().
        args.putInt(KEY_FEATURE_TYPE, feature == null ? -1 : feature.ordinal());
        fragment.setArguments(args);

        return fragment;
    }

    public final @Nullable EncounterContext getEncounterContext() {
        return getArguments() != null && getArguments().containsKey(KEY_ENCOUNTER_CONTEXT) ?
                (EncounterContext)getArguments().getParcelable(KEY_ENCOUNTER_CONTEXT) :
                null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears views left from an earlier view creation so old tabs and references are not
        // reused.
        if (switcherContainer != null) {
            switcherContainer.removeAllViews();
            switcherContainer = null;
            encounterTab = null;
            patientTab = null;
        }

        switcherContainer = (LinearLayout)inflater.inflate(R.layout.wp_mychart_now_switcher_fragment, container, false);

        ActivityType feature = getFeatureType();
        EncounterContext encounterContext = getEncounterContext();
        // On these early returns the container is left without tabs and no receiver is registered.
        if (feature == null || encounterContext == null || encounterContext.getEncounter() == null ) {
            // If we don't have what we need to install the switcher, just return the empty container
            return switcherContainer;
        }

        // Try to get the encounter type for the tab. If this fails, just return the empty container
        ContextType tabType = ContextType.getValueFromString(encounterContext.getEncounter().getNowContext());
        if (tabType == null) {
            return switcherContainer;
        }

        // Style the container layout so that the elevation of the switcher fragment will be reflected in shadow.
        if (container != null) {
            float elevation = 0f;
            Context ctx = getContext();
            if (ctx != null) {
                elevation = ctx.getResources().getDimensionPixelSize(R.dimen.wp_mychart_now_switcher_elevation);
            }
            container.setOutlineProvider(ViewOutlineProvider.BOUNDS);
            container.setElevation(elevation);
        }

        encounterTab = createTab(MyChartNowSwitcherContext.Encounter, tabType);
        // This call passes false as the second argument, while selectTab passes true for user
        // taps.
        encounterTab.setSelectedAnimated(true, false);

        // Check if we can set up a patient tab
        if (feature.hasSecurityForPatient(encounterContext)) {
            // The patient tab takes its label and icon from ContextType.None for this activity
            // type.
            patientTab = createTab(MyChartNowSwitcherContext.Patient, ContextType.None);
        }

        // Register alert receiver
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(alertReceiver, new IntentFilter("WPAPIAlerts.Patient_Alert_Invalidated"));
        }

        // Counts are computed once the tabs exist. After that, only the alert receiver triggers a
        // refresh.
        updateBadgeCounts();
        return switcherContainer;
    }

    @Override
    public void onDestroyView() {
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(alertReceiver);
        }

        super.onDestroyView();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public MyChartNowSwitcherContext getCurrentContext() {
        return currentSwitcherContext;
    }

    /**
     * Tabs that do not exist are skipped, so this does nothing before onCreateView builds them.
     * Missing encounter, patient or activity-type data gives a badge count of 0.
     */
    public final void updateBadgeCounts() {
        EncounterContext ec = getEncounterContext();
        ActivityType feature = getFeatureType();
        Encounter e = null;
        Patient2 p = null;

        if (ec != null) {
            e = ec.getEncounter();
            p = ec.getPatient();
        }

        if (encounterTab != null) {
            int count = 0;
            if (e != null && feature != null) {
                // The encounter badge counts the encounter's alerts for its patient, filtered to
                // the activity type's encounter-specific alert types.
                count = IPEAlert.PEAlertType.getEncounterBadgeCountForAlertTypes(e.getAlerts(ec.getPatient()), feature.getEncounterSpecificAlertTypes());
            }
            encounterTab.setBadgeCount(count);
        }

        if (patientTab != null) {
            int count = 0;
            if (p != null && feature != null) {
                // The patient badge counts all of the patient's alerts, filtered to the activity
                // type's general alert types.
                count = IPEAlert.PEAlertType.getBadgeCountForAlertTypes(p.getAlerts(), feature.getAlertTypes());
            }
            patientTab.setBadgeCount(count);
        }
    }

    public final NowSwitcherItemView createTab(MyChartNowSwitcherContext ctx, ContextType type) {
        // Requires switcherContainer to be inflated already. The new tab is appended to it as a
        // side effect.
        NowSwitcherItemView nowSwitcherItemView = new NowSwitcherItemView(getContext());
        nowSwitcherItemView.setSwitcherContext(ctx);
        ActivityType featureType = getFeatureType();
        nowSwitcherItemView.setLabel(type.getTabName(featureType));
        nowSwitcherItemView.setImage(type.getTabIcon(featureType));

        nowSwitcherItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view instanceof NowSwitcherItemView) {
                    selectTab((NowSwitcherItemView)view);
                }
            }
        });

        // Width 0 with weight 1 gives every tab an equal share of the width, so two tabs each take
        // half.
        switcherContainer.addView(nowSwitcherItemView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return nowSwitcherItemView;
    }

    public final ActivityType getFeatureType() {
        ActivityType result = null;
        if (getArguments() != null && getArguments().containsKey(KEY_FEATURE_TYPE)) {
            int ordinal = getArguments().getInt(KEY_FEATURE_TYPE);
            // For example, a stored 2 gives ActivityType.values()[2], and this only matches if the
            // enum order is the same as when the ordinal was saved.
            if (ordinal != -1) {
                result = ActivityType.values()[ordinal];
            }
        }
        return result;
    }

    public final void selectTab(NowSwitcherItemView selectedItemView) {
        if (selectedItemView == null) {
            return;
        }
        // A tab with no switcher context is ignored, and the current context stays as it was.
        MyChartNowSwitcherContext newContext = selectedItemView.getSwitcherContext();
        if (newContext != null) {
            currentSwitcherContext = newContext;
            // Every existing tab is updated. Choosing Patient, for example, deselects the
            // encounter tab and selects the patient tab, both animated.
            boolean encounterSelected = newContext == MyChartNowSwitcherContext.Encounter;
            boolean patientSelected = newContext == MyChartNowSwitcherContext.Patient;

            if (encounterTab != null) {
                encounterTab.setSelectedAnimated(encounterSelected, true);
            }

            if (patientTab != null) {
                patientTab.setSelectedAnimated(patientSelected, true);
            }

            // Notify the parent that the context has changed
            Fragment parent = getParentFragment();
            // Only a parent fragment is checked, and it is notified even when the tapped tab was
            // already selected.
            if (parent instanceof IMyChartNowComponentAPI.SwitcherContextListener) {
                ((IMyChartNowComponentAPI.SwitcherContextListener)parent).onSwitchContext(newContext);
            }
        }
    }

}
