/*
 * Base activity that injects its dependencies, gives the session manager a context for logged-out
 * users, and builds the action bar menu. onCreate builds or reuses the Dagger component and
 * injects before the superclass runs. onCreateOptionsMenu adds a tinted overflow submenu only if
 * showOverflow was called first, and keeps the menu in actionMenu. addSubMenuItem, pressOverflow
 * and removeActionItem work on that stored menu and submenu, so they depend on the menu having
 * been created. createActionBarStates turns a bit mask into action items, whose icons come from
 * getIconThrive through setTintForDrawable.
 */
package org.kp.m.commons.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.R;
import org.kp.m.commons.di.AppComponent;
import org.kp.m.commons.di.DaggerCommonsComponent;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.view.AppBaseCompatActivity;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.entitlements.EntitlementStore;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * An activity which consists of KP action items.
 * This class enables developer to show action icons like to overflow menu in android
 */
public abstract class KPActionBarActivity extends AppBaseCompatActivity {

    /**
     * Static, so every instance shares it; it is the id given to the overflow submenu and the id
     * pressOverflow searches for.
     */
    public static int overflowMenuId = Menu.FIRST + 1;

    /**
     * Holds the menu last passed to onCreateOptionsMenu and stays null until then, so
     * pressOverflow and removeActionItem must run after the menu exists.
     */
    public Menu actionMenu;
    public boolean actionBarEnabled = false;
    /**
     * Order value given to the next overflow entry; addSubMenuItem resets it to the submenu size
     * plus one after each call.
     */
    public int nextMenuOrder = 5;
    /**
     * Read only in onCreateOptionsMenu, so showOverflow and removeOverflow take effect the next
     * time the menu is created.
     */
    public boolean overflowShown = false;
    /**
     * When true, onCreate checks the login state and prepares the session manager for a logged-out
     * user.
     */
    public boolean checkLoginOnCreate = true;
    public int actionBarState = 0;
    /**
     * Created in onCreateOptionsMenu only while overflowShown is true; until then addSubMenuItem
     * does nothing.
     */
    public SubMenu overflowSubMenu;
    public EntitlementRepository entitlements = EntitlementStore.getInstance();

    /**
     * When false, menu and overflow icons keep their own drawable colors instead of being tinted
     * blue_mild_kp.
     */
    public boolean tintEnabled = true;

    /**
     * Built once on first injection and reused afterwards.
     */
    public AppComponent component;

    public UserSessionManager sessionManager;
    public BuildConfiguration buildConfiguration;

