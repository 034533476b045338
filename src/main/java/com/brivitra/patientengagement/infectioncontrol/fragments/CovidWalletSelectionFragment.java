/*
 * Runs a three-page onboarding flow for exporting COVID records to a health wallet: a
 * WalletExportFragment, a CovidWalletRequiredFragment, and a CovidWalletSelectionFragment2.
 * newInstance stores the patient context under a literal key and the selection inputs under this
 * class's keys. onCreate restores the inputs, and addFragmentsToViewPager builds the pages, giving
 * each one the onboarding view as its listener or navigator. Back presses that the base class does
 * not handle close the pager, and every dismissal clears temporary file directories.
 */
package com.brivitra.patientengagement.infectioncontrol.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.onboarding.OnboardingFragment;
import com.brivitra.patientengagement.core.onboarding.OnboardingPageFragment;
import com.brivitra.patientengagement.core.onboarding.OnboardingView;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.file.FileUtil;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatus;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlHelper;

import java.util.ArrayList;
import java.util.HashSet;

public class CovidWalletSelectionFragment extends OnboardingFragment {

    /**
     * Each key is prefixed with the class path so it stays distinct from the literal user context
     * key in the same bundle.
     */
    private static final String KEY_AVAILABLE_HEALTH_CARDS = ".infectioncontrol.CovidWalletSelectionFragment.KEY_AVAILABLE_HEALTH_CARDS";
    private static final String KEY_VACCINE_ORG = ".infectioncontrol.CovidWalletSelectionFragment.KEY_VACCINE_ORG";
    private static final String KEY_TEST_RESULT_ORG = ".infectioncontrol.CovidWalletSelectionFragment.KEY_TEST_RESULT_ORG";
    private static final String KEY_COVID_STATUS = ".infectioncontrol.CovidWalletSelectionFragment.KEY_COVID_STATUS";

    public HashSet<InfectionControlHelper.InfectionControlCategory> availableHealthCards;
    public PEOrganizationInfo vaccineOrganization;
    public PEOrganizationInfo testResultOrganization;
    public CovidStatus covidStatus;

    public static CovidWalletSelectionFragment newInstance(@NonNull PatientContext patientContext,
                                                           @NonNull HashSet<InfectionControlHelper.InfectionControlCategory> availableHealthCards,
                                                           @Nullable PEOrganizationInfo vaccineOrganization,
                                                           @Nullable PEOrganizationInfo testResultOrganization,
                                                           @Nullable CovidStatus covidStatus) {
        CovidWalletSelectionFragment fragment = new CovidWalletSelectionFragment();
        Bundle arguments = new Bundle();
        // This key is a literal string rather than a constant; the pages later read the context
        // from super.userContext and cast it to PatientContext.
        arguments.putParcelable("ONBOARDING.KEY_USER_CONTEXT", patientContext);
        arguments.putSerializable(KEY_AVAILABLE_HEALTH_CARDS, availableHealthCards);
        arguments.putParcelable(KEY_VACCINE_ORG, vaccineOrganization);
        arguments.putParcelable(KEY_TEST_RESULT_ORG, testResultOrganization);
        arguments.putSerializable(KEY_COVID_STATUS, covidStatus);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void addFragmentsToViewPager(OnboardingView onboardingView) {
        ArrayList<Fragment> fragments = new ArrayList<>();

        // Of the three pages, only the first is given the component host.
        OnboardingPageFragment fragment = WalletExportFragment.newInstance((PatientContext)super.userContext, true, false);
        fragment.setListener(onboardingView);
        fragment.setComponentHost(super.componentHost);
        fragments.add(fragment);

        // covidStatus may be null, since newInstance accepts null; no wallet link is passed then.
        CovidWalletRequiredFragment phnFragment = CovidWalletRequiredFragment.newInstance((PatientContext)super.userContext, true, false, covidStatus != null ? covidStatus.getHealthWalletLink() : null);
        // Setting the listener here, before the page creates its view, stops
        // CovidWalletRequiredFragment from falling back to a parent-supplied listener.
        phnFragment.setListener(onboardingView);
        fragments.add(phnFragment);

        CovidWalletSelectionFragment2 selectionFragment = CovidWalletSelectionFragment2.newInstance((PatientContext)
                        super.userContext, true, true, availableHealthCards, vaccineOrganization, testResultOrganization, covidStatus);
        // This page is given the onboarding view through setOnboardingNavigator rather than
        // setListener.
        selectionFragment.setOnboardingNavigator(onboardingView);
        fragments.add(selectionFragment);

        // The order of the list sets the page order: export, then the required-wallet explanation,
        // then selection.
        onboardingView.setAdapterFragmentList(fragments);
    }

    @Override
    public boolean handleBackNavigation() {

        // Whenever the base class does not handle a back press, the pager is dismissed with false.
        // The method always returns true, so back is always consumed here.
        if (!super.handleBackNavigation()) {
            onboardingView.dismissPager(false);
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always stores this key, even with a null organization, so instances built
        // through it always read all four fields. The set cast is unchecked and relies on
        // newInstance having stored a HashSet.
        if (getArguments() != null && getArguments().containsKey(KEY_VACCINE_ORG)) {
            vaccineOrganization = getArguments().getParcelable(KEY_VACCINE_ORG);
            testResultOrganization = getArguments().getParcelable(KEY_TEST_RESULT_ORG);
            covidStatus = (CovidStatus) getArguments().getSerializable(KEY_COVID_STATUS);
            availableHealthCards = (HashSet<InfectionControlHelper.InfectionControlCategory>)getArguments().getSerializable(KEY_AVAILABLE_HEALTH_CARDS);
        }
    }

    @Override
    public void onboardingDismissed(boolean userInitiated) {
        // Temporary directories are cleared before the base class handles the dismissal, whatever
        // the value of userInitiated.
        FileUtil.clearTempDirectories(getContext());
        super.onboardingDismissed(userInitiated);
    }
}
