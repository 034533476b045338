/*
 * Hosts one MyChart Now feature inside a widget slot. It shows the feature's display name as a
 * header and, on resume, puts the feature's launch fragment into a child holder. As a
 * ComponentHost it gives fragments inside the widget access to navigation and error handling.
 * Those calls are forwarded to a parent fragment or a Context that is itself a ComponentHost,
 * while closing removes a fragment from this fragment's own child manager. The patient context,
 * encounter context and feature travel in the arguments under keys built from KEY_PREFIX.
 */
package com.brivitra.patientengagement.mychartnow.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.mychartnow.R;

/**
 * A fragment to show something in a widget on the MyChartNow page
 */
public class MyChartNowClassicWidgetFragment extends Fragment implements ComponentHost {

    /**
     * Each argument key is this prefix plus a suffix such as .KEY_FEATURE; newInstance and the
     * getters must use the same suffixes.
     */
    private static final String KEY_PREFIX = ".mychartnow.MyChartNowClassicWidgetFragment";

    /**
     * Any argument may be null. A null feature hides the header, and a missing feature or context
     * keeps onResume from launching anything.
     */
    public static Fragment newInstance(@Nullable PatientContext patientContext, @Nullable EncounterContext encounterContext, @Nullable com.brivitra.patientengagement.mychartnow.models.Feature2 nowFeature) {
        Fragment fragment = new MyChartNowClassicWidgetFragment();
        Bundle extras = new Bundle();
        extras.putParcelable(KEY_PREFIX + ".KEY_PATIENT_CONTEXT", patientContext);
        extras.putParcelable(KEY_PREFIX + ".KEY_ENCOUNTER_CONTEXT", encounterContext);
        extras.putParcelable(KEY_PREFIX + ".KEY_FEATURE", nowFeature);
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Not saved with instance state, so it is false again after recreation; the holder check in
     * onResume then keeps a restored child from being added a second time.
     */
    private boolean widgetLaunched;


    /**
     * Checks the parent fragment before the Context; returns null when neither implements
     * ComponentHost.
     */
    @Nullable private ComponentHost getComponentHost() {
        ComponentHost componentHost = null;
        if (getParentFragment() instanceof ComponentHost) {
            componentHost = (ComponentHost) getParentFragment();
        } else if (getContext() instanceof ComponentHost) {
            componentHost = (ComponentHost) getContext();
        }
        return componentHost;
    }

    private EncounterContext getEncounterContext() {
        EncounterContext nowContext = null;
        if (getArguments() != null && getArguments().containsKey(KEY_PREFIX + ".KEY_ENCOUNTER_CONTEXT")) {
            nowContext = getArguments().getParcelable(KEY_PREFIX + ".KEY_ENCOUNTER_CONTEXT");
        }
        return nowContext;
    }

    private PatientContext getPatientContext() {
        PatientContext patientContext = null;
        if (getArguments() != null && getArguments().containsKey(KEY_PREFIX + ".KEY_PATIENT_CONTEXT")) {
            patientContext = getArguments().getParcelable(KEY_PREFIX + ".KEY_PATIENT_CONTEXT");
        }
        return patientContext;
    }

    private com.brivitra.patientengagement.mychartnow.models.Feature2 getFeature() {
        com.brivitra.patientengagement.mychartnow.models.Feature2 feature = null;
        if (getArguments() != null && getArguments().containsKey(KEY_PREFIX + ".KEY_FEATURE")) {
            feature = getArguments().getParcelable(KEY_PREFIX + ".KEY_FEATURE");
        }
        return feature;
    }

    /**
     * Removes whichever child sits in the given container, but only if it is still added; commit
     * schedules the removal rather than running it immediately.
     */
    @Override
    public void closeComponentFragment(int fragmentContainerId) {
        Fragment widgetFragment = getChildFragmentManager().findFragmentById(fragmentContainerId);
        if (widgetFragment != null && widgetFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(widgetFragment).commit();
        }
    }

    /**
     * Navigation requests from children are passed upward and are dropped when there is no host.
     */
    @Override
    public void launchComponentFragment(Fragment fragmentToLaunch, NavigationType navigationType) {
        if (getComponentHost() != null) {
            getComponentHost().launchComponentFragment(fragmentToLaunch, navigationType);
        }
    }

    @Override
    public void launchComponentFragment(Fragment fragmentToLaunch, NavigationType navigationType, @Nullable Pair<View, String>[] sharedElements) {
        if (getComponentHost() != null) {
            getComponentHost().launchComponentFragment(fragmentToLaunch, navigationType, sharedElements);
        }
    }

    @Override
    public void setAllowPopUpInterruptions(boolean allowPopUpInterruptions) {

    }

    @Override
    public void setComponentTitle(String title) {

    }

    /**
     * Returns false (not handled) when there is no host; otherwise returns the host's answer.
     */
    @Override
    public boolean handleWebServiceTaskFailed(@Nullable WebServiceException wsException) {
        return getComponentHost() != null && getComponentHost().handleWebServiceTaskFailed(wsException);
    }

    @Override
    public boolean handleWebServiceTaskFailedAndClose(@Nullable WebServiceException wsException) {
        return getComponentHost() != null && getComponentHost().handleWebServiceTaskFailedAndClose(wsException);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wp_mychart_now_widget_fragment, container, false);

        com.brivitra.patientengagement.mychartnow.models.Feature2 feature = getFeature();
        // The header text is the feature's display name; with no feature it is null, and the
        // header is hidden.
        String featureHeader = feature == null ? null : feature.getDisplayName(rootView.getContext(), getPatientContext());

        TextView featureHeaderTextView = (TextView) rootView.findViewById(R.id.wp_mychart_now_widget_header);
        if (!StringUtils2.isNullOrWhiteSpace(featureHeader)) {
            // The brand colour is applied only when the patient context, the organisation and the
            // theme are all present.
            if (getPatientContext() != null
                    && getPatientContext().getOrganization() != null
                    && getPatientContext().getOrganization().getTheme() != null) {
                featureHeaderTextView.setTextColor(getPatientContext().getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
            }
            featureHeaderTextView.setText(featureHeader);
            featureHeaderTextView.setVisibility(View.VISIBLE);
        } else {
            featureHeaderTextView.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume until a launch succeeds or a restored child is in the holder. If a
        // context is missing or the feature yields no fragment, the next resume tries again.
        if (!widgetLaunched && getChildFragmentManager().findFragmentById(R.id.wp_mychart_now_widget_holder) == null) {
            com.brivitra.patientengagement.mychartnow.models.Feature2 nowFeature = getFeature();
            if (nowFeature != null) {
                PatientContext patientContext = getPatientContext();
                EncounterContext encounterContext = getEncounterContext();
                Context context = getContext();
                if (patientContext != null && encounterContext != null && context != null) {
                    // The launched fragment receives the same display name that the header shows.
                    Fragment fragmentToLaunch = nowFeature.getActivity().getLaunchFragment(patientContext, encounterContext, context, nowFeature.getDisplayName(context, patientContext));
                    if (fragmentToLaunch != null) {
                        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                        // Uses replace rather than add, so at most one child from this launch
                        // occupies the holder.
                        ft.replace(R.id.wp_mychart_now_widget_holder, fragmentToLaunch);
                        ft.commit();
                        widgetLaunched = true;
                    }
                }
            }
        }
    }
}
