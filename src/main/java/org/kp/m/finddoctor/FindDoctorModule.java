/*
 * Acts as the process-wide find-a-doctor feature module, plugged into BaseFeatureModule's
 * lifecycle hooks. It keeps per-session flags: the logged-in user's region, whether the
 * risk-mitigation and GPS-disabled prompts were seen, a mailbox id, and whether the proxy list
 * call finished. cleanupCache resets all of these, removes the dual-choice preference and drops
 * the FindDoctorCache singleton. onKillSwitchTaskFinished copies feature flags from the
 * kill-switch payload into KillSwitch, where FindDoctorCache.isSelectDoctorEnabled later reads the
 * "SDOC" key. getLaunchActivity and getLinkActivity name the screens the feature opens with.
 */
package org.kp.m.finddoctor;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.kp.m.commons.BaseFeatureModule;
import org.kp.m.commons.SettingsManagerImpl;
import org.kp.m.commons.util.SessionCleaner;
import org.kp.m.domain.entitlements.EntitlementStore;
import org.kp.m.domain.entitlements.RelationshipEntitlements;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.domain.models.entitlements.Entitlement;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.finddoctor.presentation.activity.DoctorSelectionActivity;
import org.kp.m.finddoctor.presentation.activity.SearchDoctorActivity;
import org.kp.mdk.log.KaiserLogComponentProvider;

public class FindDoctorModule extends BaseFeatureModule {
    public static final String MODULE_NAME = "Find a Doctor";
    /**
     * volatile makes a newly assigned module visible to other threads; getInstance creates it
     * under the class lock.
     */
    public static volatile FindDoctorModule instance = null;
    public String loggedInUserSelectedRegion = null;
    public boolean proxyCallOnDashboardComplete;
    public boolean riskMitigationSeen = false;
    public boolean gpsDisabledSeen = false;
    public String userMailBoxId;

    public static synchronized FindDoctorModule getInstance() {
        FindDoctorModule findDoctorModule;
        synchronized (FindDoctorModule.class) {
            if (instance == null) {
                instance = new FindDoctorModule();
            }
            findDoctorModule = instance;
        }
        return findDoctorModule;
    }

    /**
     * The same literal is used directly in onKillSwitchTaskFinished, so changing the key here
     * alone would leave the stored flag under the old name.
     */
    public static String getKillSwitchKeyFindDoctor() {
        return "SDOC";
    }

    /**
     * The base cleanup runs first, then the session fields return to their declared defaults, the
     * preference is removed, and finally the cache singleton is dropped.
     */
    @Override
    public void cleanupCache(Context context) {
        super.cleanupCache(context);
        this.loggedInUserSelectedRegion = null;
        this.riskMitigationSeen = false;
        this.gpsDisabledSeen = false;
        this.userMailBoxId = null;
        this.proxyCallOnDashboardComplete = false;
        clearDualChoicePreferences();
        FindDoctorCache.getInstance().clear();
    }

    @Override
    public void clearDualChoicePreferences() {
        // Works through SessionCleaner's application context instead of the context passed to
        // cleanupCache.
        SettingsManagerImpl.getInstance(SessionCleaner.getInstance().getApplicationContext(), KaiserLogComponentProvider.getKaiserDeviceLog()).removeFindDoctorDualChoiceMsgShown();
    }

    @Override
    public List<String> getCreateTableScripts() {
        return null;
    }

    /**
     * Both arguments are only checked for null. The entitlement looked up is always KP_FIND_DOCTOR
     * for the proxy's relationship id, whatever entitlement was passed.
     */
    public boolean getIsAuthorized(Proxy proxy, Entitlement entitlement) {
        return (proxy == null || entitlement == null) ? false : EntitlementStore.getInstance().hasEntitlement(proxy.getRelationshipId(), Entitlement.KP_FIND_DOCTOR);
    }

    public Class<?> getLaunchActivity() {
        return SearchDoctorActivity.class;
    }

    public Class<?> getLinkActivity() {
        return DoctorSelectionActivity.class;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public String[] getTableNames() {
        return new String[0];
    }

    @Override
    public String[] getViewNames() {
        return new String[0];
    }

    @Override
    public int initialize() {
        // The preference is cleared before the base initialization runs.
        clearDualChoicePreferences();
        return super.initialize();
    }

    public boolean isProxyCallOnDashboardComplete() {
        return this.proxyCallOnDashboardComplete;
    }

    @Override
    public void onEntitlementTaskFinished(boolean forSelf, int proxyCount, List<RelationshipEntitlements> entitlements) {
        super.onEntitlementTaskFinished(forSelf, proxyCount, entitlements);
    }

    @Override
    public void onKillSwitchTaskFinished(HashMap<String, JSONObject> hashMap) {
        super.onKillSwitchTaskFinished(hashMap);
        KillSwitch killSwitch = KillSwitch.INSTANCE;
        // Each key listed is looked up in the kill-switch payload and its result stored in
        // KillSwitch under the same key.
        killSwitch.setFeatureEnabled("SDOC", KillSwitch.isFeaturedEnabled("SDOC", hashMap, getKaiserDeviceLog()));
        killSwitch.setFeatureEnabled("EB_SPECAPP", KillSwitch.isFeaturedEnabled("EB_SPECAPP", hashMap, getKaiserDeviceLog()));
        killSwitch.setFeatureEnabled("HCO", KillSwitch.isFeaturedEnabled("HCO", hashMap, getKaiserDeviceLog()));
        killSwitch.setFeatureEnabled("EB_NHA", KillSwitch.isFeaturedEnabled("EB_NHA", hashMap, getKaiserDeviceLog()));
        killSwitch.setFeatureEnabled("EB_SPECAPP", KillSwitch.isFeaturedEnabled("EB_SPECAPP", hashMap, getKaiserDeviceLog()));
        killSwitch.setFeatureEnabled("ENTERPRISE_BOOKING", KillSwitch.isFeaturedEnabled("ENTERPRISE_BOOKING", hashMap, getKaiserDeviceLog()));
    }

    @Override
    public void onProxyListTaskFinished(List<Proxy> list) {
        super.onProxyListTaskFinished(list);
        // Set only after the base handler returns, and reset to false only by cleanupCache.
        this.proxyCallOnDashboardComplete = true;
    }

    @Override
    public boolean requiresSQLiteTables() {
        return true;
    }

    public void setGpsDisabledSeen(boolean seen) {
        this.gpsDisabledSeen = seen;
    }

    public void setLoggedInUserSelectedRegion(String region) {
        this.loggedInUserSelectedRegion = region;
    }

    public void setRiskMitigationSeen(boolean seen) {
        this.riskMitigationSeen = seen;
    }

    public void setUserMailBoxId(String mailBoxId) {
        this.userMailBoxId = mailBoxId;
    }

    public String getLoggedInUserSelectedRegion() {
        return this.loggedInUserSelectedRegion;
    }

    public boolean isGpsDisabledSeen() {
        return this.gpsDisabledSeen;
    }

    public boolean isRiskMitigationSeen() {
        return this.riskMitigationSeen;
    }

    public String getUserMailBoxId() {
        return this.userMailBoxId;
    }
}
