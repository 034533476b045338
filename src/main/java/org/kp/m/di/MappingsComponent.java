/*
 * Builds the lookup table that ties each NavigationDestination subtype, used as a Class key, to a
 * javax.inject Provider obtained from a feature package's navigation factory. Callers go through
 * MappingsComponent.builder() and then Builder.build(), which returns a MappingsImpl typed as
 * NavigationMappingComponent. That object's mappings() method assembles the whole table on every
 * call. No state is shared between calls or between instances, so the only required order is to
 * obtain an instance before asking it for the table. Which screen a destination opens is set
 * solely by its put entry, and a key's name need not match the factory paired with it.
 */
package org.kp.m.di;

import dagger.internal.MapBuilder;
import java.util.Map;
import javax.inject.Provider;
import org.kp.designsystem.di.NavigateToDesignSystemFactory;
import org.kp.m.appts.di.CodeOfConductWebViewNavigationFactory;
import org.kp.m.appts.di.ContactCareTeamNavigationFactory;
import org.kp.m.appts.di.EpicNavigationFactory;
import org.kp.m.appts.di.MakeAnAppointmentWebviewNavigationFactory;
import org.kp.m.appts.di.ManageNotificationActivityFactory;
import org.kp.m.appts.di.MyChartSchedulingTicketWebViewActivityFactory;
import org.kp.m.appts.di.NavigationToAppointmentListActivityFactory;
import org.kp.m.appts.di.NavigationToChooseProxyFactory;
import org.kp.m.appts.di.NavigationToEvisitWebviewFactory;
import org.kp.m.appts.di.NavigationToFindCareNowFactory;
import org.kp.m.appts.di.NavigationToKpathMultipleApptWebviewFactory;
import org.kp.m.appts.di.NavigationToReScheduleHealthClassWebViewActivityFactory;
import org.kp.m.appts.di.NavigationToReScheduleWebViewActivityFactory;
import org.kp.m.appts.di.NavigationToScheduleAppointmentAccessDeniedFactory;
import org.kp.m.appts.di.NavigationToScheduleHealthClassWebViewFactory;
import org.kp.m.appts.di.NavigationToScheduleWebViewFactory;
import org.kp.m.appts.di.NavigationToSurgeryCheckListWebViewFactory;
import org.kp.m.appts.di.NavigationToSurgeryInstructionsWebViewFactory;
import org.kp.m.appts.di.NavigationToViewMyHomePageWebFactory;
import org.kp.m.appts.di.NavigationTopicFaqWebActivityFactory;
import org.kp.m.appts.di.NcalNavigationFactory;
import org.kp.m.appts.di.NotificationNavigationFactory;
import org.kp.m.appts.di.PastVisitAppointmentNavigationFactory;
import org.kp.m.appts.di.PexipNonProdEnvironmentSelectorNavigationFactory;
import org.kp.m.appts.di.RegularApptWebviewNavigationFactory;
import org.kp.m.appts.di.RescheduleWebViewNavigationFactory;
import org.kp.m.appts.di.VideoVisitConsentGuestUrlNavigationFactory;
import org.kp.m.appts.di.VideoVisitNowConsentNavigationFactory;
import org.kp.m.arrivalnotification.di.NavigateToPermissionCompletedScreenFactory;
import org.kp.m.arrivalnotification.di.PrivacyPolicyActivityFactory;
import org.kp.m.arrivalnotification.di.NavigateToBleSetupScreenFactory;
import org.kp.m.arrivalnotification.di.NavigateToPermissionsScreenFactory;
import org.kp.m.arrivalnotification.di.NavigateToBleSetupCompleteScreenFactory;
import org.kp.m.billpay.di.RemainingBalanceNavigationFactory;
import org.kp.m.billpay.di.LaunchMedicalBillsQuestionAndAnswerNavigationFactory;
import org.kp.m.billpay.di.MedicalBillsHelpNavigationFactory;
import org.kp.m.billpay.di.BillPayScreenNavigationFactory;
import org.kp.m.coverageandcosts.di.NavigationToSecureWebViewFactory;
import org.kp.m.billpay.di.SingleBillingOfficeFaqWebViewNavigationFactory;
import org.kp.m.billpay.di.CoverageInformationNavigationFactory;
import org.kp.m.billpay.di.RegionPickerNavigationFactory;
import org.kp.m.billpay.di.FrontDoorPayBillsNavigationFactory;
import org.kp.m.billpay.di.InterstitialGuestPayNavigationFactory;
import org.kp.m.billpay.di.LaunchMedicalPaymentHistoryNavigationFactory;
import org.kp.m.billpay.di.PaymentPlanBalanceNavigationFactory;
import org.kp.m.billpay.di.LaunchMedicalBillsHelpCategoryNavigationFactory;
import org.kp.m.carecompanion.di.NavigateToBedsideFeatureFactory;
import org.kp.m.carecompanion.di.NavigateToCareCompanionFactory;
import org.kp.m.carecompanion.di.NavigateToTrackMyHealthItemsFactory;
import org.kp.m.carecompanion.di.NavigateToToDoItemsFactory;
import org.kp.m.carecompanion.di.NavigateToEducationItemsFactory;
import org.kp.m.carecompanion.hospitalstay.di.ProxyListNavigationFactory;
import org.kp.m.carecompanion.hospitalstay.di.HospitalStayNavigationFactory;
import org.kp.m.commons.di.MedicalEmergencyNavigationFactory;
import org.kp.m.commons.di.CareGapsNavigationFactory;
import org.kp.m.contactus.di.NavigateToContactUsFactory;
import org.kp.m.billpay.di.BenefitsSummaryNavigationFactory;
import org.kp.m.coverageandcosts.di.NavigationToPendingClaimsAddInfoFactory;
import org.kp.m.coverageandcosts.di.NavigationToPendingClaimsListFactory;
import org.kp.m.coverageandcosts.di.NavigationToImagePreviewFactory;
import org.kp.m.coverageandcosts.di.NavigationToImageEditScreenFactory;
import org.kp.m.coverageandcosts.di.NavigationToSecureFssoWebViewFactory;
import org.kp.m.coverageandcosts.di.NavigationToPopularSearchesFactory;
import org.kp.m.coverageandcosts.di.NavigationToBenefitsAndCoverageFactory;
import org.kp.m.coverageandcosts.di.NavigationToBestPracticesFactory;
import org.kp.m.coverageandcosts.di.NavigationToBillingAndClaimsFactory;
import org.kp.m.devtools.di.CrashLogSelectorFactory;
import org.kp.m.devtools.di.ApiLogDetailsScreenFactory;
import org.kp.m.devtools.di.NavigateToApiLogFactory;
import org.kp.m.devtools.di.NavigateToWayfindingConfigFactory;
import org.kp.m.devtools.di.NavigateToLogsScreenFactory;
import org.kp.m.devtools.di.TestUserSelectorFactory;
import org.kp.m.devtools.di.NavigateToAppFlowScriptSelectorFactory;
import org.kp.m.devtools.di.AllDevToolsNavigationFactory;
import org.kp.m.devtools.di.NavigateToDeviceLogDetailsFactory;
import org.kp.m.devtools.di.NavigateToEnvironmentSelectorFactory;
import org.kp.m.devtools.di.NavigateToFeatureFlagToggleFactory;
import org.kp.m.devtools.di.NavigateToWebViewToolsFactory;
import org.kp.m.devtools.di.NotificationTakeOverDateScreenFactory;
import org.kp.m.devtools.di.NavigationToSessionSettingsFactory;
import org.kp.m.dmc.di.MemberCardIdNavigationFactory;
import org.kp.m.dmc.di.MemberCheckInNavigationFactory;
import org.kp.m.dmc.di.EmailCardNavigationFactory;
import org.kp.m.finddoctor.di.AppointmentConfirmationNavigationFactory;
import org.kp.m.finddoctor.di.AppointmentSlottingPageNavigationFactory;
import org.kp.m.finddoctor.di.ConfidentialAppointmentNavigationFactory;
import org.kp.m.finddoctor.di.DoctorDetailNavigationFactory;
import org.kp.m.finddoctor.di.DoctorSearchResultsNavigationFactory;
import org.kp.m.finddoctor.di.DoctorSelectionNavigationFactory;
import org.kp.m.finddoctor.di.EnterpriseBookingCareTeamNavigationFactory;
import org.kp.m.finddoctor.di.FilterDoctorResultsNavigationFactory;
import org.kp.m.finddoctor.di.HowCanWeHelpYouNavigationFactory;
import org.kp.m.finddoctor.di.LaunchDisclaimerNavigationFactory;
import org.kp.m.finddoctor.di.ReviewAndBookNavigationFactory;
import org.kp.m.finddoctor.di.ScheduleAppointmentsNavigationFactory;
import org.kp.m.finddoctor.di.SearchDoctorNavigationFactory;
import org.kp.m.getadvice.di.NavigateToEmergencyPhoneDialerFactory;
import org.kp.m.getadvice.di.NavigateToGetAdviceFactory;
import org.kp.m.gmw.di.NavigateToGMWHealthNeedsActivityFactory;
import org.kp.m.gmw.di.NavigateToGMWHubProfileSetUpActivityFactory;
import org.kp.m.gmw.di.NavigateToGMWPcdAutoEnabledActivityFactory;
import org.kp.m.gmw.di.NavigateToGMWProfileSetUpActivityFactory;
import org.kp.m.gmw.di.NavigateToGmwHarringtonHealthWebViewActivityFactory;
import org.kp.m.linkaccount.di.LinkAccountScreenNavigationFactory;
import org.kp.m.linkaccount.di.LinkAccountSuccessScreenNavigationFactory;
import org.kp.m.locator.di.NavigateToDepartmentListFactory;
import org.kp.m.locator.di.NavigateToFacilityDetailsFactory;
import org.kp.m.locator.di.NavigateToPharmacyLocatorListFactory;
import org.kp.m.locator.di.NavigateToDepartmentDetailFactory;
import org.kp.m.locator.di.NavigateToPharmacyLocatorDetailFactory;
import org.kp.m.locator.di.NavigateToPharmacyLocatorSearchActivityFactory;
import org.kp.m.locator.di.NavigateToLocatorFactory;
import org.kp.m.login.di.CareAwayNavigationFactory;
import org.kp.m.login.di.FrontDoorTransparentNavigationFactory;
import org.kp.m.login.di.GlobalConsentNavigationFactory;
import org.kp.m.login.di.NavigateToLaunchKpwaBlockerScreenFactory;
import org.kp.m.login.di.NavigateToLoginFactory;
import org.kp.m.login.di.NavigateToMemberBlockerActivityFactory;
import org.kp.m.login.di.NavigateToPaperlessPromptActivityFactory;
import org.kp.m.login.di.NavigateToPemBlockerActivityFactory;
import org.kp.m.memberserviceschat.di.ChatActivityNavigationFactory;
import org.kp.m.memberserviceschat.di.ChatProxyPickerActivityNavigationFactory;
import org.kp.m.memberserviceschat.di.ClickToChatActivityNavigationFactory;
import org.kp.m.memberserviceschat.di.ConnectActivityNavigationFactory;
import org.kp.m.memberserviceschat.di.DisclaimerActivityNavigationFactory;
import org.kp.m.memberserviceschat.di.DnpEnvironmentSelectorActivityNavigationFactory;
import org.kp.m.memberserviceschat.di.EnlargeImageViewActivityNavigationFactory;
import org.kp.m.memberserviceschat.di.EnvironmentSelectorActivityFactory;
import org.kp.m.messages.di.LaunchDraftMessagesListScreenFactory;
import org.kp.m.messages.di.LaunchInboxMessagesListScreenFactory;
import org.kp.m.messages.di.LaunchMessageDetailsScreenFactory;
import org.kp.m.messages.di.LaunchSentMessagesListScreenFactory;
import org.kp.m.messages.di.MyChartMessageScreenFactory;
import org.kp.m.messages.di.NavigationToComposeEpicScreenFactory;
import org.kp.m.messages.di.NavigationToComposeKanaScreenFactory;
import org.kp.m.messages.di.NavigationToCreateMessageScreenFactory;
import org.kp.m.messages.di.NavigationToFasterWaysToGetCareScreenFactory;
import org.kp.m.messages.di.NavigationToMessageTypeSelectorScreenFactory;
import org.kp.m.messages.di.RecommendationsScreenFactory;
import org.kp.m.messages.di.ReplyMessageScreenFactory;
import org.kp.m.mmr.di.MedicalRecordDetailNavigationFactory;
import org.kp.m.mmr.di.PersonalActionPlanNavigationFactory;
import org.kp.m.mmr.di.NavigateToLaunchVaccinationRecordFactory;
import org.kp.m.mmr.di.NavigationToMedicalRecordDetailNewScreenFactory;
import org.kp.m.mmr.di.QuestionnairesNavigationFactory;
import org.kp.m.mmr.di.NavigateToMMRPapFactory;
import org.kp.m.mmr.di.NavigationToCovidVaccinationRecordActivityFactory;
import org.kp.m.mmr.di.NavigationToImmunizationsNewScreenFactory;
import org.kp.m.mmr.di.NavigationToImmunizationsScreenFactory;
import org.kp.m.mmr.di.NavigationToLettersScreenFactory;
import org.kp.m.mmr.di.RomiNavigationFactory;
import org.kp.m.mmr.di.NavigateToLaunchMedicalRecordItemsFactory;
import org.kp.m.mmr.di.MedicalRecordProxyListNavigationFactory;
import org.kp.m.mmr.di.ShareMyRecordNavigationFactory;
import org.kp.m.mmr.di.RomiItemDetailNavigationFactory;
import org.kp.m.mmr.di.NavigationToEyewearPrescriptionScreenFactory;
import org.kp.m.mmr.di.PastVisitProxyPickerNavigationFactory;
import org.kp.m.mmr.di.NavigateToUpcomingTestsFactory;
import org.kp.m.mmr.di.NavigateToTestResultsFactory;
import org.kp.m.mmr.di.NavigationToLearnMoreScreenFactory;
import org.kp.m.mmr.di.NavigationToLaunchHealthCareReminderActivityFactory;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.navigation.di.NavigationLauncher;
import org.kp.m.pharmacy.di.AddUpdateAddressNavigationFactory;
import org.kp.m.pharmacy.di.DayFrequencyNavigationFactory;
import org.kp.m.pharmacy.di.DeliveryAddressListNavigationFactory;
import org.kp.m.pharmacy.di.NavigateToFilterMedListScreenFactory;
import org.kp.m.pharmacy.di.NavigateToLandingScreenActivityFactory;
import org.kp.m.pharmacy.di.NavigateToManagePaymentActivityFactory;
import org.kp.m.pharmacy.di.NavigateToMedListPrescribedByScreenFactory;
import org.kp.m.pharmacy.di.NavigateToMedicationListScreenFactory;
import org.kp.m.pharmacy.di.NavigateToNewMobileNumberActivityFactory;
import org.kp.m.pharmacy.di.NavigateToOrderDetailsScreenFactory;
import org.kp.m.pharmacy.di.NavigateToOrderStatusListScreenFactory;
import org.kp.m.pharmacy.di.NavigateToPharmacyPrescriptionActivityFactory;
import org.kp.m.pharmacy.di.NavigateToPharmacyRxAppearanceActivityFactory;
import org.kp.m.pharmacy.di.NavigateToPrescriptionDetailScreenFactory;
import org.kp.m.pharmacy.di.NavigateToProxyListScreenFactory;
import org.kp.m.pharmacy.di.NavigateToRemindersToTakeHistoryActivityFactory;
import org.kp.m.pharmacy.di.OrderByRxNumberNavigationFactory;
import org.kp.m.pharmacy.di.PharmacyAddUpdateContactInfoNavigationFactory;
import org.kp.m.pharmacy.di.PharmacyCheckoutFlowNavigationFactory;
import org.kp.m.pharmacy.di.RefillReminderNavigationFactory;
import org.kp.m.pharmacy.di.SelectDaysOfSupplyNavigationFactory;
import org.kp.m.pharmacy.di.SetReminderFrequencyNavigationFactory;
import org.kp.m.pharmacy.di.SetReminderNavigationFactory;
import org.kp.m.pharmacy.di.SetUpAutoRefillNavigationFactory;
import org.kp.m.pharmacy.di.SortListNavigationFactory;
import org.kp.m.pharmacy.di.UpdateReminderScreenNavigationFactory;
import org.kp.m.pharmacy.landingscreen.view.NavigateBackRouteLauncher;
import org.kp.m.rxtransfer.di.NavigationToRxTransferConfirmationScreenProvider;
import org.kp.m.rxtransfer.di.NavigationToRxTransferLaunchScreenProvider;
import org.kp.m.rxtransfer.di.NavigationToRxTransferPrescriptionListScreenProvider;
import org.kp.m.settings.di.AffmWebviewActivityFactory;
import org.kp.m.settings.di.KpAppSettingsScreenFactory;
import org.kp.m.settings.di.BlockerScreenFactory;
import org.kp.m.settings.di.DataSharingAuthActivityFactory;
import org.kp.m.settings.di.ErrorScreenFactory;
import org.kp.m.settings.di.InstantMrnSuccessScreenFactory;
import org.kp.m.settings.di.LaunchResetFirebaseServiceFactory;
import org.kp.m.settings.di.MfaActivityFactory;
import org.kp.m.settings.di.MfaHelpScreenFactory;
import org.kp.m.settings.di.MfaPreferenceScreenFactory;
import org.kp.m.settings.di.MyChartDataSharingAuthActivityFactory;
import org.kp.m.settings.di.NavigateAddAreaOfCareConfirmFactory;
import org.kp.m.settings.di.NavigateAddAreaOfCareFactory;
import org.kp.m.settings.di.NavigateAreaOfCareFactory;
import org.kp.m.settings.di.NavigateGoPaperlessFactory;
import org.kp.m.settings.di.NavigateNotificationPreferencesFactory;
import org.kp.m.settings.di.NavigateToAccountSecurityFactory;
import org.kp.m.settings.di.NavigateToConfirmMobileNumberFactory;
import org.kp.m.settings.di.NavigateToContactInfoFactory;
import org.kp.m.settings.di.NavigateToDocumentsFactory;
import org.kp.m.settings.di.NavigateToEditActivityFactory;
import org.kp.m.settings.di.NavigateToEmailMessageFactory;
import org.kp.m.settings.di.NavigateToMyDocumentsFactory;
import org.kp.m.settings.di.NavigateToSecureMessageFactory;
import org.kp.m.settings.di.NavigateToTextMessageFactory;
import org.kp.m.settings.di.NavigateToUpdateEmailNotificationFactory;
import org.kp.m.settings.di.NavigateToUpdatePhoneNumberScreenFactory;
import org.kp.m.settings.di.NotificationChannelNavigateFactory;
import org.kp.m.settings.di.PaperlessWebviewScreenFactory;
import org.kp.m.settings.di.PaymentMethodNavigateFactory;
import org.kp.m.settings.di.PhoneMismatchNavigateFactory;
import org.kp.m.settings.di.PostcardNavigateFactory;
import org.kp.m.settings.di.PushNotificationNavigateFactory;
import org.kp.m.settings.di.TermsAndConditionsScreenFactory;
import org.kp.m.sharedfeatures.proxy.di.ProvidesNavigateProxyPickerScreenFactory;
import org.kp.m.wayfinding.di.NavigateToPointrEntryPointScreenFactory;
import org.kp.m.whatsnew.di.WhatsNewNavigationFactory;

