package org.kp.m.contactus

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.contactus.info.view.ContactUsActivity
import org.kp.m.dashboard.profilesettings.landingpage.ProfileSettingsActivity
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.stubs.backend.BackendServer
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.texts
import org.kp.testing.unzipTheBundledLocationsDatabase
import org.kp.testing.useStandInEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Contact us: the screen reads its regions, categories and phone numbers from the locations database the
 * app ships (unzipped as at first start). Signed out, the front door's contact-us destination opens it and the
 * guest picks a region; its categories show with their hours and the numbers one may call (primary and general,
 * not the concierge line), ten-digit numbers in US form. Signed in, the settings' Contact us row opens it on the
 * region picked before, with the same numbers for a member without a concierge plan.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContactUsNumbersTest {

    private var server: BackendServer? = null
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        opened.forEach { it.destroy() }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    @Test
    fun contactUsShowsTheRegionsNumbersSignedOutAndSignedIn() {
        // The region spinner tells its listener of a new selection as on a device (Robolectric's own shadow calls
        // it on every setSelection, so the screen's selection and its view state would feed each other for ever).
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val app = startTheApp()
        unzipTheBundledLocationsDatabase(app)
        val navigator = NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()

        val frontDoor = open(Robolectric.buildActivity(FragmentActivity::class.java))
        navigator.performNavigation(frontDoor, NavigationDestination.ClaimsDestination.LaunchContactUs(false, false))
        val guest = open(Robolectric.buildActivity(ContactUsActivity::class.java, started(frontDoor, ContactUsActivity::class.java)))
        val regions = guest.findViewById<Spinner>(R.id.cont_SpRegion)!!
        val names = (0 until regions.adapter.count).map { texts(regions.adapter.getView(it, null, regions)!!).single() }
        regions.setSelection(names.indexOf("Northern California"))
        idle()
        assertEquals(NUMBERS, texts(guest.findViewById<View>(R.id.category_parent)!!))

        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app)
        val home = open(Robolectric.buildActivity(FragmentActivity::class.java))
        navigator.performNavigation(home, NavigationDestination.AccountCommand.ProfileSettings(false))
        val settings = open(Robolectric.buildActivity(ProfileSettingsActivity::class.java, started(home, ProfileSettingsActivity::class.java)))
        org.kp.testing.texts(settings) // the hub laid out tall, as a member scrolls it: every row bound
        tap(settings.window.decorView, app.getString(org.kp.app.R.string.profile_settings_contact_us))
        val member = open(Robolectric.buildActivity(ContactUsActivity::class.java, started(settings, ContactUsActivity::class.java)))
        assertEquals(NUMBERS, texts(member.findViewById<View>(R.id.category_parent)!!))
    }

    private fun <A : Activity> open(controller: ActivityController<A>): A = controller.setup().also { opened += it; idle() }.get()

    private fun started(from: Activity, screen: Class<out Activity>): Intent =
        shadowOf(from).nextStartedActivity.also { assertEquals(screen.name, it.component?.className) }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun tap(view: View, text: String) {
        val row = generateSequence(listOf(view)) { level -> level.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().first { it is TextView && it.text?.toString() == text }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    private companion object {
        val NUMBERS = listOf(
            "Member Services", "24 hours a day, 7 days a week", "Toll free", "(800) 464-4000", "TTY", "711",
            "Advice Nurse", "24 hours a day, 7 days a week", "Advice and appointments", "(866) 222-0000"
        )
    }
}
