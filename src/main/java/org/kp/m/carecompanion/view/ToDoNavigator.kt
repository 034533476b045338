package org.kp.m.carecompanion.view

import androidx.fragment.app.FragmentActivity
import epic.mychart.android.library.api.classes.WPAPIActivity
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher

object ToDoNavigator : NavigationLauncher<NavigationDestination.CareCompanion.ToDo> {
    /**
     * Key and value are not read, so every call opens the same screen.
     */
    override fun navigate(context: FragmentActivity, key: NavigationDestination.CareCompanion.ToDo, value: Int?) {
        context.startActivity(WPAPIActivity.makeIntentForActivity(WPAPIActivityIdentifier.ToDo(), context))
    }
}
