/*
 * Declares one lookup per environment-dependent value the app asks for, mostly URLs and URL paths.
 * Every method returns a String except isEnvironmentProd, which returns a boolean, and
 * getPexipConfiguration, which returns a PexipEnvironment. Methods with parameters take inputs
 * such as language codes, identifiers, file names or boolean switches, and the rest take none. The
 * interface declares no fields, so it holds no shared state and imposes no order in which its
 * methods must be called.
 */
package org.kp.m.configuration.environment;

/**
 * Suppresses every PMD rule for this whole interface, so static-analysis warnings about any method
 * declared here are not reported.
 */
@SuppressWarnings("PMD")
public interface EnvironmentUrls {
    String buildGetMessageEpicAttachmentUrl(String fileName);
    /**
     * getAttachmentUrl is overloaded, and Java picks the form by argument count at compile time,
     * so a one-argument call passes no selectedLang at all.
     */
    String getAttachmentUrl(String srNumber);
    String getAttachmentUrl(String srNumber, String selectedLang);

    /**
     * Both parameters are Strings, so a call with srNumber and fileName swapped still compiles;
     * keep srNumber first.
     */
    String getDeleteAttachmentUrl(String srNumber, String fileName);

    String preventiveCareDestinationWebViewUrl(String gapCategory);

    /**
     * Takes the same gap category first as preventiveCareDestinationWebViewUrl, plus a
     * languageCode second; both are Strings, so the compiler does not check their order.
     */
    String preventiveCareGapsWebViewUrl(String gapCategory, String languageCode);

    boolean isEnvironmentProd();

    /**
     * No locale is passed in, so the locale this reflects is read by the implementation rather
     * than chosen by the caller, unlike the English and Spanish forms below.
     */
    String getWebBaseUrlForCurrentLocale();

    String getWebBaseEnglishUrl();

    String getWebBaseSpanishUrl();

    String getEnvironmentTitle();

    String getEnvironmentHeaderValue();

    String getUisEnvironmentHeaderValue();

    String getForgotPasswordUrl();

    String getHippaWebUrl(String langCode);

    String getMemberSignOnUrl();

    String getMyChartHippaWebUrl(String langCode);

    /**
     * buildInterconnectUrl and buildAEMUrl both take a path String, unlike the argument-free
     * getters around them.
     */
    String buildInterconnectUrl(String path);

    String buildAEMUrl(String path);

    String getBaseURL();

    String getOauthBaseURL();

    String getPapUrl();

    String getDetailedMedicalRecordUrl();

    String getDetailedMedicalRecordUrlForRomi();

    String getMedicalInfoUrlForRomi();

    /**
     * getMMRLettersUrl and the two MMR webview lookups after it take a languageCode String whose
     * format the signature does not fix, so callers must pass what implementations expect.
     */
    String getMMRLettersUrl(String languageCode);

    String getMMRLearnMoreWebViewUrl(String languageCode);

    String getMMRUpcomingTestsWebViewUrl(String languageCode);

    String getMmrEyewearPrescriptionsDataTileUrl();

    String getDirectScheduleWebViewUrl();

    String getPastVisitWebViewUrl();

    String getFmlaUrl();

    String getReferralHistoryWebViewUrl();

    String getWaitListsWebViewUrl();

    String getMessageCenterWebviewBaseUrl();

    String getUserPhoneNumbers();

    String getDefaultPharmacyUrl();

    String getGoPaperlessPath();

    String getHowYourPlanWorksMobileUrl();

    String getBenefitSummaryMobileUrl();

    String getPremiumBillingSummaryUrl();

    String getPremiumCoverageSummaryUrl();

    String getPremiumBillURL();

    String getPremiumBillingHelpWebUrl();

    String getPaperlessWebviewUrl();

    String getSelfRegistrationUrl();

    String getUpdateRefillReminderUrl();

    String getPaperlessPreferencesUrl();

    /**
     * One of six methods taking a boolean switch, with getMyDocumentsUrl,
     * getPharmacyOrderStatusUrl, getRxDetailsUrl, getPharmacyTrialClaimsBffUrl and
     * getPharmacyBffGetPrescriptions; a bare true or false at the call site does not show which
     * case is meant.
     */
    String getPreferencesUrl(boolean isProxy);

    String getTravelCenterUlPath();

    String getCignaUrlPath();

    String getRegionSwitchUrl();

    String getPremiumBillingHistoryUrl();

    String getMyRequestUrl();

    /**
     * Mixes a String and a boolean, so unlike the all-String methods, swapping these two arguments
     * fails to compile.
     */
    String getMyDocumentsUrl(String languageCode, boolean isEnabled);

    String getMessageKanaEmailAddress();

