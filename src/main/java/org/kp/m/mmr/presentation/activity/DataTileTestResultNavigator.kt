/*
 * Starts DataTileTestResultActivity when navigation resolves a LaunchTestResultsScreen
 * destination. It copies the key's deployment descriptor, proxy name and relationship id into
 * intent extras. The proxy name goes under the test subject name key. requestCode is accepted but
 * never read, so no result is expected back.
 */
package org.kp.m.mmr.presentation.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.medicalrecords.DeploymentDescriptor
import org.kp.m.mmr.datatiletestresult.view.DataTileTestResultActivity

object DataTileTestResultNavigator :
    NavigationLauncher<NavigationDestination.ScreenDestination.LaunchTestResultsScreen> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.ScreenDestination.LaunchTestResultsScreen,
        requestCode: Int?
    ) {
        val intent = Intent(context, DataTileTestResultActivity::class.java).apply {
            putExtra(DeploymentDescriptor.deploymentDescriptorKey, key.deploymentDescriptor)
            putExtra("kp.intent.generic.mmr.testSubjectName", key.proxyName)
            putExtra("kp.intent.generic.mmr.item.relationship", key.relationshipId)
        }
        context.startActivity(intent)
    }
}
