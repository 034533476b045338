/*
 * Starts MMRShareEverywhereActivity for a LaunchShareMyRecordScreen destination, carrying the
 * relationship id and the deployment descriptor. The descriptor goes under DeploymentDescriptor's
 * shared key constant and the relationship id under the literal relationship key. requestCode is
 * unused, so nothing is returned to the caller.
 */
package org.kp.m.mmr.presentation.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.medicalrecords.DeploymentDescriptor

object MMRShareEverywhereNavigator :
    NavigationLauncher<NavigationDestination.ScreenDestination.LaunchShareMyRecordScreen> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.ScreenDestination.LaunchShareMyRecordScreen,
        requestCode: Int?
    ) {
        val intent = Intent(context, MMRShareEverywhereActivity::class.java).apply {
            putExtra("kp.intent.generic.mmr.item.relationship", key.relationshipId)
            putExtra(DeploymentDescriptor.deploymentDescriptorKey, key.deploymentDescriptor)
        }
        context.startActivity(intent)
    }
}
