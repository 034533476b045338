package org.kp.m.finddoctor.presentation.presenter;

import android.content.Context;

import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;

/**
 * What ReviewPresenter needs from its screen: loading state, retry and error dialogs, navigation
 * to confirmation or edit pages, and a Context for submission.
 */
public interface ReviewView {
    void navigateToConfirmationPage();

    void showLoading(boolean isLoading);

    void displayRetryDialog();

    void displayErrorDialog(KpError kpError);

    void displayErrorDialog(HttpError httpError);

    Context getContext();

    void navigateToAdditionalInfoEditPage();

    void navigateToContactInfoEditPage();
}
