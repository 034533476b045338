package com.brivitra.patientengagement.mychartnow.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.model.VideoLinkViewModel;
import com.brivitra.patientengagement.core.model.VideoResponse;
import com.brivitra.patientengagement.core.session.BedsideContext;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.mychartnow.MyChartNowComponentAPI;
import com.brivitra.patientengagement.mychartnow.R;
import com.brivitra.patientengagement.mychartnow.models.ContextType;
import com.brivitra.patientengagement.mychartnow.models.Feature2;
import com.brivitra.patientengagement.mychartnow.models.NowEncounter;
import com.brivitra.patientengagement.mychartnow.models.OnboardingInfo;
import com.brivitra.patientengagement.mychartnow.utilities.SessionContextUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Hosts the MyChart Now header, widgets and activity list for the selected patient.
 */
public class MyChartNowFragment extends Fragment implements ComponentHost {
    private static final String KEY_PATIENT_CONTEXT = "MyChartNowFragment.KEY_PATIENT_CONTEXT";
    private static final String KEY_IS_ANIMATED = "MyChartNowFragment.KEY_IS_ANIMATED";
    private static final String KEY_IS_SHOWING_WELCOME_MSG = ".mychartnow.fragments.MyChartNowFragment._isShowingWelcomeMessage";
    /**
     * Matched in onActivityResult to recognise the welcome popup result.
     */
    private static final int WELCOME_MESSAGE_REQUEST = 1;

    public MyChartNowHeaderFragment headerFragment;
    public OnboardingInfo nowData;
    public View loadingView;
    public boolean isShowingWelcomeMessage;
    public FragmentTransaction pendingTransaction;

