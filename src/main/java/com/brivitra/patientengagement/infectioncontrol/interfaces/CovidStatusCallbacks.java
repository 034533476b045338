package com.brivitra.patientengagement.infectioncontrol.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.infectioncontrol.models.CovidStatus;
import com.brivitra.patientengagement.infectioncontrol.models.ScreeningSubmission;
import com.brivitra.patientengagement.infectioncontrol.models.TestResult;

/**
 * What the COVID status views ask of the screen that hosts them.
 */
public interface CovidStatusCallbacks {
    /** Shows the status's QR codes. */
    void openCovidDetails();

    /** Opens the questionnaire where vaccine details are entered. */
    void openInfoLink();

    /** Opens the screening a submission belongs to. */
    void openDeepLink(@NonNull ScreeningSubmission status);

    /** Asks for the sign-in that the pre-login status preview needs. */
    void showRestrictedPrompt();

    /** Opens the screening questionnaire link. */
    void openAlternateLink();

    /** Opens the pre-login onboarding. */
    void openOnboarding();

    /** Tells the user the pre-login banner was dismissed. */
    void showDismissedToast();

    void showShareDialog();

    /** A view changed the status (null: reload it). */
    void onStatusLoaded(@Nullable CovidStatus covidStatus);

    void openTestResult(@NonNull TestResult testResult);
}
