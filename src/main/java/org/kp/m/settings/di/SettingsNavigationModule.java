/*
 * Maps each Settings destination to the NavigationLauncher that opens it, through one no-argument
 * method per destination. Every method returns a static member of a screen class, mostly its
 * Companion, sometimes a named nested object, so no launcher is created per call. The module has
 * no fields besides INSTANCE, so its methods depend on nothing but those static members. The
 * factories in this package call these methods through INSTANCE and null-check the result.
 */
package org.kp.m.settings.di;

import org.kp.m.commons.view.TermsAndConditionsInfoActivity;
import org.kp.m.navigation.di.NavigationLauncher;
import org.kp.m.settings.FcmDeleteNavigator;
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
 * This is a module used for all the navigation inside Settings Feature.
 */
public final class SettingsNavigationModule {
    /**
     * The shared module object read by the factories, such as AffmWebviewActivityFactory. The
     * implicit public constructor still permits other instances, but since the module holds no
     * state, any instance behaves the same.
     */
    public static final SettingsNavigationModule INSTANCE = new SettingsNavigationModule();
    /*
    *  navigates user to Contact Info Screen
    * */
    public NavigationLauncher providesNavigateToContactInfo() {
        return ContactInfoActivity.Companion;
    }

    /*
     * API to return the email message screen
     * */
    public NavigationLauncher providesNavigateToEmailMessage() {
        // This returns the named EmailPreferenceRoute member, not a Companion, so renaming that
        // member in the activity means editing this line.
        return EmailPreferenceActivity.EmailPreferenceRoute;
    }

    /*
     * API to return the email address screen
     * */
    public NavigationLauncher providesNavigateToEditActivity() {
        return EditEmailActivity.Companion;
    }

    /*
    * API to return the secure message screen
    * */
    public NavigationLauncher providesNavigateToSecureMessageMessage() {
        return PreferenceActivity.Companion;
    }


    /**
    * This API returns the MfaPreferenceScreen instance
    * */
    public NavigationLauncher provideMfaPreferenceScreen() {
        return MfaPreferenceActivity.Companion;
    }

    public NavigationLauncher provideKPAppSettingsScreen() {
        // The launcher is the nested ActivityNavigator member. KpAppSettingsScreenFactory reads it
        // through this method.
        return KPAppSettingsActivity.ActivityNavigator;
    }

    public NavigationLauncher provideMfaActivity() {
        // Read by MfaActivityFactory. Unlike provideMfaPreferenceScreen and provideMfaHelpScreen,
        // this opens MfaActivity itself.
        return MfaActivity.Companion;
    }

    public NavigationLauncher provideMfaHelpScreen() {
        return MfaHelpActivity.Companion;
    }

    public NavigationLauncher providesNavigateToTextMessage() {
        return TextMessageActivity.Companion;
    }

    public NavigationLauncher providesNavigateToConfirmMobileNumber() {
        return ConfirmMobileNumberActivity.Companion;
    }


    public NavigationLauncher providesNavigateToPaymentMethod() {
        // Read by PaymentMethodNavigateFactory, which null-checks the returned Companion.
        return PaymentMethodActivity.Companion;
    }

    public NavigationLauncher providesNavigateToPostcard() {
        // PostcardNavigateFactory reaches the PostcardNotificationActivity launcher through this
        // method.
        return PostcardNotificationActivity.Companion;
    }

    public NavigationLauncher providesNavigateToPushNotification() {
        // This uses the named PushNotificationNavigator member rather than a Companion;
        // PushNotificationNavigateFactory wraps it.
        return PushNotificationActivity.PushNotificationNavigator;
    }

    public NavigationLauncher providesNavigateAddAreaOfCare() {
        return AddAreaOfCareActivity.Companion;
    }

    public NavigationLauncher providesNavigateAddAreaOfCareConfirm() {
        return AddAreaOfCareConfirmActivity.Companion;
    }

    public NavigationLauncher providesNavigateAreaOfCare() {
        return AreaOfCareActivity.Companion;
    }

    public NavigationLauncher providesNavigateToAccountSecurity() {
        return AccountSecurityActivity.Companion;
    }

    public NavigationLauncher providesNavigateToPhoneMisMatchActivity() {
        // The activity class is PhoneNumberMismatchActivity, while the method spells it
        // PhoneMisMatch; PhoneMismatchNavigateFactory calls it by this spelling.
        return PhoneNumberMismatchActivity.Companion;
    }

    public NavigationLauncher providesBlockerScreen() {
        return CareAwayUserAccessBlockerActivity.Companion;
    }

    public NavigationLauncher providesErrorScreen() {
        return BusinessErrorActivity.Companion;
    }

    public NavigationLauncher providesInstantMRNSuccessScreen() {
        return InstantMRNSuccessActivity.Companion;
    }

    public NavigationLauncher providesNavigateNotificationPreferences() {
        // This returns the nested Navigator member of NotificationPreferencesActivity, not its
        // Companion.
        return NotificationPreferencesActivity.Navigator;
    }

    public NavigationLauncher providesNavigateToUpdatePhoneNumberActivity() {
        return UpdatePhoneNumberActivity.Companion;
    }

    public NavigationLauncher providesNavigateToDocuments() {
        return DocumentsActivity.Companion;
    }

    public NavigationLauncher providesNavigateToUpdateEmailNotification() {
        // As with the email message screen, this launcher is a named route member, here
        // UpdateEmailNotificationRoute.
        return UpdateEmailNotificationActivity.UpdateEmailNotificationRoute;
    }

    public NavigationLauncher providesNavigateToNotificationChannel() {
        // NotificationChannelNavigateFactory exposes this Companion to Dagger.
        return NotificationChannelActivity.Companion;
    }

    public NavigationLauncher providesNavigateGoPaperless() {
        return GoPaperlessActivity.Companion;
    }

    public NavigationLauncher providesNavigateToMyDocuments() {
        return MyDocumentsActivity.Companion;
    }

    public NavigationLauncher provideAFFMWebviewActivity() {
        // Read by AffmWebviewActivityFactory.
        return AFFMWebviewActivity.Companion;
    }

    public NavigationLauncher provideTermsAndConditionsScreen() {
        // This is the only launcher here taken from the commons package rather than a settings
        // screen, and it is its Navigator member.
        return TermsAndConditionsInfoActivity.Navigator;
    }

    public NavigationLauncher provideDataSharingAuthActivity() {
        // Read by DataSharingAuthActivityFactory. The MyChart variant below returns a different
        // activity's Companion.
        return DataSharingAndAuthActivity.Companion;
    }

    public NavigationLauncher provideMyChartDataSharingAuthActivity() {
        return MyChartDataSharingAndAuthActivity.Companion;
    }

    public NavigationLauncher providesLaunchResetFirebaseService() {
        // This returns a standalone FcmDeleteNavigator object through its INSTANCE field, rather
        // than a member of a screen class.
        return FcmDeleteNavigator.INSTANCE;
    }

    public NavigationLauncher providePaperlessWebviewActivity() {
        return PaperlessWebviewActivity.Companion;
    }

}
