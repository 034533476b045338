/*
 * Opens MMRItemActivity for an MMRItem destination and forwards the detail type, proxy id and
 * relationship id as intent extras.
 */
package org.kp.m.mmr.presentation.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher

object MMRItemNavigator :
    NavigationLauncher<NavigationDestination.AccountDestination.MMRItem> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.AccountDestination.MMRItem,
        requestCode: Int?
    ) {
        val intent = Intent(context, MMRItemActivity::class.java).apply {
            // One activity class serves every MMRItem key, so this type extra is what separates
            // destinations that share the same proxy and relationship.
            putExtra("kp.intent.generic.mmr.itemProxyDetailType", key.type)
            putExtra("kp.intent.generic.mmr.itemProxy", key.proxyId)
            putExtra("kp.intent.generic.mmr.item.relationship", key.relationshipId)
        }
        context.startActivity(intent)
    }
}
