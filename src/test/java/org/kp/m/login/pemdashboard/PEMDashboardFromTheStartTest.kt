package org.kp.m.login.pemdashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.appintro.view.AppIntroActivity
import org.kp.m.commons.KpSessionManager
import org.kp.m.login.ciam.view.FrontDoorTransparentActivity
import org.kp.m.login.pemdashboard.view.PEMDashboardActivity
import org.kp.m.mmr.recordlist.view.MedicalRecordItemsActivity
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.SignOutHandler
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import org.kp.mdk.kpconsumerauth.ui.FrontDoorActivity
import org.kp.mdk.kpconsumerauth.ui.NativeSignInFragment
import org.kp.stubs.backend.BackendServer
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.texts
import org.kp.testing.useStandInEnvironment
import org.kp.testing.useTheAppsWorkManager
import org.kp.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 4, the pre-effective member from the start: the stand-in's pemuser (users.json, a PEM account role; their
 * sign-on answer gives the coverage start date) signs in from the intro, and the app's post-login path, which sends
 * pre-effective members to their blocker, opens the pre-effective dashboard; its rows show the greeting, the coverage
 * start, the profile set-up card and the medical record card from the content the stand-in serves
 * (web/en/content/preeffective/nca.json), and the medical record card's button opens the member's medical record.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PEMDashboardFromTheStartTest {

    private var server: BackendServer? = null
    private lateinit var app: KaiserApplication
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        SessionController.sessionSignOut(object : SignOutHandler {
            override fun onSignOutCompletion() {}
            override fun onSessionSignOutCompletion() {}
        })
        KpSessionManager.getInstance().resetSession()
        server?.stop()
        RxAndroidPlugins.reset()
    }

    @Test
    fun thePreEffectiveMemberSignsInToTheirDashboard() {
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        app = startTheApp()
        useTheAppsWorkManager(app)
        // as the device's start-up provider does: the process lifecycle follows the screens (the front door waits for it)
        val owner = ProcessLifecycleOwner.get()
        owner.javaClass.getMethod("attach\$lifecycle_process_release", Context::class.java).invoke(owner, app)
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)

        open(AppIntroActivity::class.java, Intent(app, AppIntroActivity::class.java))
            .findViewById<View>(org.kp.app.R.id.sign_in_text)!!.performClick()
        val frontDoor = follow(FrontDoorActivity::class.java)
        waitFor { frontDoor.findViewById<View>(R.id.sign_in_button) != null }
        frontDoor.findViewById<View>(R.id.sign_in_button)!!.performClick()
        val host = follow(FragmentHostActivity::class.java) as FragmentHostActivity
        waitFor { host.supportFragmentManager.fragments.any { it is NativeSignInFragment && it.view != null } }
        val signIn = host.supportFragmentManager.fragments.first { it is NativeSignInFragment }.requireView()
        signIn.findViewById<EditText>(R.id.kpca_native_sign_in_userid_edittext)!!.setText("pemuser")
        signIn.findViewById<EditText>(R.id.kpca_native_sign_in_password_edittext)!!.setText("Passw0rd!")
        signIn.findViewById<View>(R.id.kpca_native_sign_in_button)!!.performClick()
        follow(FrontDoorTransparentActivity::class.java)

        val dashboard = follow(PEMDashboardActivity::class.java)
        // the greeting (its prefix is drawn in front of the name), the coverage start, the profile set-up and medical record cards
        val rows = listOf("Robin", "Your coverage starts", "February 01, 2027", "Welcome to Kaiser Permanente", "Your medical record", "Review my medical record")
        waitFor({ texts(dashboard).containsAll(rows) }) { "the dashboard shows ${texts(dashboard)}" }
        // the card's button reaches the dashboard's view model, which opens the member's medical record
        assertEquals(MedicalRecordItemsActivity::class.java.name, tap(dashboard, "Review my medical record")?.component?.className)
    }

    /** Waits for the app to start [screen] (passing over what else it starts) and opens it. */
    private fun follow(screen: Class<out Activity>): Activity {
        var found: Intent? = null
        waitFor({
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }?.let { found = it }
            found != null
        }) { "no ${screen.simpleName} started" }
        return open(screen, found!!)
    }

    private fun open(screen: Class<out Activity>, intent: Intent): Activity =
        Robolectric.buildActivity(screen, intent).also { screens += it }.setup().get()
}
