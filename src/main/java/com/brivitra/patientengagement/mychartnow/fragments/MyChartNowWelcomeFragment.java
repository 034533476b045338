/*
 * Shows the MyChart Now welcome screen: a greeting, a welcome header and the onboarding message
 * for a patient over a header animation, with a Done button and an optional onboarding video
 * button. The patient and onboarding info travel in the arguments set by newInstance, and the
 * getters read them back on each use. Done is reported to the host activity through
 * WelcomeDismissListener, which is captured in onAttach and cleared in onDetach. The static
 * showWelcomePopup opens MyChartNowWelcomePopupActivity for a result. The video button builds a
 * bedside encounter context and shows the onboarding video fragment through the fragment manager.
 */
package com.brivitra.patientengagement.mychartnow.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.session.BedsideContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.EmbeddedVideoFragment;
import com.brivitra.patientengagement.core.ui.GifView;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.mychartnow.R;
import com.brivitra.patientengagement.mychartnow.activities.MyChartNowWelcomePopupActivity;
import com.brivitra.patientengagement.mychartnow.models.ActivityType;
import com.brivitra.patientengagement.mychartnow.models.NowEncounter;
import com.brivitra.patientengagement.mychartnow.models.OnboardingInfo;

public class MyChartNowWelcomeFragment extends Fragment {

    /**
     * Argument keys for the patient and onboarding parcels; newInstance writes both and the
     * getters read them.
     */
    private static final String KEY_PATIENT_CONTEXT = "com.brivitra.patientengagement.mychartnow.fragments.MyChartNowWelcomeFragment.KEY_PATIENT_CONTEXT";
    private static final String KEY_NOW_INFO = "com.brivitra.patientengagement.mychartnow.fragments.MyChartNowWelcomeFragment.KEY_NOW_INFO";

    /**
     * The host activity notified on Done; null when that activity does not implement
     * WelcomeDismissListener, and again after onDetach.
     */
    public WelcomeDismissListener listener;
    public TextView greetingLabel;
    public TextView welcomeLabel;
    /**
     * Assigned only when onCreateView binds the content, so onDestroy skips release while it is
     * null.
     */
    public GifView backgroundAnimation;

    /**
     * Creates a new welcome fragment.
     *
     * @param nowInfo NOW context info
     * @return The MyChartNowWelcomeFragment instance.
     */
    public static Fragment newInstance(PatientContext patientContext, OnboardingInfo nowInfo) {
        MyChartNowWelcomeFragment fragment = new MyChartNowWelcomeFragment();

        Bundle args = new Bundle();
        args.putParcelable(KEY_PATIENT_CONTEXT, patientContext);
        args.putParcelable(KEY_NOW_INFO, nowInfo);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_mychart_now_welcome_fragment, container, false);
        greetingLabel = (TextView) view.findViewById(R.id.greetingLabel);
        welcomeLabel = (TextView) view.findViewById(R.id.welcomeLabel);
        TextView onboardingLabel = (TextView) view.findViewById(R.id.onboardingLabel);
        CoreButton doneButton = (CoreButton) view.findViewById(R.id.doneButton);
        CoreButton videoButton = (CoreButton) view.findViewById(R.id.videoButton);
        // The layout cannot give a CoreButton its word.
        doneButton.setText(R.string.wp_generic_done);
        videoButton.setText(R.string.wp_now_activity_onboarding_video_title);

