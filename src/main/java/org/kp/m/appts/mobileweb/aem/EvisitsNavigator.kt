/*
 * Turns the e-visit navigation key into an EvisitsActivity launch. The relationship id, deployment
 * descriptor and e-visit type come from the key. IS_FROM_GET_CARE is always false and the
 * immunization flag always true. The nullable requestCode is passed unchanged to
 * startForResultIfPossible.
 */
package org.kp.m.appts.mobileweb.aem

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

object EvisitsNavigator : NavigationLauncher<NavigationDestination.AccountCommand.LaunchEvisitWebview> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.AccountCommand.LaunchEvisitWebview,
        requestCode: Int?
    ) {
        val intent = Intent(context, EvisitsActivity::class.java).apply {
            putExtra("kp.intent.generic.mmr.item.relationship", key.relId)
            putExtra("deployment_descriptor", key.deploymentDescriptor)
            putExtra("eVisitType", key.eVisitType)
            putExtra("IS_FROM_GET_CARE", false)
            putExtra("kp.intent.is.immunization", true)
        }
        context.startForResultIfPossible(intent, requestCode)
    }
}
