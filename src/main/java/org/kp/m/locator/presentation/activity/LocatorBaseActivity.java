/*
 * Shared base for locator screens. It builds the locator component lazily from the application's
 * core and navigation components, and it injects into itself before the base onCreate runs. It
 * builds the options menu from an action-bar state bit mask. Subclasses change the menu by storing
 * a new state, and the menu reflects that state when onCreateOptionsMenu next runs.
 */
package org.kp.m.locator.presentation.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MenuItemCompat;

import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.locator.R;
import org.kp.m.locator.di.LocatorInjector;
import org.kp.m.locator.di.LocatorComponents;
import org.kp.m.navigation.di.NavigationComponentLookup;

public abstract class LocatorBaseActivity extends BaseActivity {

public LocatorInjector locatorComponent;

private void injectComponent2() {
	getLocatorComponent().inject(this);
}

@Override
public void createActionBarStates(@Nullable Menu menu, int state) {
	if (menu != null) {
		// Clearing first keeps repeated calls from adding duplicate filter items.
		menu.clear();
		// 0x10 is the filter action flag
		if ((state & 0x10) > 0) {
			// The item id 16 equals the flag value 0x10.
			MenuItem filterMenuItem = menu.add(Menu.NONE, 16, Menu.NONE, getString(R.string.action_bar_filter));
			MenuItemCompat.setContentDescription(filterMenuItem, getString(R.string.ada_filter_map_results));
			filterMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
	}
}

public int getActionBarState() {
	return actionBarState;
}

public LocatorInjector getLocatorComponent() {
	// The component is built once per activity instance and cached, so later calls, including
	// those from subclasses, get the same component.
	if (locatorComponent == null) {

		locatorComponent = LocatorComponents.builder()
				.coreComponent(CoreComponentProviders.provideCoreComponent(getApplicationContext()))
				.navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
				.build();
	}
	return locatorComponent;
}

public boolean getUserShouldBeLoggedIn() {
	return checkLoginOnCreate;
}

@Override
public void onCreate(Bundle icicle) {
	// The flag defaults to true when the extra is missing, and it is read before super.onCreate so
	// it is already set while the base onCreate runs.
	checkLoginOnCreate = getIntent().getBooleanExtra("isAfterLogin", true);
	injectComponent2();
	setTheme(org.kp.m.commons.R.style.KP_Activity_Theme_Refresh);
	super.onCreate(icicle);
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
	createActionBarStates(menu, actionBarState);
	actionMenu = menu;
	return super.onCreateOptionsMenu(menu);
}

public void requestLocationPermission() {
	// Asks for both fine and coarse location; the result comes back with request code 102, which
	// the result handler has to match.
	ActivityCompat.requestPermissions(this,
			new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
			102);
}

@Override
public void setActionBarState(int state) {
	// This only stores the state; the menu is rebuilt from it the next time onCreateOptionsMenu
	// runs.
	actionBarState = state;
}
}
