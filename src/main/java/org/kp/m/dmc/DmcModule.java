/*
 * Plugs the DMC feature into the app's module framework. It reports its module name and says it
 * has no SQLite tables. It names MemberCardIDActivity as its launch screen, clears the feature's
 * caches on cleanup, and records three kill-switch flags once results arrive. Cleanup and
 * kill-switch handling call the base class first and then act on shared singletons, so the
 * feature's state lives in those objects rather than here.
 */
package org.kp.m.dmc;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.kp.m.commons.BaseFeatureModule;
import org.kp.m.dmc.emailcard.view.EmailCardFileUtils;
import org.kp.m.dmc.emailcard.viewmodel.BitmapCache;
import org.kp.m.dmc.memberidcard.view.MemberCardIDActivity;
import org.kp.m.dmc.repository.local.DmcLocalDataSourceImpl;
import org.kp.m.domain.killswitch.KillSwitch;

/**
 * DMC feature module.
 */
public final class DmcModule extends BaseFeatureModule {
    /**
     * Created once at class load and never reassigned. The class holds no fields of its own, so
     * every holder of this reference gets the same behavior.
     */
    public static final DmcModule instance = new DmcModule();

    @Override
    public String getModuleName() {
        return "DMC";
    }

    @Override
    public boolean requiresSQLiteTables() {
        return false;
    }

    @Override
    public String[] getTableNames() {
        // This returns null, not an empty array, and so do the two methods after it. Code that
        // iterates any of these results must check for null first.
        return null;
    }

    @Override
    public String[] getViewNames() {
        return null;
    }

    @Override
    public List<String> getCreateTableScripts() {
        return null;
    }

    @Override
    public void cleanupCache(Context context) {
        super.cleanupCache(context);
        // Clear in-memory cache
        DmcLocalDataSourceImpl.INSTANCE.reset();
        // Clears all bitmap cached images
        BitmapCache.INSTANCE.clearAll();
        // Clears all bitmap cached image files
        if (context != null) {
            EmailCardFileUtils.deleteAllFilesInDirectory(context, "images/dmc/");
        }
    }

    public Class<?> getLaunchActivity() {
        return MemberCardIDActivity.class;
    }

    @Override
    public void onKillSwitchTaskFinished(HashMap<String, JSONObject> killSwitchResults) {
        super.onKillSwitchTaskFinished(killSwitchResults);
        // Each flag is computed from the same results map and device log, so the three calls don't
        // depend on each other and their order doesn't matter.
        KillSwitch.INSTANCE.setFeatureEnabled("DMC", KillSwitch.isFeaturedEnabled("DMC", killSwitchResults, getKaiserDeviceLog()));
        KillSwitch.INSTANCE.setFeatureEnabled("DMC_PHO", KillSwitch.isFeaturedEnabled("DMC_PHO", killSwitchResults, getKaiserDeviceLog()));
        KillSwitch.INSTANCE.setFeatureEnabled("DMC_QR", KillSwitch.isFeaturedEnabled("DMC_QR", killSwitchResults, getKaiserDeviceLog()));
    }
}
