/*
 * Declares the callbacks a contact-information screen sends to its presenter: the view being ready
 * for a relationship id and update mode, edits to the email, phone and extension fields, and
 * cancel, continue and update presses.
 */
package org.kp.m.finddoctor.presentation.presenter;

@SuppressWarnings("PMD.DataClass")
public interface ContactInfoPresenter {
    void onViewReady(String relId, boolean isUpdate);

    void onCancelPressed();

    void continuePressed();

    void onEmailAddressUpdated(String emailAddress);

    void onDaytimeExtensionUpdated(String daytimeExtension);

    void onAlternateExtensionUpdated(String alternateExtension);

    void onDaytimePhoneNumberUpdated(String daytimePhoneNumber);

    void onAlternatePhoneNumberUpdated(String alternatePhoneNumber);

    void onUpdatePressed();
}
