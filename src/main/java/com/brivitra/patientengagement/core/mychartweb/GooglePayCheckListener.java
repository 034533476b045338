package com.brivitra.patientengagement.core.mychartweb;

/**
 * Listener notified when a Google Pay availability check completes.
 * The boolean value passed to the listener indicates whether Google Pay is available.
 */
public interface GooglePayCheckListener {
    /**
     * The result is a primitive boolean, so it is never null.
     */
    public void onGooglePayCheckComplete(boolean result);
}
