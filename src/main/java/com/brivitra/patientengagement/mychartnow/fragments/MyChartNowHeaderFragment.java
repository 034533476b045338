/*
 * Shows the header card of a MyChart Now screen for one patient: the context title, profile photo,
 * a looping background animation, the start and end dates, and a summary of encounter reasons with
 * a button that opens the Problems activity. The patient comes from the arguments set by
 * newInstance. The onboarding info and feature list arrive later through bindNowData, which caches
 * them so onCreateView can bind them again when the view is rebuilt. onCreateView also attaches
 * listeners to the host window's shared-element enter and return transitions to fade the card,
 * photo and animation, and onDestroy releases the animation and detaches those listeners. A click
 * on the problem button resolves an encounter context through SessionManager and hands the
 * Problems fragment to the nearest ComponentHost.
 */
package com.brivitra.patientengagement.mychartnow.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Layout;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.GifView;
import com.brivitra.patientengagement.core.ui.PersonImageView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.mychartnow.R;
import com.brivitra.patientengagement.mychartnow.models.ActivityType;
import com.brivitra.patientengagement.mychartnow.models.ContextType;
import com.brivitra.patientengagement.mychartnow.models.EncounterReason;
import com.brivitra.patientengagement.mychartnow.models.Feature2;
import com.brivitra.patientengagement.mychartnow.models.NowEncounter;
import com.brivitra.patientengagement.mychartnow.models.OnboardingInfo;

import java.util.ArrayList;

/**
 * MyChart Now header fragment
 */
