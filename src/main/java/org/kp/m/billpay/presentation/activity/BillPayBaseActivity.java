/*
 * Base activity for bill-pay screens. It picks the theme from the inherited tintEnabled flag
 * before creation and styles the action bar to match. It builds the help or filter menu item from
 * bits in the action-bar state, and it lazily creates and caches one BillPayComponent for
 * dependency lookup. Subclasses that want the non-tinted look must clear tintEnabled before
 * calling this onCreate.
 */
package org.kp.m.billpay.presentation.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import org.kp.m.billpay.R;
import org.kp.m.billpay.di.BillPayComponent;
import org.kp.m.billpay.di.BillPayComponentBuilder;
import org.kp.m.billpay.di.BillPayComponentProvider;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.mobile.core.OsVersionUtils;
import org.kp.mobile.core.OsVersions;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.navigation.di.NavigationComponentLookup;

public abstract class BillPayBaseActivity extends BaseActivity implements BillPayComponentProvider {
	private BillPayComponent billPayComponent;

	/**
	 * Sets the accessibility label on the menu item, using the platform call from Oreo upward and
	 * the compat helper on older versions.
	 */
	private void setMenuItemDescription(MenuItem menuItem, String title) {
		if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.OREO_8)) {
			menuItem.setContentDescription(title);
		} else {
			MenuItemCompat.setContentDescription(menuItem, title);
		}
	}

	@Override
	public void createActionBarStates(Menu actionBarMenu, int actionBarState) {
		actionBarMenu.clear();
		if ((actionBarState & 0x1400) > 0) {
			MenuItem menuItem = actionBarMenu.add(Menu.NONE, 5120, Menu.NONE, getString(R.string.bill_pay_action_bar_help));
			SpannableStringBuilder coloredTitle = new SpannableStringBuilder(getString(R.string.bill_pay_action_bar_help));
			if (tintEnabled) {
				// With tint on, the title takes the pebble text style across its whole length.
				// Without tint, the plain string is used.
				coloredTitle.setSpan(new TextAppearanceSpan(this, R.style.KpMediumDescPebble), 0, coloredTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			}
			menuItem.setTitle(coloredTitle);
			setMenuItemDescription(menuItem, getString(R.string.bill_pay_action_bar_help));
			MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
		} else if ((actionBarState & 0x10) > 0) {
			MenuItem menuItem = actionBarMenu.add(Menu.NONE, 16, Menu.NONE, getString(R.string.bill_pay_action_bar_filter));
			Drawable filterLogo = ContextCompat.getDrawable(this, R.drawable.ic_header_filter);
			// getDrawable can return null, so tinting is skipped in that case and setIcon then
			// receives null.
			if (filterLogo != null && tintEnabled) {
				filterLogo.setTint(Color.BLACK);
			}
			menuItem.setIcon(filterLogo);
			MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
	}

	@Override
	public void setActionBarState(int actionBarState) {
		this.actionBarState = actionBarState;
	}

	@NonNull
	@Override
	public BillPayComponent getBillPayComponent() {
		if (this.billPayComponent == null) {
			this.billPayComponent = BillPayComponentBuilder.builder()
					.coreComponent(CoreComponentProviders.provideCoreComponent(getApplicationContext()))
					.navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
					.build();
		}
		return billPayComponent;
	}

	@Override
	public void initActionBar() {
		super.initActionBar();
		// The gradient background is applied only when tint is off, and only after super has set
		// up the action bar, which it would otherwise replace.
		if (getSupportActionBar() != null && !tintEnabled) {
			getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bill_pay_header_gradient));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Keeps the menu in the inherited field so later state changes can rebuild it.
		this.actionMenu = menu;
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate inflates any view. Setting it afterwards
		// would not restyle views that already exist.
		if (tintEnabled) {
			setTheme(org.kp.m.commons.R.style.KP_Activity_Theme_Refresh);
		} else {
			setTheme(R.style.BillPaySubTheme);
		}
		super.onCreate(savedInstanceState);
	}

}
