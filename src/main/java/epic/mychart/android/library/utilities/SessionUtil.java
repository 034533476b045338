/*
 * Keeps the logged-in session's state in one static map keyed by upper-cased strings and offers
 * typed getters and setters over it. Most getters fall back to false, zero, an empty value or null
 * when a key is absent or holds another type. storeLoginSession empties the map and refills it
 * from an authentication response. setPatientAccesses then adds the patient list and the starting
 * index, and switchContext changes that index while dropping every key whose upper-cased form does
 * not start with KEEP_. Feature checks test bits in per-year masks stored at login.
 */
package epic.mychart.android.library.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.models.SessionTicket;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.locales.AppLocale;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.AuditUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.file.FileUtil;

import epic.mychart.android.library.R;
import epic.mychart.android.library.accountsettings.AccountSettingsHelper;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.api.interfaces.IWPPatient;
import epic.mychart.android.library.api.interfaces.IWPPerson;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.general.AuditLogEntry;
import epic.mychart.android.library.general.AuditLogQueue;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.general.BrandingPaths;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.general.ServerColors;
import epic.mychart.android.library.general.TermsConditionsEnum;
import epic.mychart.android.library.googlefit.GoogleFitInfo;
import epic.mychart.android.library.googlefit.GoogleFitJobScheduler;
import epic.mychart.android.library.medications.Medication;
import epic.mychart.android.library.prelogin.PreloginActions;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.springboard.CustomFeature;
import epic.mychart.android.library.springboard.SpringboardDataCache;
import epic.mychart.android.library.timer.IdleTimeoutManager;
import epic.mychart.android.library.timer.SessionIdleTimer;
import epic.mychart.android.library.trackmyhealth.FlowsheetReading;
import epic.mychart.android.library.trackmyhealth.FlowsheetRowWithReadings;
import epic.mychart.android.library.webapp.WebLoginHelper;
import epic.mychart.android.library.webapp.WebSessionHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Session-scoped in-memory cache of login and patient context values.
 * Keys are stored upper-cased; keys starting with "keep_" survive patient context switches.
 */
public final class SessionUtil
{
    /**
     * Single process-wide store behind every getter and setter; keys are upper-cased with
     * Locale.US on every put, get, containsKey and remove, so "keep_user" and "KEEP_USER" address
     * the same entry, and each value is wrapped in a ValueHolder.
     */
    private static final Map<String, ValueHolder> cache = new HashMap<>();

    /**
     * Compared against the upper-cased key, so any casing of the keep_ prefix marks an entry that
     * clearNonKeepEntries leaves in place; clear() removes these too.
     */
    private static final String KEEP_PREFIX = "KEEP_";
    private static final String KEY_sPATIENTACCESS = "keep_sPatientAccess";
    private static final String KEY_BRANDING_PATHS = "keep_brandingPaths";
    /**
     * Its mixed-case prefix still upper-cases to KEEP_, so this flag survives context switches
     * like the other keep_ keys.
     */
    private static final String KEY_ALLOW_RX_REFILL = "Keep_allowRxRefill";
    private static final String KEY_SHOW_NON_PRODUCTION_WARNING = "keep_showNonProductionWarning";
    private static final String KEY_FINLAND_ENV = "keep_finlandEnv";
    private static final String KEY_IS_USING_BLUETOOTH_BEACONS = "keep_isUsingBluetoothBeacons";
    private static final String KEY_REQUIRES_COPYRIGHT_LINK = "keep_requiresCopyrightLink";
    private static final String KEY_SERVER = "keep_.utilities.Session#KEY_SERVER";
    private static final String KEY_SERVERCOLORS = "keep_.utilities.Session#KEY_SERVERCOLORS";
    private static final String KEY_LOGIN_TERMSCONDITIONS = "keep_login_termsconditions";
    private static final String KEY_FEATURES_2011 = "keep_features2011";
    private static final String KEY_FEATURES_2012 = "keep_features2012";
    private static final String KEY_FEATURES_2013 = "keep_features2013";
    private static final String KEY_FEATURES_2014 = "keep_features2014";
    private static final String KEY_FEATURES_2015 = "keep_features2015";
    private static final String KEY_FEATURES_2016 = "keep_features2016";
    private static final String KEY_FEATURES_2017 = "keep_features2017";
    private static final String KEY_FEATURES_2018 = "keep_features2018";
    private static final String KEY_FEATURES_2019 = "keep_features2019";
    private static final String KEY_FEATURES_2020 = "keep_features2020";
    private static final String KEY_FEATURES_2021 = "keep_features2021";
    private static final String KEY_FEATURES_2022 = "keep_features2022";
    private static final String KEY_FEATURES_2023 = "keep_features2023";
    /**
     * This and the next three flowsheet keys, together with KEY_MEDICATIONLIST and
     * KEY_IDX_CONTEXT, lack the keep_ prefix, so switchContext drops them when the patient
     * changes.
     */
    private static final String KEY_FLOWSHEET_READINGS = ".utilities.Session#KEY_FLOWSHEET_READINGS";
    private static final String KEY_FLOWSHEET_READINGS_FULL_MAP = ".utilities.Session#KEY_FLOWSHEET_READINGS_FULL_MAP";
    private static final String KEY_FLOWSHEET_LAST_READINGS = ".utilities.Session#KEY_FLOWSHEET_LAST_READINGS";
    private static final String KEY_FLOWSHEET_ADJUSTED_ROWS = ".utilities.Session#KEY_FLOWSHEET_ADJUSTED_ROWS";
    /**
     * Holds the current patient index: -1 is the logged-in user's own context, 0 and up index the
     * list under KEY_sPATIENTACCESS; it is not a keep key, so switchContext writes it again right
     * after clearing.
     */
    private static final String KEY_IDX_CONTEXT = "iLocalUserIndex";
    private static final String KEY_AUDIT_LOG = "keep_auditLog";
    private static final String KEY_UPCOMING_APPT_LINKS = "keep_upcomingApptLinks";
    private static final String KEY_COMMUNITY_CONSENT_STATUS = "keep_communityconsentstatus";
    private static final String KEY_DEFAULTCOLOR = "keep_defaultcolor";
    private static final String KEY_MEDICATIONLIST = ".utilities.Session#KEY_MEDICATIONLIST";
    private static final String KEY_USER = "keep_user";
    private static final String KEY_REFRESH_ALL_HOME_ALERTS = "keep_Refresh_All_Home_Alerts";
    private static final String KEY_WEBSITENAME = "keep_websitename";
    private static final String KEY_sPATIENTUSERNAME = "keep_sPatientUsername";
    private static final String KEY_USER_LOGGED_IN_WITH_SAML = "keep_userloggedinwithsaml";
    private static final String KEY_TOKEN = "keep_sTicket";
    private static final String KEY_STATUS = "keep_status";
    private static final String KEY_ALLOWED = "keep_allowed";
    private static final String KEY_TRUSTED = "keep_trusted";
    private static final String KEY_MASKED_EMAIL = "keep_maskedemail";
    private static final String KEY_MASKED_PHONE = "keep_maskedphone";
    private static final String KEY_SECONDARYLOGINDISABLED = "keep_secondarylogindisabled";
    private static final String KEY_MYCHARTBRANDNAME = "keep_mychartbrandname";

