package org.kp.mdk.kpmario.library.environment.picker;

/**
 * Callback for handling the click of the Try Again button.
 */
public interface TryAgainClickListener {
    void onTryAgainClicked();
}
