/*
 * Shows the header of a MyChart Now page for one encounter: a title, an icon, start and end dates,
 * a problems summary with a button, and a background animation. newInstance packs the onboarding
 * info, patient context and feature list into the arguments, and each getter reads its value back
 * from there. The only state the fragment keeps itself is the animation view. onCreateView binds
 * the layout from those arguments and then calls bindProblemSection. That method shows the
 * problems area only when the feature list holds a Problems entry and the encounter context passes
 * that activity's security check. Tapping the problems button resolves the encounter context again
 * and asks a parent fragment, or failing that the Context, acting as ComponentHost to open the
 * Problems fragment as a new workflow.
 */
package com.brivitra.patientengagement.mychartnow.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.GifView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.mychartnow.R;
import com.brivitra.patientengagement.mychartnow.models.ActivityType;
import com.brivitra.patientengagement.mychartnow.models.EncounterReason;
import com.brivitra.patientengagement.mychartnow.models.NowEncounter;
import com.brivitra.patientengagement.mychartnow.models.OnboardingInfo;

import java.util.ArrayList;

public class MyChartNowClassicHeaderFragment extends Fragment {

    /**
     * Keys under which newInstance stores the three arguments and the getters read them back; a
     * getter returns null when its key is absent.
     */
    private static final String KEY_NOW_INFO = "com.brivitra.patientengagement.mychartnow.fragments.MyChartNowClassicHeaderFragment.KEY_NOW_INFO";
    private static final String KEY_PATIENT_CONTEXT = "com.brivitra.patientengagement.mychartnow.fragments.MyChartClassicNowHeaderFragment.KEY_PATIENT_CONTEXT";
    private static final String KEY_BUTTON_PLUS_FEATURES = "com.brivitra.patientengagement.mychartnow.fragments.MyChartNowClassicHeaderFragment.KEY_BUTTON_PLUS_FEATURES";

    /**
     * Animation view from the most recent layout, kept so it can be released when a new view
     * replaces it or the fragment is destroyed.
     */
    private GifView m_headerAnimation;

