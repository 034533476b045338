/*
 * Registers the ContactUs feature module. It keeps one lazily created shared instance and names
 * ContactUsActivity as its launch screen. It declares that it needs no SQLite tables, so the
 * table, view and script getters return null. When kill-switch results arrive, it copies the
 * MS_CHAT flag from the received map into the KillSwitch singleton.
 */
package org.kp.m.contactus;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.kp.m.commons.BaseFeatureModule;
import org.kp.m.contactus.info.view.ContactUsActivity;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.mdk.log.KaiserLogComponentProvider;

public class ContactUsModule extends BaseFeatureModule {

    public static ContactUsModule instance;

    /**
     * Synchronized so that concurrent first calls create a single instance, but the public field
     * can still be assigned directly.
     */
    public static synchronized ContactUsModule getInstance(){
        if(instance == null){
            instance = new ContactUsModule();
        }
        return instance;
    }

    public Class<?> getLaunchActivity() { return ContactUsActivity.class; }

    @Override
    public String getModuleName() { return "ContactUs"; }

    @Override
    public boolean requiresSQLiteTables() { return false; }

    @Override
    public List<String> getCreateTableScripts() { return null; }

    @Override
    public String[] getTableNames() { return null; }

    @Override
    public String[] getViewNames() { return null; }

    @Override
    public void onKillSwitchTaskFinished(HashMap<String, JSONObject> killSwitchMap) {
        super.onKillSwitchTaskFinished(killSwitchMap);
        // After the base handling, reads the MS_CHAT entry from this map with the device log
        // component and stores the result on KillSwitch.INSTANCE.
        KillSwitch.INSTANCE.setFeatureEnabled("MS_CHAT",
            KillSwitch.isFeaturedEnabled("MS_CHAT", killSwitchMap, KaiserLogComponentProvider.getKaiserDeviceLog()));
    }
}
