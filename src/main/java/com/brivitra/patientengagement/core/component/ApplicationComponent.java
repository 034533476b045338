package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.locales.AppLocale;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;

/**
 * All values in ComponentRegistry share the Component type. get returns this interface only when
 * the stored object implements it.
 */
public interface ApplicationComponent extends Component {
    boolean isTestLibraryExpired();
    boolean isFullyAuthenticated();
    /**
     * Both current contexts may be null, so callers check them before use.
     */
    @Nullable UserContext getCurrentUserContext();
    @Nullable PatientContext getCurrentPatientContext();
    String getApplicationKey();
    String getApplicationId();
    String getDeviceId();
    String getDeviceName();
    /**
     * These take a Context for each call rather than holding one.
     */
    void switchCurrentPerson(Context context, Person person);
    void switchOrg(Context context);
    /**
     * deepLink may be null. The two other arguments are passed as given.
     */
    void logout(Context context, @Nullable String deepLink, boolean skipIdleTimeoutWarning);
    boolean isPrintingSupported();
    String getAppDisplayName(Context context);

    /**
     *
     * @return The locale that was specified at the command level, independent of if/how it was persisted
     */
    @NonNull AppLocale getCommandLocale();
    /**
     *
     * @return The locale to use for currency formatting
     */
    @NonNull AppLocale getCurrencyFormatterLocale();

    /**
     * Applies the user's stored locale preference, if not none
     */
    void applyStoredPreferredLocale(@NonNull Context context, @NonNull IAuthenticationComponentAPI.PhonebookEntry entry);
    /**
     * Updates current resources to match the current locale.
     *
     * @param context Context
     */
    void updateResourcesForCurrentLocale(Context context);
    /**
     * Gets the current locale, accounting for any temporary or persisted locale overrides
     */
    @NonNull AppLocale getCurrentLocale();
    /**
     *
     * @return The locale that is intended to be used for formatting/parsing non-string data (dates, numbers)
     */
    @NonNull AppLocale getFormatterLocale();
    /**
     *
     * @return A debug-only string describing the current state of locale override logic that is in use
     */
    @NonNull String getLocaleSettingsDebugDescription(Context context, boolean deploymentExpired);
    /**
     *
     * @return The temporary/overriding locale, if one currently exists
     */
    @Nullable AppLocale getCurrentLocaleOverride();
    /**
     * Resets the idle timer
     */
    void resetIdleTimer();
    /**
     * Determines whether build is for internal use
     *
     * @return internal build status
     */
    boolean isInternalBuild();
    /**
     * Determines whether build is an epic submitted app
     *
     * @return epic submitted app status
     */
    boolean isEpicSubmittedApp();
    /**
     * Determines whether build is a self submitted app
     *
     * @return self submitted app status
     */
    boolean isSelfSubmittedApp();
    /**
     * Determines if this build can load into any server or if it's branded to enforce a specific customer organization and deployment
     *
     * @return branded app status
     */
    boolean isBrandedApp();

    /**
     * These flags have no documented defaults here. Each implementation decides them.
     */
    boolean isCustomServerEnabled();

    boolean shouldEnableLogoutButton();
    
    String getBrandedAppOrgId(Context context);

    /**
     * May return null, so callers check before opening the URL.
     */
    @Nullable
    String getPrivacyPolicyURL();

    IPETheme getDefaultTheme();

    /**
     * Start and stop are separate calls from resetIdleTimer above. Nothing in this interface ties
     * them together.
     */
    void startIdleTimer();

    void stopIdleTimer();
}
