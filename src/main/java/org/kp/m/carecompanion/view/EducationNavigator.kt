/*
 * Maps the care companion Education destination to the MyChart library's Education activity, whose
 * intent WPAPIActivity builds and the calling activity starts.
 */
package org.kp.m.carecompanion.view

import androidx.fragment.app.FragmentActivity
import epic.mychart.android.library.api.classes.WPAPIActivity
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher

object EducationNavigator : NavigationLauncher<NavigationDestination.CareCompanion.Education> {
    /**
     * Neither key nor value is read, so each call opens the same screen.
     */
    override fun navigate(context: FragmentActivity, key: NavigationDestination.CareCompanion.Education, value: Int?) {
        context.startActivity(
            WPAPIActivity.makeIntentForActivity(
                WPAPIActivityIdentifier.Education(), context
            )
        )
    }
}