        // Content, click handlers and the animation are bound only when the encounter, patient and
        // onboarding info are all present; otherwise only the two button captions are set.
        OnboardingInfo nowInfo = getNowInfo();
        NowEncounter encounter = getNowEncounter();
        final PatientContext patientContext = getPatientContext();
        if (encounter != null && patientContext != null && nowInfo != null) {

            // The greeting and the welcome header each hide their label when the encounter returns
            // null for them.
            final CharSequence greeting = encounter.getWelcomeGreeting(getContext(), patientContext);
            if (greeting != null) {
                greetingLabel.setText(greeting);
                greetingLabel.setVisibility(View.VISIBLE);
            } else {
                greetingLabel.setVisibility(View.GONE);
            }

            CharSequence welcome = encounter.getWelcomeHeader(getContext(), patientContext);
            if (welcome != null) {
                welcomeLabel.setText(welcome);
                welcomeLabel.setVisibility(View.VISIBLE);
            } else {
                welcomeLabel.setVisibility(View.GONE);
            }

            applyTheme(patientContext, view);
            onboardingLabel.setText(nowInfo.getOnboardingMessage());
            // The lambdas route through static wrappers that take this fragment explicitly.
            final MyChartNowWelcomeFragment currentFragment = this;
            doneButton.setOnClickListener((v) -> onDoneClicked(currentFragment, v));

            // The video button is hidden when the MyChart Now component API reports a blank
            // onboarding URL.
            IMyChartNowComponentAPI api = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
            assert api != null;
            if (StringUtils2.isNullOrWhiteSpace(api.getMyChartNowOnboardingURL())) {
                videoButton.setVisibility(View.GONE);
            }
            videoButton.setOnClickListener((v) -> startOnboardingVideo(currentFragment, patientContext, v));
            // The animation comes from the NOW context type; the play call passes 0, where the
            // header fragment passes -1 for looping.
            int welcomeAnimation = nowInfo.getNowContextType().getWelcomeHeaderAnimation();
            backgroundAnimation = (GifView) view.findViewById(R.id.headerRevealAnimation);
            backgroundAnimation.preloadGifResources(new int[]{welcomeAnimation});
            backgroundAnimation.playGifResource(welcomeAnimation, 0);
        }

        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        // The GIF is released before the superclass teardown runs.
        if (backgroundAnimation != null) {
            backgroundAnimation.release();
        }
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only a hosting activity that implements WelcomeDismissListener is told about dismissal;
        // with any other host, Done has no effect.
        if (context instanceof WelcomeDismissListener) {
            listener = (WelcomeDismissListener) context;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDetach() {
        // Cleared so the fragment no longer references the activity once it is detached.
        listener = null;
        super.onDetach();
    }

    public interface WelcomeDismissListener {
        void onWelcomeDismissed();
    }

    /**
     * Derived from the onboarding info in the arguments, so it is null whenever that info is
     * missing.
     */
    public final NowEncounter getNowEncounter() {
        if (getNowInfo() != null) {
            return getNowInfo().getEncounter();
        } else {
            return null;
        }
    }

    public final PatientContext getPatientContext() {
        if (getArguments() != null && getArguments().containsKey(KEY_PATIENT_CONTEXT)) {
            return getArguments().getParcelable(KEY_PATIENT_CONTEXT);
        }
        return null;
    }

    public final OnboardingInfo getNowInfo() {
        if (getArguments() != null && getArguments().containsKey(KEY_NOW_INFO)) {
            return getArguments().getParcelable(KEY_NOW_INFO);
        }
        return null;
    }

    /**
     * Without an organization theme nothing is recolored. Otherwise the root background and both
     * header labels take branded colors, and the onboarding label keeps its layout color.
     */
    public final void applyTheme(PatientContext patientContext, View view) {
        IPETheme theme = null;
        if (patientContext.getOrganization() != null) {
            theme = patientContext.getOrganization().getTheme();
        }

        if (theme == null) {
            return;
        }

        view.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        greetingLabel.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        welcomeLabel.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
    }

    /**
     * Forwards Done to the listener if one was captured in onAttach.
     */
    private void dismiss(View caller) {
        if (listener != null) {
            listener.onWelcomeDismissed();
        }
    }

    /**
     * Needs a host fragment and a patient with a user; the result returns to the host fragment's
     * onActivityResult under requestCode.
     */
    public static void showWelcomePopup(Fragment hostFragment, PatientContext patientContext, OnboardingInfo nowInfo, int requestCode) {
        if (hostFragment == null || patientContext == null || patientContext.getUser() == null) {
            return;
        }

        Intent intent = MyChartNowWelcomePopupActivity.createIntent(hostFragment.getContext(), patientContext, nowInfo);
        hostFragment.startActivityForResult(intent, requestCode);
        if (hostFragment.getActivity() != null) {
            // The popup slides in, and 0 gives the outgoing screen no exit animation.
            hostFragment.getActivity().overridePendingTransition(R.anim.slide_in, 0);
        }
    }

    private void startOnboardingVideo(PatientContext patientContext, View caller) {
        // Requires an organization and an encounter with an identifier; the context is looked up
        // by that identifier, not by the encounter object the header fragment passes.
        if (getPatientContext().getOrganization() == null || getNowEncounter() == null || getNowEncounter().getIdentifier() == null) {
            return;
        }

        BedsideContext encounterContext = SessionManager.get().getContext(getPatientContext().getOrganization(), getPatientContext().getUser(), getPatientContext().getPatient(), getNowEncounter().getIdentifier());
        // The returned fragment is cast to EmbeddedVideoFragment and shown with an empty tag when
        // a fragment manager is available.
        Fragment videoFragment = ActivityType.OnboardingVideo.getLaunchFragment(patientContext, encounterContext, null, null);

        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            ((EmbeddedVideoFragment) videoFragment).show(manager, "");
        }
    }

    /**
     * The static click wrappers bracket the real handlers with the Dynatrace enter and exit
     * callbacks; finally makes sure exit runs even when the handler throws.
     */
    public static void onDoneClicked(MyChartNowWelcomeFragment currentFragment, View caller) {
        Callback.onClick_enter(caller);
        try {
            currentFragment.dismiss(caller);
        } finally {
            Callback.onClick_exit();
        }
    }

    /**
     * Public static overload that forwards to the private instance method of the same name.
     */
    public static void startOnboardingVideo(MyChartNowWelcomeFragment currentFragment, PatientContext patientContext, View caller) {
        Callback.onClick_enter(caller);
        try {
            currentFragment.startOnboardingVideo(patientContext, caller);
        } finally {
            Callback.onClick_exit();
        }
    }
}
