package org.kp.m.finddoctor.presentation.presenter;

import android.view.View;

import org.kp.m.finddoctor.util.ResourceLoadListener;

/**
 * Events a switch-provider screen sends: view ready, continue, confirm-dialog accept or cancel
 * with a type code, resend or cancel after failure, and image requests.
 */
public interface SwitchProviderListener {
    void onViewReady();

    void onContinuePressed();

    void onConfirmationDialogAccepted(String typeCode);

    void onConfirmationDialogCancel();

    void onResendSubmitEmpanelment(String typeCode);

    void onCancelResendSubmitEmpanelment();

    void onFetchProviderImage(View view, String imageURL, ResourceLoadListener resourceLoadListener);
}