    public static int getAccountsSize()
    {
        Object sPatientAccess = get(KEY_sPATIENTACCESS);
        // Counts stored patient accesses; 0 when none were stored or the value is not a List.
        return (sPatientAccess instanceof List) ? ((List) sPatientAccess).size() : 0;
    }

    public static boolean allowsRxRefill()
    {
        Object allowRxRefill = get(KEY_ALLOW_RX_REFILL);
        // Absent or non-Boolean values read as false, the same pattern the other flag getters use.
        return allowRxRefill instanceof Boolean ? (boolean) allowRxRefill : false;
    }

    public static boolean showsNonProductionWarning()
    {
        Object showNonProductionWarning = get(KEY_SHOW_NON_PRODUCTION_WARNING);
        return showNonProductionWarning instanceof Boolean ? (boolean) showNonProductionWarning : false;
    }

    public static boolean isFinlandEnv()
    {
        Object finlandEnv = get(KEY_FINLAND_ENV);
        return finlandEnv instanceof Boolean ? (boolean) finlandEnv : false;
    }

    public static boolean isUsingBluetoothBeacons()
    {
        Object isUsingBluetoothBeacons = get(KEY_IS_USING_BLUETOOTH_BEACONS);
        return isUsingBluetoothBeacons instanceof Boolean ? (boolean) isUsingBluetoothBeacons : false;
    }

    public static boolean isCopyrightLinkRequired()
    {
        Object requiresCopyright = get(KEY_REQUIRES_COPYRIGHT_LINK);
        return requiresCopyright instanceof Boolean ? (boolean) requiresCopyright : false;
    }

    /**
     * @return the web server stored for this session, or null if none was set.
     */
    @Nullable
    public static WebServer getServer()
    {
        // Cast without a type check; setServer writes this key together with the matching
        // ServerColors.
        return (WebServer) get(KEY_SERVER);
    }

    public static boolean hasH2GActions()
    {
        // Tests one bit of the 2019 feature mask stored by storeLoginSession; false before login
        // because the mask is absent.
        return hasFeature2019(AuthenticateResponse.Available2019Features.H2GActions);
    }

    public static boolean hasMoMedications()
    {
        return hasFeature2019(AuthenticateResponse.Available2019Features.MO_MEDICATIONS);
    }

    public static boolean isWebAppEnabled()
    {
        // Passes isProxyLogin() as the argument, so the result follows the stored user.
        return WebLoginHelper.isMobileOptimizedJumpEnabled(isProxyLogin());
    }

    public static boolean isMoMedicationsWeb()
    {
        // Both this and isNativeMedicationsOnly need the MO_MEDICATIONS bit and split on
        // isWebAppEnabled, so for the same state at most one of them is true.
        return isWebAppEnabled() && hasMoMedications();
    }

    public static boolean isNativeMedicationsOnly()
    {
        return !isWebAppEnabled() && hasMoMedications();
    }

    @NonNull
    public static TermsConditionsEnum getTermsConditions()
    {
        TermsConditionsEnum termsConditions = (TermsConditionsEnum) get(KEY_LOGIN_TERMSCONDITIONS);
        // Falls back to UNKNOWN before login, since storeLoginSession is what stores the enum.
        return termsConditions == null ? TermsConditionsEnum.UNKNOWN : termsConditions;
    }

    public static boolean hasAccountValue(String account, int accountIndex)
    {
        // getPatientAccess returns null for an out-of-range index, which the overload below turns
        // into false.
        return hasAccountValue(account, getPatientAccess(accountIndex));
    }

