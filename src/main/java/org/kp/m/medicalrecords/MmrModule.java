/*
 * Registers the medical-records feature with the app's module system and routes its push
 * notifications to the dashboard as broadcasts. getInstance lazily creates one shared module and
 * registers it as the resolver target for three push types, so loadModule later receives matching
 * navigation requests. cleanupCache first ensures the injected cleaners exist through
 * initComponent, then clears records, the vaccination cache and a settings flag. Kill-switch
 * results arrive in onKillSwitchTaskFinished, are copied into KillSwitch.INSTANCE, and are read
 * back by the enabled-check methods. The module also supplies the table names and CREATE scripts
 * for its SQLite tables.
 */
package org.kp.m.medicalrecords;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.BaseFeatureModule;
import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.ModuleResolver;
import org.kp.m.commons.ModuleResolverFactory;
import org.kp.m.commons.NavigationEntryImpl;
import org.kp.m.commons.config.CommonConfig;
import org.kp.m.commons.pushnotifications.PushNotificationInfo2;
import org.kp.m.commons.pushnotifications.PushNotificationInfo;
import org.kp.m.commons.pushnotifications.PushNotificationInfoImpl;
import org.kp.m.commons.pushnotifications.PushNotificationType;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.mmr.di.MmrComponent;
import org.kp.m.mmr.recordlist.repository.local.RecordListLocalCleaner;
import org.kp.m.mmr.vaccinationrecord.repository.local.VaccinationRecordCacheCleaner;
import org.kp.app.navigation.NavigationRequest;
import org.kp.app.navigation.NavigationType;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Provides base module definition for 'My Medical Records' feature
 */
public class MmrModule extends BaseFeatureModule {

    /**
     * Assigned once in the static block and used as the log tag when loadModule gets a null
     * request.
     */
    public static final String TAG;

    /**
     * Set only by getInstance; because the field is public and non-final, other code can still
     * overwrite it.
     */
    public static MmrModule instance;
    public static KaiserDeviceLog logger;
    /**
     * Written by MmrInjector's static setters; initComponent populates it through the component
     * when it is still null.
     */
    public RecordListLocalCleaner medicalRecordCleaner;
    public VaccinationRecordCacheCleaner vaccinationRecordCache;
    /**
     * Used by cleanupCache, but initComponent's null check does not look at this field.
     */
    public AppSettingsStore settingsManager;

    static {
        TAG = "org.kp.m.mmr.g";
    }

    //ensuring single instance of the module
    synchronized public static MmrModule getInstance(KaiserDeviceLog logInjector) {
        // The first call creates the instance and stores the logger; later calls return the same
        // instance and ignore their logInjector argument. The method is synchronized on the class,
        // so two threads cannot both create a module.
        if (instance == null) {
            logger = logInjector;
            instance = new MmrModule();
            // Runs once per instance, which keeps the module from being registered with the
            // resolvers more than once.
            instance.registerDefaultResolvers();
        }
        return instance;
    }

