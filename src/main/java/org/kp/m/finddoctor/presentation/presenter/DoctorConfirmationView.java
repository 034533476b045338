package org.kp.m.finddoctor.presentation.presenter;

import org.kp.m.finddoctor.presentation.view.viewmodel.DoctorConfirmationViewModel;

/**
 * Screen contract driven by DoctorConfirmationPresenter; the three navigate methods differ only in
 * which GMW flag they pass.
 */
public interface DoctorConfirmationView {
    /**
     * This method will populate success page UI with the doctor selection details
     */
    @SuppressWarnings("PMD.DataflowAnomalyAnalysis")
    void displayConfirmation(DoctorConfirmationViewModel viewModel);

    /**
     * Plain route, used when neither GMW flag is set.
     */
    void navigateToSearchDoctor();

    /**
     * This method will be used to navigate to SearchDoctor screen with the GMW parameter
     */
    void navigateToSearchDoctorWithGMWParam();

    /**
     * This method will be used to navigate to SearchDoctor screen with the GMW PCP for child parameter
     */
    void navigateToSearchDoctorWithGmwPCPForChildParam();
}
