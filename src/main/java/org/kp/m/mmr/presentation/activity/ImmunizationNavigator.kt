/*
 * Starts ImmunizationActivity for a LaunchImmunizationsScreen destination and passes the proxy id
 * and relationship id as string-keyed extras. requestCode is ignored because the launch uses plain
 * startActivity.
 */
package org.kp.m.mmr.presentation.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher

object ImmunizationNavigator :
    NavigationLauncher<NavigationDestination.AccountDestination.LaunchImmunizationsScreen> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.AccountDestination.LaunchImmunizationsScreen,
        requestCode: Int?
    ) {
        val intent = Intent(context, ImmunizationActivity::class.java).apply {
            // Extras are looked up by key string, so the receiving activity must read these exact
            // keys or it gets no value.
            putExtra("kp.intent.generic.mmr.itemProxy", key.proxyId)
            putExtra("kp.intent.generic.mmr.item.relationship", key.relationshipId)
        }
        context.startActivity(intent)
    }
}
