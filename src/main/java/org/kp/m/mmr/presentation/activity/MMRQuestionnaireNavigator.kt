/*
 * Opens MMRQuestionnaireActivity for a LaunchQuestionnairesScreen destination, passing the
 * relationship id and a caller-supplied title. requestCode is ignored.
 */
package org.kp.m.mmr.presentation.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher

object MMRQuestionnaireNavigator :
    NavigationLauncher<NavigationDestination.ScreenDestination.LaunchQuestionnairesScreen> {
    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.ScreenDestination.LaunchQuestionnairesScreen,
        requestCode: Int?
    ) {
        val intent = Intent(context, MMRQuestionnaireActivity::class.java).apply {
            putExtra("kp.intent.generic.mmr.item.relationship", key.relationshipId)
            // The title is stored under the generic action bar title key, not an mmr-prefixed one,
            // so its value comes from whoever built the key.
            putExtra("kp.intent.generic.action.bar.title", key.title)
        }
        context.startActivity(intent)
    }
}
