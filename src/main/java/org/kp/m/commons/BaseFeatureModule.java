/*
 * Base class for feature modules that tracks which startup data has loaded and applies shared kill
 * switch, dual choice and entitlement checks. Task callbacks such as onKillSwitchTaskFinished,
 * onProxyListTaskFinished and onEntitlementTaskFinished set volatile load flags. cleanupCache
 * resets those flags and, when a subclass asks for SQLite tables, deletes the rows of each table
 * it names. Kill switch results are stored in the shared KillSwitch.INSTANCE, and the feature
 * checks read them back from there. Subclasses supply the table names, view names and create
 * scripts, and may override the hooks that are empty here.
 */
package org.kp.m.commons;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.provider.KPDatabaseHelper;
import org.kp.m.commons.util.SqlUtils;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.entitlements.EntitlementStore;
import org.kp.m.domain.entitlements.RelationshipEntitlements;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.domain.models.entitlements.Entitlement;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.domain.models.user.CoverageInfo;
import org.kp.app.navigation.NavigationRequest;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

public abstract class BaseFeatureModule implements FeatureModule {
    public String cacheDirectory;
    /**
     * The load flags are volatile because task callbacks may set them on one thread while other
     * threads read them. volatile makes each write visible to later reads but does not make a
     * check followed by a set atomic.
     */
    public volatile boolean deviceDataLoaded = false;
    public volatile boolean entitlementsTaskFinishedForProxies = false;
    public volatile boolean entitlementsTaskFinishedForSelf = false;
    public String filesDirectory;
    public volatile boolean killSwitchLoaded = false;
    public volatile boolean proxyListLoaded = false;
    public volatile boolean userDataLoaded = false;
    /**
     * Starts true and changes only through setAllowAccessOnProxyResposeFailure; cleanupCache does
     * not reset it.
     */
    public volatile boolean allowAccessOnProxyResponseFailure = true;
    /**
     * Filled lazily by getKaiserDeviceLog on first use.
     */
    public KaiserDeviceLog deviceLog = null;

    /**
     * Each table is cleared in its own transaction, so a failure on one table is logged and the
     * loop moves on to the next. The finally block ends a transaction only if one is still open.
     * If setTransactionSuccessful was not reached, ending the transaction rolls the delete back.
     * Example: the names a, defaultPharmacy and b lead to deleting rows from a and b only.
     */
    public final void clearTables(Context context) {
        SQLiteDatabase writableDatabase = KPDatabaseHelper.getInstance(context).getWritableDatabase();
        // The names are copied into an ArrayList because the fixed-size list from Arrays.asList
        // would throw UnsupportedOperationException on remove.
        List<String> arrayList = new ArrayList<>(Arrays.asList(getTableNames()));
        // the default pharmacy table is kept when the cache is cleared
        arrayList.remove("defaultPharmacy");
        for (String str : arrayList) {
            try {
                writableDatabase.beginTransaction();
                KaiserLogComponentProvider.getKaiserDeviceLog().i(getModuleName(), "Deleting records from:" + str);
                SqlUtils.deleteFromTable(writableDatabase, str);
                writableDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                getKaiserDeviceLog().w(getModuleName(), "Error while clearing tables", e);
            } finally {
                if (writableDatabase.inTransaction()) {
                    writableDatabase.endTransaction();
                }
            }
        }
    }

    public final void setKillSwitchFeature(String key, HashMap hashMap) {
        // Evaluates the key against the newly loaded map and stores the result in the shared
        // KillSwitch.INSTANCE, where getFeatureEnabled reads it later.
        KillSwitch.INSTANCE.setFeatureEnabled(key, KillSwitch.isFeaturedEnabled(key, hashMap, getKaiserDeviceLog()));
    }

    /**
     * The directory paths go back to null until the setters run again. Tables are cleared only if
     * requiresSQLiteTables is overridden to return true, because the base returns false.
     */
    public void cleanupCache(Context context) {
        this.killSwitchLoaded = false;
        this.deviceDataLoaded = false;
        this.userDataLoaded = false;
        this.proxyListLoaded = false;
        this.entitlementsTaskFinishedForSelf = false;
        this.entitlementsTaskFinishedForProxies = false;
        this.filesDirectory = null;
        this.cacheDirectory = null;
        if (requiresSQLiteTables()) {
            clearTables(context);
        }
    }

    public void clearDualChoicePreferences() {
    }

    public String getCacheDirectory() {
        return this.cacheDirectory;
    }

    public abstract List<String> getCreateTableScripts();

    public String getFilesDirectory() {
        return this.filesDirectory;
    }

    public boolean getIsEntitlementsTaskFinishedForSelf() {
        return this.entitlementsTaskFinishedForSelf;
    }

    public boolean getIsQuestionnaireEnabled() {
        // Both the EQUE and HCO switches must be on; if either is off the result is false.
        return KillSwitch.INSTANCE.getFeatureEnabled("EQUE") && KillSwitch.INSTANCE.getFeatureEnabled("HCO");
    }

