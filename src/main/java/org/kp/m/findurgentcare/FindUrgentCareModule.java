/*
 * Feature module for urgent care that exposes a lazily created shared instance and mirrors three
 * kill-switch flags into the KillSwitch singleton. When the kill-switch response arrives,
 * onKillSwitchTaskFinished evaluates the "FIC", "FindCareNow" and "CDOC" flags with the stored
 * logger and saves each one; getIsFindCareEnabled later reads the "FIC" flag back. The module
 * declares no tables or views.
 */
package org.kp.m.findurgentcare;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.kp.m.commons.BaseFeatureModule;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * FindUrgentCare module for KP
 */
public class FindUrgentCareModule extends BaseFeatureModule {

    public static FindUrgentCareModule instance = null;
    public static KaiserDeviceLog logger;

    /**
     * Synchronized so concurrent first calls create one instance; the logger is captured only on
     * that first call, and the argument of every later call is ignored.
     */
    public static synchronized FindUrgentCareModule getInstance(KaiserDeviceLog kaiserDeviceLog) {
        if (instance == null) {
            instance = new FindUrgentCareModule();
            logger = kaiserDeviceLog;
        }
        return instance;
    }

    public FindUrgentCareModule() {
        super();
    }

    public boolean getIsFindCareEnabled() {
        return KillSwitch.INSTANCE.getFeatureEnabled("FIC");
    }

    @Override
    public List<String> getCreateTableScripts() {
        return null;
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
    public String getModuleName() {
        return "FindUrgentCare";
    }

    // Stores the enabled state of each feature from the kill-switch response
    @Override
    public void onKillSwitchTaskFinished(HashMap<String, JSONObject> featureMap) {
        // The base class processes the response first, and only then are the three flags evaluated
        // and stored.
        super.onKillSwitchTaskFinished(featureMap);

        KillSwitch.INSTANCE.setFeatureEnabled(
                "FIC",
                KillSwitch.isFeaturedEnabled("FIC", featureMap, logger));

        KillSwitch.INSTANCE.setFeatureEnabled(
                "FindCareNow",
                KillSwitch.isFeaturedEnabled("FindCareNow", featureMap, logger));

        KillSwitch.INSTANCE.setFeatureEnabled(
                "CDOC",
                KillSwitch.isFeaturedEnabled("CDOC", featureMap, logger));
    }
}
