package org.kp.testing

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
import org.kp.app.KaiserApplication
import org.kp.m.appintro.view.AppIntroActivity
import org.kp.m.commons.KpSessionManager
import org.kp.kpnetworking.httpclients.okhttp.OkHttpCookieJar
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.SignOutHandler
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import org.kp.mdk.kpconsumerauth.ui.FrontDoorActivity
import org.kp.mdk.kpconsumerauth.ui.NativeSignInFragment
import org.kp.stubs.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Test helper: the app run from its first-run intro as a user runs it, on a back-end stand-in of its own. [signInScreen]
 * starts the app as a device does (Rx's main thread is the main looper, the app's WorkManager, the process lifecycle
 * following the screens), taps the intro's Sign in and opens the sign-in library's front door and its native sign-in
 * screen; [signIn] signs a user in there; [follow] opens the screen the app starts next. [close] goes in @After: the
 * screens closed, the member signed out, the stand-in stopped.
 */
class FromTheIntro {

    lateinit var app: KaiserApplication
    /** Where the app reads web content: the stand-in's. */
    lateinit var webBase: String
    private var server: BackendServer? = null
    private val screens = mutableListOf<ActivityController<*>>()
    /** Screens under another, paused and stopped. */
    private val covered = mutableListOf<ActivityController<*>>()

    /** The sign-in screen's host, once the screen is shown. */
    fun signInScreen(): FragmentHostActivity {
        theIntro().findViewById<View>(org.kp.app.R.id.sign_in_text)!!.performClick()
        val frontDoor = follow(FrontDoorActivity::class.java)
        val frontDoorScreen = screens.last()
        waitFor { frontDoor.findViewById<View>(R.id.sign_in_button) != null }
        frontDoor.findViewById<View>(R.id.sign_in_button)!!.performClick()
        val host = follow(FragmentHostActivity::class.java) as FragmentHostActivity
        waitFor { host.supportFragmentManager.fragments.any { it is NativeSignInFragment && it.view != null } }
        // as on a device, the front door under the sign-in screen is paused and stopped
        screens.remove(frontDoorScreen)
        covered += frontDoorScreen.pause().stop()
        return host
    }

    /** The app started on the stand-in, on its first-run intro. */
    fun theIntro(): Activity {
        // a test that set an init handler leaves it replaced for good: set here, reset in close
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        app = startTheApp()
        // the sign-out waits for the app's work
        useTheAppsWorkManager(app)
        // What the device's start-up provider (androidx.startup's InitializationProvider, which a Gradle build merges in
        // from lifecycle-process's manifest) does: the process lifecycle follows the screens. The sign-in library opens
        // its front door only once the process is resumed.
        val owner = ProcessLifecycleOwner.get()
        owner.javaClass.getMethod("attach\$lifecycle_process_release", Context::class.java).invoke(owner, app)
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        webBase = "http://localhost:$port/web/en"

        return open(AppIntroActivity::class.java, Intent(app, AppIntroActivity::class.java))
    }

    /** [user] and [password] given on [host]'s sign-in screen, and Sign in tapped. */
    fun signIn(host: FragmentHostActivity, user: String, password: String) {
        val signIn = host.supportFragmentManager.fragments.first { it is NativeSignInFragment }.requireView()
        signIn.findViewById<EditText>(R.id.kpca_native_sign_in_userid_edittext)!!.setText(user)
        signIn.findViewById<EditText>(R.id.kpca_native_sign_in_password_edittext)!!.setText(password)
        signIn.findViewById<View>(R.id.kpca_native_sign_in_button)!!.performClick()
    }

    /** Waits for the app to start [screen] (passing over what else it starts) and opens it. */
    fun follow(screen: Class<out Activity>): Activity {
        var found: Intent? = null
        waitFor({
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }?.let { found = it }
            found != null
        }) { "no ${screen.simpleName} started" }
        return open(screen, found!!)
    }

    fun open(screen: Class<out Activity>, intent: Intent): Activity =
        Robolectric.buildActivity(screen, intent).also { screens += it }.setup().get()

    fun close() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        covered.forEach { it.destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // the sign-in library is set up once the front door opens
        if (SessionController.isInitialized) SessionController.sessionSignOut(object : SignOutHandler {
            override fun onSignOutCompletion() {}
            override fun onSessionSignOutCompletion() {}
        })
        KpSessionManager.getInstance().resetSession()
        OkHttpCookieJar.getInstance().removeCookie("OB", "/") // the sign-on's cookie, which a later sign-in would read
        server?.stop()
        RxAndroidPlugins.reset()
    }
}
