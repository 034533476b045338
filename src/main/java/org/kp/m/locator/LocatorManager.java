/*
 * Feature module for the locator that holds session state shared between screens: the loaded
 * pharmacy AEM content and whether the risk-mitigation notice was seen. getInstance creates the
 * instance lazily and returns it afterwards. initialize and cleanupCache both remove the map
 * dual-choice flag from settings, and cleanupCache also resets the seen flag and drops the AEM
 * content, so nothing from one session carries over into the next.
 */
package org.kp.m.locator;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.List;

import org.kp.m.commons.BaseFeatureModule;
import org.kp.m.commons.SettingsManagerImpl;
import org.kp.m.commons.util.SessionCleaner;
import org.kp.m.locator.data.model.aem.PharmacyLocatorAemContent;
import org.kp.m.locator.presentation.activity.LocatorActivity;
import org.kp.mdk.log.KaiserLogComponentProvider;

public class LocatorManager
		extends BaseFeatureModule {

	public static LocatorManager instance;
	public PharmacyLocatorAemContent aemContent;
	public boolean riskMitigationSeen = false;

	public LocatorManager() {
	}

	/**
	 * synchronized makes sure two threads calling this at the same time get the same instance
	 * instead of each creating one.
	 */
	public static synchronized LocatorManager getInstance() {
		if (instance == null) {
			instance = new LocatorManager();
		}
		return instance;
	}

	@Override
	public void cleanupCache(Context context) {
		super.cleanupCache(context);
		riskMitigationSeen = false;
		// Clearing through the setter sets getAemContent back to null, the same value it has
		// before content is first loaded.
		setAemContent(null);
		SettingsManagerImpl.getInstance(context, KaiserLogComponentProvider.getKaiserDeviceLog()).removeMapDualChoiceMsgShown();
	}

	@Nullable
	public PharmacyLocatorAemContent getAemContent() {
		return aemContent;
	}

	@Override
	public List<String> getCreateTableScripts() {
		// null table scripts, table names and view names match requiresSQLiteTables returning
		// false, since this module keeps no SQLite tables.
		return null;
	}

	public Class<?> getLaunchActivity() {
		Class<?> clazz;
		clazz = LocatorActivity.class;

		return clazz;
	}

	@Override
	public String getModuleName() {
		return "Locator";
	}

	@Override
	public String[] getTableNames() {
		return null;
	}

	@Override
	public String[] getViewNames() {
		return null;
	}

	@Override
	public int initialize() {
		// The settings manager is reached through the SessionCleaner application context because
		// initialize receives no Context; the flag is removed before the base class finishes
		// initializing.
		SettingsManagerImpl.getInstance(SessionCleaner.getInstance().getApplicationContext(), KaiserLogComponentProvider.getKaiserDeviceLog()).removeMapDualChoiceMsgShown();
		return super.initialize();
	}

	public boolean isRiskMitigationSeen() {
		return riskMitigationSeen;
	}

	@Override
	public boolean requiresSQLiteTables() {
		return false;
	}

	public void setAemContent(@Nullable PharmacyLocatorAemContent content) {
		aemContent = content;
	}

	public void setRiskMitigationSeen(boolean seen) {
		riskMitigationSeen = seen;
	}
}
