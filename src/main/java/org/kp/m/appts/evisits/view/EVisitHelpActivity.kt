/*
 * Base screen for eVisit help that applies the refresh theme and shows an end action in the action
 * bar. initActionBar sets the state 0x1600. createActionBarStates is called from
 * onCreateOptionsMenu with the current state, and it clears the menu and adds the end item when
 * that state shares bits with 0x1600.
 */
package org.kp.m.appts.evisits.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.MenuItemCompat
import org.kp.m.commons.R
import org.kp.m.commons.activity.BaseActivity
import org.kp.mobile.core.OsVersionUtils
import org.kp.mobile.core.OsVersions

open class EVisitHelpActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is already in effect while the base class
        // sets up the activity.
        setTheme(R.style.KP_Activity_Theme_Refresh)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        createActionBarStates(menu, actionBarState)
        actionMenu = menu
        return super.onCreateOptionsMenu(menu)
    }
    override fun initActionBar() {
        super.initActionBar()
        setActionBarState(0x1600)
    }

    override fun createActionBarStates(menu: Menu?, state: Int) {
        menu?.clear()

        // Infix and binds tighter than >, so this tests (state and 0x1600) > 0. Any overlapping
        // bit adds the item, while state 0 leaves the menu empty.
        if (state and 0x1600 > 0) {
            var endMenuItem = menu?.add(0, 0x1600, 0, getString(org.kp.m.appts.R.string.evisit_actionbar_end))
            endMenuItem?.apply {
                setTitle(getString(org.kp.m.appts.R.string.evisit_actionbar_end))
                setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                setMenuItemContentDescription(
                    this,
                    getString(org.kp.m.appts.R.string.ada_end_menuitem_description)
                )
            }
        }
    }

    fun setMenuItemContentDescription(item: MenuItem, contentDescription: String) {
        // Oreo and later use the platform setter directly, and older versions go through
        // MenuItemCompat.
        if (OsVersionUtils.isGreaterThanOrEqual(OsVersions.OREO_8)) {
            item.contentDescription = contentDescription
        } else {
            MenuItemCompat.setContentDescription(item, contentDescription)
        }
    }
}
