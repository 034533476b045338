/*
 * Builds an explicit intent to MMRPapActivity that carries the key's relationship id, and starts
 * it through startForResultIfPossible with the optional request code.
 */
package org.kp.m.mmr.presentation.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.navigation.di.NavigationLauncher

/**
 * Opens the personal action plan (MMRPapActivity) for the given relationship, as the
 * medical-records navigation module provides it.
 */
object PersonalActionPlanNavigator :
    NavigationLauncher<NavigationDestination.ScreenDestination.LaunchPersonalActionPlanScreen> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.ScreenDestination.LaunchPersonalActionPlanScreen,
        requestCode: Int?
    ) {
        // The extra's key string is the name the receiving screen must read the relationship id
        // under.
        val intent = Intent(context, MMRPapActivity::class.java)
            .putExtra("kp.intent.generic.mmr.item.relationship", key.relationshipId)
        context.startForResultIfPossible(intent, requestCode)
    }
}