/**
 * The abstract type supplies only the static entry point. The working object is MappingsImpl,
 * reached through Builder, and it does not extend this class, so it inherits nothing from here.
 */
public abstract class MappingsComponent {
  /**
   * Returns a new Builder on each call. The builder takes no settings, so every builder yields a
   * component that builds its table the same way.
   */
  public static MappingsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builder has no fields or setters, so build() needs no earlier calls and may be invoked any
   * number of times.
   */
  public static final class Builder {
    public Builder() {}

    /**
     * Each call creates a separate MappingsImpl whose only state is a reference to itself, so
     * separate instances build their tables the same way. The declared return type is the
     * NavigationMappingComponent interface, which keeps callers from depending on MappingsImpl
     * directly.
     */
    public NavigationMappingComponent build() {
      return new MappingsImpl();
    }
  }

  /**
   * Implements NavigationMappingComponent without caching. mappings() rebuilds the table and calls
   * every factory's create() method again each time it runs, so a caller that looks up
   * destinations often can hold on to the returned map. The values are Providers, so no launcher
   * is obtained until a caller invokes get() on the one it found.
   */
  public static final class MappingsImpl implements NavigationMappingComponent {
    public final MappingsImpl self = this;

    /**
     * Construction does no work; all of the mapping happens inside mappings().
     */
    public MappingsImpl() {}

