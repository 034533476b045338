/*
 * Drives the arrival set-up and permissions screens under Robolectric and checks them through
 * their view models rather than through taps. The set-up test reads the screen's live data before
 * and after the permissions change, and makes the change visible by pausing and resuming the
 * activity. The permissions test reaches its screen through the app's navigator, so the screen
 * gets the intent the navigator builds. Rx IO work is swapped to the trampoline around each test,
 * and the main looper is idled after each step so that posted work has landed before the
 * assertions.
 */
package org.kp.m.arrivalnotification

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.arrivalnotification.view.ArrivalNotificationSetupCompleteActivity
import org.kp.m.arrivalnotification.view.ArrivalNotificationsSetupActivity
import org.kp.m.arrivalnotification.view.ArrivalPermissionsActivity
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationListItem
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationsSetupViewModel
import org.kp.m.core.textresource.TextResource
import org.kp.m.locationsprovider.arrivalnotification.local.model.PermissionTypes
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.testing.startTheApp
import org.kp.testing.texts
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Arrival set-up: in the app (KaiserApplication), the set-up screen (ArrivalNotificationsSetupActivity)
 * shows the notification and location cards to allow and keeps "complete setup" disabled; once the permissions are
 * allowed (back from the permission screens) the cards read granted, and completing the set-up opens the set-up
 * complete screen and finishes the set-up screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArrivalSetupTest {

    /**
     * Rx work on the IO scheduler then runs on the calling thread, so the live data is already set
     * when idle() returns.
     */
    @Before
    fun contentOnTheTestThread() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    /**
     * Restores the default schedulers so that later tests in the process do not inherit the
     * trampoline.
     */
    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun setupWalksThePermissionsToCompletion() {
        val app = startTheApp()
        // With notifications off, the notification card starts out as not yet allowed.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val screen = Robolectric.buildActivity(ArrivalNotificationsSetupActivity::class.java).setup()
        // The activity is the owner, so the provider returns the view model already held in the
        // activity's store for this class, if there is one, rather than a separate copy.
        val setup = ViewModelProvider(screen.get(), screen.get().viewModelFactory)[ArrivalNotificationsSetupViewModel::class.java]
        shadowOf(Looper.getMainLooper()).idle()

        val before = setup.arrivalNotificationsSetupLiveData.value!!
        assertEquals(TextResource.fromString("Set up arrival notifications"), before.title)
        // Both cards are still clickable because neither permission is granted yet.
        assertEquals(listOf(true, true), before.buttons.filterIsInstance<ArrivalNotificationListItem.SelectableItem>().map { it.isClickable })
        assertEquals(false, before.buttons.filterIsInstance<ArrivalNotificationListItem.BlueButton>().single().isClickable)
        assertEquals(1, before.buttons.filterIsInstance<ArrivalNotificationListItem.FooterText>().size)

        // Completing is refused while permissions are missing.
        setup.onCompletedSetupClicked()
        // A refused completion emits no view event, so the value stays null.
        assertEquals(null, setup.viewEvents.value)

        // Back from the permission screens with everything allowed.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN
        )
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        // The permissions are re-read when the screen resumes, as on coming back from the
        // permission screens.
        screen.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()

        val after = setup.arrivalNotificationsSetupLiveData.value!!
        assertEquals(listOf(false, false), after.buttons.filterIsInstance<ArrivalNotificationListItem.SelectableItem>().map { it.isClickable })
        assertEquals(true, after.buttons.filterIsInstance<ArrivalNotificationListItem.BlueButton>().single().isClickable)
        // The footer is dropped once everything is allowed.
        assertEquals(0, after.buttons.filterIsInstance<ArrivalNotificationListItem.FooterText>().size)

        setup.onCompletedSetupClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ArrivalNotificationSetupCompleteActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun thePermissionsScreenShowsItsStepsAndAllowingBluetoothAsksForTheBluetoothPermission() {
        val app = startTheApp()
        // A bare host activity receives the navigator's intent, which is then read from its shadow
        // and used to build the permissions screen.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(host, NavigationDestination.SimpleDestination.SettingsDestination)
        val screen = Robolectric.buildActivity(ArrivalPermissionsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Allow notifications", "Allow location all the time", "Allow nearby devices")))

        screen.viewModel.onPermissionClicked(PermissionTypes.Bluetooth)
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric shows no permission dialog, so the request is read back from the shadow.
        // Bluetooth asks for BLUETOOTH_SCAN alone.
        assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN), shadowOf(screen).lastRequestedPermission?.requestedPermissions?.toList())
    }
}
