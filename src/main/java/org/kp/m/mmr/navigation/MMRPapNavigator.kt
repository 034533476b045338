/*
 * Builds an Intent for MMRPapActivity that carries the destination key's relId and its back-press
 * flag as extras. It then starts the activity through startForResultIfPossible, passing along the
 * caller's requestCode.
 */
package org.kp.m.mmr.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.m.mmr.presentation.activity.MMRPapActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

object MMRPapNavigator : NavigationLauncher<NavigationDestination.AccountDestination.LaunchMMRPapActivity> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.AccountDestination.LaunchMMRPapActivity,
        requestCode: Int?
    ) {
        val mmrPapActivityIntent = Intent(context, MMRPapActivity::class.java).apply {
            // These extra keys are plain strings, so they must match exactly what the target
            // activity reads. The requestCode may be null and is passed through unchanged.
            putExtra("kp.intent.generic.mmr.item.relationship", key.relId)
            putExtra("kp.intent.generic.finish.activity.on.backpress", key.finishActivityOnBackPress)
        }
        context.startForResultIfPossible(mmrPapActivityIntent, requestCode)
    }
}
