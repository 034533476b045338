/*
 * Declares a single interface of 33 overloaded void inject methods, each taking one settings
 * screen or service instance as its only argument. A caller passes itself, typically as
 * inject(this), and Java picks the overload by the argument's compile-time type, so each class is
 * matched to exactly one method. The methods share no state and have no required call order. Any
 * class implementing this interface must provide every overload or be declared abstract, so adding
 * a screen here means adding its method to each implementation.
 */
package org.kp.m.settings.di;

import org.kp.m.settings.UpdateFCMTokenService;
import org.kp.m.settings.accountsecurity.view.AccountSecurityActivity;
import org.kp.m.settings.addareaofcare.view.AddAreaOfCareActivity;
import org.kp.m.settings.affm.view.AFFMWebviewActivity;
import org.kp.m.settings.areaofcare.view.AreaOfCareActivity;
import org.kp.m.settings.careawayuseraction.view.CareAwayUserAccessBlockerActivity;
import org.kp.m.settings.contactinfo.view.ContactInfoActivity;
import org.kp.m.settings.contactinfo.view.EditEmailActivity;
import org.kp.m.settings.contactinfo.view.UpdatePhoneNumberActivity;
import org.kp.m.settings.datasharingandauth.view.DataSharingAndAuthActivity;
import org.kp.m.settings.datasharingandauth.view.MyChartDataSharingAndAuthActivity;
import org.kp.m.settings.documents.view.DocumentsActivity;
import org.kp.m.settings.emailchannel.view.EmailPreferenceActivity;
import org.kp.m.settings.emailchannel.view.UpdateEmailNotificationActivity;
import org.kp.m.settings.instantmrnsuccess.view.InstantMRNSuccessActivity;
import org.kp.m.settings.kpapp.view.KPAppSettingsActivity;
import org.kp.m.settings.mfa.view.MfaActivity;
import org.kp.m.settings.mfahelp.view.MfaHelpActivity;
import org.kp.m.settings.mfapreference.view.MfaPreferenceActivity;
import org.kp.m.settings.mydocuments.view.GoPaperlessActivity;
import org.kp.m.settings.mydocuments.view.MyDocumentsActivity;
import org.kp.m.settings.notificationPreferences.view.NotificationPreferencesActivity;
import org.kp.m.settings.notifications.view.NotificationChannelActivity;
import org.kp.m.settings.paperlesswebview.view.PaperlessWebviewActivity;
import org.kp.m.settings.paymentmethod.view.PaymentMethodActivity;
import org.kp.m.settings.phonenumbermismatch.view.PhoneNumberMismatchActivity;
import org.kp.m.settings.postcardchannel.view.PostcardNotificationActivity;
import org.kp.m.settings.pushnotification.view.PushNotificationActivity;
import org.kp.m.settings.regionerrorscreen.view.BusinessErrorActivity;
import org.kp.m.settings.saveareaofcare.view.AddAreaOfCareConfirmActivity;
import org.kp.m.settings.securemessagechannel.view.PreferenceActivity;
import org.kp.m.settings.textchannel.view.ConfirmMobileNumberActivity;
import org.kp.m.settings.textchannel.view.TextMessageActivity;

/**
 *  Injection entry points for the settings screens and services.
 */
public interface SettingsComponent {
    /**
     * UpdateFCMTokenService is the only argument type imported from the settings package root
     * rather than from a view subpackage, so it can be injected outside any screen.
     */
    void inject(UpdateFCMTokenService appRegistrationIntentService);

    /**
     * The parameter name is reused from the overload above and does not affect callers; only the
     * declared type AccountSecurityActivity selects this method.
     */
    void inject(AccountSecurityActivity appRegistrationIntentService);

    void inject(AddAreaOfCareActivity appRegistrationIntentService);

    void inject(AFFMWebviewActivity appRegistrationIntentService);

    void inject(AreaOfCareActivity areaOfCareActivity);

    void inject(CareAwayUserAccessBlockerActivity careAwayUserAccessBlockerActivity);

    void inject(ContactInfoActivity contactInfoActivity);

    void inject(EditEmailActivity editEmailActivity);

    void inject(UpdatePhoneNumberActivity updatePhoneNumberActivity);

    void inject(DataSharingAndAuthActivity dataSharingAndAuthActivity);

    /**
     * Separate from the DataSharingAndAuthActivity overload above. A caller of either type
     * resolves to its own method unless one type extends the other, in which case the most
     * specific applicable overload wins.
     */
    void inject(MyChartDataSharingAndAuthActivity myDataSharingAndAuthActivity);

    void inject(DocumentsActivity documentsActivity);

    void inject(EmailPreferenceActivity emailPreferenceActivity);

    void inject(UpdateEmailNotificationActivity updateEmailNotificationActivity);

    void inject(InstantMRNSuccessActivity instantMRNSuccessActivity);

    void inject(KPAppSettingsActivity kpAppSettingsActivity);

    void inject(MfaActivity mfaActivity);

    void inject(MfaHelpActivity mfaHelpActivity);

    void inject(MfaPreferenceActivity mfaPreferenceActivity);

    /**
     * GoPaperlessActivity and MyDocumentsActivity both come from the mydocuments view package but
     * each has its own overload.
     */
    void inject(GoPaperlessActivity settingsActivity);

    void inject(MyDocumentsActivity mydocumentsActivity);

    void inject(NotificationPreferencesActivity notificationPreferencesActivity);

    void inject(NotificationChannelActivity notificationChannelActivity);

    void inject(PaperlessWebviewActivity paperlessWebviewActivity);

    void inject(PaymentMethodActivity paymentMethodActivity);

    void inject(PhoneNumberMismatchActivity phoneNumberMismatchActivity);

    void inject(PostcardNotificationActivity postcardNotificationActivity);

    /**
     * The accepted type is PushNotificationActivity despite the fragment-style parameter name.
     */
    void inject(PushNotificationActivity pushNotificationFragment);

    void inject(BusinessErrorActivity businessErrorActivity);

    void inject(AddAreaOfCareConfirmActivity saveAreaOfCareActivity);

    /**
     * PreferenceActivity here is the class imported from the securemessagechannel view package. A
     * different class with the same simple name would not match this overload.
     */
    void inject(PreferenceActivity secureMessageChannelSectionFragment);

    void inject(ConfirmMobileNumberActivity confirmMobileNumberActivity);

    /**
     * Calling inject(this) inside TextMessageActivity resolves here at compile time because this
     * has static type TextMessageActivity.
     */
    void inject(TextMessageActivity textMessageActivity);

}
