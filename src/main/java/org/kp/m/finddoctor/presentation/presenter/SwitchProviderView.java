package org.kp.m.finddoctor.presentation.presenter;

import android.content.Context;

import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;

/**
 * What SwitchProviderPresenter needs from its screen: error and retry dialogs, loading state, the
 * confirm dialog, navigation to confirmation, and a Context.
 */
public interface SwitchProviderView {
    void displayErrorDialog(HttpError code);

    void displayErrorDialog(KpError kpError);

    void displayRetryDialog();

    void navigateToConfirmationPage();

    Context getContext();

    void showLoading(boolean isLoading);

    void showConfirmSelectionDialog();
}