public class MyChartNowHeaderFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the patient and getPatientContext reads it back.
     */
    private static final String KEY_PATIENT_CONTEXT = "com.brivitra.patientengagement.mychartnow.fragments.MyChartNowHeaderFragment.KEY_PATIENT_CONTEXT";

    /**
     * The view references below are assigned in onCreateView and are null until then; the static
     * accessors and the transition listeners read them through the fragment instance.
     */
    public CardView headerCard;
    public PersonImageView profileImage;
    /**
     * Cached by bindNowData so the data outlives a missing view and can be replayed in
     * onCreateView; the elements of problems are read as Feature2.
     */
    public OnboardingInfo nowInfo;
    public View startDateContainer;
    public TextView startDateLabel;
    public TextView startHeaderLabel;
    public View endDateContainer;
    public TextView endDateLabel;
    public TextView endHeaderLabel;
    public ArrayList problems;
    public TextView primaryProblemLabel;
    public TextView secondaryProblemLabel;
    public Button problemButton;
    /**
     * Kept on the fragment across view rebuilds, so the previous GifView can be released before
     * this field is pointed at a new one.
     */
    public GifView backgroundAnimation;
    /**
     * These are the exact instances registered on the window transitions, kept so that
     * removeTransitionListeners can unregister them.
     */
    public EnterTransitionListener enterListener;
    public ReturnTransitionListener returnListener;

    /**
     * Creates a new header fragment for the given patient.
     * @param patientContext The patient associated with this fragment.
     * @return The MyChartNowHeaderFragment instance.
     */
    public static Fragment newInstance(PatientContext patientContext) {
        // Only the patient goes into the arguments; encounter data is supplied afterwards through
        // bindNowData.
        MyChartNowHeaderFragment fragment = new MyChartNowHeaderFragment();

        Bundle args = new Bundle();
        args.putParcelable(KEY_PATIENT_CONTEXT, patientContext);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Returns the profile image view if the view is loaded
     * @return profile image; null if not loaded
     */
    public PersonImageView getProfileImage() {
        return profileImage;
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.wp_mychart_now_header_fragment, container, false);
        headerCard = (CardView)view.findViewById(R.id.headerCard);
        profileImage = (PersonImageView) view.findViewById(R.id.nowHeaderProfileImage);
        startDateContainer = view.findViewById(R.id.startDateContainer);
        startHeaderLabel = (TextView) view.findViewById(R.id.startHeaderLabel);
        startDateLabel = (TextView) view.findViewById(R.id.startDateLabel);
        endDateContainer = view.findViewById(R.id.endDateContainer);
        endHeaderLabel = (TextView) view.findViewById(R.id.endHeaderLabel);
        endDateLabel = (TextView) view.findViewById(R.id.endDateLabel);
        primaryProblemLabel = (TextView) view.findViewById(R.id.primaryProblemLabel);
        secondaryProblemLabel = (TextView) view.findViewById(R.id.secondaryProblemLabel);
        problemButton = (Button) view.findViewById(R.id.problemButton);
        // If the view is rebuilt on the same fragment instance, the old GifView would still hold
        // its resources after the field moved to the new one.
        if (backgroundAnimation != null) {
            backgroundAnimation.release();
        }
        backgroundAnimation = (GifView) view.findViewById(R.id.headerBackgroundAnimation);

        // With no context, no patient, or an unknown NOW context type, the view keeps its layout
        // defaults; the view fields are already found, so bindNowData can still fill the dates
        // later.
        PatientContext patientContext = getPatientContext();
        if (getContext() == null || patientContext == null || patientContext.getPatient() == null) {
            return view;
        }

        // The patient's NOW context id selects the ContextType that supplies the title, icons,
        // colors and animation used below; an id it does not recognize yields null.
        ContextType type = ContextType.getValueFromString(patientContext.getPatient().getNowContextId());
        if (type == null) {
            return view;
        }

        TextView encounterTitle = (TextView)view.findViewById(R.id.encounterTitle);
        // Balanced line breaking with normal hyphenation evens out the line lengths when the title
        // wraps.
        encounterTitle.setBreakStrategy(Layout.BREAK_STRATEGY_BALANCED);
        encounterTitle.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL);

        // Initialize the views according to the current NOW context type
        encounterTitle.setText(type.getShortDescription(getContext(), getPatientContext()));

        if (profileImage != null) {
            // The size passed is 80 converted by UiHelpers.convertDPtoPX, truncated to an int.
            profileImage.setPerson(patientContext.getPatient(), (int) UiHelpers.convertDPtoPX(getContext(), 80.0F));
        }
        ((ImageView) view.findViewById(R.id.startDateImage)).setImageResource(type.getStartDateIcon());
        ((ImageView) view.findViewById(R.id.endDateImage)).setImageResource(type.getEndDateIcon());

        if (backgroundAnimation != null) {
            int animation = type.getHeaderBackgroundAnimation();
            backgroundAnimation.preloadGifResources(new int[]{animation});
            // -1 keeps the animation looping
            backgroundAnimation.playGifResource(animation, -1);
        }

        // The action-bar spacer and the background placeholder take the same color from the
        // context type, so the area behind the header image matches the spacer.
        view.findViewById(R.id.headerActionBarSpacer).setBackgroundColor(type.getHeaderBackgroundColor(getContext()));

        ImageView headerBackgroundImage = (ImageView) view.findViewById(R.id.headerBackgroundImagePlaceholder);
        headerBackgroundImage.setBackgroundColor(type.getHeaderBackgroundColor(getContext()));
        headerBackgroundImage.setImageDrawable(type.getItemFeedHeaderBackgroundImage(getContext()));

        ((ImageView) view.findViewById(R.id.headerStartImagePlaceholder)).setImageResource(
                type.getItemFeedStartBackgroundImage());
        ((ImageView) view.findViewById(R.id.headerEndImagePlaceholder)).setImageResource(
                type.getItemFeedEndBackgroundImage());

        // Removing first means a second onCreateView on the same fragment cannot leave two
        // listener pairs on the activity window's transitions.
        if (getActivity() != null && getActivity().getWindow() != null) {
            removeTransitionListeners();
            enterListener = new EnterTransitionListener();
            getActivity().getWindow().getSharedElementEnterTransition().addListener(enterListener);
            returnListener = new ReturnTransitionListener();
            getActivity().getWindow().getSharedElementReturnTransition().addListener(returnListener);
        }

        // Replays data that bindNowData cached before this view existed, because that earlier call
        // returned early when the label fields were still null.
        if (nowInfo != null) {
            bindNowData(nowInfo, problems);
        }

        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes what onCreateView set up: the GIF resources and the window transition listeners,
        // which would otherwise keep calling into this fragment.
        if (backgroundAnimation != null) {
            backgroundAnimation.release();
        }

        removeTransitionListeners();
    }

    /**
     * Removes the listeners added in onCreateView from the window's transitions.
     */
    private void removeTransitionListeners() {
        // Without an activity window the transitions cannot be reached, so the listener fields are
        // left unchanged.
        if (getActivity() != null && getActivity().getWindow() != null) {
            if (enterListener != null) {
                getActivity().getWindow().getSharedElementEnterTransition().removeListener(enterListener);
                enterListener = null;
            }
            if (returnListener != null) {
                getActivity().getWindow().getSharedElementReturnTransition().removeListener(returnListener);
                returnListener = null;
            }
        }
    }

    /**
     * Binds the NOW context data to the view
     */
    public void bindNowData(OnboardingInfo onboardingInfo, ArrayList problems) {
        // The arguments are stored before any check, so a call made before the view exists is not
        // lost; onCreateView passes them back in later.
        this.nowInfo = onboardingInfo;
        this.problems = problems;

        NowEncounter encounter = getNowEncounter();
        PatientContext patientContext = getPatientContext();
        Context context = getContext();

        // Every view written below must exist, and so must the encounter that onboardingInfo
        // carries.
        if (nowInfo == null || encounter == null ||
                patientContext == null || context == null ||
                startDateContainer == null || startHeaderLabel == null || startDateLabel == null ||
                endDateContainer == null || endHeaderLabel == null || endDateLabel == null) {
            return;
        }

        // A date row is shown only when its text is non-blank. The header label's visible text
        // comes from getStartDateLabel with false, and its content description comes from the same
        // call with true.
        CharSequence startDate = encounter.getStartDateText(getContext());
        if (!StringUtils2.isNullOrWhiteSpace(startDate)) {
            startHeaderLabel.setText(nowInfo.getNowContextType().getStartDateLabel(context, false));
            startHeaderLabel.setContentDescription(nowInfo.getNowContextType().getStartDateLabel(context, true));
            startDateLabel.setText(startDate);
            startDateContainer.setVisibility(View.VISIBLE);
        } else {
            startDateContainer.setVisibility(View.GONE);
        }

        // The end date row follows the same rule and uses the end-date label pair.
        CharSequence endDate = encounter.getEndDateText(getContext());
        if (!StringUtils2.isNullOrWhiteSpace(endDate)) {
            endHeaderLabel.setText(nowInfo.getNowContextType().getEndDateLabel(context, false));
            endHeaderLabel.setContentDescription(nowInfo.getNowContextType().getEndDateLabel(context, true));
            endDateLabel.setText(endDate);
            endDateContainer.setVisibility(View.VISIBLE);
        } else {
            endDateContainer.setVisibility(View.GONE);
        }

        // The problem summary is recomputed on every bind, using the feature list that was just
        // stored.
        updateProblemViews(patientContext, encounter, problems);
    }

    /**
     * Null until bindNowData has supplied onboarding info.
     */
    public final NowEncounter getNowEncounter() {
        if (nowInfo != null) {
            return nowInfo.getEncounter();
        } else {
            return null;
        }
    }

    /**
     * Reads the patient parcel that newInstance placed in the arguments; null when the fragment
     * was created without it.
     */
    public final PatientContext getPatientContext() {
        if (getArguments() != null && getArguments().containsKey(KEY_PATIENT_CONTEXT)) {
            return getArguments().getParcelable(KEY_PATIENT_CONTEXT);
        }
        return null;
    }

    /**
     * Asks SessionManager for the context of this patient's organization, user and patient plus
     * the current NOW encounter; both the patient and bound onboarding data are required.
     */
    public final EncounterContext getEncounterContext() {
        PatientContext patientContext = getPatientContext();
        NowEncounter nowEncounter = getNowEncounter();
        if (patientContext != null && nowEncounter != null) {
            return SessionManager.get().getContext(patientContext.getOrganization(), patientContext.getUser(), patientContext.getPatient(), getNowEncounter());
        }
        return null;
    }

    /**
     * encounter must be non-null because its reasons are read without a check; bindNowData
     * guarantees this before calling.
     */
    public final void updateProblemViews(PatientContext patientContext, NowEncounter encounter, ArrayList problems) {
        // Before the view exists the method changes nothing.
        if (primaryProblemLabel == null || secondaryProblemLabel == null || problemButton == null) {
            return;
        }

        EncounterContext encounterContext = getEncounterContext();
        boolean isProblemsLaunchable = false;
        if (problems != null && encounterContext != null) {
            // The button is offered only when some feature in the list is the Problems activity
            // and the user has security for it on this encounter; every element is cast to
            // Feature2.
            for (Object feature : problems) {
                if (((Feature2) feature).getActivity().equals(ActivityType.Problems) && ActivityType.Problems.hasSecurityForEncounter(encounterContext)) {
                    isProblemsLaunchable = true;
                    break;
                }
            }
        }

        ArrayList<EncounterReason> reasons = encounter.getEncounterReasons();
        // With no launchable Problems feature or no encounter reasons, the two labels and the
        // button are hidden and nothing else is set.
        if (isProblemsLaunchable && reasons != null && !reasons.isEmpty()) {
            problemButton.setVisibility(View.VISIBLE);
            problemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Dynatrace callbacks bracket the click in try/finally, so onClick_exit
                    // still runs if launching the Problems fragment throws.
                    Callback.onClick_enter(v);
                    try {
                        onProblemButtonClick(MyChartNowHeaderFragment.this);
                    } finally {
                        Callback.onClick_exit();
                    }
                }
            });
        } else {
            primaryProblemLabel.setVisibility(View.GONE);
            secondaryProblemLabel.setVisibility(View.GONE);
            problemButton.setVisibility(View.GONE);
            return;
        }

        String patientName = patientContext.getPatient() != null ? patientContext.getPatient().getNickname() : null;
        String primaryProblem = null;
        // The first reason marked principal becomes the primary problem; if none is marked, the
        // first reason in the list is shown instead with the non-principal wording.
        for (EncounterReason reason : reasons) {
            if (reason.isPrincipal()) {
                primaryProblem = reason.getName();
                break;
            }
        }

        String primaryProblemLabelString = "";
        String secondaryProblemLabelString = "";

        if (primaryProblem != null) {
            // For a proxy with a non-blank nickname, both branches use the same proxy string,
            // built through getBidiStringFromResources with the name. If the context is gone, the
            // label text stays empty and the label is hidden below.
            if (patientContext.isPatientProxy() && !StringUtils2.isNullOrWhiteSpace(patientName)) {
                if (getContext() != null) {
                    primaryProblemLabelString = StringUtils2.getBidiStringFromResources(getContext(), R.string.wp_now_problem_label_one_problem_name_proxy, patientName, primaryProblem);
                }
            } else {
                primaryProblemLabelString = getString(R.string.wp_now_problem_label_one_problem_name, primaryProblem);
            }
        } else {
            if (patientContext.isPatientProxy() && !StringUtils2.isNullOrWhiteSpace(patientName)) {
                if (getContext() != null) {
                    primaryProblemLabelString = StringUtils2.getBidiStringFromResources(getContext(), R.string.wp_now_problem_label_one_problem_name_proxy, patientName, reasons.get(0).getName());
                }
            } else {
                primaryProblemLabelString = getString(R.string.wp_now_problem_label_one_problem_nonprincipal_name, reasons.get(0).getName());
            }
        }

        // The secondary label counts the reasons beyond the first. For example, with 3 reasons
        // both the plural quantity and the formatted number are 2.
        if (reasons.size() > 1) {
            secondaryProblemLabelString = getResources()
                    .getQuantityString(R.plurals.wp_now_problem_label_multiple_problems, reasons.size() - 1, Integer.toString(reasons.size() - 1));
        }

        // Each label is visible only when its computed text is non-blank.
        primaryProblemLabel.setVisibility(StringUtils2.isNullOrWhiteSpace(primaryProblemLabelString) ? View.GONE : View.VISIBLE);
        secondaryProblemLabel.setVisibility(StringUtils2.isNullOrWhiteSpace(secondaryProblemLabelString) ? View.GONE : View.VISIBLE);

        primaryProblemLabel.setText(primaryProblemLabelString);
        secondaryProblemLabel.setText(secondaryProblemLabelString);

        // The branded header text color goes to the primary label and the button only; the
        // secondary label keeps its layout color.
        if (patientContext.getOrganization() != null && patientContext.getOrganization().getTheme() != null) {
            IPETheme theme = patientContext.getOrganization().getTheme();
            primaryProblemLabel.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
            problemButton.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }

        problemButton.setBackgroundColor(getResources().getColor(R.color.wp_VeryLightGrey));
        problemButton.setText(R.string.wp_now_problem_button_label);
        // For a proxy with a nickname, the accessibility hint names the patient.
        if (patientContext.isPatientProxy() && !StringUtils2.isNullOrWhiteSpace(patientName)) {
            problemButton.setHint(getString(R.string.wp_now_problem_button_acc_hint_proxy, patientName));
        } else {
            problemButton.setHint(getString(R.string.wp_now_problem_button_acc_hint));
        }
    }

    /**
     * Does nothing unless a patient, an encounter context and a context are all available.
     */
    public final void launchProblemsFragment(){
        PatientContext patientContext = getPatientContext();
        EncounterContext encounterContext = getEncounterContext();
        Context context = getContext();
        if (patientContext == null || encounterContext == null || context == null) {
            return;
        }

        // The tile title defaults to the Problems activity's name and is replaced by the display
        // name of the first Problems feature in the list, if one exists.
        String tileName = ActivityType.Problems.getDefaultName(context, patientContext);
        if (problems != null) {
            for (Object problem : problems) {
                Feature2 problemFeature = (Feature2) problem;
                if (problemFeature.getActivity().equals(ActivityType.Problems)) {
                    tileName = problemFeature.getDisplayName(context, patientContext);
                    break;
                }
            }
        }

        // If ActivityType gives back no fragment, nothing is launched.
        Fragment problemsFragment = ActivityType.Problems.getLaunchFragment(patientContext, encounterContext, context, tileName);
        if (problemsFragment != null) {
            ComponentHost componentHost = null;
            // The enclosing fragment is preferred as host, then the context; if neither is a
            // ComponentHost, the launch is silently dropped.
            if (getParentFragment() instanceof ComponentHost) {
                componentHost = (ComponentHost) getParentFragment();
            } else if (getContext() instanceof ComponentHost) {
                componentHost = (ComponentHost) getContext();
            } else {
                return;
            }
            componentHost.launchComponentFragment(problemsFragment, NavigationType.NEW_WORKFLOW);
        }
    }

    /**
     * While the shared-element enter transition runs, the card and photo fade from transparent to
     * opaque, and the background animation stays hidden until the transition ends.
     */
    public class EnterTransitionListener implements Transition.TransitionListener {
        @Override
        public void onTransitionStart(Transition transition) {
            View cardView = headerCardOf(MyChartNowHeaderFragment.this);
            // Nothing changes unless all three views exist.
            if (cardView != null && profileImageOf(MyChartNowHeaderFragment.this) != null &&
                    backgroundAnimationOf(MyChartNowHeaderFragment.this) != null) {
                cardView.setAlpha(0);
                headerCardOf(MyChartNowHeaderFragment.this).animate().alpha(1);

                profileImageOf(MyChartNowHeaderFragment.this).setAlpha(0);
                profileImageOf(MyChartNowHeaderFragment.this).animate().alpha(1);

                backgroundAnimationOf(MyChartNowHeaderFragment.this).setAlpha(0);
            }
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            // Show background animation at the end of transition
            View backgroundAnimation = backgroundAnimationOf(MyChartNowHeaderFragment.this);
            if (backgroundAnimation != null) {
                backgroundAnimation.setAlpha(1);
            }
        }

        @Override
        public void onTransitionCancel(Transition transition) {}
        @Override
        public void onTransitionPause(Transition transition) {}
        @Override
        public void onTransitionResume(Transition transition) {}
    }

    /**
     * At the start of the return transition, the card and photo fade out and the background
     * animation is hidden at once, the reverse of the enter listener.
     */
    public class ReturnTransitionListener implements Transition.TransitionListener {
        @Override
        public void onTransitionStart(Transition transition) {
            View cardView = headerCardOf(MyChartNowHeaderFragment.this);
            if (cardView != null && profileImageOf(MyChartNowHeaderFragment.this) != null &&
                    backgroundAnimationOf(MyChartNowHeaderFragment.this) != null) {
                cardView.animate().alpha(0);
                profileImageOf(MyChartNowHeaderFragment.this).animate().alpha(0);
                backgroundAnimationOf(MyChartNowHeaderFragment.this).setAlpha(0);
            }
        }

        @Override
        public void onTransitionEnd(Transition transition) {}
        @Override
        public void onTransitionCancel(Transition transition) {}
        @Override
        public void onTransitionPause(Transition transition) {}
        @Override
        public void onTransitionResume(Transition transition) {}
    }

    /**
     * Each static accessor returns a view field of the given fragment, which is null before that
     * fragment's onCreateView has run.
     */
    public static CardView headerCardOf(MyChartNowHeaderFragment currentFragment) {
        return currentFragment.headerCard;
    }

    public static PersonImageView profileImageOf(MyChartNowHeaderFragment currentFragment) {
        return currentFragment.profileImage;
    }

    public static GifView backgroundAnimationOf(MyChartNowHeaderFragment currentFragment) {
        return currentFragment.backgroundAnimation;
    }

    /**
     * Click target for the problem button; it delegates to launchProblemsFragment on the given
     * fragment.
     */
    public static void onProblemButtonClick(MyChartNowHeaderFragment currentFragment) {
        currentFragment.launchProblemsFragment();
    }
}
