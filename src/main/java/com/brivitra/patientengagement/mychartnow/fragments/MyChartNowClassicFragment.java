/*
 * Loads the onboarding info for a patient and builds the screen from child fragments: a header, an
 * activity grid, and one fragment for each permitted widget. onViewCreated asks the component API
 * for the data. bindOnboardingInfo registers the encounter with SessionManager, splits its
 * features into widgets, button-plus items and plain activities, and swaps all the children in one
 * transaction. It then shows a welcome popup once per context type and encounter, recording
 * dismissal in SharedPreferences and an open popup in the saved state. As a ComponentHost, it
 * passes its children's navigation and error requests on to its own parent fragment or activity.
 */
package com.brivitra.patientengagement.mychartnow.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.BedsideContext;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.mychartnow.MyChartNowComponentAPI;
import com.brivitra.patientengagement.mychartnow.R;
import com.brivitra.patientengagement.mychartnow.models.ContextType;
import com.brivitra.patientengagement.mychartnow.models.Feature2;
import com.brivitra.patientengagement.mychartnow.models.NowEncounter;
import com.brivitra.patientengagement.mychartnow.models.OnboardingInfo;

import java.util.ArrayList;
import java.util.Collections;

public class MyChartNowClassicFragment extends Fragment implements ComponentHost {


    private static final String KEY_PATIENT_CONTEXT = "MyChartNowClassicFragment.KEY_PATIENT_CONTEXT";
    private static final String KEY_IS_SHOWING_WELCOME_MESSAGE = ".mychartnow.fragments.MyChartNowClassicFragment._isShowingWelcomeMessage";
    /**
     * Identifies the welcome popup's result in onActivityResult.
     */
    private static final int REQUEST_CODE_WELCOME_MESSAGE = 1;
    /**
     * True from the moment the popup is shown until onActivityResult gets its result; it is saved
     * in onSaveInstanceState and restored in onViewCreated, so recreating the fragment does not
     * open a second popup.
     */
    private boolean isShowingWelcomeMessage = false;
    /**
     * The last received info, set in bindOnboardingInfo before the child fragments are built,
     * because replaceActivityFragment and the welcome-message methods read it.
     */
    private OnboardingInfo onboardingInfo;


