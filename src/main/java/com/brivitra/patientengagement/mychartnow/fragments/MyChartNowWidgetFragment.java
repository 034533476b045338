/*
 * Shows one feature's launch fragment inside a widget card, with an optional header. newInstance
 * stores the patient context, encounter context and feature in the arguments bundle, and the
 * getters read them back. onCreateView sets the header from the feature's display name, tinted
 * with the organization's branded header color when one exists. onResume asks the feature's
 * activity for a launch fragment and places it in the holder once. As the ComponentHost for that
 * child, it forwards navigation and web-service failure handling to the nearest host above it.
 * Title and pop-up settings are ignored.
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
import com.brivitra.patientengagement.mychartnow.models.Feature2;

public class MyChartNowWidgetFragment extends Fragment implements ComponentHost {

    private static final String KEY_PATIENT_CONTEXT =  ".mychartnow.MyChartNowWidgetFragment.KEY_PATIENT_CONTEXT";
    private static final String KEY_FEATURE = ".mychartnow.MyChartNowWidgetFragment.KEY_FEATURE";
    private static final String KEY_ENCOUNTER_CONTEXT = ".mychartnow.MyChartNowWidgetFragment.KEY_ENCOUNTER_CONTEXT";

    /**
     * Set to true after the launch fragment is committed, so later onResume calls do not replace
     * it again. It is not kept in saved state, so onResume also checks whether the holder is
     * already filled.
     */
    public boolean launchFragmentAdded = false;

    public MyChartNowWidgetFragment() {
        // Required empty public constructor
    }

    /**
     * Returns null when there are no arguments or the key is absent. Because newInstance always
     * writes the key, a null feature passed there also reads back as null.
     */
    public final @Nullable Feature2 getFeature() {
        return getArguments() != null && getArguments().containsKey(KEY_FEATURE) ?
                (Feature2)getArguments().getParcelable(KEY_FEATURE) :
                null;
    }

    public final @Nullable EncounterContext getEncounterContext() {
        return getArguments() != null && getArguments().containsKey(KEY_ENCOUNTER_CONTEXT) ?
                (EncounterContext)getArguments().getParcelable(KEY_ENCOUNTER_CONTEXT) :
                null;
    }

    @Override
    public void closeComponentFragment(int fragmentId) {
        // Looks only among this fragment's children. An unknown id, or a fragment that is no
        // longer added, leaves everything unchanged.
        Fragment fragment = getChildFragmentManager().findFragmentById(fragmentId);
        if (fragment != null && fragment.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    /**
     * Ignored, because the header text comes from the feature in onCreateView.
     */
    @Override
    public void setComponentTitle(String title) {
        // Do Nothing.
    }

    @Override
    public void setAllowPopUpInterruptions(boolean allow) {
        // Do Nothing.
    }

    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType navigationType) {
        // When no host is found, the launch request is dropped silently.
        if (getComponentHost() != null) {
            getComponentHost().launchComponentFragment(fragment, navigationType);
        }
    }

    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType navigationType, @Nullable Pair<View, String>[] sharedElements) {
        if (getComponentHost() != null) {
            getComponentHost().launchComponentFragment(fragment, navigationType, sharedElements);
        }
    }

    @Override
    public boolean handleWebServiceTaskFailed(@Nullable WebServiceException e) {
        // Returns false when there is no host, which reports the failure as unhandled.
        return getComponentHost() != null && getComponentHost().handleWebServiceTaskFailed(e);
    }

    @Override
    public boolean handleWebServiceTaskFailedAndClose(@Nullable WebServiceException e) {
        return getComponentHost() != null && getComponentHost().handleWebServiceTaskFailedAndClose(e);
    }

    /**
     * The parent fragment wins over the context, and the result is null when neither implements
     * ComponentHost, for example before attachment when getContext() is null.
     */
    public final ComponentHost getComponentHost() {
        if (getParentFragment() instanceof ComponentHost) {
            return (ComponentHost)getParentFragment();
        }
        if (getContext() instanceof ComponentHost) {
            return (ComponentHost)getContext();
        }
        return null;
    }

    /**
     * Creates a new instance of this fragment using the provided parameters.
     *
     * @param feature The feature to use to fetch the right component activity
     * @param patientContext The param PatientContext to bring content detail on the right patient.
     * @param encounterContext The provided EncounterContext for the encounter patient
     * @return A new instance of fragment MyChartNowWidgetFragment.
     */
    public static Fragment newInstance(@Nullable PatientContext patientContext, @Nullable EncounterContext encounterContext, @Nullable Feature2 feature) {
        // All three keys are written even when their values are null, so containsKey in the
        // getters is true for any instance built here.
        Fragment fragment = new MyChartNowWidgetFragment();
        Bundle args = new Bundle();

        args.putParcelable(KEY_PATIENT_CONTEXT, patientContext);
        args.putParcelable(KEY_ENCOUNTER_CONTEXT, encounterContext);
        args.putParcelable(KEY_FEATURE, feature);

        fragment.setArguments(args);
        return fragment;
    }

    public final @Nullable PatientContext getPatientContext() {
        return getArguments() != null && getArguments().containsKey(KEY_PATIENT_CONTEXT) ?
                (PatientContext)getArguments().getParcelable(KEY_PATIENT_CONTEXT) :
                null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.wp_mychart_now_widget_fragment, container, false);

        Feature2 feature = getFeature();
        // The title stays null when there is no feature, which hides the header below.
        String title = feature == null ? null : feature.getDisplayName(result.getContext(), getPatientContext());

        TextView textView = (TextView)result.findViewById(R.id.wp_mychart_now_widget_header);

        // A title of only whitespace, such as "  ", counts as empty and hides the header.
        if (!StringUtils2.isNullOrWhiteSpace(title)) {
            // The color is applied only when the whole chain from patient context through
            // organization to theme is present. Otherwise the layout's own text color stays.
            if (getPatientContext() != null && getPatientContext().getOrganization() != null && getPatientContext().getOrganization().getTheme() != null) {
                textView.setTextColor(getPatientContext().getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
            }

            textView.setText(title);

            //Making sure the title is not capitalized.
            textView.setAllCaps(false);

            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both guards are needed because commit() runs asynchronously: right after a commit,
        // findFragmentById can still return null, and the flag covers that gap.
        if (!launchFragmentAdded && getChildFragmentManager().findFragmentById(R.id.wp_mychart_now_widget_holder) == null) {
            // Get launch fragment.
            Feature2 feature = getFeature();
            if (feature != null) {
                PatientContext pc = getPatientContext();
                EncounterContext ec = getEncounterContext();
                Context ctx = getContext();
                // If any of the three is missing, nothing is added and the flag stays false, so
                // the next onResume tries again.
                if (pc != null && ec != null && ctx != null) {
                    Fragment launchFragment = feature.getActivity().getLaunchFragment(
                            pc,
                            ec,
                            ctx,
                            feature.getDisplayName(ctx, pc)
                    );
                    if (launchFragment != null) {
                        // Put launchFragment into the widget holder
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        // Using replace rather than add leaves the launch fragment as the only
                        // fragment in the holder.
                        transaction.replace(R.id.wp_mychart_now_widget_holder, launchFragment);
                        transaction.commit();
                        launchFragmentAdded = true;
                    }
                }
            }
        }
    }
}
