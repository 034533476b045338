/*
 * Declares callbacks a screen implements so other code can toggle the continue button, set the
 * title and record analytics.
 */
package org.kp.m.rxtransfer.utils;

public interface RxTransferScreenCallback {
    void updateContinueButtonStatus(boolean enableStatus, String accessibilityTemplate, String name);

    void updateScreenTitle(String expectedTitle);

    void recordAnalyticsScreenView(String trackScreenHelpMedicationTransferScreen);

    void recordAnalyticsEvent(String trackHelpPrescriptionClicked);
}
