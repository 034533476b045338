package com.brivitra.patientengagement.infectioncontrol.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.onboarding.OnboardingFragment;
import com.brivitra.patientengagement.core.onboarding.OnboardingNavigationControlView;
import com.brivitra.patientengagement.core.onboarding.OnboardingNavigationListener;
import com.brivitra.patientengagement.core.onboarding.OnboardingPagerListener;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority;
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlHelper;

/**
 * Onboarding confirmation fragment, displaying Covid prelogin information.
 */
public class CovidOnboardingConfirmationFragment extends Fragment implements OnboardingNavigationListener {
    public PatientContext patientContext;
    /**
     * Defaults used when no arguments are set. If arguments exist but a key is missing, getBoolean
     * yields false instead.
     */
    public boolean canGoBack = true;
    public boolean isLast = false;
    public TextView overviewTitleView;
    public TextView overviewText;
    public TextView overviewTestsText;
    public TextView overviewVaccsText;
    public TextView overviewDemographicsText;
    public TextView lostDeviceText;
    public ComponentHost componentHost;
    public OnboardingNavigationControlView navigationControl;
    public OnboardingPagerListener pagerListener;
    public LinearLayout testsRow;
    public View rootView;

    /**
     * Creates a new instance of this fragment.
     *
     * @param patientContext user context data
     * @param canGoBack      boolean if the fragment should be able to navigate backwards
     * @param isLast         boolean if it is the last fragment in the onboarding pager
     * @return A new instance of CovidOnboardingConfirmationFragment
     */
    public static CovidOnboardingConfirmationFragment newInstance(PatientContext patientContext, boolean canGoBack, boolean isLast) {
        CovidOnboardingConfirmationFragment fragment = new CovidOnboardingConfirmationFragment();
        Bundle args = new Bundle();
        args.putParcelable("Onboarding_PatientContext", patientContext);
        args.putBoolean("Onboarding_CanGoBack", canGoBack);
        args.putBoolean("Onboarding_IsLast", isLast);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Method used to read the arguments passed in.
     * Pulls out PatientContext, if it can go back and if it is the last checks.
     * The keys for the respective values are "Onboarding_CanGoBack" (boolean),
     * "Onboarding_IsLast" (boolean), "Onboarding_PatientContext" (PatientContext)
     */
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            patientContext = args.getParcelable("Onboarding_PatientContext");
            canGoBack = args.getBoolean("Onboarding_CanGoBack");
            isLast = args.getBoolean("Onboarding_IsLast");
        }
    }

    /**
     * Gets the appropriate title for the enable button
     *
     * @return String for the button title
     */
    public String getEnableButtonTitle() {
        return getResources().getString(R.string.wp_infection_control_prelogin_onboarding_confirmation_enable_button);
    }

    /**
     * Bind text to the text views and other UI elements and adjust the theme colors
     *
     * @param view The root view of this fragment
     */
    public void onViewReady(View view) {
        // readArguments must run first. applyTheme, the lab-details check, and later the
        // navigation setup all use patientContext and the flags.
        readArguments();
        bindOverviewText();
        applyTheme(view);
        //hide the tests row if lab details can't be viewed
        if (!InfectionControlHelper.canViewLabDetails(patientContext)) {
            testsRow.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the colors for the views per the theme
     *
     * @param view The root view of this fragment
     */
    public void applyTheme(View view) {
        // There is no fallback theme: without an organization or theme, the layout colors stay.
        IPETheme theme;
        if (patientContext == null || patientContext.getOrganization() == null) {
            return;
        }
        theme = patientContext.getOrganization().getTheme();
        if (theme == null) {
            return;
        }
        view.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        overviewTitleView.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
    }

    /**
     * Sets the component host for the onboarding fragment
     *
     * @param componentHost user component host
     */
    public void setComponentHost(ComponentHost componentHost) {
        this.componentHost = componentHost;
    }

    /**
     * Sets the pager listener for the onboarding fragment
     *
     * @param pagerListener reference to pager listener
     */
    public void setPagerListener(OnboardingPagerListener pagerListener) {
        this.pagerListener = pagerListener;
    }

    /**
     * The action button is the enable choice, so the pager is dismissed with true.
     */
    @Override
    public void actionTapped() {
        if (pagerListener != null) {
            pagerListener.dismissPager(true);
        }
    }

    @Override
    public void backTapped() {
        if (pagerListener != null) {
            pagerListener.back();
        }
    }

    /**
     * On the last page, Next is the decline button and dismisses with false. Elsewhere it moves to
     * the next page.
     */
    @Override
    public void nextTapped() {
        if (pagerListener != null) {
            if (isLast) {
                pagerListener.dismissPager(false);
            } else {
                pagerListener.next();
            }
        }
    }

    @Override
    public void playTapped() {
        //no OP, Placeholder function
    }

    /**
     * Gets the appropriate title for the decline button
     *
     * @return String for the button title
     */
    public String getDeclineButtonTitle() {
        return getResources().getString(R.string.wp_infection_control_prelogin_onboarding_confirmation_decline_button);
    }

    /**
     * Gets the type of the primary button
     *
     * @return The action button type
     */
    public OnboardingNavigationControlView.OnboardingNavButtonType getPrimaryButtonType() {
        return OnboardingNavigationControlView.OnboardingNavButtonType.ACTION;
    }

    /**
     * Sets and formats the strings in the overview section
     */
    public void bindOverviewText() {
        overviewTitleView.setText(R.string.wp_infection_control_prelogin_onboarding_confirmation_overview_title);
        overviewText.setText(R.string.wp_infection_control_prelogin_onboarding_confirmation_overview_intro_text);
        overviewTestsText.setText(R.string.wp_infection_control_prelogin_onboarding_confirmation_overview_tests_item);
        overviewVaccsText.setText(R.string.wp_infection_control_prelogin_onboarding_confirmation_overview_vaccs_item);
        overviewDemographicsText.setText(R.string.wp_infection_control_prelogin_onboarding_confirmation_overview_demo_item);
        //unlink strings to adjust
        String[] stringsToReplace = new String[3];
        stringsToReplace[0] = getResources().getString(R.string.wp_infection_control_prelogin_onboarding_confirmation_lost_device_mobile_unlink);
        // The lost-device text is only built when the session has an organization. Otherwise the
        // layout text stays.
        if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null) {
            stringsToReplace[1] = SessionManager.get().getContext().getOrganization().getCustomString(getContext(), IPEOrganization.OrganizationCustomString.COVID_ACTIVITY_TITLE);
            stringsToReplace[2] = SessionManager.get().getContext().getOrganization().getCustomString(getContext(), IPEOrganization.OrganizationCustomString.SHARE_MY_RECORD);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            CharSequence resultantStrings;
            CharacterStyle[] spansToUse1 = new CharacterStyle[1];
            spansToUse1[0] = boldSpan;
            CharacterStyle[] spansToUse2 = new CharacterStyle[1];
            // Each placeholder needs its own span object, because one span instance can be
            // attached to a Spannable only once. wrap gives a distinct object with the same bold
            // style.
            spansToUse2[0] = CharacterStyle.wrap(spansToUse1[0]);
            CharacterStyle[] spansToUse3 = new CharacterStyle[1];
            spansToUse3[0] = CharacterStyle.wrap(spansToUse2[0]);
            resultantStrings = UiHelpers.formatStrings(getContext(),
                    stringsToReplace,
                    R.string.wp_infection_control_prelogin_onboarding_confirmation_lost_device_text,
                    new CharacterStyle[][]{spansToUse1, spansToUse2, spansToUse3});
            lostDeviceText.setText(resultantStrings);
        }
        rootView.requestLayout();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.covid_onboarding_prelogin_confirmation, container, false);
        testsRow = rootView.findViewById(R.id.covid_onboarding_prelogin_confirmation_tests_row);
        overviewTitleView = rootView.findViewById(R.id.covid_onboarding_prelogin_confirmation_overview_title);
        overviewText = rootView.findViewById(R.id.covid_onboarding_prelogin_confirmation_overview_text);
        overviewTestsText = rootView.findViewById(R.id.covid_onboarding_prelogin_confirmation_overview_tests);
        overviewVaccsText = rootView.findViewById(R.id.covid_onboarding_prelogin_confirmation_overview_vaccs);
        overviewDemographicsText = rootView.findViewById(R.id.covid_onboarding_prelogin_confirmation_overview_demographics);
        lostDeviceText = rootView.findViewById(R.id.covid_onboarding_prelogin_confirmation_lost_text);
        navigationControl = rootView.findViewById(R.id.covid_onboarding_prelogin_confirmation_control);
        //if no pager listener was set, take it from the parent OnboardingFragment's view
        if (pagerListener == null && getParentFragment() instanceof OnboardingFragment) {
            setPagerListener((OnboardingPagerListener) ((OnboardingFragment) getParentFragment()).getOnboardingView());
        }
        // Must run before the navigation setup below, which reads patientContext, isLast and
        // canGoBack.
        onViewReady(rootView);
        //setup nav button
        navigationControl.setUpContent(patientContext, this);
        navigationControl.setPrimaryButton(getPrimaryButtonType());
        //use the decline title on the last page
        if (isLast) {
            navigationControl.setNextTitle(getDeclineButtonTitle());
        }
        navigationControl.setNextButtonStyle(ButtonPriority.SECONDARY, ButtonTone.NEUTRAL);
        if (!canGoBack) {
            navigationControl.hideBack();
        }
        //set title and show button if not null or empty
        if (!StringUtils2.isNullOrWhiteSpace(getEnableButtonTitle())) {
            navigationControl.setActionTitle(getEnableButtonTitle());
            navigationControl.showAction();
        }
        return rootView;
    }
}
