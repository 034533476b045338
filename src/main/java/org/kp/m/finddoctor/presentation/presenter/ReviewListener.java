package org.kp.m.finddoctor.presentation.presenter;

import android.view.View;

import org.kp.m.finddoctor.util.ResourceLoadListener;

/**
 * Events the proxy empanelment review screen sends: submit, retry-dialog resend or cancel, edit
 * links, view readiness, and provider image requests.
 */
public interface ReviewListener {
    void onSubmitClicked();

    void onClickResendRetryDilog();

    void onClickCancelRetryDilog();

    void onAdditionalInfoEditClicked();

    void onContactInfoEditClicked();

    void onViewReady(String relId);

    void onFetchProviderImage(View view, String imageURL, ResourceLoadListener resourceLoadListener);
}
