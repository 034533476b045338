/*
 * Starts MMRLettersActivity for a LaunchLettersScreen destination, carrying the relationship id
 * and the deployment descriptor. The descriptor uses DeploymentDescriptor's shared key constant.
 * The relationship id uses the literal relationship key that the sibling navigators in this
 * package also use. requestCode is unused.
 */
package org.kp.m.mmr.presentation.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.medicalrecords.DeploymentDescriptor

object MMRLettersNavigator :
    NavigationLauncher<NavigationDestination.AccountDestination.LaunchLettersScreen> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.AccountDestination.LaunchLettersScreen,
        requestCode: Int?
    ) {
        val intent = Intent(context, MMRLettersActivity::class.java).apply {
            putExtra("kp.intent.generic.mmr.item.relationship", key.relationshipId)
            putExtra(DeploymentDescriptor.deploymentDescriptorKey, key.deploymentDescriptor)
        }
        context.startActivity(intent)
    }
}
