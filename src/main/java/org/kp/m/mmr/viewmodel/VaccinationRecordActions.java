/*
 * Callbacks for the download and call-for-assistance buttons.
 */
package org.kp.m.mmr.viewmodel;

public interface VaccinationRecordActions {
    void onDownloadButtonClick();

    void onCallForAssistanceButtonClicked();
}