    /**
     * Factory for creating this fragment correctly with all of its set parameters
     *
     * @return the fragment object
     */
    public static Fragment newInstance(@Nullable PatientContext patientContext) {
        Fragment fragment = new MyChartNowClassicFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_PATIENT_CONTEXT, patientContext);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wp_mychart_now_classic_fragment, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_IS_SHOWING_WELCOME_MESSAGE, isShowingWelcomeMessage);
    }


    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // Restoring the flag before the load starts keeps it in place when bindOnboardingInfo
        // later calls showWelcomeMessageIfNeeded.
        if (savedInstanceState != null) {
            isShowingWelcomeMessage = savedInstanceState.getBoolean(KEY_IS_SHOWING_WELCOME_MESSAGE);
        }

        // The registered MyChartNow API is used when there is one; otherwise a new instance does
        // the loading.
        MyChartNowComponentAPI componentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, MyChartNowComponentAPI.class);
        if (componentAPI == null) componentAPI = new MyChartNowComponentAPI();
        componentAPI.loadActivities(getPatientContext(), new CompleteListener<OnboardingInfo>() {
            @Override
            public void onWebServiceComplete(OnboardingInfo onboardingInfo) {
                onOnboardingInfoReceived(onboardingInfo);
            }

            public void onOnboardingInfoReceived(OnboardingInfo info) {
                bindOnboardingInfo(info);
            }
        }, new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException error) {
                handleWebServiceError(error);
            }
        });
    }

    private void handleWebServiceError(WebServiceException error) {
        // The parent fragment is consulted before the hosting activity. Without a host the error
        // is dropped.
        if (getHostComponent() != null) {
            getHostComponent().handleWebServiceTaskFailed(error);
        }
    }

    private void bindOnboardingInfo(@Nullable OnboardingInfo info) {
        PatientContext patientContext = getPatientContext();
        NowEncounter nowEncounter = info.getEncounter();
        if (patientContext == null) {
            return;
        }
        // The info is stored before the view check, so it is kept even when no view exists to draw
        // into.
        onboardingInfo = info;
        View rootView = getView();
        if (rootView == null) {
            return;
        }

        SessionManager sessionManager = SessionManager.get();
        // The encounter is passed to SessionManager before the bedside context is looked up for
        // the same organization, user, patient and encounter; a null result stops binding.
        sessionManager.updateEncounters(patientContext.getOrganization(), patientContext.getUser(), patientContext.getPatient(), Collections.singletonList(nowEncounter));
        BedsideContext bedsideContext = sessionManager.getContext(patientContext.getOrganization(), patientContext.getUser(), patientContext.getPatient(), nowEncounter);
        if (bedsideContext == null) {
            return;
        }

        ArrayList<Feature2> activities = new ArrayList<>();
        ArrayList<Feature2> widgets = new ArrayList<>();
        ArrayList<Feature2> buttonPlus = new ArrayList<>();
        // Each feature goes into exactly one list, and the widget check comes before the
        // button-plus check, so a feature that matches both becomes a widget.
        for (Feature2 feature : nowEncounter.getFeatures()) {
            if (feature.getActivity().isWidget()) {
                widgets.add(feature);
            } else if (feature.getActivity().isButtonPlus()) {
                buttonPlus.add(feature);
            } else {
                activities.add(feature);
            }
        }

        // All child changes share one transaction, so the header, activity grid and widgets switch
        // together on commit.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        replaceHeaderFragment(transaction, info, buttonPlus);
        replaceActivityFragment(transaction, patientContext, bedsideContext, activities);
        //Remove all widget fragments
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof MyChartNowClassicWidgetFragment) {
                transaction.remove(fragment);
            }
        }
        //add new widgets
        for (Feature2 widget : widgets) {
            // Widgets without permission for this encounter are left out.
            if (widget.getActivity().hasSecurityForEncounter(bedsideContext)) {
                addWidgetFragment(transaction, patientContext, bedsideContext, widget);
            }

        }
        transaction.commit();


        ImageView footerImageLeftView = rootView.findViewById(R.id.footerImageLeft);
        ImageView footerImageRightView = rootView.findViewById(R.id.footerImageRight);
        footerImageLeftView.setImageResource(info.getNowContextType().getFooterImageLeft());
        footerImageRightView.setImageResource(info.getNowContextType().getFooterImageRight());

        // Runs only after the children are committed and the footer is set.
        showWelcomeMessageIfNeeded();

    }

    private void replaceHeaderFragment(@NonNull FragmentTransaction transaction, @NonNull OnboardingInfo onboardingInfo, @NonNull ArrayList<Feature2> buttonPlus) {
        // replace keeps a single header in its holder across rebinds.
        Fragment headerFragment = MyChartNowClassicHeaderFragment.newInstance(getPatientContext(), onboardingInfo, buttonPlus);
        transaction.replace(R.id.header_fragment_holder, headerFragment);
    }

    private void addWidgetFragment(@NonNull FragmentTransaction transaction, @Nullable PatientContext patientContext, @NonNull EncounterContext encounterContext, @NonNull Feature2 widget) {
        Fragment widgetFragment = MyChartNowClassicWidgetFragment.newInstance(patientContext, encounterContext, widget);
        // If newInstance returns null, no widget is added for that feature.
        if (widgetFragment != null) {
            transaction.add(R.id.widget_fragments, widgetFragment);
        }
    }

    private void replaceActivityFragment(@NonNull FragmentTransaction transaction, @Nullable PatientContext patientContext, @NonNull EncounterContext encounterContext, @NonNull ArrayList<Feature2> activities) {
        CharSequence activityHeader = null;
        // The label comes from the stored encounter's context type; when the info, encounter or
        // context type is missing, the label is null and the activity fragment hides its header.
        if (onboardingInfo != null) {

            NowEncounter encounter = onboardingInfo.getEncounter();
            ContextType contextType;
            if (encounter != null && (contextType = encounter.getNowContextType()) != null) {
                activityHeader = contextType.getActivityHeader(getContext(), patientContext);
            }
        }
        Fragment activityFragment = MyChartNowClassicActivityFragment.newInstance(patientContext, encounterContext, activities, activityHeader);
        transaction.replace(R.id.activity_fragment_holder, activityFragment);
    }

    @Nullable
    private PatientContext getPatientContext() {
        if (getArguments() != null && getArguments().containsKey(KEY_PATIENT_CONTEXT)) {
            return getArguments().getParcelable(KEY_PATIENT_CONTEXT);
        }
        return null;
    }

    private void showWelcomeMessageIfNeeded() {
        // The flag blocks a second popup while one is open; the preference check blocks it for a
        // context type and encounter already dismissed.
        if (!isShowingWelcomeMessage && onboardingInfo != null && shouldShowWelcomeMessage(onboardingInfo.getNowContextType())) {
            isShowingWelcomeMessage = true;
            MyChartNowWelcomeFragment.showWelcomePopup(this, getPatientContext(), onboardingInfo, REQUEST_CODE_WELCOME_MESSAGE);
        }
    }

    private boolean shouldShowWelcomeMessage(@Nullable ContextType contextType) {
        // When the context, context type or encounter is missing, the answer is true and the popup
        // is shown.
        if (getContext() == null || contextType == null || onboardingInfo.getEncounter() == null) {
            return true;
        }
        SharedPreferences settings = getContext().getSharedPreferences("MyChartNow", Context.MODE_PRIVATE);
        // The key joins the context type's unique identifier and the encounter identifier; for
        // example, identifier "A" and encounter "7" give a key ending "_A_7", so each pair is
        // dismissed separately.
        return !settings.getBoolean("com.brivitra.patientengagement.mychartnow.welcomeMessageDismissed_" + contextType.uniqueIdentifier() + "_" + onboardingInfo.getEncounter().getIdentifier(), false);
    }

    private void markWelcomeMessageDismissed() {
        // If any piece needed for the key is missing, nothing is written and the popup stays
        // eligible next time.
        if (getContext() == null || onboardingInfo == null || onboardingInfo.getEncounter() == null || onboardingInfo.getEncounter() == null || onboardingInfo.getEncounter().getNowContextType() == null) {
            return;
        }
        ContextType contextType = onboardingInfo.getEncounter().getNowContextType();
        SharedPreferences settings = getContext().getSharedPreferences("MyChartNow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("com.brivitra.patientengagement.mychartnow.welcomeMessageDismissed_" + contextType.uniqueIdentifier() + "_" + onboardingInfo.getEncounter().getIdentifier(), true);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }

    @Override
    public void launchComponentFragment(@NonNull Fragment componentFragment, @NonNull NavigationType navigationType) {
        // Navigation requests from children are forwarded unchanged to this fragment's own host;
        // with no host they are dropped.
        if (getHostComponent() != null) {
            getHostComponent().launchComponentFragment(componentFragment, navigationType);
        }
    }

    @Override
    public void launchComponentFragment(@NonNull Fragment componentFragment, @NonNull NavigationType navigationType, @Nullable Pair<View, String>[] sharedElements) {
        if (getHostComponent() != null) {
            getHostComponent().launchComponentFragment(componentFragment, navigationType, sharedElements);
        }
    }

    @Override
    public void closeComponentFragment(int containerId) {
        // Only the child currently in the given container is removed, and only if it is added.
        Fragment widgetFragment = getChildFragmentManager().findFragmentById(containerId);
        if (widgetFragment != null && widgetFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(widgetFragment).commit();
        }
    }

    @Override
    public void setAllowPopUpInterruptions(boolean allow) {

    }

    @Override
    public void setComponentTitle(String componentTitle) {

    }

    @Override
    public boolean handleWebServiceTaskFailed(@Nullable WebServiceException error) {
        // Returns false when there is no host, otherwise the host's own result.
        return getHostComponent() != null && getHostComponent().handleWebServiceTaskFailed(error);
    }

    @Override
    public boolean handleWebServiceTaskFailedAndClose(@Nullable WebServiceException error) {
        return getHostComponent() != null && getHostComponent().handleWebServiceTaskFailedAndClose(error);
    }

    @Nullable
    private ComponentHost getHostComponent() {
        // The parent fragment takes precedence over the hosting context; returns null when neither
        // implements ComponentHost.
        if (getParentFragment() instanceof ComponentHost) {
            return (ComponentHost) getParentFragment();
        } else if (getContext() instanceof ComponentHost) {
            return (ComponentHost) getContext();
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_WELCOME_MESSAGE) {
            // Result codes 1 and 2 record the dismissal for this context type and encounter. Any
            // result for this request clears the flag, so a later bind can show the popup again if
            // it was not dismissed.
            if (resultCode == 1 || resultCode == 2) {
                markWelcomeMessageDismissed();
            }
            isShowingWelcomeMessage = false;
        } else {
            // Other request codes get the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
