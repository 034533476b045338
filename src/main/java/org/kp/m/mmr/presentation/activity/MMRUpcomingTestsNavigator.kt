/*
 * Launches MMRUpcomingTestsActivity for a LaunchUpComingTestsScreen destination and attaches the
 * deployment descriptor and relationship id as extras. Like the other navigators, it is a
 * stateless singleton object, so one instance serves every request. requestCode is ignored because
 * startActivity returns no result.
 */
package org.kp.m.mmr.presentation.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.medicalrecords.DeploymentDescriptor

object MMRUpcomingTestsNavigator :
    NavigationLauncher<NavigationDestination.ScreenDestination.LaunchUpComingTestsScreen> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.ScreenDestination.LaunchUpComingTestsScreen,
        requestCode: Int?
    ) {
        val intent = Intent(context, MMRUpcomingTestsActivity::class.java).apply {
            putExtra(DeploymentDescriptor.deploymentDescriptorKey, key.deploymentDescriptor)
            putExtra("kp.intent.generic.mmr.item.relationship", key.relationshipId)
        }
        context.startActivity(intent)
    }
}
