package org.kp.m.login.pemdashboard.view;

/**
 * Dialog listener for the PEM dashboard
 */
public interface PEMDashboardDialogListener {



    /**
     * When user clicks on the positive button
     */
    void onPositiveButtonClick();

    /**
     * When user clicks on the negative button
     */
    void onNegativeButtonClick();
}
