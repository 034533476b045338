package org.kp.kpsecurity.fingerprint;

/**
 * Fingerprint callbacks.
 */
public interface FingerprintCallback {

    /**
     * Called when authentication succeeds.
     */
    void onAuthenticated();

    /**
     * Called when authentication fails.
     */
    void onAuthenticationFailed();

    /**
     * Called when an error occurs.
     */
    void onError(FingerprintUIHandler.FingerPrintFailure fingerPrintFailure);

    /**
     * Delivers a help id together with its message text, unlike onError, which takes a failure
     * value.
     */
    void onHelp(int helpId, CharSequence helpString);
}
