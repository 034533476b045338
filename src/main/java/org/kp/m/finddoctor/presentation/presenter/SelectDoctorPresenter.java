/*
 * Declares the actions the select-doctor screen sends to its presenter: first load, continue with
 * a chosen proxy, results of the confirmation and resend dialogs, teardown, and provider image
 * loading.
 */
package org.kp.m.finddoctor.presentation.presenter;

import android.view.View;

import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.finddoctor.util.ResourceLoadListener;

public interface SelectDoctorPresenter {
    void onViewReady();

    void onContinuePressed(Proxy proxy);

    void onConfirmationDialogCancel();

    void onConfirmationDialogAccepted();

    void onResendSubmitEmpanelment();

    void onCancelResendSubmitEmpanelment();

    void onDestroy();

    void onFetchProviderImage(View imageView, String rawPalUrl, ResourceLoadListener imageListener);
}