    String getServiceWorkerUrl();
    String getEstimatedWaitChatUrl();
    String getChatWithMemberServicesUrl();
    String getChatWithMemberServicesFileUploadDownloadUrl();
    String getActiveChatUrl();
    String getBillPayBaseUrlViewBill();
    String getSpecialityListUrl();
    String getFindDoctorPhotoUrl();
    String getSecureAbsoluteOrDefaultFindDoctorPhotoUrl(String doctorPhotoUrl);
    String getFindDoctorBffSearchUrl();
    String getFindDoctorBffProviderDetails();
    String getFindDoctorBffProviderReviews();
    /**
     * appointmentId comes before department; both are Strings, so the compiler cannot catch them
     * passed the other way round.
     */
    String getRescheduleDataTileUrl(String appointmentId,String department);
    String getScheduleAppointmentNcalUrl();
    String getReScheduleAppointmentNcalUrl(String s);
    String getScheduleHealthClassNcalUrl();
    String getReScheduleHealthClassNcalUrl(String s);
    String getFindCareNowUrl(String token);
    String getNotificationChannelImageUrl();
    String getMessageCenterBffUrlNewMessage();
    String getMessageCenterUrlNewFeedback();
    String getSessionKeepAliveUrl();
    String getGuestPayInterstitialUrl(String kpOrgKey);
    String getMessageCenterBffUrlGetAdvice();
    String getHealthSummaryBffUrl();
    String getVideoVisitNowUrl();
    String getZoomUrlGroupVisitUrl();
    String getFindDoctorBffUpdateEmpanelment();
    String getTempusViewWalletUrl();
    String getTempusSelectPaymentUrl();
    String getUnlinkAccountUrl();
    String getLinkAccountUrl();
    /**
     * Shares its four String parameters and their order, originatingDepartment, facilityCode,
     * encounterCsn, encounterProviderId, with getScalRescheduleHealthClassDataTileUrl; any
     * permutation compiles, so keep both call sites in this order.
     */
    String getScalRescheduleMedicalAppointmentDataTileUrl(String originatingDepartment, String facilityCode, String encounterCsn, String encounterProviderId);
    String getScalRescheduleHealthClassDataTileUrl(String originatingDepartment, String facilityCode, String encounterCsn, String encounterProviderId);
    String getDynamicCareGapsUrl();
    String getMigrationStatus();
    String getMemberTransitionURL();
    String getMemberTransitionWebUrl();
    String getUpdateDeviceProfileUrl();

    String getDmcBffDetailsUrl();

    String getBuildCIAMLoginInterruptUrl();

    String getDrugEncyclopediaUrl(String rxcui);

    String getAffmWebviewurl();

    String getHelpPayingYourBillsUrl();

    String getDataSharingAuthUrl();

    String getCareGapsDashboardBffUrl();

    String getGetPreventiveCareGapsBffUrl();

    String getOnPremCareGapsUnAuthenticatedBffUrl();

    String getDmcBffPhotoUrl();

    String getDmcCoBrandedLogoImageBaseUrl();

    String getMyCareTeamBffUrl();

    String getSubmitClaimSelfFundedUrl();

    String getAccumulatorApiUrl();

    String getHarringtonHealthUrl();

    String getEpicAppointmentBffUrl();

    String getEpicAppointmentBffUrlConfirm();

    String getWaitTimeAppointmentBffDexCareUrl();

    /**
     * Both draft-message lookups take the same messageId String, so one message identifier serves
     * either call.
     */
    String getUpdateDraftMessageUrl (String messageId);

    String getDraftMessageDetailUrl(String messageId);

    String getAutoRefillExclusionList();
    String getHealthPaymentBalanceUrl();
    String getPharmacyCenterHealthPaymentEligibilityCheckUrl();
    String getBenefitDataApiUrl();
    String getProfileUrl();
    String getIbmClientId();

    String getAppUpgradeUrl();

    String getContentConfigUrl();

    String getPharmacyOrderStatusUrl(boolean isPersonalizationEnabled);
    String getPharmacyAddressBFFUrl();

    String getAddAreaOfCareUrl();
    String getBrowserVisitInviteesListBff();

    String getBrowserVisitInviteGuestBff();

    String getRegisterBrowserVisitForMemberBff();

    String getRegisterBrowserVisitForGuestBff();

    PexipEnvironment getPexipConfiguration();

    String getMmrTestResultListDataTileUrl(String visitNumber);

    String getPharmacyBenefitIndicatorUrl();

    String getMfaEnrollmentUrl();

    String getMfaRiskAdaptiveUrl();

    String getSecuritySessionOfCareUrl();

    String getProxyInfoUrl();

    String getProxyPreferencesUrl();

    String getMfaEnrollmentAllUrl();

    String getAlertsUrl();

    String getMessageManagementUrl();

    String getSingleBillingOfficeFaqWebUrl();

    String getSubmitRfiUrl();

    String getCrossRegionRoleMapping();

    String evisitsWebViewUrl(String paEnrollEncryptSrv);
    String getKpathScheduleAnAppointmentWebViewUrl();