    /**
     * Builds the component from the core and navigation components looked up with the application
     * context, then fills this activity's injected fields.
     */
    private void injectComponent() {
        if (component == null) {
            component = DaggerCommonsComponent.builder()
                    .coreComponent(CoreComponentProviders.provideCoreComponent(getApplicationContext()))
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext())).build();
        }
        component.inject(this);
    }

    public void addSubMenuItem(String title, int menu, int icon, int position) {
        if (overflowSubMenu == null) {
            return;
        }
        // An id already in the submenu is not added again, so repeated calls with the same id
        // leave one entry; an icon of 0 means the entry has no icon.
        if (overflowSubMenu.findItem(menu) == null) {
            MenuItem item = overflowSubMenu.add(0, menu, nextMenuOrder, title);
            if (icon != 0) {
                item.setIcon(icon);
            }
        }
        // Runs even when nothing was added; for example, with three entries the next entry gets
        // order 4.
        nextMenuOrder = overflowSubMenu.size() + 1;
    }

    /**
     * Show and hide appropriate action bar icons based on action bar states
     *
     * @param menu the menu
     */
    public void createActionBarStates(Menu menu, int state) {
        // Clearing first lets the method be called again with a new state without stacking
        // duplicate items. Items are added in the fixed order Done, GPS, List, Locator. For
        // example, state 6 (4|2) adds GPS then List. Bits other than 2, 4, 64 and 2048 add
        // nothing.
        menu.clear();
        // Each action item id is also the bit flag that enables it in the state
        if ((state & 2048) > 0) {
            MenuItem menuItem = menu.add(Menu.NONE, 2048, Menu.NONE,
                    getString(R.string.action_bar_done));
            setTintForDrawable(menuItem, 2048);
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        if ((state & 4) > 0) {
            MenuItem menuItem = menu.add(Menu.NONE, 4, Menu.NONE,
                    getString(R.string.action_bar_gps));
            setTintForDrawable(menuItem, 4);
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        if ((state & 2) > 0) {
            MenuItem menuItem = menu.add(Menu.NONE, 2, Menu.NONE,
                    getString(R.string.action_bar_list));
            setTintForDrawable(menuItem, 2);
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        if ((state & 64) > 0) {
            MenuItem menuItem = menu.add(Menu.NONE, 64, Menu.NONE,
                    getString(R.string.action_bar_locator));
            setTintForDrawable(menuItem, 64);
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    /**
     * Sends a logout event as a broadcast carrying the reason code and whether the user was logged
     * in when it was sent; any exception is logged as a warning and not rethrown.
     */
    public void executeLogout(int reasonCode) {
        try {
            Intent foreignEventIntent = new Intent();
            foreignEventIntent.setAction("org.kp.m.receiver.delegate.release");
            foreignEventIntent.addCategory("org.kp.m.receiver.main.release");
            foreignEventIntent.putExtra("event",
                    "org.kp.m.session.logout");
            foreignEventIntent.putExtra("org.kp.m.session.logout.reasoncode", reasonCode);
            foreignEventIntent.putExtra("kp.intent.extra.was.logged.in", KpSessionManager.getInstance().isLoggedIn());
            // Restricting the broadcast to this package means only receivers inside the app get
            // the logout event.
            foreignEventIntent.setPackage(getPackageName());
            sendBroadcast(foreignEventIntent);
        } catch (Exception e) {
            KaiserLogComponentProvider.getKaiserDeviceLog().w("Commons:KPActionBarActivity", "Unable to logout. ", e);
        }
    }

    /**
     * Maps an action item id to its icon resource. Both 2048 and 8704 get the close icon, and any
     * unlisted id, such as 64, falls back to the overflow icon.
     */
    public int getIconThrive(int itemId) {
        int resId;
        switch (itemId) {
            case 2:
                resId = R.drawable.ic_list_icon;
                break;
            case 4:
                resId = R.drawable.ic_menu_mylocation;
                break;
            case 2048:
            case 8704:
                resId = org.kp.mobile.core.R.drawable.ic_close_blue;
                break;
            default:
                resId = R.drawable.kp_overflow_icon;
        }
        return resId;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        // Injection runs before super.onCreate, so injected fields are already set when the
        // superclass's onCreate runs.
        injectComponent();
        super.onCreate(savedInstance);

        // Only for a logged-out user, and only when checkLoginOnCreate allows it, does this give
        // the session manager the application context (if it has none) and restore entitlements if
        // they were nulled.
        if (checkLoginOnCreate && !KpSessionManager.getInstance().isLoggedIn()) {
            if (KpSessionManager.getInstance().getContext() == null) {
                KpSessionManager.getInstance().setContext(getApplicationContext());
            }
            if (entitlements == null) {
                entitlements = EntitlementStore.getInstance();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        // The overflow is added as a submenu at order 2 with a tinted overflow icon and is always
        // shown in the bar. Its expand listener returns true both ways, so expanding and
        // collapsing are never blocked.
        if (overflowShown) {
            overflowSubMenu = menu.addSubMenu(0, overflowMenuId, 2, getApplicationContext().getResources().getString(R.string.more_options));
            MenuItem overflowMenuItem = overflowSubMenu.getItem();
            Drawable overflowDrawable = ContextCompat.getDrawable(this, R.drawable.kp_overflow_icon);
            if (overflowDrawable != null) {
                if (tintEnabled) {
                    overflowDrawable.setTint(ContextCompat.getColor(this, org.kp.mobile.core.R.color.blue_mild_kp));
                }
            }
            overflowMenuItem.setIcon(overflowDrawable);
            overflowMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS |
                    MenuItem.SHOW_AS_ACTION_WITH_TEXT);
            overflowMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {

                @Override
                public boolean onMenuItemActionExpand(@NonNull MenuItem item) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(@NonNull MenuItem item) {
                    return true;
                }
            });
        }

        // Stored for later use by pressOverflow and removeActionItem.
        this.actionMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    public void pressOverflow() {
        // Toggles the options menu by the overflow item's expanded state and stops at the first
        // match; if the menu has no overflow item, nothing happens.
        for (int i = 0; i < actionMenu.size(); i++) {
            if (actionMenu.getItem(i).getItemId() == overflowMenuId) {
                if (actionMenu.getItem(i).isActionViewExpanded()) {
                    this.closeOptionsMenu();
                } else {
                    this.openOptionsMenu();
                }
                break;
            }
        }
    }

    /**
     * Dynamically hides a ActionMenu with the given itemId
     *
     * @param itemId the itemId to hide
     */
    public void removeActionItem(int itemId) {
        // An id not in the menu is ignored rather than removed.
        if (actionMenu.findItem(itemId) != null) {
            actionMenu.removeItem(itemId);
        }
    }

    /**
     * Removes the overflow from a activity.
     */
    public void removeOverflow() {
        overflowShown = false;
    }

    /**
     * Set the activity state related to action bar. Activities which has action bar should set this variable from
     * corresponding class.
     *
     * @param actionBarState The required action bar state
     */
    public void setActionBarState(int actionBarState) {
        this.actionBarState = actionBarState;
    }

    /**
     * Set the activity title
     *
     * @param actionBarTitle Action bar title for activity
     */
    public void setActionBarTitle(String actionBarTitle) {
        getSupportActionBar().setTitle(actionBarTitle);
    }

    /**
     * Nothing changes when there is no support action bar or the back arrow drawable cannot be
     * loaded; the color is a resource id, resolved here.
     */
    public void setHomeAsUpIndicatorColor(@ColorRes int indicatorColorRes) {
        if (getSupportActionBar() != null) {
            Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_back_button);
            if (upArrow != null) {
                DrawableCompat.setTint(upArrow, ContextCompat.getColor(this, indicatorColorRes));
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
            }
        }
    }

    public void setTintForDrawable(MenuItem menuItem, int itemId) {
        // The icon comes from getIconThrive; if the drawable is null, null is still passed to
        // setIcon.
        Drawable drawable = ContextCompat.getDrawable(this, getIconThrive(itemId));
        if (drawable != null) {
            if (tintEnabled) {
                drawable.setTint(ContextCompat.getColor(this, org.kp.mobile.core.R.color.blue_mild_kp));
            }
        }
        menuItem.setIcon(drawable);
    }

    public void showOverflow() {
        overflowShown = true;
    }

}