    /**
     * Method for instantiating fragment and supplying arguments
     *
     * @param patientContext The selected PatientContext
     *
     * @return New MyChartNowFragment
     */
    public static Fragment newInstance(PatientContext patientContext) {
        // This factory never sets KEY_IS_ANIMATED, so fragments made here do not animate.
        Fragment fragment = new MyChartNowFragment();

        // Add the PatientContext to the fragment arguments bundle
        Bundle args = new Bundle();
        args.putParcelable(KEY_PATIENT_CONTEXT, patientContext);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Show only the header, we'll load the rest when the server request is complete,
        // if selected patient is valid
        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        addHeaderFragment(trans);
        trans.commit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wp_mychart_now_fragment, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_IS_SHOWING_WELCOME_MSG, isShowingWelcomeMessage);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The flag is restored so that a popup still open across recreation is not shown
            // twice.
            isShowingWelcomeMessage = savedInstanceState.getBoolean(KEY_IS_SHOWING_WELCOME_MSG);
        }

        final PatientContext pc = getPatientContext();
        if (pc != null && pc.getOrganization() != null) {
            int backgroundColor = pc.getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR);
            view.setBackgroundColor(backgroundColor);
        }

        loadingView = view.findViewById(R.id.mychart_now_loading_view);
        loadingView.setVisibility(View.VISIBLE);

        final MyChartNowComponentAPI api = getComponentApi();

        api.loadActivities(
                pc,
                new CompleteListener() {
                    @Override
                    public void onWebServiceComplete(Object result) {
                        final OnboardingInfo onboardingInfo = (OnboardingInfo)result;
                        // After having received activities from the server, load the How-To-Take-Now Videos
                        handleNowData(onboardingInfo);
                    }

                    private void handleNowData (final OnboardingInfo onboardingInfo){
                        // The fragment may be detached, or its view destroyed, by the time the
                        // response arrives. The view model lookup below needs the activity and
                        // the observer needs the view lifecycle.
                        if (getActivity() == null || getView() == null)  return;

                        if (getPatientContext().getOrganization().isFeatureAvailable(SupportedFeature.HOW_TO_VIDEOS)) {
                            VideoLinkViewModel videoLinkViewModel = ViewModelProviders.of(getActivity()).get(VideoLinkViewModel.class);
                            final LiveData videoResponseLiveData = videoLinkViewModel.loadVideoLink(getPatientContext(), "OnboardingVideoBedsideMobile");
                            Observer observer = new Observer() {
                                public void onVideoResponse (VideoResponse videoResponse) {
                                    // Keep an already known onboarding URL, otherwise take the loaded one
                                    if (videoResponse != null && !StringUtils2.isNullOrWhiteSpace(videoResponse.getVideoURL())) {
                                        // A URL that is already set is never overwritten. A null
                                        // or blank response still falls through to
                                        // displayEncounter, so a failed video lookup does not
                                        // block the encounter.
                                        if (StringUtils2.isNullOrWhiteSpace(api.getMyChartNowOnboardingURL())) api.setMyChartNowOnboardingURL(videoResponse.getVideoURL());
                                    }
                                    displayEncounter(onboardingInfo);
                                }
                                @Override
                                public void onChanged(@Nullable Object value) {
                                    onVideoResponse((VideoResponse) value);
                                }
                            };
                            // The observer is registered only while no onboarding URL is known;
                            // otherwise the encounter is shown at once. It is bound to the view
                            // lifecycle, so it stops after the view is destroyed, and every
                            // emission before that calls displayEncounter again.
                            if ( StringUtils2.isNullOrWhiteSpace(api.getMyChartNowOnboardingURL())) videoResponseLiveData.observe(getViewLifecycleOwner(), observer);
                            else displayEncounter(onboardingInfo);
                        }
                        else {
                            displayEncounter(onboardingInfo);
                        }
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException e) {
                        reportWebServiceError(MyChartNowFragment.this, e);
                    }
                });
        // This is set as soon as the request starts, before it completes and whatever its outcome.
        api.setMyChartNowHasShownForCurrPatient(true);
    }

    /**
     * Replaces the fragment contents with current encounter's features
     * @param nowData The NowData obj we received from the server
     */
    void displayEncounter(OnboardingInfo nowData) {
        // Loading is finished, hide the loading view
        if (loadingView != null) {
            // The loading view is hidden before the early returns, so it goes away even when
            // nothing is displayed.
            loadingView.setVisibility(View.GONE);
        }

        final PatientContext pc = getPatientContext();
        if(pc == null) {
            return;
        }

        // Nothing to display into without a view
        if (getView() == null) {
            return;
        }

        // The response holds a single encounter
        final NowEncounter encounter = nowData.getEncounter();

        // Add our found Encounter to the SessionManager
        SessionManager.get().updateEncounters(pc.getOrganization(), pc.getUser(), pc.getPatient(), Collections.singletonList(encounter));
        final BedsideContext ec = SessionManager.get().getContext(pc.getOrganization(), pc.getUser(), pc.getPatient(), encounter);
        if(ec == null) {
            return;
        }

        // Switch the session context to the current user and this encounter
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(
                ComponentAPIKey.Application,
                ApplicationComponent.class);
        if(applicationComponent == null) {
            return;
        }
        UserContext userContext = applicationComponent.getCurrentUserContext();
        if(userContext == null) {
            return;
        }
        // nowData is still kept and the UI still built when the context switch is skipped here.
        if (getContext() != null && getContext().getApplicationContext() != null) {
            SessionContextUtils.switchContext(getContext(), userContext, pc, ec);
        }

        // Keep the loaded data
        this.nowData = nowData;

        // Split the encounter's features into widgets, button plus activities and plain activities
        ArrayList<Feature2> activities = new ArrayList<>();
        ArrayList<Feature2> widgets = new ArrayList<>();
        ArrayList<Feature2> buttonPlusActivities = new ArrayList<>();
        // Each feature goes into exactly one list. The widget check comes first, so a feature that
        // is both a widget and button plus counts as a widget.
        for (Feature2 child : encounter.getFeatures()) {
            if (child.getActivity().isWidget()) {
                widgets.add(child);
            } else if (child.getActivity().isButtonPlus()) {
                buttonPlusActivities.add(child);
            } else {
                activities.add(child);
            }
        }

        if (headerFragment != null) {
            headerFragment.bindNowData(nowData, buttonPlusActivities);
        }

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        // Remove any existing widgets
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof MyChartNowWidgetFragment) {
                fragmentTransaction.remove(f);
            }
        }

        // Add the widgets in their respective container
        for (Feature2 feature : widgets) {
            // Make sure the user can see the widget
            if (feature.getActivity().hasSecurityForEncounter(ec)) {
                addWidgetFragment(fragmentTransaction, pc, ec, feature);
            }
        }

        // Replace the fragment.
        replaceActivityFragment(
                fragmentTransaction,
                pc, ec, activities);

        // When animated, nothing is committed here. The transaction waits in pendingTransaction
        // until commitPendingTransaction runs, and a later call replaces one that was never
        // committed.
        if (isAnimatedTransition()) {
            // Defer the commit until commitPendingTransaction is called
            setPendingTransaction(fragmentTransaction);
        } else {
            fragmentTransaction.commit();
        }

        // This runs even while the fragment transaction is still pending.
        showWelcomeMessageIfNeeded();
    }

    /**
     * Stores a transaction to be committed later by commitPendingTransaction
     * @param fragmentTransaction The current fragment transaction to be associated with this fragment
     */
    public final void setPendingTransaction(FragmentTransaction fragmentTransaction) {
        this.pendingTransaction = fragmentTransaction;
    }

    /**
     * Method for committing a pending transaction if it exists
     */
    public void commitPendingTransaction() {
        if (pendingTransaction != null) {
            // The commit may happen after state has been saved, so state loss is allowed. Changes
            // made this way may be missing after a restore.
            pendingTransaction.commitAllowingStateLoss();
        }
        // Cleared in every case, so a stored transaction is committed at most once.
        pendingTransaction = null;
    }

    /**
     * Replaces the activity list fragment that shows the list of activities
     *
     * @param fragmentTransaction   Transaction used to manipulate fragments
     * @param pc The selected PatientContext
     * @param ec    The selected EncounterContext
     * @param activities            The list of activities
     */
    private void replaceActivityFragment(FragmentTransaction fragmentTransaction, PatientContext pc, EncounterContext ec, ArrayList<Feature2> activities) {
        @Nullable CharSequence title = null;

        // With no context type, the activity list gets a null title.
        if (nowData != null && nowData.getEncounter() != null) {
            ContextType contextType = nowData.getEncounter().getNowContextType();
            if (contextType != null) {
                title = contextType.getActivityHeader(getContext(), pc);
            }
        }

        Fragment fragment = MyChartNowActivityFragment.newInstance(pc, ec, activities, title);
        fragmentTransaction.replace(R.id.activity_fragment_holder, fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == WELCOME_MESSAGE_REQUEST) {
            // Only results 1 and 2 store the dismissal. Any other result just clears the flag, so
            // the popup can appear again on the next displayEncounter.
            if (resultCode == 1 || resultCode == 2) {
                markWelcomeMessageDismissed();
            }

            isShowingWelcomeMessage = false;
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Marks that the welcome message dismiss button has been tapped in shared prefs
     */
    private void markWelcomeMessageDismissed() {
        // Without a context or a context type nothing is stored, and the message will be shown
        // again.
        if (getContext() == null || nowData == null || nowData.getEncounter() == null || nowData.getEncounter().getNowContextType() == null) {
            return;
        }

        ContextType contextType = nowData.getEncounter().getNowContextType();

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("MyChartNow", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The key is per context type and per encounter. For example, identifier "A" and encounter
        // "42" give "com.brivitra.patientengagement.mychartnow.welcomeMessageDismissed_A_42". It must
        // be built the same way as the key read in shouldShowWelcomeMessage.
        editor.putBoolean(
                "com.brivitra.patientengagement.mychartnow.welcomeMessageDismissed_" +
                        contextType.uniqueIdentifier() +
                        "_" +
                        nowData.getEncounter().getIdentifier(),
                true);
        editor.apply();
    }

    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType navigationType) {
        if (getParentComponentListener() != null) {
            getParentComponentListener().launchComponentFragment(fragment, navigationType);
        }
    }

    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType navigationType, @Nullable Pair<View, String>[] sharedElements) {
        if (getParentComponentListener() != null) {
            getParentComponentListener().launchComponentFragment(fragment, navigationType, sharedElements);
        }
    }

    @Override
    public void closeComponentFragment(int fragmentContainer) {
        Fragment fragment = getChildFragmentManager().findFragmentById(fragmentContainer);
        // Only an added fragment found in that container is removed; otherwise the call does
        // nothing.
        if (fragment != null && fragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .remove(fragment)
                    .commit();
        }
    }

    @Override
    public boolean handleWebServiceTaskFailed(@Nullable WebServiceException webServiceException) {
        return getParentComponentListener() != null && getParentComponentListener().handleWebServiceTaskFailed(webServiceException);
    }

    @Override
    public boolean handleWebServiceTaskFailedAndClose(@Nullable WebServiceException webServiceException) {
        return getParentComponentListener() != null && getParentComponentListener().handleWebServiceTaskFailedAndClose(webServiceException);
    }

    /**
     * Called when the fragment is first created. Creates the UI for the {@link MyChartNowHeaderFragment}.
     *
     * @param fragmentTransaction The transaction for adding the header fragment
     */
    public final void addHeaderFragment(FragmentTransaction fragmentTransaction) {
        MyChartNowHeaderFragment headerFragment = (MyChartNowHeaderFragment) MyChartNowHeaderFragment.newInstance(getPatientContext());

        fragmentTransaction.replace(R.id.header_fragment_holder, headerFragment);
        this.headerFragment = headerFragment;
    }

    /**
     * Static so the anonymous error listener can pass the fragment in explicitly.
     */
    public static void reportWebServiceError(MyChartNowFragment myChartNowFragment, WebServiceException e) {
        myChartNowFragment.showServerError(e);
    }

    /**
     * Displays associated error with web service request
     * @param e The web service exception obj
     */
    private void showServerError(WebServiceException e) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // The toast is shown only when no parent component takes the error.
        boolean errorHandled = getParentComponentListener() != null && getParentComponentListener().handleWebServiceTaskFailed(e);

        if (!errorHandled && getActivity() != null) {
            Toast.makeText(getActivity(), R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates a fragment for this widget and adds it to the widget container. Will do nothing if no fragment
     * could be created for the supplied widget
     *
     * @param fragmentTransaction   The transaction for adding the widget
     * @param pc The selected PatientContext
     * @param ec    The current encounter
     * @param widget                The widget to add to container
     */
    private void addWidgetFragment(FragmentTransaction fragmentTransaction, PatientContext pc, EncounterContext ec, final Feature2 widget) {
        Fragment fragment = MyChartNowWidgetFragment.newInstance(pc, ec, widget);

        if (fragment != null) {
            fragmentTransaction.add(R.id.widget_fragments, fragment);
        }
    }

    /**
     * Determines if the fragment arguments ask to animate view fragments
     *
     * @return Defaults to false
     */
    private boolean isAnimatedTransition() {
        Bundle args = getArguments();
        // Without the argument, transitions are not animated and commits happen immediately.
        if (args != null && args.containsKey(KEY_IS_ANIMATED)) {
            return args.getBoolean(KEY_IS_ANIMATED);
        }

        return false;
    }

    /**
     * Determines whether we should show the welcome message or not
     *
     * @param contextType The selected ContextType
     * @return True if we should show the welcome message, else False
     */
    private boolean shouldShowWelcomeMessage(ContextType contextType) {
        // When context, context type or encounter is missing, the message is shown by default.
        if (getContext() == null || contextType == null || nowData == null || nowData.getEncounter() == null) {
            return true;
        }

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("MyChartNow", Context.MODE_PRIVATE);
        return !sharedPreferences.getBoolean(
                "com.brivitra.patientengagement.mychartnow.welcomeMessageDismissed_" +
                        contextType.uniqueIdentifier() +
                        "_" +
                        nowData.getEncounter().getIdentifier(),
                false);
    }

    /**
     * Show the welcome for this context if
     * 1. The welcome message hasn't been dismissed for this context.
     * 2. The welcome message is not currently on screen.
     */
    private void showWelcomeMessageIfNeeded() {
        if (isShowingWelcomeMessage || nowData == null)
            return;
        if (shouldShowWelcomeMessage(nowData.getNowContextType())) {
            // The flag is set before the popup is launched, so a repeated displayEncounter does
            // not open a second one.
            isShowingWelcomeMessage = true;
            MyChartNowWelcomeFragment.showWelcomePopup(this, getPatientContext(), nowData, WELCOME_MESSAGE_REQUEST);
        }
    }

    /**
     * @return The selected PatientContext
     */
    public PatientContext getPatientContext() {
        // Returns null when there are no arguments or no patient context key.
        if (getArguments() != null && getArguments().containsKey(KEY_PATIENT_CONTEXT)) {
            return getArguments().getParcelable(KEY_PATIENT_CONTEXT);
        }
        return null;
    }

    @Override
    public void setComponentTitle(String title) {
        // Not used by this fragment.
    }

    @Override
    public void setAllowPopUpInterruptions(boolean allowPopUpInterruptions) {
        // Not used by this fragment.
    }

    @Nullable
    public MyChartNowHeaderFragment getHeaderFragment() {
        return headerFragment;
    }

    /**
     * Returns the ComponentHost to launch components.
     */
    @Nullable
    ComponentHost getParentComponentListener() {
        // A parent fragment that is a ComponentHost takes precedence over the hosting context.
        if (getParentFragment() instanceof ComponentHost) {
            return (ComponentHost) getParentFragment();
        } else if (getContext() instanceof ComponentHost) {
            return (ComponentHost) getContext();
        } else {
            return null;
        }
    }

    /**
     * Returns the registered MyChart Now API, or a new instance if none is registered.
     * @return MyChartNowComponentAPI
     */
    public final MyChartNowComponentAPI getComponentApi() {
        MyChartNowComponentAPI mychartNowComponentAPI = ComponentRegistry
            .getComponentAPIProvider()
            .get(ComponentAPIKey.MyChartNow, MyChartNowComponentAPI.class);
        // The fallback instance is not registered here, so each call without a registered API gets
        // a fresh one.
        if (mychartNowComponentAPI == null) {
            mychartNowComponentAPI = new MyChartNowComponentAPI();
        }
        return mychartNowComponentAPI;
    }
}
