/*
 * Holds the contact fields a user types for a proxy empanelment form and checks the email and
 * phone values each time one changes. Each field callback stores its value, recomputes that
 * field's flags, then calls validateAndUpdate, which pushes error flags and the update-button
 * state to the view. Continue and update both copy the stored fields into the cached
 * ProxyEmpanelmentForm before the view moves on or closes. onViewReady reads the same cached form
 * to fill the screen and records a screen view.
 */
package org.kp.m.finddoctor.presentation.presenter;

import org.kp.m.commons.SessionManager;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.analytics.FindDoctorAnalytics;
import org.kp.m.finddoctor.model.ProxyEmpanelmentForm;
import org.kp.m.finddoctor.util.FindDoctorUtils;
import org.kp.m.finddoctor.util.ValidationUtil;

public class ContactInfoPresenter2 implements ContactInfoPresenter {
    public String emailAddress;
    public String daytimePhone;
    public String daytimePhoneExtension;
    public String eveningPhone;
    public String eveningPhoneExtension;
    public SessionManager userProvider;


    /**
     * Each checked field has two kinds of flag: the *Valid flags accept an empty value and drive
     * the error messages, while the *FormatValid flags take the validator's result with no
     * exception for empty input and gate the update button. All start true, so no error shows
     * before any input.
     */
    public boolean emailAddressValid = true;
    public boolean daytimePhoneValid = true;
    /**
     * The alternate phone has no format flag, so it can show an error but never affects the update
     * button.
     */
    public boolean alternatePhoneValid = true;
    public boolean emailAddressFormatValid = true;
    public boolean daytimePhoneFormatValid = true;

    public ContactInfoView view;

    public ContactInfoPresenter2(ContactInfoView view, SessionManager userProvider) {
        this.view = view;
        this.userProvider = userProvider;
    }

    @Override
    public void continuePressed() {
        // Saving runs first, so the cached form already holds the typed values when the view moves
        // on.
        saveProxyInfo();
        view.launchSummaryView();
    }

    @Override
    public void onAlternateExtensionUpdated(String value) {
        // Extensions are stored without any check and never affect errors or the button.
        eveningPhoneExtension = value;
    }

    @Override
    public void onAlternatePhoneNumberUpdated(String value) {
        eveningPhone = value;
        // An empty alternate phone counts as valid, so clearing it removes its error; value must
        // not be null, since isEmpty is called on it.
        alternatePhoneValid = value.isEmpty() || ValidationUtil.isValidPhoneNumber(value);
        validateAndUpdate();
    }


    @Override
    public void onCancelPressed() {
        view.close(false);
    }

    @Override
    public void onDaytimeExtensionUpdated(String value) {
        daytimePhoneExtension = value;
    }

    @Override
    public void onDaytimePhoneNumberUpdated(String value) {
        daytimePhone = value;
        daytimePhoneValid = value.isEmpty() || ValidationUtil.isValidPhoneNumber(value);
        // A cleared daytime phone shows no error, but its format flag still comes from the
        // validator alone, and that result decides the update button.
        daytimePhoneFormatValid = ValidationUtil.isValidPhoneNumber(value);
        validateAndUpdate();
    }

    @Override
    public void onEmailAddressUpdated(String value) {
        emailAddress = value;
        emailAddressValid = value.isEmpty() || ValidationUtil.isValidEmail(value);
        emailAddressFormatValid = ValidationUtil.isValidEmail(value);
        validateAndUpdate();
    }

    @Override
    public void onUpdatePressed() {
        saveProxyInfo();
        // Unlike cancel, which closes with false and saves nothing, this path stores the fields
        // first and closes with true.
        view.close(true);
    }

    @Override
    public void onViewReady(String relId, boolean isUpdate) {
        ProxyEmpanelmentForm form = FindDoctorCache.getInstance().getProxyEmpanelmentInfo();
        view.displayContactInformation(form, FindDoctorCache.getInstance().getEmpanelmentContent());
        // Gives "<user type>:contact info update" when isUpdate is true, otherwise "<user
        // type>:contact info", recorded under the "kana" section.
        String screenName = FindDoctorUtils.INSTANCE.getSelectedUserType(relId, userProvider.getUser()) + ":" + (isUpdate ? "contact info update" : "contact info");
        FindDoctorAnalytics.INSTANCE.recordScreenView(screenName, "kana");
    }

    public final void validateAndUpdate() {
        showValidationErrors();
        updateButtonState();
    }

    public final void updateButtonState() {
        // Enabled only if email and daytime phone have each been set at least once and both passed
        // the format check. Before any edit both fields are null, so the button starts disabled
        // even though the flags start true.
        boolean canUpdate = emailAddressFormatValid && emailAddress != null && daytimePhoneFormatValid && daytimePhone != null;
        view.enableUpdateButton(canUpdate);
    }

    public final void saveProxyInfo() {
        // The cache must already hold a form. All five contact fields are overwritten, so a field
        // never edited is written as null, and the form is then stored back.
        ProxyEmpanelmentForm form = FindDoctorCache.getInstance().getProxyEmpanelmentInfo();
        form.setEmailAddress(emailAddress);
        form.setDayPhone(daytimePhone);
        form.setDayPhoneExtension(daytimePhoneExtension);
        form.setEveningPhone(eveningPhone);
        form.setEveningPhoneExtension(eveningPhoneExtension);
        FindDoctorCache.getInstance().setProxyEmpanelmentInfo(form);
    }

    public final void showValidationErrors() {
        // Each error is shown when its flag is false and hidden when it is true.
        view.showAlternatePhoneNumberError(!alternatePhoneValid);
        view.showDaytimePhoneNumberError(!daytimePhoneValid);
        view.showEmailAddressError(!emailAddressValid);
    }
}
