package org.kp.m.settings.areaofcare

import android.app.Activity
import android.content.Intent
import android.widget.Button
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.dashboard.profilesettings.landingpage.ProfileSettingsActivity
import org.kp.m.settings.addareaofcare.view.AddAreaOfCareActivity
import org.kp.m.settings.areaofcare.view.AreaOfCareActivity
import org.kp.m.settings.databinding.AreaOfCareConfirmScreenBinding
import org.kp.m.settings.instantmrnsuccess.view.InstantMRNSuccessActivity
import org.kp.m.settings.saveareaofcare.view.AddAreaOfCareConfirmActivity
import org.kp.stubs.backend.BackendServer
import org.kp.testing.idle
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.texts
import org.kp.testing.useStandInEnvironment
import org.kp.testing.views
import org.kp.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Areas of care: the signed-in test member opens areas of care from the settings hub
 * (ProfileSettingsActivity); the screen refreshes the member's role mappings from the back-end stand-in and lists
 * the home region with the add row. The add screen offers the regions behind its prompt;
 * the one chosen goes on to the confirmation screen, whose button saves it at the stand-in's add-area-of-care path,
 * and the success screen follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AreasOfCareTest {

    private var server: BackendServer? = null
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        started.forEach { runCatching { it.destroy() } }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }


    @Test
    fun anAreaOfCareIsChosenAndAdded() {
        val (_, hub) = theHub()
        val areas = open(AreaOfCareActivity::class.java, tap(hub, "Northern California"))
        waitFor({ "Northern California" in texts(areas) }) { texts(areas).toString() }
        val rows = views(areas.window.decorView).filterIsInstance<RecyclerView>().first()
        assertEquals(3, rows.childCount) // heading, the member's region, the add row
        views(rows.getChildAt(2)).first { it.hasOnClickListeners() }.performClick()
        idle()

        val add = open(AddAreaOfCareActivity::class.java, shadowOf(areas).nextStartedActivity)
        val regions = views(add.window.decorView).filterIsInstance<AppCompatSpinner>().single()
        waitFor({ (regions.adapter?.count ?: 0) > 1 })
        regions.setSelection((0 until regions.adapter.count).first { regions.adapter.getItem(it) == "SCA" }) // Southern California
        idle()
        views(add.window.decorView).filterIsInstance<Button>().first { it.hasOnClickListeners() }.performClick()
        idle()

        val confirm = open(AddAreaOfCareConfirmActivity::class.java, shadowOf(add).nextStartedActivity)
        views(confirm.window.decorView).firstNotNullOf { DataBindingUtil.getBinding<AreaOfCareConfirmScreenBinding>(it) }.actionButton.performClick()
        waitFor({ confirm.isFinishing })
        assertEquals(InstantMRNSuccessActivity::class.java.name, shadowOf(confirm).nextStartedActivity.component?.className)
        val saved = server!!.kept("/kp/mycare/api/kpd/iam/visiting-member-service/v1/user/areaofcare/link")
        assertEquals(listOf("SCA"), saved.map { JsonParser.parseString(it).asJsonObject["areaOfcare"].asString })
    }

    /** The settings hub (ProfileSettingsActivity) as the signed-in member (Northern California) opens it through the app's navigation. */
    private fun theHub(): Pair<KaiserApplication, ProfileSettingsActivity> {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)
        // the member's kill switches and entitlements, as the app's sign-in loads them from the stand-in
        loadTheMembersEntitlementsAndKillSwitches(app)
        val home = open(FragmentActivity::class.java, null)
        app.navigationComponent.providesNavigator().performNavigation(home, NavigationDestination.AccountCommand.ProfileSettings(false))
        return app to open(ProfileSettingsActivity::class.java, shadowOf(home).nextStartedActivity)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()
}