    // Maps each navigation destination class to the provider registered for it.
    @Override
    public Map<Class<? extends NavigationDestination>, Provider> mappings() {
      // Dagger's MapBuilder is sized for 246 entries and backs the table with an insertion-ordered
      // map. Its build() wraps that map unmodifiably, so a put on the result throws
      // UnsupportedOperationException. The raw Map cast lets differently typed Providers sit under
      // one declared type, so each caller must know what its Provider yields. Keys match by exact
      // Class, so get() returns null for a destination subclass that is not itself a key. A
      // repeated key would keep the later entry. NavigateBackRoute's inline Provider returns the
      // same NavigateBackRouteLauncher.INSTANCE on every get().
      return (Map<Class<? extends NavigationDestination>, Provider>) (Map) MapBuilder.newMapBuilder(246)
      .put(NavigationDestination.ScreenAction.LaunchPhoneNumberMismatchInterrupt.class, PhoneMismatchNavigateFactory.create())
      .put(NavigationDestination.ScreenAction.MfaPreference.class, MfaPreferenceScreenFactory.create())
      .put(NavigationDestination.ScreenAction.PushNotificationSettings.class, PushNotificationNavigateFactory.create())
      .put(NavigationDestination.ScreenAction.TextPreference.class, NavigateToTextMessageFactory.create())
      .put(NavigationDestination.ScreenAction.ConfirmMobileNumberScreen.class, NavigateToConfirmMobileNumberFactory.create())
      .put(NavigationDestination.ScreenAction.EmailPreference.class, NavigateToEmailMessageFactory.create())
      .put(NavigationDestination.ScreenAction.ChannelScreen.class, NavigateToSecureMessageFactory.create())
      .put(NavigationDestination.ScreenAction.ReviewScreen.class, PostcardNavigateFactory.create())
      .put(NavigationDestination.ScreenAction.MyDocuments.class, NavigateToMyDocumentsFactory.create())
      .put(NavigationDestination.ScreenAction.Documents.class, NavigateToDocumentsFactory.create())
      .put(NavigationDestination.ScreenAction.PaymentMethod.class, PaymentMethodNavigateFactory.create())
      .put(NavigationDestination.ScreenAction.AccountSecurity.class, NavigateToAccountSecurityFactory.create())
      .put(NavigationDestination.ScreenAction.EmptyScreen.class, NavigateToUpdateEmailNotificationFactory.create())
      .put(NavigationDestination.ScreenAction.NotificationChannelScreen.class, NotificationChannelNavigateFactory.create())
      .put(NavigationDestination.ScreenAction.ContactInfo.class, NavigateToContactInfoFactory.create())
      .put(NavigationDestination.ScreenAction.EditEmailActivity.class, NavigateToEditActivityFactory.create())
      .put(NavigationDestination.ScreenAction.UpdatePhoneNumberScreen.class, NavigateToUpdatePhoneNumberScreenFactory.create())
      .put(NavigationDestination.ScreenAction.Empty.class, NavigateGoPaperlessFactory.create())
      .put(NavigationDestination.ScreenAction.RetryAction.class, NavigateAreaOfCareFactory.create())
      .put(NavigationDestination.ApiLogEvent.ApiLogOpen.class, LaunchResetFirebaseServiceFactory.create())
      .put(NavigationDestination.ScreenAction.BlockerScreen.class, BlockerScreenFactory.create())
      .put(NavigationDestination.ScreenAction.ErrorScreen.class, ErrorScreenFactory.create())
      .put(NavigationDestination.ScreenAction.InstantMRNSuccess.class, InstantMrnSuccessScreenFactory.create())
      .put(NavigationDestination.ScreenAction.Refresh.class, NavigateAddAreaOfCareFactory.create())
      .put(NavigationDestination.ScreenAction.AreaOfCareAction.class, NavigateAddAreaOfCareConfirmFactory.create())
      .put(NavigationDestination.ScreenAction.NotificationPreferences.class, NavigateNotificationPreferencesFactory.create())
      .put(NavigationDestination.ScreenAction.MfaHelp.class, MfaHelpScreenFactory.create())
      .put(NavigationDestination.ScreenAction.AppSettings.class, KpAppSettingsScreenFactory.create())
      .put(NavigationDestination.ScreenAction.PaperlessPromptWebView.class, PaperlessWebviewScreenFactory.create())
      .put(NavigationDestination.ScreenAction.MfaSettings.class, MfaActivityFactory.create())
      .put(NavigationDestination.ScreenAction.AuthorizationAction.class, DataSharingAuthActivityFactory.create())
      .put(NavigationDestination.ScreenAction.AFFMWebview.class, AffmWebviewActivityFactory.create())
      .put(NavigationDestination.ScreenAction.TermsAndCondition.class, TermsAndConditionsScreenFactory.create())
      .put(NavigationDestination.ScreenAction.Back.class, MyChartDataSharingAuthActivityFactory.create())
      .put(NavigationDestination.AccountCommand.ProfileSettings.class, NavigateToProfileSettingsFactory.create())
      .put(NavigationDestination.AccountCommand.CovidResourceListActivity.class, NavigateToCovidResourceListActivityFactory.create())
      .put(NavigationDestination.AccountCommand.LaunchDefaultDestination.class, NavigateToAboutAppFactory.create())
      .put(NavigationDestination.AccountCommand.DashboardActivity.class, NavigationToDashboardFactory.create())
      .put(NavigationDestination.AccountCommand.LaunchHomeDestination.class, NavigationToAppIntroFactory.create())
      .put(NavigationDestination.AccountCommand.DynamicCareGapsListActivity.class, NavigateToDynamicCareGapsListActivityFactory.create())
      .put(NavigationDestination.AccountCommand.DynamicCareGapsDetailActivity.class, NavigateToDynamicCareGapsDetailActivityFactory.create())
      .put(NavigationDestination.AccountCommand.WaitTimeDetailActivity.class, NavigateToWaitTimeDetailFactory.create())
      .put(NavigationDestination.AccountCommand.LaunchInfluenzaDetail.class, NavigateToInfluenzaDetailActivityFactory.create())
      .put(NavigationDestination.AccountCommand.PendingLaunchDestination.class, NavigateToCovidBoosterActivityFactory.create())
      .put(NavigationDestination.ToolTipCommand.LaunchToolTip.class, NavigateToToolTipFactory.create())
      .put(NavigationDestination.WebViewCommand.LaunchProxyPicker.class, ProxyPickerNavigationFactory.create())
      .put(NavigationDestination.WebViewCommand.BaseWebView.class, NavigationToVideoVisitWebviewFactory.create())
      .put(NavigationDestination.AccountCommand.LaunchPharmacyWebview.class, PharmacyWebviewNavigationFactory.create())
      .put(NavigationDestination.WebViewCommand.LaunchVirtualUrgentCareWebView.class, VirtualUrgentCareWebViewNavigationFactory.create())
      .put(NavigationDestination.AccountCommand.LaunchNotificationTakeOver.class, NotificationTakeOverActivityFactory.create())
      .put(NavigationDestination.AccountCommand.LaunchSplashActivity.class, SplashActivityFactory.create())
      .put(NavigationDestination.AccountCommand.PreventiveCareListActivity.class, NavigateToPreventiveCareListActivityFactory.create())
      .put(NavigationDestination.ClaimsDestination.LaunchContactUs.class, NavigateToContactUsFactory.create())
      .put(NavigationDestination.ActionDestination2.AuthLoginDestination.class, NavigateToDesignSystemFactory.create())
      .put(NavigationDestination.LaunchDestination.DefaultLaunch.class, NavigateToLaunchKpwaBlockerScreenFactory.create())
      .put(NavigationDestination.LaunchDestination.LaunchLogin.class, NavigateToLoginFactory.create())
      .put(NavigationDestination.LaunchDestination.MemberBlockerKey.class, NavigateToMemberBlockerActivityFactory.create())
      .put(NavigationDestination.PaperlessRoute.LaunchPaperlessPrompt.class, NavigateToPaperlessPromptActivityFactory.create())
      .put(NavigationDestination.LaunchDestination.LaunchGlobalConsentPrompt.class, GlobalConsentNavigationFactory.create())
      .put(NavigationDestination.LaunchDestination.LaunchCAFHBlockerScreen.class, CareAwayNavigationFactory.create())
      .put(NavigationDestination.LaunchDestination.LaunchPEMBlockerScreen.class, NavigateToPemBlockerActivityFactory.create())
      .put(NavigationDestination.LaunchDestination.NavigateBackRoute.class, (Provider<NavigationLauncher>) () -> NavigateBackRouteLauncher.INSTANCE)
      .put(NavigationDestination.AccountCommand.LaunchFrontDoorTransparent.class, FrontDoorTransparentNavigationFactory.create())
      .put(NavigationDestination.ChatRoute.QuestionaryPage.class, ConnectActivityNavigationFactory.create())
      .put(NavigationDestination.ChatRoute.Chat.class, ChatActivityNavigationFactory.create())
      .put(NavigationDestination.Flow2.DefaultScreenGroupEvent.class, EnvironmentSelectorActivityFactory.create())
      .put(NavigationDestination.ChatRoute.EnlargeImageView.class, EnlargeImageViewActivityNavigationFactory.create())
      .put(NavigationDestination.ChatRoute.ClickToChat.class, ClickToChatActivityNavigationFactory.create())
      .put(NavigationDestination.ChatRoute.ChatProxyPicker.class, ChatProxyPickerActivityNavigationFactory.create())
      .put(NavigationDestination.ChatRoute.ChatDisabled.class, DnpEnvironmentSelectorActivityNavigationFactory.create())
      .put(NavigationDestination.ChatRoute.LanguageHelp.class, DisclaimerActivityNavigationFactory.create())
      .put(NavigationDestination.AdviceEvent.LaunchAdvice.class, NavigateToGetAdviceFactory.create())
      .put(NavigationDestination.AdviceEvent.AdviceBaseEvent.class, NavigateToEmergencyPhoneDialerFactory.create())
      .put(NavigationDestination.BalanceDestination.LaunchDoctorSelectionActivity.class, DoctorSelectionNavigationFactory.create())
      .put(NavigationDestination.BalanceDestination.LaunchLocationSearch.class, SearchDoctorNavigationFactory.create())
      .put(NavigationDestination.BalanceDestination.LaunchDoctorDetail.class, DoctorDetailNavigationFactory.create())
      .put(NavigationDestination.BalanceDestination.LaunchDoctorSearchResultActivity.class, DoctorSearchResultsNavigationFactory.create())
      .put(NavigationDestination.BalanceDestination.LaunchFilterDoctorResultsActivity.class, FilterDoctorResultsNavigationFactory.create())
      .put(NavigationDestination.BalanceDestination.LaunchDisclaimerActivity.class, LaunchDisclaimerNavigationFactory.create())
      .put(NavigationDestination.BalanceDestination.LaunchSearchFilter.class, EnterpriseBookingCareTeamNavigationFactory.create())
      .put(NavigationDestination.BalanceDestination.LaunchHowCanWeHelpYou.class, HowCanWeHelpYouNavigationFactory.create())
      .put(NavigationDestination.BalanceDestination.LaunchAppointmentReview.class, ReviewAndBookNavigationFactory.create())
      .put(NavigationDestination.BalanceDestination.LaunchScheduleAppointmentsActivity.class, ScheduleAppointmentsNavigationFactory.create())
      .put(NavigationDestination.BalanceDestination.LaunchAppointmentSlotting.class, AppointmentSlottingPageNavigationFactory.create())
      .put(NavigationDestination.BalanceDestination.LaunchAppointmentConfirmationPageActivity.class, AppointmentConfirmationNavigationFactory.create())
      .put(NavigationDestination.BalanceDestination.LaunchConfidentialAppointment.class, ConfidentialAppointmentNavigationFactory.create())
      .put(NavigationDestination.LaunchDestination2.AddressList.class, DeliveryAddressListNavigationFactory.create())
      .put(NavigationDestination.LaunchDestination2.LaunchRefillReminderActivity.class, RefillReminderNavigationFactory.create())
      .put(NavigationDestination.LaunchDestination2.LaunchPharmacyPrescriptionActivity.class, NavigateToPharmacyPrescriptionActivityFactory.create())
      .put(NavigationDestination.LaunchDestination2.LaunchDayFrequencyTypeActivity.class, DayFrequencyNavigationFactory.create())
      .put(NavigationDestination.LaunchDestination2.MedicationListEvent.class, NavigateToMedicationListScreenFactory.create())
      .put(NavigationDestination.LaunchDestination2.LaunchSetReminderFrequencyActivity.class, SetReminderFrequencyNavigationFactory.create())
      .put(NavigationDestination.LaunchDestination2.OrderStatusList.class, NavigateToOrderStatusListScreenFactory.create())
      .put(NavigationDestination.LaunchDestination2.LaunchRxAppearanceActivity.class, NavigateToPharmacyRxAppearanceActivityFactory.create())
      .put(NavigationDestination.LaunchDestination2.LaunchOrderDetailsActivity.class, NavigateToOrderDetailsScreenFactory.create())
      .put(NavigationDestination.LaunchDestination2.LaunchPrescriptionDetailActivity.class, NavigateToPrescriptionDetailScreenFactory.create())
      .put(NavigationDestination.LaunchDestination2.SetReminderActivity.class, SetReminderNavigationFactory.create())
      .put(NavigationDestination.LaunchDestination2.LaunchNewMobileNumberActivity.class, NavigateToNewMobileNumberActivityFactory.create())
      .put(NavigationDestination.LaunchDestination2.LaunchProxyListActivity.class, NavigateToProxyListScreenFactory.create())
      .put(NavigationDestination.LaunchDestination2.LaunchUpdateReminderActivity.class, UpdateReminderScreenNavigationFactory.create())
      .put(NavigationDestination.LaunchDestination2.PharmacyPaymentTypeWeb.class, NavigateToManagePaymentActivityFactory.create())
      .put(NavigationDestination.LaunchDestination2.LaunchSortListActivity.class, SortListNavigationFactory.create())
      .put(NavigationDestination.LaunchDestination2.LaunchMedListPrescribedByActivity.class, NavigateToMedListPrescribedByScreenFactory.create())
      .put(NavigationDestination.LaunchDestination2.FilterMedList.class, NavigateToFilterMedListScreenFactory.create())
      .put(NavigationDestination.LaunchDestination2.LandingScreenRoute.class, NavigateToLandingScreenActivityFactory.create())
      .put(NavigationDestination.LaunchDestination2.LaunchEmptyActivity.class, NavigateToRemindersToTakeHistoryActivityFactory.create())
      .put(NavigationDestination.LaunchDestination2.CheckoutFlowRoute.class, PharmacyCheckoutFlowNavigationFactory.create())
      .put(NavigationDestination.LaunchDestination2.AddUpdateContactInfo.class, PharmacyAddUpdateContactInfoNavigationFactory.create())
      .put(NavigationDestination.LaunchDestination2.LaunchOrderByRxNumberActivity.class, OrderByRxNumberNavigationFactory.create())
      .put(NavigationDestination.LaunchDestination2.PharmacyAddressRoute.class, AddUpdateAddressNavigationFactory.create())
      .put(NavigationDestination.LaunchDestination2.LaunchPharmacySelectedDaysOfSupplyActivity.class, SelectDaysOfSupplyNavigationFactory.create())
      .put(NavigationDestination.LaunchDestination2.LaunchSetUpAutoRefillActivity.class, SetUpAutoRefillNavigationFactory.create())
      .put(NavigationDestination.ConfirmationEvent.LauncherActivity.class, NavigationToRxTransferLaunchScreenProvider.create())
      .put(NavigationDestination.ConfirmationEvent.RxPrescriptionTransfer.class, NavigationToRxTransferPrescriptionListScreenProvider.create())
      .put(NavigationDestination.ConfirmationEvent.ConfirmationDetails.class, NavigationToRxTransferConfirmationScreenProvider.create())
      .put(NavigationDestination.InsuranceDestination.LaunchLocator.class, NavigateToLocatorFactory.create())
      .put(NavigationDestination.InsuranceDestination.LaunchFacilityDetail.class, NavigateToFacilityDetailsFactory.create())
      .put(NavigationDestination.InsuranceDestination.LaunchDepartmentList.class, NavigateToDepartmentListFactory.create())
      .put(NavigationDestination.InsuranceDestination.LaunchPharmacySearch.class, NavigateToPharmacyLocatorSearchActivityFactory.create())
      .put(NavigationDestination.InsuranceDestination.LaunchPharmacyLocatorList.class, NavigateToPharmacyLocatorListFactory.create())
      .put(NavigationDestination.InsuranceDestination.LaunchNewPharmacyDetail.class, NavigateToPharmacyLocatorDetailFactory.create())
      .put(NavigationDestination.InsuranceDestination.LaunchDepartmentDetail.class, NavigateToDepartmentDetailFactory.create())
      .put(NavigationDestination.BillPay.MyChartBillPay.class, BillPayScreenNavigationFactory.create())
      .put(NavigationDestination.AppointmentDestination.LaunchRemainingBalanceScreen.class, RemainingBalanceNavigationFactory.create())
      .put(NavigationDestination.AppointmentDestination.LaunchMedicalBillsQuestionAndAnswerScreen.class, LaunchMedicalBillsQuestionAndAnswerNavigationFactory.create())
      .put(NavigationDestination.AppointmentDestination.LaunchMedicalPaymentHistoryScreen.class, LaunchMedicalPaymentHistoryNavigationFactory.create())
      .put(NavigationDestination.AppointmentDestination.LaunchFrontDoorPayBillsScreen.class, FrontDoorPayBillsNavigationFactory.create())
      .put(NavigationDestination.AppointmentDestination.LaunchBaseEmpty2.class, SingleBillingOfficeFaqWebViewNavigationFactory.create())
      .put(NavigationDestination.AppointmentDestination.LaunchInterstitialGuestPay.class, InterstitialGuestPayNavigationFactory.create())
      .put(NavigationDestination.AppointmentDestination.LaunchMedicalBillsHelpCategoryScreen.class, LaunchMedicalBillsHelpCategoryNavigationFactory.create())
      .put(NavigationDestination.BillPay.PaymentPlanBalance.class, PaymentPlanBalanceNavigationFactory.create())
      .put(NavigationDestination.DocumentsDestination.LaunchSecureWebView.class, NavigationToSecureWebViewFactory.create())
      .put(NavigationDestination.AppointmentDestination.LaunchGuestPayRegionSelector.class, RegionPickerNavigationFactory.create())
      .put(NavigationDestination.AppointmentDestination.LaunchBaseEmpty.class, CoverageInformationNavigationFactory.create())
      .put(NavigationDestination.AppointmentDestination.LaunchMedicalBillsHelpScreen.class, MedicalBillsHelpNavigationFactory.create())
      .put(NavigationDestination.DocumentsDestination.Benefits.class, NavigationToBenefitsAndCoverageFactory.create())
      .put(NavigationDestination.AppointmentDestination.LaunchBenefitsClaims.class, BenefitsSummaryNavigationFactory.create())
      .put(NavigationDestination.DocumentsDestination.BillingAndClaims.class, NavigationToBillingAndClaimsFactory.create())
      .put(NavigationDestination.DocumentsDestination.PendingClaims.class, NavigationToPendingClaimsListFactory.create())
      .put(NavigationDestination.ClaimRoute.LaunchPendingClaimsAddInfo.class, NavigationToPendingClaimsAddInfoFactory.create())
      .put(NavigationDestination.ClaimRoute.LaunchBestPractices.class, NavigationToBestPracticesFactory.create())
      .put(NavigationDestination.DocumentsDestination.LaunchPopularSearches.class, NavigationToPopularSearchesFactory.create())
      .put(NavigationDestination.ClaimRoute.LaunchSelectedImagePreviewScreen.class, NavigationToImagePreviewFactory.create())
      .put(NavigationDestination.ClaimRoute.LaunchEditImageScreen.class, NavigationToImageEditScreenFactory.create())
      .put(NavigationDestination.DocumentsDestination.LaunchFssoWebView.class, NavigationToSecureFssoWebViewFactory.create())
      .put(NavigationDestination.ChatRoute.ChatHome.class, MedicalEmergencyNavigationFactory.create())
      .put(NavigationDestination.AccountCommand.LaunchGenericWebview.class, CareGapsNavigationFactory.create())
      .put(NavigationDestination.HelpDestination.LaunchDmc.class, MemberCardIdNavigationFactory.create())
      .put(NavigationDestination.HelpDestination.LaunchMemberCheckIn.class, MemberCheckInNavigationFactory.create())
      .put(NavigationDestination.HelpDestination.LaunchDefault.class, EmailCardNavigationFactory.create())
      .put(NavigationDestination.ActionDestination.ActionDestinationB.class, NavigateToCareCompanionFactory.create())
      .put(NavigationDestination.CareCompanion.MyChartNow.class, NavigateToBedsideFeatureFactory.create())
      .put(NavigationDestination.CareCompanion.ToDo.class, NavigateToToDoItemsFactory.create())
      .put(NavigationDestination.CareCompanion.TrackMyHealth.class, NavigateToTrackMyHealthItemsFactory.create())
      .put(NavigationDestination.CareCompanion.Education.class, NavigateToEducationItemsFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchEpicAppointmentDetailsActivity.class, EpicNavigationFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchVideoVisitNowConsent.class, VideoVisitNowConsentNavigationFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchChooseProxyScreen.class, NavigationToChooseProxyFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchFindCareNowScreen.class, NavigationToFindCareNowFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchAppointmentsList.class, NavigationToAppointmentListActivityFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchRescheduleAppointmentWebView.class, RescheduleWebViewNavigationFactory.create())
      .put(NavigationDestination.BillingCommand.MyChartSchedulingTicketKey.class, MyChartSchedulingTicketWebViewActivityFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchPastVisitsScreen.class, PastVisitAppointmentNavigationFactory.create())
      .put(NavigationDestination.AccountCommand.LaunchMakeAnAppointmentWebview.class, MakeAnAppointmentWebviewNavigationFactory.create())
      .put(NavigationDestination.AccountCommand.LaunchKpathMultipleApptWebview.class, NavigationToKpathMultipleApptWebviewFactory.create())
      .put(NavigationDestination.AccountCommand.LaunchKpathRegularApptWebview.class, RegularApptWebviewNavigationFactory.create())
      .put(NavigationDestination.AccountCommand.LaunchEvisitWebview.class, NavigationToEvisitWebviewFactory.create())
      .put(NavigationDestination.BillingCommand.PexipNonProdEnvironmentSelector.class, PexipNonProdEnvironmentSelectorNavigationFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchAppointmentNotificationActivity.class, NotificationNavigationFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchManageUsersNotificationActivity.class, ManageNotificationActivityFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchScheduleAppointmentWebViewActivity.class, NavigationToScheduleWebViewFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchCodeOfConductWebViewActivity.class, CodeOfConductWebViewNavigationFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchVideoVisitConsentForGuestFromURL.class, VideoVisitConsentGuestUrlNavigationFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchReScheduleAppointmentWebViewActivity.class, NavigationToReScheduleWebViewActivityFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchScheduleAppointmentAccessDeniedActivity.class, NavigationToScheduleAppointmentAccessDeniedFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchScheduleHealthClass.class, NavigationToScheduleHealthClassWebViewFactory.create())
      .put(NavigationDestination.BillingCommand.ContactCareTeamScreen.class, ContactCareTeamNavigationFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchReScheduleHealthClassWebViewActivity.class, NavigationToReScheduleHealthClassWebViewActivityFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchEpicFaqRoute.class, NavigationTopicFaqWebActivityFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchNcalAppointmentDetailsActivity.class, NcalNavigationFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchViewMyHomePageWebActivity.class, NavigationToViewMyHomePageWebFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchSurgeryInstructionsWebViewActivity.class, NavigationToSurgeryInstructionsWebViewFactory.create())
      .put(NavigationDestination.BillingCommand.LaunchSurgeryChecklistWebViewActivity.class, NavigationToSurgeryCheckListWebViewFactory.create())
      .put(NavigationDestination.WhatsNewCommand.LaunchWhatsNewScreen.class, WhatsNewNavigationFactory.create())
      .put(NavigationDestination.SimpleDestination.BasicHomeScreen.class, NavigateToBleSetupScreenFactory.create())
      .put(NavigationDestination.SimpleDestination.AppointmentsTab.class, NavigateToBleSetupCompleteScreenFactory.create())
      .put(NavigationDestination.SimpleDestination.SettingsDestination.class, NavigateToPermissionsScreenFactory.create())
      .put(NavigationDestination.SimpleDestination.BasicAboutScreen.class, PrivacyPolicyActivityFactory.create())
      .put(NavigationDestination.SimpleDestination.HelpDestination.class, NavigateToPermissionCompletedScreenFactory.create())
      .put(NavigationDestination.ScreenDestination.LaunchMedicalRecordItemsScreen.class, NavigateToLaunchMedicalRecordItemsFactory.create())
      .put(NavigationDestination.ScreenDestination.LaunchTestResultsScreen.class, NavigateToTestResultsFactory.create())
      .put(NavigationDestination.ScreenDestination.LaunchUpComingTestsScreen.class, NavigateToUpcomingTestsFactory.create())
      .put(NavigationDestination.AccountDestination.MMRItem.class, MedicalRecordDetailNavigationFactory.create())
      .put(NavigationDestination.AccountDestination.LaunchImmunizationsScreen.class, NavigationToImmunizationsScreenFactory.create())
      .put(NavigationDestination.AccountDestination.LaunchImmunizationNewScreen.class, NavigationToImmunizationsNewScreenFactory.create())
      .put(NavigationDestination.AccountDestination.MedicalRecordDetail.class, NavigationToMedicalRecordDetailNewScreenFactory.create())
      .put(NavigationDestination.AccountDestination.LaunchEyewearPrescriptionScreen.class, NavigationToEyewearPrescriptionScreenFactory.create())
      .put(NavigationDestination.MmrCommand.AccountDefaultExternal.class, PastVisitProxyPickerNavigationFactory.create())
      .put(NavigationDestination.AccountDestination.LaunchLearnMoreScreen.class, NavigationToLearnMoreScreenFactory.create())
      .put(NavigationDestination.AccountDestination.LaunchMMRPapActivity.class, NavigateToMMRPapFactory.create())
      .put(NavigationDestination.ScreenDestination.LaunchRomiItemDetailActivity.class, RomiItemDetailNavigationFactory.create())
      .put(NavigationDestination.AccountDestination.LaunchLettersScreen.class, NavigationToLettersScreenFactory.create())
      .put(NavigationDestination.AccountDestination.HealthCareReminder.class, NavigationToLaunchHealthCareReminderActivityFactory.create())
      .put(NavigationDestination.AccountDestination.VaccinationRecordKey.class, NavigateToLaunchVaccinationRecordFactory.create())
      .put(NavigationDestination.ScreenDestination.LaunchPersonalActionPlanScreen.class, PersonalActionPlanNavigationFactory.create())
      .put(NavigationDestination.ScreenDestination.LaunchQuestionnairesScreen.class, QuestionnairesNavigationFactory.create())
      .put(NavigationDestination.AccountDestination.CovidVaccinationRecord.class, NavigationToCovidVaccinationRecordActivityFactory.create())
      .put(NavigationDestination.ScreenDestination.LaunchRomiScreen.class, RomiNavigationFactory.create())
      .put(NavigationDestination.ScreenDestination.LaunchShareMyRecordScreen.class, ShareMyRecordNavigationFactory.create())
      .put(NavigationDestination.ScreenDestination.MedicalRecordProxyListActivity.class, MedicalRecordProxyListNavigationFactory.create())
      .put(NavigationDestination.ApiLogEvent.ApiLogRetry.class, AllDevToolsNavigationFactory.create())
      .put(NavigationDestination.ApiLogEvent.ApiLogFilter.class, NavigateToFeatureFlagToggleFactory.create())
      .put(NavigationDestination.ApiLogEvent.ApiLogStart.class, NavigateToApiLogFactory.create())
      .put(NavigationDestination.BillingDestination.TestUserDestinationA.class, NavigateToEnvironmentSelectorFactory.create())
      .put(NavigationDestination.ApiLogEvent.ApiLogClose.class, NavigateToWebViewToolsFactory.create())
      .put(NavigationDestination.ApiLogEvent.ApiLogShare.class, NavigateToDeviceLogDetailsFactory.create())
      .put(NavigationDestination.ApiLogEvent.ApiLogReset.class, NavigateToWayfindingConfigFactory.create())
      .put(NavigationDestination.ApiLogEvent.ApiLogSort.class, NotificationTakeOverDateScreenFactory.create())
      .put(NavigationDestination.ApiLogEvent.ApiLogClear.class, NavigateToAppFlowScriptSelectorFactory.create())
      .put(NavigationDestination.ApiLogEvent.ApiLogExport.class, CrashLogSelectorFactory.create())
      .put(NavigationDestination.ApiLogEvent.ApiLogRefresh.class, NavigateToLogsScreenFactory.create())
      .put(NavigationDestination.BillingDestination.SelectTestUser.class, TestUserSelectorFactory.create())
      .put(NavigationDestination.ApiLogEvent.ApiLogDetails.class, ApiLogDetailsScreenFactory.create())
      .put(NavigationDestination.ApiLogEvent.ApiLogCancel.class, NavigationToSessionSettingsFactory.create())
      .put(NavigationDestination.HospitalStayEvent.LaunchHospitalStay.class, HospitalStayNavigationFactory.create())
      .put(NavigationDestination.HospitalStayEvent.HospitalStayDefaultEvent.class, ProxyListNavigationFactory.create())
      .put(NavigationDestination.BillingDestination2.LaunchGMWProfileSetUpScreen.class, NavigateToGMWProfileSetUpActivityFactory.create())
      .put(NavigationDestination.BillingDestination2.LaunchGmwHealthEvent.class, NavigateToGmwHarringtonHealthWebViewActivityFactory.create())
      .put(NavigationDestination.BillingDestination2.LaunchGMWHubProfileSetUpScreen.class, NavigateToGMWHubProfileSetUpActivityFactory.create())
      .put(NavigationDestination.BillingDestination2.LaunchGMWHealthNeedsScreen.class, NavigateToGMWHealthNeedsActivityFactory.create())
      .put(NavigationDestination.BillingDestination2.LaunchGMWPcdAutoEnabledScreen.class, NavigateToGMWPcdAutoEnabledActivityFactory.create())
      .put(NavigationDestination.FlowDestination.DefaultSettingsEvent.class, LinkAccountScreenNavigationFactory.create())
      .put(NavigationDestination.FlowDestination.BackSettingsEvent.class, LinkAccountSuccessScreenNavigationFactory.create())
      .put(NavigationDestination.MessageDestination.LaunchRecommendationsScreen.class, RecommendationsScreenFactory.create())
      .put(NavigationDestination.MessageDestination.MessageTypeSelectorScreen.class, NavigationToMessageTypeSelectorScreenFactory.create())
      .put(NavigationDestination.MessageDestination.LaunchCreateMessageScreen.class, NavigationToCreateMessageScreenFactory.create())
      .put(NavigationDestination.MessageDestination.LaunchReplyMessageScreen.class, ReplyMessageScreenFactory.create())
      .put(NavigationDestination.MessageDestination.DefaultMessageScreen.class, NavigationToFasterWaysToGetCareScreenFactory.create())
      .put(NavigationDestination.MessageDestination.MessageScreenBase.class, NavigationToComposeKanaScreenFactory.create())
      .put(NavigationDestination.MessageDestination.LaunchComposeEpicScreen.class, NavigationToComposeEpicScreenFactory.create())
      .put(NavigationDestination.MessageDestination.MessageDetailsScreen.class, LaunchMessageDetailsScreenFactory.create())
      .put(NavigationDestination.MessageDestination.LaunchDraftMessagesListScreen.class, LaunchDraftMessagesListScreenFactory.create())
      .put(NavigationDestination.MessageDestination.LaunchSentMessagesListScreen.class, LaunchSentMessagesListScreenFactory.create())
      .put(NavigationDestination.MessageDestination.LaunchInboxMessagesListScreen.class, LaunchInboxMessagesListScreenFactory.create())
      .put(NavigationDestination.MessageDestination.MessageMyChartScreen.class, MyChartMessageScreenFactory.create())
      .put(NavigationDestination.WayfindingCommand.LaunchWayfindingEntryScreen.class, NavigateToPointrEntryPointScreenFactory.create())
      .put(NavigationDestination.ProxyPickerCommand.LaunchProxyPicker.class, ProvidesNavigateProxyPickerScreenFactory.create())
      .build();
    }
  }
}
