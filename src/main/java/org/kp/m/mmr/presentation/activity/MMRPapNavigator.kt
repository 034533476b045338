/*
 * Launches MMRPapActivity for a LaunchMMRPapActivity destination. Only the key's relId is
 * forwarded, stored under the same relationship extra key the sibling navigators use. requestCode
 * is ignored, so the caller gets no result back.
 */
package org.kp.m.mmr.presentation.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher

object MMRPapNavigator :
    NavigationLauncher<NavigationDestination.AccountDestination.LaunchMMRPapActivity> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.AccountDestination.LaunchMMRPapActivity,
        requestCode: Int?
    ) {
        val intent = Intent(context, MMRPapActivity::class.java).apply {
            putExtra("kp.intent.generic.mmr.item.relationship", key.relId)
        }
        context.startActivity(intent)
    }
}
