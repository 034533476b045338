package org.kp.m.finddoctor.presentation.presenter;

import android.content.Context;

import org.kp.m.finddoctor.model.EmpanelmentDetails;
import org.kp.m.finddoctor.model.EmpanelmentError;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;

/**
 * Screen driven by SelectDoctorPresenterImpl. The presenter checks isFinishing before delivering
 * most asynchronous results.
 */
@SuppressWarnings("PMD.DataClass")
public interface SelectDoctorView {
    /**
     * Show contents of the view.
     */
    void showLayout(boolean show);

    /**
     * Show/Hide the loading icon.
     */
    void showLoading(boolean show);

    /**
     * Navigates user to login
     */
    void navigateToInterimLogin(NavigationDestination.LaunchDestination.LaunchLogin loginLaunch);

    /**
     * Navigates back
     */
    void navigateBack();

    /**
     * Navigate to Proxy Kana Form
     */
    void navigateToProxyKanaFormPage();

    /**
     * Supplies the context the presenter uses for resource strings and for starting fetch, submit
     * and proxy requests.
     */
    Context getContext();

    /**
     * Show the confirm selection dialog
     */
    void showConfirmSelectionDialog();

    @SuppressWarnings("PMD.DataflowAnomalyAnalysis")
    void showEmpanelmentDetails(EmpanelmentDetails empanelmentDetails);

    /**
     * Called after a successful submission, once the submit result is stored in FindDoctorCache.
     */
    void navigateToConfirmationPage();

    void navigateToSwitchDoctorPage();

    /**
     * Shown for submit failures other than NO_INTERNET.
     */
    void displayRetryDialog();

    void displayErrorDialog(EmpanelmentError empanelmentError);

    void displayErrorDialog(KpError kpError, boolean invalidateDB);

    void displayErrorDialog(HttpError httpError, boolean invalidateDB);

    /**
     * This method shows unauthorized view
     */
    void showUnauthorizedView();

    /**
     * Check if the activity is in finishing state.
     *
     * @return true if activity is finishing
     */
    boolean isFinishing();
}