    /**
     * Any argument may be null. A null info returns the layout unbound, a null patient context
     * leaves it as inflated, and a null feature list hides the problems section.
     */
    public static Fragment newInstance(PatientContext patientContext, OnboardingInfo nowInfoToDisplay, ArrayList<com.brivitra.patientengagement.mychartnow.models.Feature2> buttonPlusFeatures) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_NOW_INFO, nowInfoToDisplay);
        args.putParcelable(KEY_PATIENT_CONTEXT, patientContext);
        args.putParcelableArrayList(KEY_BUTTON_PLUS_FEATURES, buttonPlusFeatures);
        Fragment fragment = new MyChartNowClassicHeaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null when there are no arguments or the key was never stored. bindProblemSection and
     * launchProblems both search this list for a Problems entry.
     */
    @Nullable
    public ArrayList getButtonPlusFeatures() {
        ArrayList<com.brivitra.patientengagement.mychartnow.models.Feature2> buttonPlusFeatures = null;

        if (getArguments() != null && getArguments().containsKey(KEY_BUTTON_PLUS_FEATURES)) {
            buttonPlusFeatures = getArguments().getParcelableArrayList(KEY_BUTTON_PLUS_FEATURES);
        }

        return buttonPlusFeatures;
    }

    /**
     * Null when the onboarding info is absent, or when it holds no encounter.
     */
    @Nullable
    private NowEncounter getNowEncounter() {
        OnboardingInfo info = getNowInfo();
        NowEncounter encounter = null;
        if (info != null) {
            encounter = info.getEncounter();
        }
        return encounter;
    }

    /**
     * When this returns null, onCreateView returns the layout without binding anything.
     */
    @Nullable
    private OnboardingInfo getNowInfo() {
        OnboardingInfo nowInfoToDisplay = null;

        if (getArguments() != null && getArguments().containsKey(KEY_NOW_INFO)) {
            nowInfoToDisplay = getArguments().getParcelable(KEY_NOW_INFO);
        }
        return nowInfoToDisplay;
    }

    /**
     * Gets the patient context passed in the fragment arguments.
     *
     * @return The {@link PatientContext} from the arguments, or null if none was passed
     */
    @Nullable
    private PatientContext getPatientContext() {
        PatientContext patientContext = null;

        if (getArguments() != null && getArguments().containsKey(KEY_PATIENT_CONTEXT)) {
            patientContext = getArguments().getParcelable(KEY_PATIENT_CONTEXT);
        }

        return patientContext;
    }


    /**
     * The problems area appears only when all three conditions hold: the feature list has a
     * Problems entry, the encounter context passes ActivityType.Problems' security check, and the
     * encounter has at least one reason. In every other case both labels and the button are
     * hidden.
     */
    private void bindProblemSection(final View fragmentView, final PatientContext patientContext, NowEncounter nowInfoToDisplay) {
        final TextView problemLabel1 = (TextView) fragmentView.findViewById(R.id.primaryProblemLabel);
        final TextView problemLabel2 = (TextView) fragmentView.findViewById(R.id.secondaryProblemLabel);
        final Button problemButton = (Button) fragmentView.findViewById(R.id.problemButton);
        boolean shouldShowProblems = false;
        // Null when the patient context or the encounter is missing, which leaves
        // shouldShowProblems false.
        EncounterContext encounterContext = getEncounterContext();

        ArrayList<com.brivitra.patientengagement.mychartnow.models.Feature2> buttonPlusFeatures = getButtonPlusFeatures();
        if (buttonPlusFeatures != null && encounterContext != null) {
            // Only the first Problems entry is considered; its security result decides visibility.
            for(com.brivitra.patientengagement.mychartnow.models.Feature2 feature: buttonPlusFeatures) {
                if (feature.getActivity().equals(ActivityType.Problems)) {
                    shouldShowProblems = ActivityType.Problems.hasSecurityForEncounter(encounterContext);
                    break;
                }
            }
        }

        // No null check on nowInfoToDisplay is needed, because onCreateView calls this method only
        // after confirming that the encounter is non-null.
        ArrayList<EncounterReason> encounterReasons = nowInfoToDisplay.getEncounterReasons();

        if (shouldShowProblems && (encounterReasons != null) && (!encounterReasons.isEmpty())) {

            problemButton.setVisibility(View.VISIBLE);

            // Callback enter and exit bracket the click for Dynatrace; the finally block keeps
            // exit paired with enter even if launchProblems throws.
            problemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Callback.onClick_enter(v);
                    try {
                        launchProblems();
                    } finally {
                        Callback.onClick_exit();
                    }
                }
            });

            Person patient = patientContext.getPatient();
            String patientNickname = patient != null ? patient.getNickname() : null;
            String eventReasonName = null;

            // A principal reason is named with its own string. Without one, the first reason is
            // used with the nonprincipal string.
            for (EncounterReason curReason : encounterReasons) {
                if (curReason.isPrincipal()) {
                    eventReasonName = curReason.getName();
                    break;
                }
            }

            String primaryLabel = null;

            // The label has four cases. A proxy with a nickname gets the bidi-aware proxy string
            // naming both the patient and the reason; everyone else gets the plain string. With no
            // Context the proxy label stays empty, and it is hidden further down.
            if (eventReasonName != null) {
                if (patientContext.isPatientProxy() && !StringUtils2.isNullOrWhiteSpace(patientNickname)) {
                    if (getContext() != null) {
                        primaryLabel = StringUtils2.getBidiStringFromResources(getContext(), R.string.wp_now_problem_label_one_problem_name_proxy, patientNickname, eventReasonName);
                    } else {
                        primaryLabel = "";
                    }
                } else {
                    primaryLabel = getString(R.string.wp_now_problem_label_one_problem_name, eventReasonName);
                }
            } else {
                if (patientContext.isPatientProxy() && !StringUtils2.isNullOrWhiteSpace(patientNickname)) {
                    if (getContext() != null) {
                        primaryLabel = StringUtils2.getBidiStringFromResources(getContext(), R.string.wp_now_problem_label_one_problem_name_proxy, patientNickname, encounterReasons.get(0).getName());
                    } else {
                        primaryLabel = "";
                    }
                } else {
                    primaryLabel = getString(R.string.wp_now_problem_label_one_problem_nonprincipal_name, encounterReasons.get(0).getName());
                }
            }

            // The count covers the reasons beyond the one in the primary label. With 3 reasons,
            // both the plural quantity and the inserted text are 2; with 1 reason the label stays
            // empty.
            String secondaryLabel = "";
            if(encounterReasons.size() > 1) {
                secondaryLabel = getResources().getQuantityString(R.plurals.wp_now_problem_label_multiple_problems, encounterReasons.size() - 1, Integer.toString(encounterReasons.size() - 1));
            }


            // A blank label is hidden rather than shown as an empty line.
            problemLabel1.setVisibility(StringUtils2.isNullOrWhiteSpace(primaryLabel) ? View.GONE : View.VISIBLE);
            problemLabel2.setVisibility(StringUtils2.isNullOrWhiteSpace(secondaryLabel) ? View.GONE : View.VISIBLE);
            problemLabel1.setText(primaryLabel);
            problemLabel2.setText(secondaryLabel);

            // The brand colour reaches the first label and the button text only when the
            // organisation has a theme; the second label keeps its layout colour.
            if (patientContext.getOrganization() != null && patientContext.getOrganization().getTheme() != null) {
                IPETheme theme = patientContext.getOrganization().getTheme();
                problemLabel1.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
                problemButton.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
            }
            // The background colour is set whether or not a theme exists.
            problemButton.setBackgroundColor(getResources().getColor(R.color.wp_VeryLightGrey));
            problemButton.setText(R.string.wp_now_problem_button_label);
            // A proxy with a nickname gets a hint naming the patient; all others get the generic
            // hint.
            String buttonAccessibilityHint = patientContext.isPatientProxy() && !StringUtils2.isNullOrWhiteSpace(patientNickname)
                    ? getString(R.string.wp_now_problem_button_acc_hint_proxy, patientNickname)
                    : getString(R.string.wp_now_problem_button_acc_hint);
            problemButton.setHint(buttonAccessibilityHint);
        } else {
            problemLabel1.setVisibility(View.GONE);
            problemLabel2.setVisibility(View.GONE);
            problemButton.setVisibility(View.GONE);
        }
    }

    /**
     * Asks SessionManager on every call instead of caching the result, passing the organisation,
     * user and patient from the patient context together with the current encounter. Returns null
     * if either argument is missing.
     */
    private EncounterContext getEncounterContext() {
        EncounterContext encounterContext = null;
        PatientContext patientContext = getPatientContext();
        NowEncounter encounter = getNowEncounter();
        if (patientContext != null && encounter != null) {
            encounterContext = SessionManager.get()
                    .getContext(patientContext.getOrganization(), patientContext.getUser(), patientContext.getPatient(), getNowEncounter());
        }
        return encounterContext;
    }

    /**
     * Called from the problems button. Does nothing unless the patient context, the encounter
     * context and the Context are all present.
     */
    private void launchProblems() {
        PatientContext patientContext = getPatientContext();
        EncounterContext encounterContext = getEncounterContext();
        Context context = getContext();
        if (patientContext != null && encounterContext != null && context != null) {
            // Default title for the launched screen, replaced by the display name of the first
            // Problems entry in the feature list when one exists.
            String displayName = ActivityType.Problems.getDefaultName(context, patientContext);
            ArrayList<com.brivitra.patientengagement.mychartnow.models.Feature2> buttonPlusFeatures = getButtonPlusFeatures();
            if (buttonPlusFeatures != null) {
                for(com.brivitra.patientengagement.mychartnow.models.Feature2 feature: buttonPlusFeatures) {
                    if (feature.getActivity().equals(ActivityType.Problems)) {
                        displayName = feature.getDisplayName(context, patientContext);
                        break;
                    }
                }
            }
            Fragment problemsFragment = ActivityType.Problems.getLaunchFragment(patientContext, encounterContext, context, displayName);
            if (problemsFragment != null) {
                ComponentHost componentHost;
                // Prefers a parent fragment that implements ComponentHost, then the Context; when
                // neither does, the launch is dropped silently.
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
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the framework adds the returned view to the container.
        View fragmentView = inflater.inflate(R.layout.wp_mychart_now_classic_header_fragment, container, false);
        OnboardingInfo nowInfoToDisplay = getNowInfo();
        if (nowInfoToDisplay == null) {
            return fragmentView;
        }
        NowEncounter encounter = getNowEncounter();
        PatientContext patientContext = getPatientContext();
        Context context = getContext();
        // Every binding below needs the encounter, the patient context and a Context; if any of
        // them is missing, the layout stays as inflated.
        if (encounter != null && patientContext != null && context != null) {
            //set up the title
            TextView titleTextView = (TextView) fragmentView.findViewById(R.id.encounterTitle);
            // Balanced breaking with normal hyphenation spreads a long title evenly over its
            // lines.
            titleTextView.setBreakStrategy(Layout.BREAK_STRATEGY_BALANCED);
            titleTextView.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL);
            titleTextView.setText(encounter.getShortDescription(context, getPatientContext()));

            //set up the icon
            ImageView headerImage = (ImageView) fragmentView.findViewById(R.id.nowHeaderImage);

            // Whether the icon shows depends on the encounter's icon resource being non-zero, but
            // the image drawn comes from the context type's header icon.
            if (encounter.getIconRes() != 0) {
                headerImage.setImageResource(nowInfoToDisplay.getNowContextType().getHeaderIcon());
            } else {
                headerImage.setVisibility(View.GONE);
            }

            // The same brand colour tints both the title text and the header icon.
            if (patientContext.getOrganization() != null && patientContext.getOrganization().getTheme() != null) {
                int headerTextColor = patientContext.getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR);
                titleTextView.setTextColor(headerTextColor);
                headerImage.setColorFilter(headerTextColor);
            }

            //set up the start and end date icons
            ImageView startDateImage = (ImageView) fragmentView.findViewById(R.id.startDateImage);
            startDateImage.setImageResource(nowInfoToDisplay.getNowContextType().getStartDateIcon());

            ImageView endDateImage = (ImageView) fragmentView.findViewById(R.id.endDateImage);
            endDateImage.setImageResource(nowInfoToDisplay.getNowContextType().getEndDateIcon());

            //set up the start date container
            View startDateContainer = fragmentView.findViewById(R.id.startDateContainer);
            CharSequence formattedStartDate = encounter.getStartDateText(getContext());

            // A blank start date hides the whole container, label included.
            if (!StringUtils2.isNullOrWhiteSpace(formattedStartDate)) {
                TextView nowStartLabel = (TextView) fragmentView.findViewById(R.id.startHeaderLabel);
                // The false variant is the visible label; the true variant becomes the content
                // description read by accessibility services.
                nowStartLabel.setText(nowInfoToDisplay.getNowContextType().getStartDateLabel(context, false));
                nowStartLabel.setContentDescription(nowInfoToDisplay.getNowContextType().getStartDateLabel(context, true));

                TextView nowStartDateText = (TextView) fragmentView.findViewById(R.id.startDateLabel);
                nowStartDateText.setText(formattedStartDate);
                startDateContainer.setVisibility(View.VISIBLE);
            } else {
                startDateContainer.setVisibility(View.GONE);
            }

            View endDateContainer = fragmentView.findViewById(R.id.endDateContainer);
            // The end date follows the same rule as the start date.
            CharSequence formattedEndDate = encounter.getEndDateText(getContext());

            if (!StringUtils2.isNullOrWhiteSpace(formattedEndDate)) {
                TextView nowEndLabel = (TextView) fragmentView.findViewById(R.id.endHeaderLabel);
                nowEndLabel.setText(nowInfoToDisplay.getNowContextType().getEndDateLabel(context, false));
                nowEndLabel.setContentDescription(nowInfoToDisplay.getNowContextType().getEndDateLabel(context, true));

                TextView nowEndDateText = (TextView) fragmentView.findViewById(R.id.endDateLabel);
                nowEndDateText.setText(formattedEndDate);
                endDateContainer.setVisibility(View.VISIBLE);
            } else {
                endDateContainer.setVisibility(View.GONE);
            }

            // Passes the encounter and patient context that were already checked for null above.
            bindProblemSection(fragmentView, patientContext, encounter);

            //Load and play the header background animation.
            int headerAnimationId = encounter.getNowContextType().getHeaderBackgroundAnimation();
            // m_headerAnimation outlives the view, so when the view is recreated for the same
            // fragment, the GifView from the previous layout is released before the new one
            // replaces it.
            if (m_headerAnimation != null) {
                m_headerAnimation.release();
            }
            m_headerAnimation = (GifView) fragmentView.findViewById(R.id.headerBackgroundAnimation);
            // Preloads the single animation supplied by the context type, then starts playing it.
            m_headerAnimation.preloadGifResources(new int[]{headerAnimationId});
            m_headerAnimation.playGifResource(headerAnimationId, -1);
        }

        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the last animation view; onCreateView already released any earlier ones.
        if (m_headerAnimation != null) {
            m_headerAnimation.release();
        }
    }
}
