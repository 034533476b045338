package com.brivitra.patientengagement.authentication.interfaces;

/**
 * The screen hosting a two-factor workflow; told when the workflow ends.
 */
public interface AuthenticationHost {
    /**
     * @param twoFactorWorkflowComplete whether the workflow finished successfully
     * @param userCanceled whether the user left the workflow (pressed back)
     */
    void finishWithResult(boolean twoFactorWorkflowComplete, boolean userCanceled);
}
