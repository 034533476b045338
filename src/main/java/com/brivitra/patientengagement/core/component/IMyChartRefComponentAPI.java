/*
 * Declares app-wide services that other components look up through ComponentRegistry. It covers
 * device-stored strings, language and preference intents, health-advisory and scheduling deep
 * links, WPR audit logging, secondary login setup and removal, phonebook entries, cookie clearing
 * and alert invalidation. The continuing-care handler calls invalidateAlertsForPatient after each
 * web page finishes. Some operations report through a CompleteListener or a returned AsyncTask
 * instead of a plain result.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.permissions.PermissionCallback;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.AuditUtil;
import com.brivitra.patientengagement.core.webservice.CompleteListener;

import java.util.Date;
import java.util.List;

public interface IMyChartRefComponentAPI extends Component {

    Context getAppContext();

    /**
     * The second argument is a boolean, not a default string value.
     */
    String getDeviceStoredString(String key, boolean defaultValue);

    Intent getLanguagePickerIntent(Context context, UserContext user);

    /**
     * Each write passes isLoggingEnabled, so every call decides for itself whether it is logged.
     */
    void setDeviceStoredString(String key, String value, boolean isLoggingEnabled);

    void removeDeviceStoredString(String key);

    Intent getAppPreferencesIntent(Context context);

    DeepLink getTicketSchedulingActivityDeepLink(@Nullable PatientContext patientContext, String advisoryId);

    DeepLink getHealthAdvisoryScheduleAppointmentActivityDeepLink(@Nullable PatientContext patientContext, String linkedAdvisoryId, String departmentId, boolean isNewAppointment);

    Intent getHealthAdvisoryActivityIntent(@Nullable PatientContext patientContext, Context context,
                                           String refId, String action, String orgName, String topic);

    String getMonitoredAppointmentCSN(Context context);

    boolean hasPreloginCovidStatusToken();

    /**
     * isProxy is a boxed Boolean and may therefore be null, and the result may be null.
     * setDefaultPersonWprId accepts a null wprId.
     */
    @Nullable
    String getDefaultPersonWprId(String userId, Boolean isProxy);

    void setDefaultPersonWprId(String userId, @Nullable String wprId);

    /**
     * logType and commandAction are types nested in AuditUtil, and message must not be null.
     */
    void auditToWpr(@NonNull AuditUtil.LogType logType, @NonNull AuditUtil.CommandActionType commandAction, @NonNull String message, @NonNull boolean front);

    boolean hasAppPreferencesIntent(Context context);

    /**
     * Declares throws Exception, so callers must catch or pass on any failure during encryption
     * setup.
     */
    void setupDeviceForEncryption(Context context) throws Exception;

    boolean shouldDisplayAppReviewCard();

    void setAppReviewCardDismiss(boolean dismissed);

    void incrementLoginCounter();

    List<String> getApplicationKeys();

    /**
     * Builds a provider row view from plain values. The boolean flags cover the selected icon, the
     * selection state, image display and image download.
     */
    View getProviderDetailedView(final Context context, final String providerWprId, final String providerCategory, final String providerCategoryId,
                                 final String displayName, final String address, final boolean shouldShowSelectedIcon,
                                 final boolean isSelected, final boolean isImageEnabled, final boolean allowImageDownload,
                                 final String imageUrl, boolean appointmentAdditionalCareProvider, String appointmentFeeStatus, String providerStatus);

    Date getDateFromServerDateFormat(String dateString);

    /**
     * Returns a boxed Boolean, unlike the other boolean checks here.
     */
    Boolean isLanguagePickerAvailable(@NonNull Context context);

    void handlePreferredOrganizationsChanged();

    boolean isSecondaryLoginEnabledForOtherUser();

    /**
     * The methods that getAvailableSecondaryLoginMethodsToSetUp can return.
     */
    enum SecondaryLoginMethod {
        PASSCODE, BIOMETRIC, TOUCHID, FACEID
    }

    List<SecondaryLoginMethod> getAvailableSecondaryLoginMethodsToSetUp(Context context);

    void removeExistingSecondaryLoginToken(Context context);

    void didSucceedBiometricLogin(String orgId);

    /**
     * The continuing-care web view handler calls this after a page finishes, passing the
     * fragment's Context.
     */
    void invalidateAlertsForPatient(Context context);
    boolean shouldInvalidateBiometricTokenOnError(String orgId);

    /**
     * Returns a raw AsyncTask instead of taking a listener, so callers follow the save through
     * that task.
     */
    AsyncTask saveNotificationPreferences(String orgId, String url);

    /**
     * Takes an array of permission types and reports through permissionCallback, separately from
     * the boolean it returns.
     */
    boolean handleProminentDisclosure(Context activity, String[] permissionTypes, PermissionCallback permissionCallback);

    void setPreventSecondaryLoginAlert();

    /**
     * May return null. loadAllPhonebookEntries is the call that loads entries, and it reports
     * through a CompleteListener.
     */
    @Nullable List<IAuthenticationComponentAPI.PhonebookEntry> getCachedPhonebookEntries();

    boolean shouldHideToolBar();

    /**
     * clearSubdomains chooses whether the url's subdomains are cleared as well.
     */
    void clearCookiesInDomain(String url, boolean clearSubdomains);

    boolean canLaunchSignUpWorkflow(IAuthenticationComponentAPI.PhonebookEntry entry);

    boolean isOrderMonthWeekday();

    Intent getMainActivityIntent(Context appContext, DeepLink deepLink);

    void loadAllPhonebookEntries(Context context, CompleteListener completeListener);

    /**
     * Removes one person's biometric token, identified by GUID. The next method works on the
     * favorited organizations instead.
     */
    void removeBiometricLoginToken(@NonNull Context context, @NonNull String personGUID);

    void removeBiometricLoginTokenForFavoriteOrgs(@NonNull Context context);

    boolean isSelfSubmittedCustomerUsingHomepage();
}