    @NonNull
    public KaiserDeviceLog getKaiserDeviceLog() {
        // Fetched on the first call and reused by later calls.
        if (this.deviceLog == null) {
            this.deviceLog = KaiserLogComponentProvider.getKaiserDeviceLog();
        }
        return this.deviceLog;
    }

    /**
     * Default tag used in the clearTables log lines; a subclass overrides it to get its own tag.
     */
    public String getModuleName() {
        return "AbstractModule";
    }

    public abstract String[] getTableNames();

    public abstract String[] getViewNames();

    public int initialize() {
        return 0;
    }

    @Override // org.kp.m.commons.FeatureModule
    public boolean isDualChoiceFeatureEnabled() {
        CoverageInfo userAccount = KpSessionManager.getInstance().getUserAccount();
        // A missing user account gives false before any other check. Otherwise the account must be
        // dual choice and the DUAL_CHOICE switch must be on.
        return userAccount != null && userAccount.isDualChoice() && KillSwitch.INSTANCE.getFeatureEnabled("DUAL_CHOICE");
    }

    public boolean isDualChoiceFeatureEntitled() {
        EntitlementRepository entitlementRepository = EntitlementStore.getInstance();
        // With short-circuit evaluation, the self entitlement for HCO_FEATURES is queried only
        // when the dual choice feature is enabled.
        return isDualChoiceFeatureEnabled() && entitlementRepository.hasEntitlementForSelf(Entitlement.HCO_FEATURES);
    }

    public boolean isFingerPrintFeatureEnabled(KaiserDeviceLog kaiserDeviceLog) {
        return KillSwitch.INSTANCE.getFeatureEnabled("AND_FP");
    }

    @Override // org.kp.m.commons.FeatureModule
    public void loadModule(Context context, NavigationRequest navigationRequest, AppFlow appFlow) {
    }

    public void onEntitlementTaskFinished(boolean forSelf, int proxyCount, List<RelationshipEntitlements> list) {
        // forSelf true marks self entitlements as done. Otherwise proxyCount must equal the active proxy count
        // without self, e.g. 3 for 3 proxies, before proxies are marked done.
        if (forSelf) {
            this.entitlementsTaskFinishedForSelf = true;
        } else if (proxyCount == KpSessionManager.getInstance().getUserSession().getActiveProxyListWithoutSelf().size()) {
            this.entitlementsTaskFinishedForProxies = true;
        }
    }

    public void onKillSwitchTaskFinished(HashMap<String, JSONObject> hashMap) {
        // Each listed key is evaluated against this map. Keys not in this list are not written
        // here.
        this.killSwitchLoaded = true;
        setKillSwitchFeature("EQUE", hashMap);
        setKillSwitchFeature("AND_FP", hashMap);
        setKillSwitchFeature("GMW_DRAWER", hashMap);
        setKillSwitchFeature("GMW_CONTACT_INFO", hashMap);
        setKillSwitchFeature("GMW_SURVEY", hashMap);
        setKillSwitchFeature("AFFM", hashMap);
        setKillSwitchFeature("BENEFIT_CARD", hashMap);
        setKillSwitchFeature("DUAL_CHOICE", hashMap);
        setKillSwitchFeature("APP_F_SURVEY", hashMap);
        setKillSwitchFeature("ECC", hashMap);
        setKillSwitchFeature("DOC_PREFERENCE", hashMap);
        setKillSwitchFeature("APP_SAR", hashMap);
        setKillSwitchFeature("MY_DOC", hashMap);
        setKillSwitchFeature("PNPref", hashMap);
        setKillSwitchFeature("CRA", hashMap);
        setKillSwitchFeature("CRATIP", hashMap);
        setKillSwitchFeature("GMW", hashMap);
        setKillSwitchFeature("COV_COST", hashMap);
        setKillSwitchFeature("CRACAFH", hashMap);
        setKillSwitchFeature("KS_RTT", hashMap);
        setKillSwitchFeature("CRALINK", hashMap);
        setKillSwitchFeature("PAY_MODE", hashMap);
        setKillSwitchFeature("3TIER_CHOICE", hashMap);
        setKillSwitchFeature("DELETE_ACCOUNT", hashMap);
        setKillSwitchFeature("AS_2FA", hashMap);
        setKillSwitchFeature("AS_CHANGE_PASSWORD", hashMap);
        setKillSwitchFeature("RC_SURGICAL_PROCEDURE", hashMap);
        setKillSwitchFeature("MyChart_DataSharing", hashMap);
        setKillSwitchFeature("MyChart_ROMI", hashMap);
        setKillSwitchFeature("MyChart_Notification", hashMap);
        setKillSwitchFeature("MyChart_MYDOC", hashMap);
    }

    public void onProxyListTaskFinished(List<Proxy> list) {
        // The base class keeps only the flag, not the list.
        this.proxyListLoaded = true;
    }

    public boolean requiresSQLiteTables() {
        return false;
    }

    public void setAllowAccessOnProxyResposeFailure(boolean allowAccessOnProxyResponseFailure) {
        this.allowAccessOnProxyResponseFailure = allowAccessOnProxyResponseFailure;
    }

    public void setCacheDirectory(String cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    public void setFilesDirectory(String filesDirectory) {
        this.filesDirectory = filesDirectory;
    }
}
