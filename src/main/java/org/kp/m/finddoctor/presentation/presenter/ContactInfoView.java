/*
 * Declares what a contact-information presenter can ask of its screen: render a proxy empanelment
 * form with its content, show or hide per-field errors, enable the update button, open the
 * summary, or close with a changed flag.
 */
package org.kp.m.finddoctor.presentation.presenter;

import org.kp.m.finddoctor.model.EmpanelmentContent;
import org.kp.m.finddoctor.model.ProxyEmpanelmentForm;

public interface ContactInfoView {

    void displayContactInformation(ProxyEmpanelmentForm proxyEmpanelmentForm, EmpanelmentContent empanelmentContent);

    void showEmailAddressError(boolean show);

    void showDaytimePhoneNumberError(boolean show);

    void showAlternatePhoneNumberError(boolean show);

    void enableUpdateButton(boolean enable);

    void launchSummaryView();

    void close(boolean changeFlag);
}