    String getKpathScheduleAHealthClassWebViewUrl();

    String getKpathScheduleMultipleApptUrl();

    String getKpWaWebBaseUrl();

    String getRttmscheduleUrl();

    String buildClickToChatHoursOfOperationPath();

    String getRxTransferHistoryUrl();

    String getRxTransferBffSubmitApi();

    String getPharmacyEligibilityBffUrl();

    String getCncTruvenUrl();

    String getCncMedImpactUrl();

    String getPharmacyFindByRxBffUrl();

    String getRxPlaceOrder(String prescription);

    String getPlaceOrderBffUrl();

    String getMyChartBillPayURL();

    String getCncOptumUrl();
    String getMCBillPayWebViewUrl(String sliderAction);

    String getPaymentHistoryUrl();

    String getPaymentMethodUrl();
    String   getCompleteWebUrlFromPartUrl(String partUrl);
    String getPendingClaimSummaryUrl();

    String getPharmacyPaymentBFFUrl();

    String getPharmacyOrderPaymentBFFUrl();

    String getMedReconBaseUrl();

    String getSdiUrl();

    String getPviUrl();

    String getShareEverywhereUrl(String languageCode);

    /**
     * getRxDetailsUrl and getPharmacyTrialClaimsBffUrl both take a flag named isLastDispensedRx,
     * so a caller holding one such flag can pass it to both.
     */
    String getRxDetailsUrl(boolean isLastDispensedRx);
    String getRxMailabilityInfo();

    String getEpicAppointmentBffUrlCancelReasons();

    String getEpicAppointmentBffUrlCancel();
    String getMessageCenterBffUrlGetMessageList();

    /**
     * The only method with an int parameter; unlike the String parameters elsewhere, value cannot
     * be null.
     */
    String getMessageCenterBffUrlGetMessageDetails(int value);
    String getMessageCenterBffUrlGetMessageAttachment();
    String getMessageCenterBffUrlGetMessageConfig();
    String getMessageCenterUrlGetMessageHeader();

    String getPharmacyTrialClaimsBffUrl(boolean isLastDispensedRx);

    String getMsgsScheduleAppointmentUrl();

    String getMyChartSchedulingTicketUrl();

    String getPrescriptionQRCodeUrl(String prescriptionId);

    String getSubmitClaimUrl();

    String getPharmacyCenterGetUserAddresses();

    String getAutoRefill();

    String getPharmacyBffGetPrescriptions(boolean isPagingEnabled);

    /**
     * getSurgeryInstructionsUrl and getSurgeryChecklistUrl both take a uniqueAppointmentId String,
     * so one appointment identifier serves both lookups.
     */
    String getSurgeryInstructionsUrl(String uniqueAppointmentId);

    String getSurgeryChecklistUrl(String uniqueAppointmentId);

    String getCostEstimatesUrl();

    String getPharmacyBffLastDispensedRxDetails();

    String getMychartDataSharingAuthHealthPlanInfoUrl(String partnerNumber);

    String getFindDoctorBffSubmitProxyEmpanelment();

    String getFindDoctorBffFetchEmpanelment();

    String getYourPlanInformationUrl();
    String getPharmacyCenterManagePaymentType();

    String getPaperlessPromptsUrl();

    String getCostInventoryFindByRxUrl();

    String getPharmacyCenterUserProfile();

    String getDmcBffEmailConsentLoggingUrl();

    String getEncryptedCsnIdUrl();

    String getNcalAppointmentBffCancelUrl();

    String getNcalAppointmentListBffUrl();

    String getNcalAppointmentUrl();

    String getNcalAppointmentUrlDemographic();

    String getNcalAppointmentUrlFacility();

    String getNcalAppointmentUrlGetSlot();

    String getNcalAppointmentUrlGetPurpose();

    String getNcalAppointmentUrlSchedule();

    String getNcalAppointmentUrlReschedule();

    String getEnterpriseBookingMyCareTeamBffUrl();

    String getEnterpriseBookingMyCareTeamSlotsUrl();

    /**
     * patientId, visitId and sdkVersion are three Strings in a row, so any reordering at a call
     * site compiles unnoticed.
     */
    String getEVisits30WebViewUrl(String patientId, String visitId, String sdkVersion);

    String getWaitTimeUrl();

    String getEnterpriseBookingUserInfoUrl();

    String getEnterpriseBookingGetFacilitiesUrl();

    String getEnterpriseBookingGetNewCostEstimateUrl();

    String getEnterpriseBookingConfirmAppointmentUrl();

    String getPatientVisitGuideBffUrl();

    String getGmwTaskUrl();

    String getGmwSetTaskUrl();

    String getAuditLogSubmitUrl();

    String getPreCheckinBaseUrl();

    /**
     * Any method added to this interface must also be defined in every class implementing it,
     * since none of the methods here has a default body to fall back on.
     */
    String getArrivalStatusBffUrl();
}
