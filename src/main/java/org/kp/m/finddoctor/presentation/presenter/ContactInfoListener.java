/*
 * Callbacks a contact-information screen sends to its presenter: button presses, view readiness
 * with a relationship id and update flag, and provider image requests.
 */
package org.kp.m.finddoctor.presentation.presenter;

import android.view.View;

import org.kp.m.finddoctor.util.ResourceLoadListener;

public interface ContactInfoListener {
    void onContinueClicked();

    void onUpdateClicked();

    void onCancelClicked();

    void onViewReady(String relId, boolean updateVisible);

    void onFetchProviderImage(View view, String imageURL, ResourceLoadListener resourceLoadListener);
}
