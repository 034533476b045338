package org.kp.m.gmw

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.kpnetworking.httpclients.okhttp.OkHttpCookieJar
import org.kp.m.appintro.view.AppIntroActivity
import org.kp.m.commons.KpSessionManager
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.gmw.view.GmwHealthNeedsActivity
import org.kp.m.gmw.view.GmwHubProfileSetUpActivity
import org.kp.m.gmw.view.GmwPcdAutoEnabledActivity
import org.kp.m.login.ciam.view.FrontDoorTransparentActivity
import org.kp.m.settings.contactinfo.view.ContactInfoActivity
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.SignOutHandler
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import org.kp.mdk.kpconsumerauth.ui.FrontDoorActivity
import org.kp.mdk.kpconsumerauth.ui.NativeSignInFragment
import org.kp.stubs.backend.BackendServer
import org.kp.testing.startTheApp
import org.kp.testing.useStandInEnvironment
import org.kp.testing.useTheAppsWorkManager
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 10 from the start, the member welcome: the test member signs in from the front door (the sign-on marks them
 * welcome-eligible, data/memberwelcome/eligibility.json); the home's welcome card opens the welcome steps (the hub),
 * listed from the stand-in's welcome content and task tracker. The contact-info step (the profile set-up) opens the
 * member's contact info, and once it is reviewed the step shows done and one step fewer is left; the hub's health
 * needs link opens the special health needs page with its conditions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MemberWelcomeFromTheStartTest {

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
        OkHttpCookieJar.getInstance().removeCookie("OB", "/") // the sign-on's cookie, which a later sign-in would read
        server?.stop()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theWelcomeCardOpensTheStepsWhereTheProfileDoctorAndHealthNeedsStepsAreTaken() {
        val home = signInFromTheFrontDoor()
        tap(waitFor { home.findViewById<RecyclerView>(org.kp.app.R.id.sections)?.scrollToPosition(0); find(home.window.decorView, "Welcome to Kaiser Permanente") })
        val hub = follow(GmwHubProfileSetUpActivity::class.java)
        waitFor { texts(hub).takeIf { "Review your contact info" in it } }
        assertTrue(texts(hub).toString(), texts(hub).containsAll(listOf("Choose your doctor", "We can help")))
        val left = { texts(hub).single { it.endsWith(" steps left") }.substringBefore(" ").toInt() } // as the member's entitlements give them
        val stepsLeft = left()

        // The profile step: the member's contact info opens, and once reviewed the step is done.
        tap(find(hub.window.decorView, "Review your contact info")!!)
        val contactInfo = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ContactInfoActivity::class.java.name }
        shadowOf(hub).receiveResult(contactInfo, Activity.RESULT_OK, null)
        waitFor { texts(hub).takeIf { "Contact info reviewed" in it } }
        assertEquals(stepsLeft - 1, left())

        // The health needs step: the special health needs page with its conditions.
        tap(find(hub.window.decorView, "We can help")!!)
        val needs = follow(GmwHealthNeedsActivity::class.java)
        assertTrue(texts(needs).toString(), texts(needs).containsAll(listOf("Special health needs", "A chronic condition", "An upcoming surgery")))

        // The doctor step: the doctor the member was given (the first of their care team) is offered for review.
        tap(find(hub.window.decorView, "Choose your doctor")!!)
        val doctor = follow(GmwPcdAutoEnabledActivity::class.java)
        assertTrue(texts(doctor).toString(), "Ben Brooks, MD" in texts(doctor))
    }

    /** The app started on the stand-in, the intro's Sign in, the front door and the sign-in screen: the test member signed in, the home. */
    private fun signInFromTheFrontDoor(): Activity {
        // as SignInFromTheStartTest: Rx's main thread, the app's process, its WorkManager and the process lifecycle
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        app = startTheApp()
        useTheAppsWorkManager(app)
        val owner = ProcessLifecycleOwner.get()
        owner.javaClass.getMethod("attach\$lifecycle_process_release", Context::class.java).invoke(owner, app)
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)

        open(AppIntroActivity::class.java, Intent(app, AppIntroActivity::class.java)).findViewById<View>(org.kp.app.R.id.sign_in_text)!!.performClick()
        val frontDoor = follow(FrontDoorActivity::class.java)
        tap(waitFor { frontDoor.findViewById(R.id.sign_in_button) })
        val host = follow(FragmentHostActivity::class.java) as FragmentHostActivity
        val signIn = waitFor { host.supportFragmentManager.fragments.firstOrNull { it is NativeSignInFragment }?.view }
        signIn.findViewById<EditText>(R.id.kpca_native_sign_in_userid_edittext)!!.setText("testuser")
        signIn.findViewById<EditText>(R.id.kpca_native_sign_in_password_edittext)!!.setText("Passw0rd!")
        signIn.findViewById<View>(R.id.kpca_native_sign_in_button)!!.performClick()
        follow(FrontDoorTransparentActivity::class.java)
        return follow(DashboardActivity::class.java)
    }

    /** Waits for the app to start [screen] (passing over what else it starts) and opens it. */
    private fun follow(screen: Class<out Activity>): Activity {
        var found: Intent? = null
        waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }?.also { found = it } }
        return open(screen, found!!)
    }

    private fun open(screen: Class<out Activity>, intent: Intent): Activity =
        Robolectric.buildActivity(screen, intent).also { screens += it }.setup().get()

    /** A tap on a view: the click goes to the view or the row around it that listens. */
    private fun tap(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : Any> waitFor(found: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            found()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return found() ?: throw AssertionError("not shown in time")
    }

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(screen: Activity): List<String> = texts(screen.window.decorView)

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
