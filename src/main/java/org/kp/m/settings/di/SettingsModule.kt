/*
 * Registers the settings feature's ViewModels and their shared collaborators with Dagger. Each
 * @IntoMap provider builds one ViewModel and files it under the class named in its @ViewModelKey.
 * Dagger gathers those entries into the Map<Class<out ViewModel>, Provider<ViewModel>> that
 * providesViewModelFactory hands to ViewModelFactory2. The unkeyed providers at the bottom supply
 * what those ViewModels need: the KpSessionManager instance, CookieManager, MFA preferences,
 * MobileConfig and the SettingsUseCase. No provider here carries a scope annotation, so every
 * injection runs the method again unless the returned object is itself a process-wide instance.
 */
package org.kp.m.settings.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Provider
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionUtilImpl
import org.kp.m.commons.config.MobileConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.ViewModelKey
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.usersession.usecase.UserSessionService
import org.kp.m.core.util.getAppVersionNumber
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.dynatrace.TraceManager
import org.kp.m.epicmychart.session.SessionManager as SessionManagerMyChart
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase
import org.kp.mobile.session.SessionFacade
import org.kp.m.session.usecase.RoleMappingUseCase
import org.kp.m.session.usecase.SessionUseCase
import org.kp.m.settings.accountsecurity.usecase.AccountSecurityUseCase
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewModel
import org.kp.m.settings.addareaofcare.viewmodel.AddAreaOfCareViewModel
import org.kp.m.settings.affm.viewmodel.AffmWebviewViewModel
import org.kp.m.settings.areaofcare.usecase.AreaOfCareUseCase
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel
import org.kp.m.settings.careawayuseraction.view.viewmodel.CareAwayBlockerViewModel
import org.kp.m.settings.contactinfo.usecase.UpdateInformationUseCase
import org.kp.m.settings.contactinfo.usecase.ContactInfoUseCase
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel
import org.kp.m.settings.contactinfo.viewmodel.PhoneNumberViewModel
import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddressViewModel
import org.kp.m.settings.datasharingandauth.usecase.DataSharingAndAuthUseCase
import org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthViewModel
import org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthWebViewModel
import org.kp.m.settings.documents.usecase.DocumentsUseCaseImpl
import org.kp.m.settings.documents.viewmodel.DocumentsViewModel
import org.kp.m.settings.emailchannel.viewmodel.EmailChannelViewModel
import org.kp.m.settings.emailchannel.viewmodel.UpdateEmailViewModel
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewModel
import org.kp.m.settings.kpapp.viewmodel.KpAppSettingsViewModel
import org.kp.m.settings.mfa.repository.local.MfaEnrollmentCache
import org.kp.m.settings.mfa.repository.local.MfaEnrollmentLocalDataSource
import org.kp.m.settings.mfa.usecase.MfaUseCase
import org.kp.m.settings.mfa.viewmodel.MfaEnrollmentViewModel
import org.kp.m.settings.mfahelp.usecase.MfaHelpUseCase
import org.kp.m.settings.mfahelp.viewmodel.MfaHelpViewModel
import org.kp.m.settings.mfapreference.usecase.MfaPreferenceUseCase
import org.kp.m.settings.mfapreference.viewmodel.MfaPreferenceViewModel
import org.kp.m.settings.mydocuments.viewmodel.MyDocumentsUrlViewModel
import org.kp.m.settings.mydocuments.viewmodel.MyDocumentsViewModel
import org.kp.m.settings.notificationPreferences.viewmodel.NotificationPreferencesViewModel
import org.kp.m.settings.notifications.DeviceNotificationSettings
import org.kp.m.settings.notifications.DeviceNotificationSettingsImpl
import org.kp.m.settings.notifications.viewmodel.NotificationSettingsViewModel
import org.kp.m.settings.paperlesswebview.viewmodel.PaperlessWebViewModel
import org.kp.m.settings.paymentmethod.viewmodel.PaymentMethodViewModel
import org.kp.m.settings.phonenumbermismatch.usecase.PhoneNumberMismatchUseCase
import org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchViewModel
import org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceViewModel
import org.kp.m.settings.pushnotification.viewmodel.PushNotificationViewModel
import org.kp.m.settings.regionerrorscreen.viewmodel.RegionErrorScreenViewModel
import org.kp.m.settings.repository.remote.SettingsRemoteDataSource
import org.kp.m.settings.saveareaofcare.usecase.SaveAreaOfCareUseCase
import org.kp.m.settings.saveareaofcare.viewmodel.AddAreaOfCareConfirmViewModel
import org.kp.m.settings.securemessagechannel.viewmodel.SecureMessagePreferenceViewModel
import org.kp.m.settings.textchannel.viewmodel.TextChannelViewModel
import org.kp.m.settings.textchannel.viewmodel.TextChannelViewModel2
import org.kp.m.settings.usecase.NotificationSettingsUseCaseImpl
import org.kp.m.settings.usecase.SettingsUseCase
import org.kp.m.settings.webviewcommons.usecase.WebViewUrlUseCase
import org.kp.mdk.log.KaiserDeviceLog

