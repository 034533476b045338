package org.kp.m.login

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.appintro.view.AppIntroActivity
import org.kp.m.commons.KpSessionManager
import org.kp.m.dashboard.profilesettings.landingpage.ProfileSettingsActivity
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.login.ciam.view.FrontDoorTransparentActivity
import org.kp.m.login.paperlessprompt.view.PaperlessPromptActivity
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.SignOutHandler
import org.kp.mdk.kpconsumerauth.ui.ForgotUserIDFragment
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import org.kp.mdk.kpconsumerauth.ui.FrontDoorActivity
import org.kp.mdk.kpconsumerauth.ui.NativeSignInFragment
import org.kp.mdk.kpconsumerauth.ui.SignInHelpFragment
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
import org.robolectric.shadows.ShadowDialog

/**
 * Job 2 from the start: on the first-run intro the member taps Sign in; the app opens the sign-in library's front
 * door and, on its Sign in, the native sign-in screen (after checking the app config). A wrong password is refused
 * with the service's message; the test user's password signs in, and the app's own post-login path (the member's
 * profile, entitlements, prompts and content from the back-end stand-in, the chart library's session) opens the
 * home, which greets the member. Signing out from the home's profile and settings returns the app to the front door.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInFromTheStartTest {

    private var server: BackendServer? = null
    private lateinit var app: KaiserApplication
    private var webBase = ""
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
    fun theTestUserSignsInFromTheIntroAfterAWrongPasswordIsRefusedAndSignsOutFromTheHome() {
        val (host, signInWith) = theSignInScreenFromTheIntro("testuser")

        signInWith("not-the-password")
        waitUntil { host.supportFragmentManager.findFragmentByTag("AuthErrorDialog") != null }
        val error = (host.supportFragmentManager.findFragmentByTag("AuthErrorDialog") as DialogFragment).dialog as AlertDialog
        assertTrue(texts(error.window!!.decorView).contains("We didn't recognize the user ID or password you entered. Please try again."))
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertFalse(KpSessionManager.getInstance().isLoggedIn)

        signInWith("Passw0rd!")
        follow(FrontDoorTransparentActivity::class.java)
        val home = follow(DashboardActivity::class.java)
        // rows the home adds above the ones shown (alerts, the welcome card) keep the list where it was: back to the top
        waitUntil { home.findViewById<RecyclerView>(org.kp.app.R.id.sections)?.scrollToPosition(0); "Hi, Test" in texts(home.window.decorView) }
        assertTrue(KpSessionManager.getInstance().isLoggedIn)
        assertEquals("Member", KpSessionManager.getInstance().user?.lastName)
        assertFalse(home.isFinishing)

        // Signing out from the home's profile and settings: the member confirms, and the app returns to the front door.
        home.findViewById<View>(org.kp.app.R.id.profile_item)!!.performClick()
        val settings = follow(ProfileSettingsActivity::class.java)
        (settings as ProfileSettingsActivity).binding.signOutButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        follow(FrontDoorActivity::class.java)
        assertFalse(KpSessionManager.getInstance().isLoggedIn)
    }

    /**
     * Job 4: the back end's prompts list for this member (stubs/backend/data/kp/mycare/prompt-bff/v1/
     * promptslist@guid=1000000003.json) asks them to go paperless: once they sign in, the app's post-login path opens
     * the paperless prompt, with the prompt's page under the app's web base, before the home.
     */
    @Test
    fun thePaperlessPromptTheBackEndAsksForOpensBeforeTheHome() {
        val (_, signInWith) = theSignInScreenFromTheIntro("paperlessuser")

        signInWith("Passw0rd!")
        follow(FrontDoorTransparentActivity::class.java)
        var next: Intent? = null
        waitUntil { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(PaperlessPromptActivity::class.java.name, next!!.component?.className)
        val prompt = open(PaperlessPromptActivity::class.java, next!!) as PaperlessPromptActivity
        // the prompt first loads the session's keep-alive page from the stand-in; once the web engine has it, the prompt's page
        val page = shadowOf(prompt.webView)
        page.webViewClient.onPageFinished(prompt.webView, page.lastLoadedUrl)
        assertEquals("$webBase/secure/paperless-prompt?stop_mobi=yes", page.lastLoadedUrl)
        assertEquals("Casey", KpSessionManager.getInstance().user?.firstName)
    }

    /**
     * Job 3: on the sign-in screen a member who forgot their user ID taps "Forgot user ID or password", then "Forgot
     * user ID", and gives their details (date of birth, region, medical record number, last name); the sign-in stand-in
     * finds the user with those details (users.json), and Sign in on its answer brings the member back to the sign-in
     * screen with their user ID filled in.
     */
    @Test
    fun aMemberWhoForgotTheirUserIdFindsItWithTheirDetails() {
        val form = theForgotUserIdForm()
        form.findViewById<View>(R.id.kpca_forgot_user_id_dob_edittext)!!.requestFocus()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1986, 4, 20) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(R.id.kpca_forgot_user_id_region_edittext)!!.requestFocus()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<EditText>(R.id.kpca_forgot_user_id_mrn_edittext)!!.setText("110000001")
        form.findViewById<EditText>(R.id.kpca_forgot_user_id_last_name_edittext)!!.setText("Member")
        form.findViewById<View>(R.id.retrieve_user_id_button)!!.performClick()

        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.text == "Sign in" }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val signIn = screen { it is NativeSignInFragment && it.isVisible }
        waitUntil { signIn.findViewById<EditText>(R.id.kpca_native_sign_in_userid_edittext)!!.text.toString() == "testuser" }
    }

    /** Job 3's form refuses an incomplete entry: without a date of birth, the field's error and the fix-errors alert show. */
    @Test
    fun theForgotUserIdFormRefusesAnEntryWithoutADateOfBirth() {
        val form = theForgotUserIdForm()
        form.findViewById<EditText>(R.id.kpca_forgot_user_id_mrn_edittext)!!.setText("110000001")
        form.findViewById<EditText>(R.id.kpca_forgot_user_id_last_name_edittext)!!.setText("Member")
        form.findViewById<View>(R.id.retrieve_user_id_button)!!.performClick()

        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.kpca_forgot_user_id_error_dob_container)!!.visibility)
        assertEquals(View.GONE, form.findViewById<View>(R.id.kpca_forgot_user_id_error_mrn_container)!!.visibility)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /** The sign-in screen from the intro, its "Forgot user ID or password", then Forgot user ID: the lookup form. */
    private fun theForgotUserIdForm(): View {
        host = theSignInScreenFromTheIntro("").first
        screen { it is NativeSignInFragment }.findViewById<View>(R.id.kpca_sign_in_help_button)!!.performClick()
        screen { it is SignInHelpFragment }.findViewById<View>(R.id.forgot_user_container)!!.performClick()
        return screen { it is ForgotUserIDFragment }
    }

    private lateinit var host: FragmentHostActivity

    /** The view of the sign-in library's screen [which], once it is shown. */
    private fun screen(which: (Fragment) -> Boolean): View {
        waitUntil { host.supportFragmentManager.fragments.any { which(it) && it.view != null } }
        return host.supportFragmentManager.fragments.last(which).requireView()
    }

    /**
     * The app started on the back-end stand-in, its first-run intro's Sign in tapped, and the sign-in library's front
     * door and native sign-in screen opened; gives the screen's host and a sign-in as [user] with a password.
     */
    private fun theSignInScreenFromTheIntro(user: String): Pair<FragmentHostActivity, (String) -> Unit> {
        // Rx's main thread is the main looper, as on a device (a test that set an init handler leaves it replaced for good)
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        app = startTheApp()
        // The app's WorkManager, as on a device (the sign-out waits for its work)
        useTheAppsWorkManager(app)
        theProcessLifecycleFollowsTheScreens()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        webBase = "http://localhost:$port/web/en"

        val intro = open(AppIntroActivity::class.java, Intent(app, AppIntroActivity::class.java))
        intro.findViewById<View>(org.kp.app.R.id.sign_in_text)!!.performClick()
        val frontDoor = follow(FrontDoorActivity::class.java)
        waitUntil { frontDoor.findViewById<View>(R.id.sign_in_button) != null }
        frontDoor.findViewById<View>(R.id.sign_in_button)!!.performClick()
        val host = follow(FragmentHostActivity::class.java) as FragmentHostActivity
        waitUntil { host.supportFragmentManager.fragments.any { it is NativeSignInFragment && it.view != null } }
        val signIn = host.supportFragmentManager.fragments.first { it is NativeSignInFragment }.requireView()
        return host to { password ->
            signIn.findViewById<EditText>(R.id.kpca_native_sign_in_userid_edittext)!!.setText(user)
            signIn.findViewById<EditText>(R.id.kpca_native_sign_in_password_edittext)!!.setText(password)
            signIn.findViewById<View>(R.id.kpca_native_sign_in_button)!!.performClick()
        }
    }

    /**
     * What the device's start-up provider (androidx.startup's InitializationProvider, which a Gradle build merges in
     * from lifecycle-process's manifest) does for the app: the process lifecycle follows its screens. The sign-in
     * library opens its front door only once the process is resumed.
     */
    private fun theProcessLifecycleFollowsTheScreens() {
        val owner = ProcessLifecycleOwner.get()
        owner.javaClass.getMethod("attach\$lifecycle_process_release", Context::class.java).invoke(owner, app)
    }

    /** Waits for the app to start [screen] (passing over what else it starts) and opens it. */
    private fun follow(screen: Class<out Activity>): Activity {
        var found: Intent? = null
        waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
                ?.let { found = it }
            found != null
        }
        return open(screen, found!!)
    }

    private fun open(screen: Class<out Activity>, intent: Intent): Activity =
        Robolectric.buildActivity(screen, intent).also { screens += it }.setup().get()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