    public static boolean hasAccountValue(String account, IWPPatient accesses)
    {
        // Only PatientAccess instances are checked for an enabled-feature list; other IWPPatient
        // types and null give false.
        if (!(accesses instanceof PatientAccess))
        {
            return false;
        }
        PatientAccess access = (PatientAccess) accesses;
        if (access.getEnabledFeatures() == null)
        {
            return false;
        }
        // Matching ignores case, so "Foo" matches "foo"; the IWPPerson overload below uses
        // List.contains, which compares strings exactly.
        for (String acc : access.getEnabledFeatures())
        {
            if (acc.equalsIgnoreCase(account))
            {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAccountValue(String account, IWPPerson accesses)
    {
        if (accesses == null)
        {
            return false;
        }

        if (accesses instanceof PatientAccess)
        {
            // This overload matches exactly and case-sensitively, and also accepts an
            // AuthenticateResponse, checking the user's own enabled features.
            return ((PatientAccess) accesses).getEnabledFeatures().contains(account);
        }
        else if (accesses instanceof AuthenticateResponse)
        {
            return ((AuthenticateResponse) accesses).getEnabledFeatures().contains(account);
        }
        else
        {
            return false;
        }
    }

    public static boolean hasFeature2014(AuthenticateResponse.Available2014Features features)
    {
        // True only when every bit of the feature's value is set in the mask. Example: mask 11
        // (binary 1011) with value 2 gives 11 & 2 = 2, true; value 6 gives 11 & 6 = 2, not 6,
        // false. A missing mask gives false; the later hasFeature methods work the same on their
        // own year's mask.
        Long time = (Long) get(KEY_FEATURES_2014);
        return (time != null && ((time & features.getValue()) == features.getValue()));
    }

    public static boolean hasFeature2015(AuthenticateResponse.Available2015Features features)
    {
        Long time = (Long) get(KEY_FEATURES_2015);
        return (time != null && ((time & features.getValue()) == features.getValue()));
    }

    public static boolean hasFeature2016(AuthenticateResponse.Available2016Features features)
    {
        Long time = (Long) get(KEY_FEATURES_2016);
        return (time != null && ((time & features.getValue()) == features.getValue()));
    }

    public static boolean hasFeature2017(AuthenticateResponse.Available2017Features features)
    {
        Long time = (Long) get(KEY_FEATURES_2017);
        return (time != null && ((time & features.getValue()) == features.getValue()));
    }

    public static boolean hasFeature2018(AuthenticateResponse.Available2018Features features)
    {
        Long time = (Long) get(KEY_FEATURES_2018);
        return (time != null && ((time & features.getValue()) == features.getValue()));
    }

    public static boolean hasFeature2019(AuthenticateResponse.Available2019Features features)
    {
        Long time = (Long) get(KEY_FEATURES_2019);
        return (time != null && ((time & features.getValue()) == features.getValue()));
    }

    public static boolean hasFeature2020(AuthenticateResponse.Available2020Features features)
    {
        Long time = (Long) get(KEY_FEATURES_2020);
        return (time != null && ((time & features.getValue()) == features.getValue()));
    }

    public static boolean hasFeature2021(AuthenticateResponse.Available2021Features features)
    {
        Long time = (Long) get(KEY_FEATURES_2021);
        return (time != null && ((time & features.getValue()) == features.getValue()));
    }

    public static boolean hasFeature2022(AuthenticateResponse.Available2022Features features)
    {
        Long time = (Long) get(KEY_FEATURES_2022);
        return (time != null && ((time & features.getValue()) == features.getValue()));
    }

    public static boolean hasFeature2023(AuthenticateResponse.Available2023Features features)
    {
        Long time = (Long) get(KEY_FEATURES_2023);
        return (time != null && ((time & features.getValue()) == features.getValue()));
    }

    /**
     * Flowsheet readings are stored per account ID.
     */
    @Nullable
    public static List<FlowsheetReading> getFlowsheetReadings(@NonNull String accountId)
    {
        // The stored value maps account ID to that account's reading list; null when nothing was
        // stored yet or the account has no entry, unlike the getters below, which create empty
        // entries.
        Object readings = get(KEY_FLOWSHEET_READINGS);
        if (readings == null)
        {
            return null;
        }
        return ((Map<String, List<FlowsheetReading>>) readings).get(accountId);
    }

    @NonNull
    public static Map<String, FlowsheetRowWithReadings> getFlowsheetReadingsFullMap(@NonNull String accountId)
    {
        // Creates and stores the outer map on first use, then computeIfAbsent adds an empty
        // per-account map, so the returned map is the live cached one and changes to it persist
        // until the flowsheet keys are cleared.
        Object fullMap = get(KEY_FLOWSHEET_READINGS_FULL_MAP);
        if (fullMap == null)
        {
            fullMap = new HashMap<String, Map<String, FlowsheetRowWithReadings>>();
            put(KEY_FLOWSHEET_READINGS_FULL_MAP, fullMap);
        }
        return ((Map<String, Map<String, FlowsheetRowWithReadings>>) fullMap).computeIfAbsent(accountId, (String myId) -> (createMap(myId)));
    }

    public static void clearFlowsheetCaches()
    {
        // Removes all four flowsheet keys; the lazy getters recreate empty maps on the next call,
        // while getFlowsheetReadings returns null until putFlowsheetReadings runs.
        remove(KEY_FLOWSHEET_READINGS);
        remove(KEY_FLOWSHEET_READINGS_FULL_MAP);
        remove(KEY_FLOWSHEET_LAST_READINGS);
        remove(KEY_FLOWSHEET_ADJUSTED_ROWS);
    }

    /**
     * Mapping function for computeIfAbsent in getLastReadings; the account ID is ignored and each
     * call returns a fresh empty map.
     */
    private static Map createDateMap(String accountId) { return new HashMap<String, Date>(); }

    @NonNull
    public static Map<String, Date> getLastReadings(@NonNull String accountId)
    {
        // Same lazy pattern as getFlowsheetReadingsFullMap: the returned date map is live in the
        // cache, so callers record dates by writing into it.
        Object lastReadings = get(KEY_FLOWSHEET_LAST_READINGS);
        if (lastReadings == null)
        {
            lastReadings = new HashMap<String, Map<String, Date>>();
            put(KEY_FLOWSHEET_LAST_READINGS, lastReadings);
        }
        return ((Map<String, Map<String, Date>>) lastReadings).computeIfAbsent(accountId, SessionUtil::createDateMap);
    }

    @NonNull
    public static List<FlowsheetRowWithReadings> getAdjustedRows(@NonNull String accountId)
    {
        // Returns the live per-account list that addAdjustedRow appends to; it lasts until a
        // context switch or clearFlowsheetCaches.
        Object adjustedRows = get(KEY_FLOWSHEET_ADJUSTED_ROWS);
        if (adjustedRows == null)
        {
            adjustedRows = new HashMap<String, List<FlowsheetRowWithReadings>>();
            put(KEY_FLOWSHEET_ADJUSTED_ROWS, adjustedRows);
        }
        return ((Map<String, List<FlowsheetRowWithReadings>>) adjustedRows).computeIfAbsent(accountId, SessionUtil::createList);
    }

    /**
     * Switches the current patient context, logging proxy transitions and clearing all non-keep session values.
     *
     * @param context The Context within which the receiver is running.
     * @param patientIndex The patient index to switch to.
     */
    public static void switchContext(Context context, int patientIndex)
    {
        final int curContext = getLocalUserIndex();
        // Selecting the current index again does nothing: no audit entries, no clearing and no
        // notifications.
        if (curContext != patientIndex)
        {
            // The -1 check keeps the user's own context, for which isProxyIndex is always true,
            // from logging a proxy exit. Example, patient login switching from 0 to 2:
            // isProxyIndex(0) is false, so no exit entry is written.
            if (curContext > -1 && isProxyIndex(curContext))
            {
                ViewUtils.submitAuditLog(new AuditLogEntry(AuditUtil.LogType.ProxyExit, AuditUtil.CommandActionType.Get, "Leaving proxy context"));
            }

            // Must run before the new index is stored, because KEY_IDX_CONTEXT is not a keep key
            // and would be removed again; it also drops the previous patient's medications and
            // flowsheet data.
            clearNonKeepEntries();

            put(KEY_IDX_CONTEXT, patientIndex);
            if (patientIndex > -1)
            {
                // getCurrentAccountId reads the index stored just above, so the entry names the
                // patient being switched to. Continuing the example, index 2 gets this entry and,
                // as isProxyIndex(2) is true, a ProxyEnter entry; switching to -1 logs neither.
                ViewUtils.submitAuditLog(new AuditLogEntry(AuditUtil.LogType.SwitchContext, AuditUtil.CommandActionType.Get, String.format("Child WPR ID: %s", getCurrentAccountId()), true));
                if (isProxyIndex(patientIndex))
                {
                    ViewUtils.submitAuditLog(new AuditLogEntry(AuditUtil.LogType.ProxyEnter, AuditUtil.CommandActionType.Get, "Entering proxy context"));
                }
            }

            // The component is looked up at call time and is skipped when the registry returns
            // null.
            IMyChartNowComponentAPI mychartNowAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
            if (mychartNowAPI != null)
            {
                mychartNowAPI.onPatientContextChanged();
            }
            // Resets the current GoogleFitInfo to null on every actual switch.
            GoogleFitInfo.setCurrent((GoogleFitInfo) null);
            // Users restricted to proxy subject access go through WebSessionHelper's log-in path
            // for the new index; everyone else only gets a context-change notification.
            if (getUser() != null && getUser().isRestrictedToProxySubjectAccess())
            {
                WebSessionHelper.onUserLogIn(context, getLocalUserIndex());
            }
            else
            {
                WebSessionHelper.notifyPatientContextChanged(context, getLocalUserIndex());
            }
        }
    }

    @Nullable
    public static AuditLogQueue getAuditLog()
    {
        // Null until storeLoginSession stores a fresh queue; as a keep key it survives context
        // switches.
        return (AuditLogQueue) get(KEY_AUDIT_LOG);
    }

    public static boolean hasPatients(IWPPerson account)
    {
        //only patients can have patients
        if (!(account instanceof IWPPatient))
        {
            return false;
        }
        IWPPatient patient = (IWPPatient) account;
        // indexOfPatient gives -1 for unknown accounts and 0 for the first access, so on a patient
        // login only accesses at index 1 and above count.
        return isProxyLogin() || indexOfPatient(patient) > 0;
    }

    public static HashMap<String, CustomFeature> getUpcomingApptLinks()
    {
        // Null before setUpcomingApptLinks has run; there is no fallback.
        return (HashMap<String, CustomFeature>) get(KEY_UPCOMING_APPT_LINKS);
    }

    public static void setUpcomingApptLinks(List<CustomFeature> upcomingApptLinks)
    {
        // Builds a map keyed by FDI ID; features with a null or empty ID are skipped and a later
        // feature with the same ID replaces an earlier one. The list must not be null, as the loop
        // iterates it directly.
        HashMap<String, CustomFeature> upcomingApptLinkMap = new HashMap<>();

        for (CustomFeature feature : upcomingApptLinks)
        {
            if (feature.getFdiId() == null || feature.getFdiId().equals(""))
            {
                continue;
            }
            upcomingApptLinkMap.put(feature.getFdiId(), feature);
        }

        put(KEY_UPCOMING_APPT_LINKS, upcomingApptLinkMap);
    }

    public static CommunityUtil.CommunityConsentStatus getCommunityConsentStatus()
    {
        Object communityConsentStatus = get(KEY_COMMUNITY_CONSENT_STATUS);
        // Absent means NoStatus; storeLoginSession stores whatever the response holds, and a null
        // there also reads as NoStatus.
        return communityConsentStatus != null ? (CommunityUtil.CommunityConsentStatus) communityConsentStatus : CommunityUtil.CommunityConsentStatus.NoStatus;
    }

    public static void setCommunityConsentStatus(CommunityUtil.CommunityConsentStatus status)
    {
        put(KEY_COMMUNITY_CONSENT_STATUS, status);
    }

    public static void setPatientAccesses(List<com.brivitra.patientengagement.authentication.login.models.PatientAccess> sPatientAccesses)
    {
        // Each incoming access is wrapped together with its position in the list, passed as the
        // second constructor argument: the first gets 0, the next 1, and so on.
        List<PatientAccess> patientAccesses = new ArrayList<>();
        int accessIndex = 0;

        for (com.brivitra.patientengagement.authentication.login.models.PatientAccess sPatientAccess : sPatientAccesses)
        {
            patientAccesses.add(new PatientAccess(sPatientAccess, accessIndex++));
        }

        // proxy logins start in the user's own context (-1), others at the first patient access
        put(KEY_IDX_CONTEXT, isProxyLogin() ? -1 : 0);
        // The start index just stored depends on isProxyLogin, which reads KEY_USER, so with no
        // stored user it is 0; this list replaces any earlier one.
        put(KEY_sPATIENTACCESS, patientAccesses);

        // Pushes organization, user and patients to SessionManager under whatever server is stored
        // now; the user list always holds exactly one element, the stored user.
        SessionManager.get().updateOrganization(getServer());

        List<User2> user2List = new ArrayList<>();
        user2List.add(getUser());
        SessionManager.get().updateUser(getServer(), user2List);

        // Copies the accesses into the ArrayList<Patient2> that updatePatients takes, so the
        // cached list itself is not handed over.
        ArrayList<Patient2> finalPatientAccess = new ArrayList<>(patientAccesses);
        SessionManager.get().updatePatients(getServer(), getUser(), finalPatientAccess);
    }

    public static int getDefaultColor()
    {
        Object defaultColor = get(KEY_DEFAULTCOLOR);
        // 0 when no default color was stored or the value is not an Integer.
        return defaultColor instanceof Integer ? (Integer) defaultColor : 0;
    }

    public static void setServer(Context context, WebServer server)
    {
        // Stores the server and colors built from it together, so getServerColors and
        // getThemeResource follow the last server set.
        put(KEY_SERVER, server);
        put(KEY_SERVERCOLORS, new ServerColors(context, server));
    }

    public static boolean isAllowed()
    {
        // Reads the stored user's force-reauth flag, false when no user is stored;
        // storeLoginSession sets that flag to false before storing the user.
        return Optional.ofNullable(getUser())
                .map(AuthenticateResponse::isForceReauth)
                .orElse(false);
    }

    public static void addAdjustedRow(@NonNull String accountId, @NonNull FlowsheetRowWithReadings row)
    {
        // Appends to the cached list, creating it first when needed.
        getAdjustedRows(accountId).add(row);
    }

    public static void putFlowsheetReadings(@NonNull String accountId, @NonNull List<FlowsheetReading> readings)
    {
        Object allReadings = get(KEY_FLOWSHEET_READINGS);
        if (allReadings == null)
        {
            allReadings = new HashMap<String, List<FlowsheetReading>>();
            put(KEY_FLOWSHEET_READINGS, allReadings);
        }
        Map<String, List<FlowsheetReading>> oldReadings = (Map<String, List<FlowsheetReading>>) allReadings;
        // Replaces any list stored for the account; the given list object itself is kept, so later
        // changes by the caller show in getFlowsheetReadings.
        oldReadings.remove(accountId);
        oldReadings.put(accountId, readings);
    }

    @NonNull
    public static ArrayList<Medication> getMedications()
    {
        // The stored value is cast to ArrayList; a missing list yields a new empty one that is not
        // stored, so adding to it leaves the cache unchanged.
        ArrayList<Medication> medications = (ArrayList<Medication>) get(KEY_MEDICATIONLIST);

        if (medications == null)
        {
            medications = new ArrayList<>();
        }

        return medications;
    }

    public static void clearPhotoUri(int index)
    {
        // Passing null clears the photo; an out-of-range index does nothing.
        setPhotoUri(index, null);
    }

    public static void setMedications(List<Medication> medicationList)
    {
        put(KEY_MEDICATIONLIST, medicationList);
    }

    @NonNull
    public static String getCurrentAccountId()
    {
        // -1 yields the logged-in user's account ID, other indexes the matching access's ID, and
        // any miss an empty string.
        return getAccountIdAt(getLocalUserIndex());
    }

    public static void clearMedications()
    {
        remove(KEY_MEDICATIONLIST);
    }

    public static void clearUser()
    {
        // Only the user entry goes; isProxyLogin, getAccountId and other user-based getters then
        // act as if nobody were logged in.
        remove(KEY_USER);
    }

    @NonNull
    public static String getCurrentPatientName()
    {
        // Empty in the user's own context (-1), since getNameAt reads only patient accesses.
        return getNameAt(getLocalUserIndex());
    }

    @NonNull
    public static String getCurrentNickname()
    {
        return getNicknameAt(getLocalUserIndex());
    }

    public static IWPPatient getCurrentPatient()
    {
        // Wraps the stored user in a new PatientAccess on each call, so two calls never return the
        // same object.
        return new PatientAccess(getUser());
    }

    public static boolean isProxyContext()
    {
        return isProxyIndex(getLocalUserIndex());
    }

    /**
     * @return true if the index is not the first patient access, or if this is a proxy login.
     */
    public static boolean isProxyIndex(int index)
    {
        // Index 0 counts as proxy only on a proxy login; every other index, -1 included, always
        // does. Example, patient login: 0 false, 2 true, -1 true; on a proxy login all are true.
        return index != 0 || isProxyLogin();
    }

    private static boolean isNotKeepEntry(Map.Entry<String, ValueHolder> e)
    {
        // Upper-cases with Locale.US so the KEEP_PREFIX test ignores how the key was cased.
        return !e.getKey().toUpperCase(Locale.US).startsWith(KEEP_PREFIX);
    }

    public static boolean isProxyLogin()
    {
        AuthenticateResponse user = getUser();
        // A proxy login is one whose stored user is not a patient; no stored user means false.
        return user != null && !user.isPatient();
    }

    public static boolean isValidPatientIndex(int patientIndex)
    {
        // Accepts -1 (the user's own context) up to size minus one. Example, three accesses: -1,
        // 0, 1 and 2 pass; 3 and -2 fail.
        return (patientIndex >= -1 && patientIndex < getPatientAccesses().size());
    }

    /**
     * @return the stored list of patient accesses, or a new empty list if none are stored.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static ArrayList<PatientAccess> getPatientAccesses()
    {
        Object patientAccesses = get(KEY_sPATIENTACCESS);
        // The fallback list is new and not stored, so adding to it does not change the session.
        return patientAccesses != null ? (ArrayList<PatientAccess>) patientAccesses : new ArrayList<>();
    }

    /**
     * @param index index of the patient access.
     * @return the name at the index, or "" if the index is -1 or invalid.
     */
    @NonNull
    private static String getNameAt(int index)
    {
        // -1 is the user's own context, which has no patient-access name here.
        if (index == -1)
        {
            return "";
        }
        List<PatientAccess> accesses = (List<PatientAccess>) get(KEY_sPATIENTACCESS);
        if (accesses != null && accesses.size() > index && accesses.get(index) != null)
        {
            return accesses.get(index).getName();
        }
        else
        {
            return "";
        }
    }

    /**
     * @param personIndex index of the patient access.
     * @return the patient access at the index, or null if the index is out of range.
     */
    @Nullable
    public static PatientAccess getPatientAccess(int personIndex)
    {
        ArrayList<PatientAccess> patients = getPatientAccesses();
        // Bounds are checked before get; the catch turns any exception from get into null as well.
        if (patients.size() > personIndex && personIndex >= 0)
        {
            try
            {
                return patients.get(personIndex);
            }
            catch (Exception ex)
            {
                return null;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * @param index index of the patient access.
     * @param uri Uri of the patient's photo.
     */
    public static void setPhotoUri(int index, Uri uri)
    {
        // Changes the cached PatientAccess in place, so every holder of that object sees the new
        // Uri.
        PatientAccess access = getPatientAccess(index);
        if (access != null)
        {
            access.setPhotoUri(uri);
        }
    }

    /**
     * @param feature - Specific feature of interest.
     * @return true if the current patient access has the feature.
     */
    public static boolean hasCurrentAccountValue(String feature)
    {
        // getCurrentPatientAccess is null in the -1 context, so the check is false there.
        return hasAccountValue(feature, getCurrentPatientAccess());
    }

    @Nullable
    public static PatientAccess getCurrentPatientAccess()
    {
        return getPatientAccess(getLocalUserIndex());
    }

    /**
     * Finds the person with the given account ID.
     *
     * @param personID account ID, or "-1" for the logged-in user.
     */
    @Nullable
    public static IWPPerson getPersonByAccountId(String personID)
    {
        // getAccountId is "" when no user is stored, so an empty personID then returns the null
        // user.
        if ("-1".equals(personID) || getAccountId().equals(personID))
        {
            return getUser();
        }
        else
        {
            ArrayList<PatientAccess> accesses = getPatientAccesses();

            // Linear scan; the first access with an equal account ID wins, and null means no
            // match.
            for (PatientAccess access : accesses)
            {
                if (access.getAccountId().equals(personID))
                {
                    return access;
                }
            }
        }
        return null;
    }

    @Nullable
    public static PatientContext getPatientContext()
    {
        // Asks SessionManager with the stored server, user and current access, the same values
        // setPatientAccesses pushed there.
        return SessionManager.get().getContext(getServer(), getUser(), getCurrentPatientAccess());
    }

    /**
     * Returns the current patient access, or the logged-in user if there is none.
     */
    @Nullable
    public static IWPPerson getCurrentPerson()
    {
        // In the -1 context there is no current access, so the user is returned.
        return getCurrentPatientAccess() == null ? getUser() : getCurrentPatientAccess();
    }

    @Nullable
    public static UserContext getUserContext()
    {
        // Same lookup as getPatientContext but without a patient access.
        return SessionManager.get().getContext(getServer(), getUser());
    }

    /**
     * @param wprId patient to look up.
     * @return the index of the patient access, or -1 if it is not a stored patient access.
     */
    public static int indexOfPatient(@NonNull IWPPatient wprId)
    {
        // Relies on indexOf and hence PatientAccess equality; non-PatientAccess arguments and
        // accesses not in the list give -1.
        if (!(wprId instanceof PatientAccess))
        {
            return -1;
        }
        else return getPatientAccesses().indexOf(wprId);
    }

    /**
     * Ignores its key; serves as the computeIfAbsent mapping function in getAdjustedRows.
     */
    private static List createList(String key) { return new ArrayList<FlowsheetRowWithReadings>(); }

    /**
     * Ignores its key; serves as the computeIfAbsent mapping function in
     * getFlowsheetReadingsFullMap.
     */
    private static Map createMap(String key) { return new HashMap<String, FlowsheetRowWithReadings>(); }

    public static boolean put(String key, Object value)
    {
        // The map entry is always a holder, so containsKey is true after put even when the value
        // is null.
        ValueHolder v = new ValueHolder(value);

        // Returns true when an entry already existed under the upper-cased key and was replaced.
        return cache.put(key.toUpperCase(Locale.US), v) != null;
    }

    private static boolean matchesAny(Set<String> anyBooleanAccountValues, IWPPatient patient)
    {
        // A null set imposes no restriction and matches every patient, while an empty set matches
        // none. Example: {"A", "B"} matches when the patient has A or B enabled.
        if (anyBooleanAccountValues == null)
        {
            return true;
        }
        for (String s : anyBooleanAccountValues)
        {
            if (SessionUtil.hasAccountValue(s, patient))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * @param anyBooleanAccountValues account values to check for.
     * @param accessIndex index of the patient access.
     * @return true if the patient has at least one of the values, or if the set is null.
     */
    public static boolean matchesAny(Set<String> anyBooleanAccountValues, int accessIndex)
    {
        // An out-of-range index gives a null patient, so any non-null set yields false and a null
        // set yields true.
        return SessionUtil.matchesAny(anyBooleanAccountValues, getPatientAccess(accessIndex));
    }

    /**
     * Same as matchesAny(anyBooleanAccountValues, accessIndex) for the current patient access.
     */
    public static boolean matchesAny(Set<String> anyBooleanAccountValues)
    {
        IWPPatient person = getCurrentPatientAccess();

        return SessionUtil.matchesAny(anyBooleanAccountValues, person);
    }

    public static boolean hasProviderPhotos()
    {
        return hasFeature2016(AuthenticateResponse.Available2016Features.PROVIDER_PHOTOS);
    }

    public static boolean isRefreshAllHomeAlerts()
    {
        Object refreshAllHomeAlerts = get(KEY_REFRESH_ALL_HOME_ALERTS);
        // Unboxes the stored value; setRefreshAllHomeAlerts, the only writer here, always stores a
        // Boolean.
        return refreshAllHomeAlerts != null && (Boolean) refreshAllHomeAlerts;
    }

    public static void setRefreshAllHomeAlerts(boolean isRefreshingAllHomeAlerts)
    {
        put(KEY_REFRESH_ALL_HOME_ALERTS, isRefreshingAllHomeAlerts);
    }

    /**
     * @param context The Context within which the receiver is running.
     * @param response - response from the server.
     * @param configuredAuthenticationListener - server information supplied during login, such as the URL and website name.
     * @param authType - authentication type used for the login.
     */
    public static void storeLoginSession(Context context, com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse response, IAuthenticationComponentAPI.PhonebookEntry configuredAuthenticationListener, IAuthenticationComponentAPI.LoginRequest.AuthType authType)
    {
        AuthenticateResponse authenticateResponse = new AuthenticateResponse(response);
        // These manager and string settings live outside this cache, so the clear() further down
        // does not undo them.
        MyChartManager.setServerUrl(configuredAuthenticationListener.getUrl());
        // Only a WebServer entry gets the organization, locale setup and allowed hosts below;
        // other entries leave webServer null.
        WebServer webServer = configuredAuthenticationListener instanceof WebServer ? (WebServer) configuredAuthenticationListener : null;
        if (null != webServer)
        {
            MyChartManager.setOrganization(webServer);
        }

        MyChartManager.setLoginIdLabel(configuredAuthenticationListener.getUsernameText());
        MyChartManager.setLoginPasswordLabel(configuredAuthenticationListener.getPasswordText());
        CustomStrings.setOrganizationId(configuredAuthenticationListener.getOrgId());
        if (null != webServer)
        {
            // if the response includes a server locale setting and the server is licensed for the feature, set the server primary locale
            if (!StringUtils2.isNullOrWhiteSpace(authenticateResponse.getServerPrimaryLocale()) &&
                authenticateResponse.hasSecurityPoint("MOBILESERVERLOCALESETTINGS"))
            {
                webServer.setPrimaryLocale(AppLocale.fromString(authenticateResponse.getServerPrimaryLocale()));
            }

            // If the response includes the default locale and allowed locales list and the server is licensed, add the locale settings info to the server.  Otherwise add null to reset.
            String defaultLocale = authenticateResponse.getDefaultLocale();
            List<String> allowedLocales = authenticateResponse.getAllowedLocales();
            if (!StringUtils2.isNullOrWhiteSpace(defaultLocale) && allowedLocales != null && !allowedLocales.isEmpty() &&
                authenticateResponse.hasSecurityPoint("MOBILESERVERLOCALESETTINGS"))
            {
                webServer.setupLocaleSettingsSource(context, AppLocale.fromString(defaultLocale), AppLocale.Companion.fromStringArray(allowedLocales));
            }
            else
            {
                webServer.setupLocaleSettingsSource(context, null, null);
            }
            // Runs after both locale settings above have been applied to the server.
            LocaleUtil.updateLocaleIfChanged(context);
        }
        MyChartManager.setRedirectToHomeUrl(authenticateResponse.getHomeUrl());
        // drop values left from any previous session
        clear();
        // clear() just above removed every entry, keep_ ones included, so the session is rebuilt
        // only from the values stored from here on.
        put(KEY_WEBSITENAME, configuredAuthenticationListener.getWebsiteName());
        // Resetting the flag before storing makes isAllowed read false right after login.
        authenticateResponse.setForceReauth(false);
        put(KEY_USER, authenticateResponse);
        // A fresh audit queue per login; as a keep key it survives context switches.
        put(KEY_AUDIT_LOG, new AuditLogQueue());
        if (!StringUtils2.isNullOrWhiteSpace(authenticateResponse.getAuthUsername()))
        {
            put(KEY_sPATIENTUSERNAME, authenticateResponse.getAuthUsername());
        }
        put(KEY_COMMUNITY_CONSENT_STATUS, authenticateResponse.getCommunityConsentStatus());
        // True only for TOKEN logins; isSecondaryLoginDisabled reads this flag.
        put(KEY_USER_LOGGED_IN_WITH_SAML, authType == IAuthenticationComponentAPI.LoginRequest.AuthType.TOKEN);
        put(KEY_TOKEN, authenticateResponse.getTicket());
        // The status is upper-cased with Locale.US and must match a TermsConditionsEnum constant
        // name, since valueOf throws IllegalArgumentException otherwise.
        put(KEY_LOGIN_TERMSCONDITIONS, TermsConditionsEnum.valueOf(authenticateResponse.getShowTermsStatus().toUpperCase(Locale.US)));
        put(KEY_ALLOW_RX_REFILL, authenticateResponse.isAllowRxRefill());
        // Stores each year's feature mask for the hasFeature methods; the 2019 mask must be in
        // place before the branding check near the end.
        put(KEY_FEATURES_2011, authenticateResponse.getAvailable2011Features());
        put(KEY_FEATURES_2012, authenticateResponse.getAvailable2012Features());
        put(KEY_FEATURES_2013, authenticateResponse.getAvailable2013Features());
        put(KEY_FEATURES_2014, authenticateResponse.getAvailable2014Features());
        put(KEY_FEATURES_2015, authenticateResponse.getAvailable2015Features());
        put(KEY_FEATURES_2016, authenticateResponse.getAvailable2016Features());
        put(KEY_FEATURES_2017, authenticateResponse.getAvailable2017Features());
        put(KEY_FEATURES_2018, authenticateResponse.getAvailable2018Features());
        put(KEY_FEATURES_2019, authenticateResponse.getAvailable2019Features());
        put(KEY_FEATURES_2020, authenticateResponse.getAvailable2020Features());
        put(KEY_FEATURES_2021, authenticateResponse.getAvailable2021Features());
        put(KEY_FEATURES_2022, authenticateResponse.getAvailable2022Features());
        put(KEY_FEATURES_2023, authenticateResponse.getAvailable2023Features());
        put(KEY_SHOW_NON_PRODUCTION_WARNING, authenticateResponse.isShowNonProductionWarning());
        put(KEY_FINLAND_ENV, authenticateResponse.isFinlandEnv());
        put(KEY_IS_USING_BLUETOOTH_BEACONS, authenticateResponse.isUsingBluetoothBeacons());
        put(KEY_REQUIRES_COPYRIGHT_LINK, authenticateResponse.requiresCopyrightLink());
        // Two-factor details are stored only when the response has a two-factor status; masked
        // email and phone also need a non-blank value.
        if (authenticateResponse.getTwoFactorStatus() != null)
        {
            put(KEY_STATUS, authenticateResponse.getTwoFactorStatus());
            put(KEY_ALLOWED, authenticateResponse.getTwoFactorAllowedDestinations());
            put(KEY_TRUSTED, authenticateResponse.isAllowTrustedDevices());
            if (!StringUtils2.isNullOrWhiteSpace(authenticateResponse.getMaskedEmail()))
            {
                put(KEY_MASKED_EMAIL, authenticateResponse.getMaskedEmail());
            }
            if (!StringUtils2.isNullOrWhiteSpace(authenticateResponse.getMaskedPhone()))
            {
                put(KEY_MASKED_PHONE, authenticateResponse.getMaskedPhone());
            }
        }
        // Timeouts come from the response; springboard data, alerts and temporary files from an
        // earlier session are then cleared.
        IdleTimeoutManager.setTimeoutMillis(authenticateResponse.getDeviceTimeout());
        SessionIdleTimer.setConfiguredTimeoutMillis(authenticateResponse.getTicketTimeout());
        SpringboardDataCache.clearAll();
        AlertManager.getInstance().clear();
        FileUtil.clearTempDirectories(context);
        FileUtil.clearOrphanedTempFiles(context);

        // Reads back the response stored above; the allowed hosts come from it.
        AuthenticateResponse storedResponse = getUser();
        if (null != storedResponse && null != webServer)
        {
            webServer.setOrganizationAllowedHosts(storedResponse.getAllowedHosts());
        }

        // Runs even when webServer is null because the entry was not a WebServer.
        PreloginActions.saveWebServer(context, webServer);
        PreloginActions.updateOrganizationAndUser(webServer, storedResponse);
        PreloginActions.updateInterconnectUrl();
        // Depends on KEY_FEATURES_2019 stored above, so this check must stay after the feature
        // puts.
        if (hasFeature2019(AuthenticateResponse.Available2019Features.H2GAffiliateBranding))
        {
            PreloginActions.setAffiliateBranding();
        }

        GoogleFitJobScheduler.updateServerUrl(context, CustomStrings.getAppKey(), MyChartManager.getUrlForWebServices());
    }

    /**
     * Removes the value stored under the key.
     *
     * @param accessType key of the value to remove.
     * @return true if a value was removed, false if not.
     */
    public static boolean remove(String accessType)
    {
        // Upper-cases the key like put, so any casing removes the entry.
        return cache.remove(accessType.toUpperCase(Locale.US)) != null;
    }

    public static boolean containsKey(String key)
    {
        return cache.containsKey(key.toUpperCase(Locale.US));
    }

    public static void clear()
    {
        // Removes everything, keep_ entries included, unlike clearNonKeepEntries.
        cache.clear();
    }

    private static void clearNonKeepEntries()
    {
        // removeIf on the entry set deletes the matching entries directly from the cache.
        cache.entrySet().removeIf(SessionUtil::isNotKeepEntry);
    }

    @NonNull
    public static String getPatientUsername()
    {
        String patientUsername = (String) get(KEY_sPATIENTUSERNAME);
        // Empty when the login response had a blank username, since storeLoginSession skips the
        // put then.
        return patientUsername == null ? "" : patientUsername;
    }

    /**
     * @return the account ID of the logged-in user, or "" if there is none.
     */
    @NonNull
    public static String getAccountId()
    {
        AuthenticateResponse user = getUser();
        return user == null ? "" : user.getAccountId();
    }

    @NonNull
    public static String getWebsiteName()
    {
        String websiteName = (String) get(KEY_WEBSITENAME);
        return websiteName == null ? "" : websiteName;
    }

    /**
     * The branding asset paths of the session's organization; empty when none were looked up.
     */
    public static BrandingPaths getBrandingPaths()
    {
        // Falls back to a new BrandingPaths built from null instead of returning null.
        return get(KEY_BRANDING_PATHS) instanceof BrandingPaths ? (BrandingPaths) get(KEY_BRANDING_PATHS) : new BrandingPaths(null);
    }

    @Nullable
    public static SessionTicket getSessionTicket()
    {
        // Null when no ticket was stored or the stored value is not a SessionTicket.
        return get(KEY_TOKEN) instanceof SessionTicket ? (SessionTicket) get(KEY_TOKEN) : null;
    }

    public static int getLocalUserIndex()
    {
        Integer localindex = (Integer) get(KEY_IDX_CONTEXT);
        // -1, the user's own context, when unset, for example after storeLoginSession's clear()
        // and before setPatientAccesses.
        return localindex != null ? localindex : -1;
    }

    public static boolean isTrusted()
    {
        Object trusted = get(KEY_TRUSTED);
        return trusted instanceof Boolean ? (boolean) trusted : false;
    }

    public static boolean isSecondaryLoginDisabled()
    {
        // A token login whose account settings disallow secondary login overrides the stored flag.
        if (SessionUtil.isLoggedInWithSaml() && !AccountSettingsHelper.isSecondaryLoginAllowed())
        {
            return true;
        }

        Object secondaryLoginDisabled = get(KEY_SECONDARYLOGINDISABLED);
        return secondaryLoginDisabled instanceof Boolean ? (boolean) secondaryLoginDisabled : false;
    }

    public static boolean isLoggedInWithSaml()
    {
        Object userLoggedInWithSaml = get(KEY_USER_LOGGED_IN_WITH_SAML);
        return userLoggedInWithSaml instanceof Boolean ? (boolean) userLoggedInWithSaml : false;
    }

    @Nullable
    public static Bitmap getPhoto(@NonNull Context context, int accountIndex)
    {
        PatientAccess access = getPatientAccess(accountIndex);
        // No photo for an out-of-range index.
        return access != null ? access.getPhoto(context, false, (ImageLoadListener) null) : null;
    }

    @NonNull
    public static String getBrandName()
    {
        String brandName = (String) get(KEY_MYCHARTBRANDNAME);
        return (brandName == null) ? "" : brandName;
    }

    @NonNull
    public static String getAccountIdAt(int i)
    {
        // -1 maps to the logged-in user, matching getPersonByAccountId's "-1".
        if (i == -1)
        {
            AuthenticateResponse user = getUser();
            return user == null ? "" : user.getAccountId();
        }
        PatientAccess access = getPatientAccess(i);
        return access != null ? access.getAccountId() : "";
    }

    /**
     * Returns the nickname of the patient access at the index.
     *
     * @param personIndex index of the patient access.
     * @return the nickname, or "" if there is none or the index is invalid.
     */
    @NonNull
    public static String getNicknameAt(int personIndex)
    {
        List<PatientAccess> accesses = (List<PatientAccess>) get(KEY_sPATIENTACCESS);
        // personIndex >= 0 excludes -1, so the user's own context has no nickname here; a blank
        // nickname also gives "".
        if (accesses != null && personIndex >= 0 && accesses.size() > personIndex && accesses.get(personIndex) != null)
        {
            String nickname = accesses.get(personIndex).getNickname();
            if (!StringUtils2.isNullOrWhiteSpace(nickname))
            {
                return nickname;
            }
        }
        return "";
    }

    /**
     * Returns the value stored under the key, or null if there is none.
     */
    @Nullable
    private static Object get(String key)
    {
        Object object = null;
        // containsKey upper-cases the key itself; the lookup repeats that, and a null holder is
        // treated as absent.
        if (containsKey(key))
        {
            ValueHolder v = cache.get(key.toUpperCase(Locale.US));
            if (v != null)
            {
                object = v.getValue();
            }
        }

        return object;
    }

    /**
     * @return the theme of the server colors, or the light theme if there are none.
     */
    public static int getThemeResource()
    {
        ServerColors serverColors = getServerColors();
        // Falls back to the light theme when setServer has not run since the last clear.
        return serverColors == null ? R.style.MyChartTheme_Light : serverColors.getColorScheme().getThemeResource();
    }

    @Nullable
    public static ServerColors getServerColors()
    {
        // Written here only by setServer, together with the server.
        return (ServerColors) get(KEY_SERVERCOLORS);
    }

    @Nullable
    public static AuthenticateResponse getUser()
    {
        // Written by storeLoginSession and removed by clearUser or clear; null before login.
        return (AuthenticateResponse) get(KEY_USER);
    }
}