    public final void initComponent(Context context) {

        // The component is built only when either cleaner is missing; once both are set, repeated
        // calls do nothing.
        if (medicalRecordCleaner == null || vaccinationRecordCache == null) {

            MmrComponent.builder()
                    .coreComponent(CoreComponentProviders.provideCoreComponent(context))
                    .myChartComponent(DaggerMyChartComponent.factory().create())
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(context))
                    .build()
                    .inject(this);
        }
    }

    @Override
    public void cleanupCache(Context context) {
        // Must run before the clean calls below, because on a fresh module the cleaners are still
        // null until injection fills them.
        initComponent(context);
        super.cleanupCache(context);
        medicalRecordCleaner.clean();
        vaccinationRecordCache.clearVaccinationRecordInCache();
        settingsManager.removeMMRThreeTierChoiceMsgShown();
    }

    public final void sendPushNotificationBroadcast(Context context, String userId, NavigationType type, PushNotificationType pushNotificationType) {
        // Every push broadcast targets the dashboard intent and carries the details under the
        // extra key below.
        Intent displayIntent = IntentFactory.buildIntentForDashboard();
        displayIntent.putExtra("kp.intent.extra.push.notification.info", new PushNotificationInfo(userId, type, pushNotificationType));
        context.sendBroadcast(displayIntent);
    }

    /**
     * Load Module
     *
     * @param context
     * @param request
     */
    @Override
    public void loadModule(Context context, NavigationRequest request, AppFlow appFlow) {
        // A null request is only logged. A request whose data is not PushNotificationInfo2 is
        // ignored without any broadcast.
        if (request != null) {
            // A request with null data also fails this instanceof test, so nothing is sent for it.
            if (request.getData() instanceof PushNotificationInfo2) {
                PushNotificationInfo2 pushNotificationInfo = (PushNotificationInfo2) request.getData();
                PushNotificationType pushNotificationType = pushNotificationInfo.getType();
                appFlow.recordFlow("NavigationCntrlr", "Dashboard", "PN -> Navigate to Dashboard");
                // Questionnaire pushes and medical-record or test-result pushes take identical
                // steps: an empty relationship id falls back to the session's GuId before the
                // broadcast.
                if (PushNotificationType.QUESTIONNAIRE.equals(pushNotificationType)) {
                    NavigationType navigationType = request.getType();
                    String userId = pushNotificationInfo.getRelId();
                    if (StringUtil2.isEmpty(userId)) {
                        // For example, an empty relId with a session GuId of "abc" sends the
                        // broadcast for user "abc".
                        userId = KpSessionManager.getInstance().getGuId();
                    }
                    sendPushNotificationBroadcast(context, userId, navigationType, pushNotificationType);
                } else if (PushNotificationType.MEDICAL_RECORD.equals(pushNotificationType) || PushNotificationType.NEW_TEST_RESULTS.equals(pushNotificationType)) {
                    NavigationType navigationType = request.getType();
                    String userId = pushNotificationInfo.getRelId();
                    if (StringUtil2.isEmpty(userId)) {
                        userId = KpSessionManager.getInstance().getGuId();
                    }
                    sendPushNotificationBroadcast(context, userId, navigationType, pushNotificationType);
                } else {
                    // Any other push type opens the dashboard with no notification extra attached.
                    Intent homeIntent = IntentFactory.buildIntentForDashboard();
                    context.sendBroadcast(homeIntent);
                }
            }
        } else {
            logger.e(TAG, "Unable to load module");
        }
    }

    @Override
    public String getModuleName() {
        return ("My Medical Record");
    }

    @Override
    public String[] getTableNames() {
        // Names the five tables built by getCreateTableScripts.
        return new String[]{"allergies", "healthreminderdates", "healthreminders", "healthconditions", "immunizations"};
    }

    @Override
    public String[] getViewNames() {
        return new String[]{"immunizationsview"};
    }

    @Override
    public List<String> getCreateTableScripts() {
        List<String> list = new ArrayList<String>();
        // healthreminders is added before healthreminderdates, whose foreign key references
        // healthreminders(_id).
        list.add("CREATE TABLE healthreminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, due TEXT, lastdone TEXT, status TEXT, learnMoreLink TEXT, statustext TEXT, statuscolor TEXT, entitlement_rel_id TEXT, entitlement_user_id TEXT);");
        list.add("CREATE TABLE healthreminderdates (_id INTEGER PRIMARY KEY AUTOINCREMENT, reminder_date TEXT, reminder_foreign_key INTEGER, FOREIGN KEY (reminder_foreign_key) REFERENCES healthreminders(_id));");
        // kp_sort_field appears only in healthconditions and allergies.
        list.add("CREATE TABLE healthconditions (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, noted TEXT, learnMoreLink TEXT, entitlement_rel_id TEXT, entitlement_user_id TEXT, kp_sort_field UNSIGNED BIG INT );");
        list.add("CREATE TABLE allergies (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, reactions TEXT, noted TEXT, learnMoreLink TEXT, entitlement_rel_id TEXT, entitlement_user_id TEXT, kp_sort_field UNSIGNED BIG INT );");
        list.add("CREATE TABLE immunizations (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, dates TEXT, learnMoreLink TEXT, entitlement_rel_id TEXT, entitlement_user_id TEXT);");
        return list;
    }

    /**
     * @return - boolean value - true if MMR enabled false otherwise
     */
    public boolean getIsMyMedicalRecordEnabled() {
        // HCO and MMR must both be on, plus at least one of the listed flags or share-everywhere.
        // For example, with HCO and MMR on and every listed flag off, the result is true only if
        // getIsShareEverywhereEnabled returns true; with MMR off it is false whatever the others
        // say.
        return (KillSwitch.INSTANCE.getFeatureEnabled("HCO")
                && (KillSwitch.INSTANCE.getFeatureEnabled("MMR")
                && (KillSwitch.INSTANCE.getFeatureEnabled("TRES")
                || KillSwitch.INSTANCE.getFeatureEnabled("REM")
                || KillSwitch.INSTANCE.getFeatureEnabled("ALL")
                || KillSwitch.INSTANCE.getFeatureEnabled("IMM")
                || KillSwitch.INSTANCE.getFeatureEnabled("MMR_LETTERS")
                || KillSwitch.INSTANCE.getFeatureEnabled("HCON")
                || KillSwitch.INSTANCE.getFeatureEnabled("PVIS")
                || KillSwitch.INSTANCE.getFeatureEnabled("PAP")
                || KillSwitch.INSTANCE.getFeatureEnabled("EQUE")
                || KillSwitch.INSTANCE.getFeatureEnabled("MMR_EYEW")
                || KillSwitch.INSTANCE.getFeatureEnabled("MMR_UCT")
                || KillSwitch.INSTANCE.getFeatureEnabled("ROMI")
                || KillSwitch.INSTANCE.getFeatureEnabled("IMMUNE_MYCHART")
                || getIsShareEverywhereEnabled())));
    }

    /**
     * @return - boolean value - true if share everywhere enabled false otherwise
     */
    public boolean getIsShareEverywhereEnabled() {
        // The config switch and both HCO and MMR_SHREC must be true; since HCO is required here
        // too, share-everywhere cannot turn the feature on when HCO is off.
        return CommonConfig.isShareMyRecordEnabled()
                && (KillSwitch.INSTANCE.getFeatureEnabled("HCO")
                && KillSwitch.INSTANCE.getFeatureEnabled("MMR_SHREC"));
    }

    /**
     * MMR Health Encyclopedia kill switch provide method
     *
     * @return Boolean value which is a kill switch value
     */
    public boolean isMMRHealthEncyclopediaEnabled() {
        // Reads the flag stored by onKillSwitchTaskFinished, or whatever KillSwitch holds before
        // that method has run.
        return KillSwitch.INSTANCE.getFeatureEnabled("MMR_ENCYCLOPAEDIA");
    }

    /**
     * These are the three push types loadModule handles specially.
     */
    public final void registerDefaultResolvers() {
        registerResolvers(PushNotificationType.MEDICAL_RECORD,
                PushNotificationType.QUESTIONNAIRE,
                PushNotificationType.NEW_TEST_RESULTS);
    }

    /**
     * For each type, a notification navigation entry is used to look up the resolver, and this
     * module is registered under that type's info object. A type with no resolver is skipped
     * without any log, and an empty argument list registers nothing.
     */
    public final void registerResolvers(PushNotificationType... pushTypes) {
        for (PushNotificationType pushType : pushTypes) {
            PushNotificationInfoImpl pushNotificationInfoImpl = new PushNotificationInfoImpl(pushType);
            final NavigationEntryImpl navEntry = new NavigationEntryImpl(pushNotificationInfoImpl, NavigationType.NOTIFICATION);
            ModuleResolver resolver = ModuleResolverFactory.getInstance().getResolver(navEntry);
            if (resolver != null) {
                resolver.register(pushNotificationInfoImpl, this);
            }
        }
    }

    @Override
    public boolean requiresSQLiteTables() {
        return true;
    }

    /**
     * Wrapper on super initialize method
     */
    @Override
    public int initialize() {
        // The flag is set before super.initialize so the base initialization already sees it.
        setAllowAccessOnProxyResposeFailure(false);
        return super.initialize();
    }

    @Override
    public void onKillSwitchTaskFinished(HashMap<String, JSONObject> killSwitchFeatureList) {
        // The base class handles the list first; then each flag below is looked up in the fetched
        // list and written into KillSwitch.INSTANCE, replacing the earlier value. HCO and EQUE,
        // read by getIsMyMedicalRecordEnabled, are not set in this method.
        super.onKillSwitchTaskFinished(killSwitchFeatureList);

        //set kill switch status
        KillSwitch.INSTANCE
                .setFeatureEnabled("ALLERGY_MYCHART", KillSwitch.isFeaturedEnabled("ALLERGY_MYCHART", killSwitchFeatureList, logger));
        KillSwitch.INSTANCE
                .setFeatureEnabled("TESTRESULTS_MYCHART", KillSwitch.isFeaturedEnabled("TESTRESULTS_MYCHART", killSwitchFeatureList, logger));
        // ALL, REM, IMM, TRES, HCON, PVIS and PAP are among the flags getIsMyMedicalRecordEnabled
        // reads.
        KillSwitch.INSTANCE.setFeatureEnabled("ALL", KillSwitch.isFeaturedEnabled("ALL", killSwitchFeatureList, logger));
        KillSwitch.INSTANCE.setFeatureEnabled("REM", KillSwitch.isFeaturedEnabled("REM", killSwitchFeatureList, logger));
        KillSwitch.INSTANCE.setFeatureEnabled("IMM", KillSwitch.isFeaturedEnabled("IMM", killSwitchFeatureList, logger));
        KillSwitch.INSTANCE.setFeatureEnabled("MMR", KillSwitch.isFeaturedEnabled("MMR", killSwitchFeatureList, logger));
        KillSwitch.INSTANCE.setFeatureEnabled("HCON", KillSwitch.isFeaturedEnabled("HCON", killSwitchFeatureList, logger));
        KillSwitch.INSTANCE.setFeatureEnabled("TRES", KillSwitch.isFeaturedEnabled("TRES", killSwitchFeatureList, logger));
        KillSwitch.INSTANCE.setFeatureEnabled("PVIS", KillSwitch.isFeaturedEnabled("PVIS", killSwitchFeatureList, logger));
        KillSwitch.INSTANCE.setFeatureEnabled("PAP", KillSwitch.isFeaturedEnabled("PAP", killSwitchFeatureList, logger));
        KillSwitch.INSTANCE
                .setFeatureEnabled("MMR_LETTERS", KillSwitch.isFeaturedEnabled("MMR_LETTERS", killSwitchFeatureList, logger));
        // MMR_SHREC feeds getIsShareEverywhereEnabled.
        KillSwitch.INSTANCE.setFeatureEnabled("MMR_SHREC", KillSwitch.isFeaturedEnabled("MMR_SHREC", killSwitchFeatureList, logger));
        KillSwitch.INSTANCE.setFeatureEnabled("MMR_UCT", KillSwitch.isFeaturedEnabled("MMR_UCT", killSwitchFeatureList, logger));
        KillSwitch.INSTANCE.setFeatureEnabled("MMR_EYEW", KillSwitch.isFeaturedEnabled("MMR_EYEW", killSwitchFeatureList, logger));
        // MMR_ENCYCLOPAEDIA is the value returned by isMMRHealthEncyclopediaEnabled.
        KillSwitch.INSTANCE
                .setFeatureEnabled("MMR_ENCYCLOPAEDIA", KillSwitch.isFeaturedEnabled("MMR_ENCYCLOPAEDIA", killSwitchFeatureList, logger));
        KillSwitch.INSTANCE
                .setFeatureEnabled("ROMI", KillSwitch.isFeaturedEnabled("ROMI", killSwitchFeatureList, logger));
        // The ROMI_ sub-flags are stored here but none of this class's checks reads them; only
        // ROMI itself feeds getIsMyMedicalRecordEnabled.
        KillSwitch.INSTANCE
                .setFeatureEnabled("ROMI_DetailedRequests", KillSwitch.isFeaturedEnabled("ROMI_DetailedRequests", killSwitchFeatureList, logger));
        KillSwitch.INSTANCE
                .setFeatureEnabled("ROMI_FMLA", KillSwitch.isFeaturedEnabled("ROMI_FMLA", killSwitchFeatureList, logger));
        KillSwitch.INSTANCE
                .setFeatureEnabled("ROMI_SDI", KillSwitch.isFeaturedEnabled("ROMI_SDI", killSwitchFeatureList, logger));
        KillSwitch.INSTANCE
                .setFeatureEnabled("ROMI_MyRequests", KillSwitch.isFeaturedEnabled("ROMI_MyRequests", killSwitchFeatureList, logger));
        // IMMUNE_MYCHART is the last flag in getIsMyMedicalRecordEnabled's OR list.
        KillSwitch.INSTANCE.setFeatureEnabled("IMMUNE_MYCHART", KillSwitch.isFeaturedEnabled("IMMUNE_MYCHART", killSwitchFeatureList, logger));
    }
}
