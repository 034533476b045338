package org.kp.m.finddoctor.presentation.presenter;

/**
 * Navigation a contact-info presenter can request: the summary screen, with an update flag, or the
 * contact information page.
 */
public interface ContactInfoNavigator {
    void navigateToSummary(boolean update);
    void navigateToContactInformationPage();
}
