/*
 * Checks that a Navigator built by the Dagger-generated DaggerNavigationComponent from a
 * class-to-Provider map passes each destination key to the launcher registered for that key's
 * class. HomeLauncher is the only mapped launcher. It turns a ProfileSettings key into an intent
 * and starts it through startForResultIfPossible. Each test reads the started activity back from
 * Robolectric's shadow of a fresh FragmentActivity. The tests cover a request code passed through,
 * no request code, and a key class missing from the map.
 */
package org.kp.m.navigation.di

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.startForResultIfPossible
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Navigation from a key to its launcher: the navigation component built the way the application
 * builds it maps each key class to the launcher that opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
class NavigatorTest {

    /** Opens a screen for the key the way the app's launchers do. */
    private object HomeLauncher : NavigationLauncher<NavigationDestination.AccountCommand.ProfileSettings> {
        /**
         * Puts the key's isFromChatWithDoctor flag on the intent as the fromChat extra, so the
         * tests can see which key reached the launcher.
         */
        override fun navigate(activity: FragmentActivity, key: NavigationDestination.AccountCommand.ProfileSettings, requestCode: Int?) {
            activity.startForResultIfPossible(
                Intent("open.profile").putExtra("fromChat", key.isFromChatWithDoctor),
                requestCode
            )
        }
    }

    /**
     * Builds a new component on each call, so no test shares a Navigator. The map has one entry,
     * keyed by ProfileSettings' class; the cast restates its types the way navigationMappings
     * takes them.
     */
    private fun navigator(): Navigator =
        DaggerNavigationComponent.builder()
            .navigationMappings(mapOf(NavigationDestination.AccountCommand.ProfileSettings::class.java to Provider<Any> { HomeLauncher }) as Map<Class<out NavigationDestination>, Provider<*>>)
            .build()
            .providesNavigator()

    @Test
    fun aKeyIsHandedToTheLauncherMappedToItsClass() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // Request code 7 must appear on the recorded start, which shows the navigator passes the
        // code on to the launcher.
        navigator().performNavigation(activity, NavigationDestination.AccountCommand.ProfileSettings(true), 7)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("open.profile", started.intent.action)
        assertEquals(true, started.intent.getBooleanExtra("fromChat", false))
        assertEquals(7, started.requestCode)
    }

    @Test
    fun withoutARequestCodeTheScreenIsStartedForNoResult() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        navigator().performNavigation(activity, NavigationDestination.AccountCommand.ProfileSettings(false))

        // startActivity, not startActivityForResult: no request code (-1) comes back with it.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("open.profile", started.intent.action)
        assertEquals(-1, started.requestCode)
    }

    @Test(expected = IllegalStateException::class)
    fun aKeyWithNoLauncherIsRefused() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // LaunchHomeDestination has no entry in the map that navigator() builds, so the test
        // passes only if performNavigation throws IllegalStateException.
        navigator().performNavigation(activity, NavigationDestination.AccountCommand.LaunchHomeDestination)
    }
}