/*
 * Module for creating dependencies for multiple classes.
 */
@Module
abstract class SettingsModule {

    /**
     * Providers sit in the companion object so Dagger can call them statically, without ever
     * creating the abstract module class.
     */
    companion object {

        /**
         * The SettingsUseCase parameter is satisfied by provideNotificationSettingsUseCase at the
         * end of this module. Because that binding is unscoped, this ViewModel gets its own
         * NotificationSettingsUseCaseImpl rather than one shared with the other channel screens.
         */
        @Provides
        @IntoMap
        @ViewModelKey(NotificationSettingsViewModel::class)
        fun providesNotificationViewModel(
            notificationSettingsUseCase: SettingsUseCase,
            analyticsManager: AnalyticsManager,
            appFlow: AppFlow,
            featureAccessManager: AccessLevelProvider,
            entitlementsManager: EntitlementRepository,
            killSwitch: KillSwitch
        ): ViewModel {
            // Arguments are positional, so their order must follow the create signature, not the
            // order of the provider's parameters.
            return NotificationSettingsViewModel.create(
                notificationSettingsUseCase,
                analyticsManager,
                appFlow,
                featureAccessManager,
                entitlementsManager,
                killSwitch
            )
        }

        /**
         * Needs only the settings use case, analytics and app flow, the same three inputs as the
         * email and text channel providers below.
         */
        @Provides
        @IntoMap
        @ViewModelKey(PushNotificationViewModel::class)
        fun providesPushNotificationViewModel(
            notificationSettingsUseCase: SettingsUseCase,
            analyticsManager: AnalyticsManager,
            appFlow: AppFlow
        ): ViewModel {
            return PushNotificationViewModel.create(notificationSettingsUseCase, analyticsManager, appFlow)
        }

        /**
         * Unlike its neighbours, this ViewModel takes a device logger and
         * NotificationSettingsProviderUseCase instead of AppFlow, and is built by calling its
         * constructor directly.
         */
        @Provides
        @IntoMap
        @ViewModelKey(NotificationPreferencesViewModel::class)
        fun providesNotificationPreferencesViewModel(
            notificationSettingsUseCase: SettingsUseCase,
            analyticsManager: AnalyticsManager,
            kaiserDeviceLog: KaiserDeviceLog,
            notificationsSettingsProviderUseCase: NotificationSettingsProviderUseCase
        ): ViewModel {
            return NotificationPreferencesViewModel(
                notificationSettingsUseCase,
                analyticsManager,
                kaiserDeviceLog,
                notificationsSettingsProviderUseCase
            )
        }


        @Provides
        @IntoMap
        @ViewModelKey(EmailChannelViewModel::class)
        fun providesEmailPreferenceViewModel(
            notificationSettingsUseCase: SettingsUseCase,
            analyticsManager: AnalyticsManager,
            appFlow: AppFlow
        ): ViewModel {
            return EmailChannelViewModel.create(notificationSettingsUseCase, analyticsManager, appFlow)
        }


        /**
         * TextChannelViewModel2 and TextChannelViewModel each have a provider in this module under
         * separate keys. Two providers with the same key would be a duplicate map key that Dagger
         * rejects when building the graph.
         */
        @Provides
        @IntoMap
        @ViewModelKey(TextChannelViewModel2::class)
        fun providesTextMessageViewModel(
            notificationSettingsUseCase: SettingsUseCase,
            analyticsManager: AnalyticsManager,
            appFlow: AppFlow
        ): ViewModel {
            return TextChannelViewModel2.create(notificationSettingsUseCase, analyticsManager, appFlow)
        }

        /**
         * Takes the same three inputs as the email channel provider, but calls the constructor
         * rather than a create factory.
         */
        @Provides
        @IntoMap
        @ViewModelKey(SecureMessagePreferenceViewModel::class)
        fun providesSecureMessagePreferenceViewModel(
            notificationSettingsUseCase: SettingsUseCase,
            analyticsManager: AnalyticsManager,
            appFlow: AppFlow
        ): ViewModel {
            return SecureMessagePreferenceViewModel(notificationSettingsUseCase, analyticsManager, appFlow)
        }

        /**
         * Depends on ContactInfoUseCase, the same type PhoneNumberViewModel uses below, plus
         * NotificationSettingsProviderUseCase. Each ViewModel receives whatever binding the
         * component holds for those types.
         */
        @Provides
        @IntoMap
        @ViewModelKey(ContactInfoViewModel::class)
        fun providesContactInfoViewModel(
            analyticsManager: AnalyticsManager,
            updatePhoneNumberUseCase: ContactInfoUseCase,
            notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
            appFlow: AppFlow
        ): ViewModel {
            return ContactInfoViewModel(
                analyticsManager,
                updatePhoneNumberUseCase,
                notificationSettingsProviderUseCase,
                appFlow
            )
        }

        /**
         * Its inputs match the secure-message provider; only the map key differs.
         */
        @Provides
        @IntoMap
        @ViewModelKey(PostcardPreferenceViewModel::class)
        fun providesPostcardNotificationViewModel(
            notificationSettingsUseCase: SettingsUseCase,
            analyticsManager: AnalyticsManager,
            appFlow: AppFlow
        ): ViewModel {
            return PostcardPreferenceViewModel(notificationSettingsUseCase, analyticsManager, appFlow)
        }

        /**
         * Needs no AppFlow, unlike the other email screen, which takes UpdateInformationUseCase
         * instead.
         */
        @Provides
        @IntoMap
        @ViewModelKey(UpdateEmailViewModel::class)
        fun providesUpdateEmailViewModel(
            notificationSettingsUseCase: SettingsUseCase,
            analyticsManager: AnalyticsManager
        ): ViewModel {
            return UpdateEmailViewModel(notificationSettingsUseCase, analyticsManager)
        }

        /**
         * The constructor takes the use case first, even though this method declares analytics
         * first. That is why the argument list below is reordered.
         */
        @Provides
        @IntoMap
        @ViewModelKey(PhoneNumberViewModel::class)
        fun providesUpdatePhoneNumberViewModel(
            analyticsManager: AnalyticsManager,
            updatePhoneNumberUseCase: ContactInfoUseCase,
            appFlow: AppFlow
        ): ViewModel {
            return PhoneNumberViewModel(updatePhoneNumberUseCase, analyticsManager, appFlow)
        }

        /**
         * Despite the method name, this entry is keyed to UpdateEmailAddressViewModel, and that
         * key is what the factory looks up.
         */
        @Provides
        @IntoMap
        @ViewModelKey(UpdateEmailAddressViewModel::class)
        fun providesUpdateActivity(
            analyticsManager: AnalyticsManager,
            updateEmailAddressUseCase: UpdateInformationUseCase,
            appFlow: AppFlow
        ): ViewModel {
            return UpdateEmailAddressViewModel(updateEmailAddressUseCase, analyticsManager, appFlow)
        }

        /**
         * This entry is the older TextChannelViewModel; it takes no AppFlow and names its use case
         * settingsUseCase.
         */
        @Provides
        @IntoMap
        @ViewModelKey(TextChannelViewModel::class)
        fun providesConfirmMobileNumberViewModel(
            settingsUseCase: SettingsUseCase,
            analyticsManager: AnalyticsManager
        ): ViewModel {
            return TextChannelViewModel(settingsUseCase, analyticsManager)
        }

        /**
         * The confirmation step after adding an area of care also gets RoleMappingUseCase,
         * alongside the save use case, analytics and app flow.
         */
        @Provides
        @IntoMap
        @ViewModelKey(AddAreaOfCareConfirmViewModel::class)
        fun providesConfirmationViewModel(
            saveAreaOfCareUseCase: SaveAreaOfCareUseCase,
            analyticsManager: AnalyticsManager,
            roleMappingUseCase: RoleMappingUseCase,
            appFlow: AppFlow
        ): ViewModel {
            return AddAreaOfCareConfirmViewModel(saveAreaOfCareUseCase, analyticsManager, roleMappingUseCase, appFlow)
        }

        /**
         * The region error screen depends only on analytics.
         */
        @Provides
        @IntoMap
        @ViewModelKey(RegionErrorScreenViewModel::class)
        fun providesBusinessErrorViewModel(
            analyticsManager: AnalyticsManager
        ): ViewModel {
            return RegionErrorScreenViewModel(analyticsManager)
        }

        /**
         * Combines analytics, the phone-mismatch use case and the device logger, in the order the
         * constructor expects.
         */
        @Provides
        @IntoMap
        @ViewModelKey(PhoneNumberMismatchViewModel::class)
        fun providesPhoneNumberMismatchViewModel(
            analyticsManager: AnalyticsManager,
            phoneNumberMismatchUseCase: PhoneNumberMismatchUseCase,
            kaiserDeviceLog: KaiserDeviceLog
        ): ViewModel {
            return PhoneNumberMismatchViewModel(analyticsManager, phoneNumberMismatchUseCase, kaiserDeviceLog)
        }


        /**
         * The blocker screen needs only analytics; the method name does not affect the key.
         */
        @Provides
        @IntoMap
        @ViewModelKey(CareAwayBlockerViewModel::class)
        fun providesCafhActionBlocker(
            analyticsManager: AnalyticsManager
        ): ViewModel {
            return CareAwayBlockerViewModel(analyticsManager)
        }

        /**
         * The KpSessionManager parameter comes from providesKpSessionManager below, so this
         * ViewModel holds the instance returned by getInstance rather than a fresh one.
         */
        @Provides
        @IntoMap
        @ViewModelKey(AddAreaOfCareViewModel::class)
        fun providesAddAreaOfCareViewModel(
            analyticsManager: AnalyticsManager,
            buildConfiguration: BuildConfiguration,
            areaOfCareUseCase: AreaOfCareUseCase,
            sessionManager: KpSessionManager,
            appFlow: AppFlow
        ): ViewModel {
            return AddAreaOfCareViewModel(analyticsManager, buildConfiguration, areaOfCareUseCase, sessionManager, appFlow)
        }

        /**
         * With nine inputs, this is the largest provider in the module. SessionManagerMyChart is
         * only an import alias, so Dagger resolves that parameter by the real epicmychart
         * SessionManager type.
         */
        @Provides
        @IntoMap
        @ViewModelKey(AreaOfCareViewModel::class)
        fun providesAreaOfCareViewModel(
            analyticsManager: AnalyticsManager,
            buildConfiguration: BuildConfiguration,
            areaOfCareUseCase: AreaOfCareUseCase,
            loginUseCase: SessionUseCase,
            roleMappingUseCase: RoleMappingUseCase,
            sessionManager: KpSessionManager,
            appFlow: AppFlow,
            myChartSessionManager: SessionManagerMyChart,
            deviceLog: KaiserDeviceLog
        ): ViewModel {
            return AreaOfCareViewModel(
                analyticsManager,
                buildConfiguration,
                areaOfCareUseCase,
                loginUseCase,
                roleMappingUseCase,
                sessionManager,
                appFlow,
                myChartSessionManager,
                deviceLog
            )
        }

        /**
         * The parameter is the concrete DocumentsUseCaseImpl, not an interface, so the component
         * must be able to build that class itself. No provider in this module returns it.
         */
        @Provides
        @IntoMap
        @ViewModelKey(DocumentsViewModel::class)
        fun providesDocumentsViewModel(
            documentsUseCaseImpl: DocumentsUseCaseImpl,
            kaiserDeviceLog: KaiserDeviceLog,
            traceManager: TraceManager,
            appFlow: AppFlow
        ): ViewModel {
            return DocumentsViewModel(documentsUseCaseImpl, kaiserDeviceLog, traceManager, appFlow)
        }

        /**
         * The MFA enrollment use case is injected here. The local cache that MFA code can draw on
         * is bound separately by provideMfaLocalRepo.
         */
        @Provides
        @IntoMap
        @ViewModelKey(MfaEnrollmentViewModel::class)
        fun providesMfaViewModel(
            analyticsManager: AnalyticsManager,
            mfaEnrollmentUseCase: MfaUseCase,
            appFlow: AppFlow
        ): ViewModel {
            return MfaEnrollmentViewModel(analyticsManager, mfaEnrollmentUseCase, appFlow)
        }

        /**
         * Mirrors the notification providers' three-argument shape, but takes the MFA preference
         * use case as its first input.
         */
        @Provides
        @IntoMap
        @ViewModelKey(MfaPreferenceViewModel::class)
        fun providesMfaPreferenceViewModel(
            mfaPreferenceUseCase: MfaPreferenceUseCase,
            analyticsManager: AnalyticsManager,
            appFlow: AppFlow
        ): ViewModel {
            return MfaPreferenceViewModel(mfaPreferenceUseCase, analyticsManager, appFlow)
        }

        /**
         * The help screen needs only its content use case and analytics.
         */
        @Provides
        @IntoMap
        @ViewModelKey(MfaHelpViewModel::class)
        fun provideMfaHelpViewModel(
            mfaHelpContentUseCase: MfaHelpUseCase,
            analyticsManager: AnalyticsManager
        ): ViewModel {
            return MfaHelpViewModel(mfaHelpContentUseCase, analyticsManager)
        }

        /**
         * This web ViewModel and the paperless one below take the same two inputs,
         * WebViewUrlUseCase and BuildConfiguration; they differ only in the class built and the
         * map key.
         */
        @Provides
        @IntoMap
        @ViewModelKey(DataSharingAndAuthWebViewModel::class)
        fun provideDataSharingAndAuthViewModel(
            gcPromptsUseCase: WebViewUrlUseCase,
            buildConfiguration: BuildConfiguration
        ): ViewModel {
            return DataSharingAndAuthWebViewModel(gcPromptsUseCase, buildConfiguration)
        }

        /**
         * Same inputs as the data-sharing web provider above, keyed to PaperlessWebViewModel.
         */
        @Provides
        @IntoMap
        @ViewModelKey(PaperlessWebViewModel::class)
        fun providePaperlessWebviewViewModel(
            gcPromptsUseCase: WebViewUrlUseCase,
            buildConfiguration: BuildConfiguration
        ): ViewModel {
            return PaperlessWebViewModel(gcPromptsUseCase, buildConfiguration)
        }

        /**
         * The only input is BuildConfiguration; the key, not the method name, selects
         * MyDocumentsUrlViewModel.
         */
        @Provides
        @IntoMap
        @ViewModelKey(MyDocumentsUrlViewModel::class)
        fun providesGoPaperlessViewModel(
            buildConfiguration: BuildConfiguration
        ): ViewModel {
            return MyDocumentsUrlViewModel(buildConfiguration)
        }

        /**
         * Adds analytics to the BuildConfiguration-only shape of the URL ViewModel above.
         */
        @Provides
        @IntoMap
        @ViewModelKey(MyDocumentsViewModel::class)
        fun providesMyDocumentsViewModel(
            buildConfiguration: BuildConfiguration,
            analyticsManager: AnalyticsManager
        ): ViewModel {
            return MyDocumentsViewModel(buildConfiguration, analyticsManager)
        }

        /**
         * The CookieManager parameter is satisfied by provideCookieManager below, so this
         * ViewModel works with the WebView cookie store returned by getInstance.
         */
        @Provides
        @IntoMap
        @ViewModelKey(PaymentMethodViewModel::class)
        fun providesPaymentMethodViewModel(
            buildConfiguration: BuildConfiguration,
            analyticsManager: AnalyticsManager,
            cookieManager: CookieManager
        ): ViewModel {
            return PaymentMethodViewModel(buildConfiguration, analyticsManager, cookieManager)
        }


        /**
         * Uses UserSessionManager rather than KpSessionManager, the session type most other
         * providers here take.
         */
        @Provides
        @IntoMap
        @ViewModelKey(KpAppSettingsViewModel::class)
        fun provideKPAppSettingsViewModel(
            sessionManager: UserSessionManager,
            analyticsManager: AnalyticsManager,
            buildConfiguration: BuildConfiguration
        ): ViewModel {
            return KpAppSettingsViewModel(sessionManager, analyticsManager, buildConfiguration)
        }

        /**
         * Takes the KpSessionManager instance from providesKpSessionManager together with the
         * data-sharing use case.
         */
        @Provides
        @IntoMap
        @ViewModelKey(DataSharingAndAuthViewModel::class)
        fun provideRomiDataSharingAndAuthViewModel(
            aemUseCase: DataSharingAndAuthUseCase,
            buildConfiguration: BuildConfiguration,
            kpSessionManager: KpSessionManager
        ): ViewModel {
            return DataSharingAndAuthViewModel(aemUseCase, buildConfiguration, kpSessionManager)
        }

        /**
         * Receives both SessionUseCase and SessionFacade, plus the trace manager, in the
         * constructor's positional order.
         */
        @Provides
        @IntoMap
        @ViewModelKey(AffmWebviewViewModel::class)
        fun provideAFFMWebviewViewModel(
            webviewCommonUseCase: WebViewUrlUseCase,
            buildConfiguration: BuildConfiguration,
            loginUseCase: SessionUseCase,
            traceManager: TraceManager,
            loginWrapper: SessionFacade
        ): ViewModel {
            return AffmWebviewViewModel(webviewCommonUseCase, buildConfiguration, loginUseCase, traceManager, loginWrapper)
        }

        /**
         * Account deletion and security use KillSwitch, SessionFacade and the logger in addition
         * to the session manager and analytics.
         */
        @Provides
        @IntoMap
        @ViewModelKey(AccountSecurityViewModel::class)
        fun providesAccountSecurityViewModel(
            analyticsManager: AnalyticsManager,
            sessionManager: KpSessionManager,
            killSwitch: KillSwitch,
            deleteAccountUseCase: AccountSecurityUseCase,
            loginWrapper: SessionFacade,
            kaiserDeviceLog: KaiserDeviceLog
        ): ViewModel {
            return AccountSecurityViewModel(
                analyticsManager,
                sessionManager,
                killSwitch,
                deleteAccountUseCase,
                loginWrapper,
                kaiserDeviceLog
            )
        }

        /**
         * The method name drops a letter from the class name; the key still files this entry under
         * InstantMRNSuccessViewModel.
         */
        @Provides
        @IntoMap
        @ViewModelKey(InstantMRNSuccessViewModel::class)
        fun providesnstantMRNSuccessViewModel(
            buildConfiguration: BuildConfiguration,
            analyticsManager: AnalyticsManager
        ): ViewModel {
            return InstantMRNSuccessViewModel(buildConfiguration, analyticsManager)
        }

        /**
         * Returns MfaEnrollmentCache itself instead of constructing a new value. Every injection
         * of MfaEnrollmentLocalDataSource therefore receives that same reference, even though the
         * method is unscoped.
         */
        @Provides
        fun provideMfaLocalRepo(): MfaEnrollmentLocalDataSource {
            return MfaEnrollmentCache
        }

        @Provides
        fun providesViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelFactory2 {
            return ViewModelFactory2.create(viewModels)
        }

        /**
         * getInstance returns the process-wide session manager. If it returned null or another
         * type, the cast would throw, so this binding never yields null.
         */
        @Provides
        fun providesKpSessionManager(): KpSessionManager {
            return KpSessionManager.getInstance() as KpSessionManager
        }

        /**
         * The version is bound as a bare String with no qualifier. Any unqualified String
         * injection point in this component therefore receives this app-version text.
         */
        @Provides
        fun provideAppVersion(application: Application, logger: KaiserDeviceLog): String {
            return application.getAppVersionNumber(logger)
        }

        /**
         * Builds the UserSessionService from both session managers and the logger; the
         * KpSessionManager comes from providesKpSessionManager above.
         */
        @Provides
        fun provideSessionUtil(
            kpSessionManager: KpSessionManager,
            sessionManager: UserSessionManager,
            logger: KaiserDeviceLog
        ): UserSessionService {
            return SessionUtilImpl.create(kpSessionManager, sessionManager, logger)
        }

        /**
         * Android's CookieManager.getInstance returns the process-wide WebView cookie store, so
         * every consumer shares the same cookies.
         */
        @Provides
        fun provideCookieManager(): CookieManager {
            return CookieManager.getInstance()
        }

        /**
         * Bound as an unqualified SharedPreferences, so any plain SharedPreferences injection gets
         * this MFA enrollment file. MODE_PRIVATE limits access to this app. Android returns the
         * same instance for the same name, so repeated calls share state despite the missing
         * scope.
         */
        @Provides
        fun provideMfaAEMPreferences(application: Application): SharedPreferences {
            return application.getSharedPreferences(
                "kp_pref_mfa_enrollment",
                Context.MODE_PRIVATE
            )
        }

        /**
         * Delegates to MobileConfig.getInstance and passes the logger along.
         */
        @Provides
        fun provideKPMobileConfig(kaiserDeviceLog: KaiserDeviceLog): MobileConfig {
            return MobileConfig.getInstance(kaiserDeviceLog)
        }


        /**
         * Wraps the Application in DeviceNotificationSettingsImpl. The result reaches
         * provideNotificationSettingsUseCase below as its notificationManager argument.
         */
        @Provides
        fun provideNotificationManager(application: Application): DeviceNotificationSettings {
            return DeviceNotificationSettingsImpl.create(application)
        }

        /**
         * This is the sole SettingsUseCase binding in this module and feeds the nine ViewModel
         * providers above that take one. Because it is unscoped, each of them gets a separate
         * NotificationSettingsUseCaseImpl. Those instances still share the singletons passed in,
         * such as the KpSessionManager instance.
         */
        @Provides
        fun provideNotificationSettingsUseCase(
            settingsManager: AppSettingsStore,
            kpSessionManager: KpSessionManager,
            notificationManager: DeviceNotificationSettings,
            notificationRemoteRepository: SettingsRemoteDataSource,
            killSwitch: KillSwitch,
            entitlementsManager: EntitlementRepository,
            notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
            reminderToTakeProviderUseCase: ReminderToTakeUseCase,
            featureAccessManager: AccessLevelProvider,
            logger: KaiserDeviceLog
        ): SettingsUseCase {
            // All ten collaborators are passed positionally, so any change to the constructor's
            // parameter order must be matched here.
            return NotificationSettingsUseCaseImpl(
                settingsManager,
                kpSessionManager,
                notificationManager,
                notificationRemoteRepository,
                killSwitch,
                entitlementsManager,
                notificationSettingsProviderUseCase,
                reminderToTakeProviderUseCase,
                featureAccessManager,
                logger
            )
        }

    }
}
