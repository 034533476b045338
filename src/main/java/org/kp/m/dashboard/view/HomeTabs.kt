/*
 * Home tabs keyed by menu item id; HOME is the default, and the offset limit is the tab count
 * minus one, 2 here.
 */
package org.kp.m.dashboard.view

import androidx.annotation.IdRes
import org.kp.app.R

enum class HomeTabs(@IdRes val menuId: Int) {
    HOME(R.id.nav_home),
    MESSAGES(R.id.nav_messages),
    MEDICAL_RECORDS(R.id.nav_medical_records);

    companion object {
        val DEFAULT_TAB = HOME
        fun getMaxOffsetLimit() = values().size - 1
    }
}
