/*
 * Clears this feature's local notification-settings data when feature modules are asked to clean
 * their caches, and exposes one shared INSTANCE for that.
 */
package org.kp.m.notificationsettingsprovider;

import android.content.Context;

import java.util.List;

import org.kp.m.commons.BaseFeatureModule;
import org.kp.m.notificationsettingsprovider.repository.local.PreferencesLocalRepositoryImpl;
import org.kp.m.notificationsettingsprovider.repository.local.ProfileLocalRepositoryImpl;

public final class NotificationSettingsCacheManager extends BaseFeatureModule {

    public static final NotificationSettingsCacheManager INSTANCE = new NotificationSettingsCacheManager();

    @Override
    public void cleanupCache(Context context) {
        // The base cleanup runs first; then the preferences and profile local repository
        // singletons are both emptied.
        super.cleanupCache(context);
        PreferencesLocalRepositoryImpl.INSTANCE.clearAll();
        ProfileLocalRepositoryImpl.INSTANCE.clearAll();
    }

    @Override
    public String[] getTableNames() {
        // No table, view or create-script lists are supplied, and each of these getters returns
        // null rather than an empty collection.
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
}
