/*
 * Feature module descriptor named Settings and shared as one static instance. It declares that it
 * needs no SQLite tables.
 */
package org.kp.m.settings;

import java.util.List;

import org.kp.m.commons.BaseFeatureModule;

public final class SettingsModule extends BaseFeatureModule {
    public static final SettingsModule instance = new SettingsModule();

    @Override
    public String getModuleName() {
        return "Settings";
    }

    @Override
    public boolean requiresSQLiteTables() {
        return false;
    }

    @Override
    public List<String> getCreateTableScripts() {
        // This returns null rather than an empty list, as do the table and view name lookups
        // below; this matches requiresSQLiteTables returning false.
        return null;
    }

    @Override
    public String[] getTableNames() {
        return null;
    }

    @Override
    public String[] getViewNames() {
        return null;
    }
}
