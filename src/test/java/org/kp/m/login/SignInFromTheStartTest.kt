package org.kp.m.login

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.commons.KpSessionManager
import org.kp.m.dashboard.profilesettings.landingpage.ProfileSettingsActivity
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.login.ciam.view.FrontDoorTransparentActivity
import org.kp.m.login.paperlessprompt.view.PaperlessPromptActivity
import org.kp.m.login.presentation.activity.FAQActivity
import org.kp.m.login.presentation.activity.ForgotPasswordWebViewActivity
import org.kp.m.login.presentation.activity.ForgotUserIDActivity
import org.kp.m.login.presentation.activity.KpSelfRegistrationWebViewActivity
import org.kp.m.settings.accountsecurity.view.AccountSecurityActivity
import org.kp.mdk.kpconsumerauth.ui.ChangePasswordActivity
import org.kp.m.login.globalconsent.view.GlobalConsentActivity
import org.kp.m.login.memberaccessblocker.view.MemberBlockerActivity
import org.kp.m.login.presentation.activity.CareAwayActivity
import org.kp.m.login.presentation.activity.KPWAPromptActivity
import org.kp.m.settings.phonenumbermismatch.view.PhoneNumberMismatchActivity
import org.kp.m.commons.IntentFactory
import org.kp.testing.tap
import org.kp.testing.texts
import org.kp.testing.views
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.ui.ForgotUserIDFragment
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import org.kp.mdk.kpconsumerauth.ui.FrontDoorActivity
import org.kp.mdk.kpconsumerauth.ui.NativeSignInFragment
import org.kp.mdk.kpconsumerauth.ui.SignInHelpFragment
import org.kp.testing.FromTheIntro
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Sign-in from the start: on the first-run intro the member taps Sign in; the app opens the sign-in library's front
 * door and, on its Sign in, the native sign-in screen (after checking the app config). A wrong password is refused
 * with the service's message; the test user's password signs in, and the app's own post-login path (the member's
 * profile, entitlements, prompts and content from the back-end stand-in, the chart library's session) opens the
 * home, which greets the member. Signing out from the home's profile and settings returns the app to the front door.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInFromTheStartTest {

    private val run = FromTheIntro()

    @After
    fun signOutAndStopStandIn() = run.close()

    @Test
    fun theTestUserSignsInFromTheIntroAfterAWrongPasswordIsRefusedAndSignsOutFromTheHome() {
        val host = run.signInScreen()

        run.signIn(host, "testuser", "not-the-password")
        waitUntil { host.supportFragmentManager.findFragmentByTag("AuthErrorDialog") != null }
        val error = (host.supportFragmentManager.findFragmentByTag("AuthErrorDialog") as DialogFragment).dialog as AlertDialog
        assertTrue(texts(error.window!!.decorView).contains("We didn't recognize the user ID or password you entered. Please try again."))
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertFalse(KpSessionManager.getInstance().isLoggedIn)

        run.signIn(host, "testuser", "Passw0rd!")
        run.follow(FrontDoorTransparentActivity::class.java)
        val home = run.follow(DashboardActivity::class.java)
        // rows the home adds above the ones shown (alerts, the welcome card) keep the list where it was: back to the top
        waitUntil { "Hi, Test" in texts(home.window.decorView) }
        assertTrue(KpSessionManager.getInstance().isLoggedIn)
        assertEquals("Member", KpSessionManager.getInstance().user?.lastName)
        assertFalse(home.isFinishing)

        // Signing out from the home's profile and settings: the member confirms, and the app returns to the front door.
        home.findViewById<View>(org.kp.app.R.id.profile_item)!!.performClick()
        val settings = run.follow(ProfileSettingsActivity::class.java)
        (settings as ProfileSettingsActivity).binding.signOutButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.follow(FrontDoorActivity::class.java)
        assertFalse(KpSessionManager.getInstance().isLoggedIn)
    }

    /**
     * The back end's prompts list for this member (stubs/backend/data/kp/mycare/prompt-bff/v1/
     * promptslist@guid=1000000003.json) asks them to go paperless: once they sign in, the app's post-login path opens
     * the paperless prompt, with the prompt's page under the app's web base, before the home.
     */
    @Test
    fun thePaperlessPromptTheBackEndAsksForOpensBeforeTheHome() {
        run.signIn(run.signInScreen(), "paperlessuser", "Passw0rd!")
        run.follow(FrontDoorTransparentActivity::class.java)
        var next: Intent? = null
        waitUntil { next = shadowOf(run.app).nextStartedActivity; next != null }
        assertEquals(PaperlessPromptActivity::class.java.name, next!!.component?.className)
        val prompt = run.open(PaperlessPromptActivity::class.java, next!!) as PaperlessPromptActivity
        // the prompt first loads the session's keep-alive page from the stand-in; once the web engine has it, the prompt's page
        val page = shadowOf(prompt.webView)
        page.webViewClient.onPageFinished(prompt.webView, page.lastLoadedUrl)
        assertEquals("${run.webBase}/secure/paperless-prompt?stop_mobi=yes", page.lastLoadedUrl)
        assertEquals("Casey", KpSessionManager.getInstance().user?.firstName)
    }

    /**
     * The prompt a member who can't use the app here gets: the sign-in stand-in's washingtonuser's token names the
     * Washington region, which the app's sign-in refuses, opening the Washington app prompt; its button opens the app's
     * store listing.
     */
    @Test
    fun aWashingtonMemberIsSentToTheirOwnApp() {
        run.signIn(run.signInScreen(), "washingtonuser", "Passw0rd!")
        val prompt = run.follow(KPWAPromptActivity::class.java)
        val store = IntentFactory.buildIntentForPlayStoreListing(prompt.getString(org.kp.m.login.R.string.play_store_listing_uri))
        shadowOf(run.app.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } })
        prompt.findViewById<View>(org.kp.m.login.R.id.prompt_action)!!.performClick()
        assertEquals(store.data, shadowOf(prompt).nextStartedActivity?.data)
        assertFalse(KpSessionManager.getInstance().isLoggedIn)
    }

    /**
     * The blockers after sign-in: a care-away-from-home member (cafhuser, role CAFH) gets the care away screen
     * with the stand-in's content (web/en/content/careaway), whose button opens the content's page and Sign out signs out;
     * a non-member (nonmemberuser, role NMP) gets the member blocker, whose button opens the content's page.
     */
    @Test
    fun aCareAwayMemberGetsTheCareAwayScreenAndSignsOutFromIt() {
        run.signIn(run.signInScreen(), "cafhuser", "Passw0rd!")
        run.follow(FrontDoorTransparentActivity::class.java)
        val screen = run.follow(CareAwayActivity::class.java)
        assertEquals("https://example.org/care-away-from-home", tap(screen, "Find care while traveling")?.dataString)
        assertTrue(texts(screen.window.decorView).contains("You're visiting from another area"))
        tap(screen, "Sign out")
        waitUntil { !KpSessionManager.getInstance().isLoggedIn }
    }

    @Test
    fun aNonMemberGetsTheMemberBlocker() {
        run.signIn(run.signInScreen(), "nonmemberuser", "Passw0rd!")
        run.follow(FrontDoorTransparentActivity::class.java)
        val screen = run.follow(MemberBlockerActivity::class.java)
        assertEquals("https://example.org/", tap(screen, "Visit our website")?.dataString)
        assertTrue(texts(screen.window.decorView).contains("This app is for members"))
    }

    /**
     * The prompts the back end asks for (prompt-bff/v1/promptslist@guid=...): mismatchuser's phone numbers differ
     * between their records, so the phone number mismatch screen opens first, offering both numbers; choosing one and
     * saving it (the stand-in's profile update) goes on to the paperless prompt the back end also asked for. consentuser is asked to accept the terms: the consent screen
     * loads them under the app's web base, and accepting them opens the home.
     */
    @Test
    fun aPhoneNumberMismatchTheBackEndReportsOpensBeforeThePaperlessPrompt() {
        run.signIn(run.signInScreen(), "mismatchuser", "Passw0rd!")
        run.follow(FrontDoorTransparentActivity::class.java)
        val screen = run.follow(PhoneNumberMismatchActivity::class.java)
        waitUntil { texts(screen.window.decorView).containsAll(listOf("(555) 555 - 0109", "(555) 555 - 0119")) }
        tap(screen, "(555) 555 - 0119")
        var next = tap(screen, screen.getString(org.kp.m.settings.R.string.phone_number_mismatch_save_continue_button))
        waitUntil { next = next ?: shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(PaperlessPromptActivity::class.java.name, next!!.component?.className)
        assertEquals("secure/paperless-prompt", next!!.getStringExtra("kp.intent.generic.web.view.load.url"))
    }

    @Test
    fun theConsentPromptOpensTheTermsAndAcceptingThemOpensTheHome() {
        run.signIn(run.signInScreen(), "consentuser", "Passw0rd!")
        run.follow(FrontDoorTransparentActivity::class.java)
        val consent = run.follow(GlobalConsentActivity::class.java) as GlobalConsentActivity
        val page = shadowOf(consent.webView)
        page.webViewClient.onPageFinished(consent.webView, page.lastLoadedUrl)
        assertEquals("${run.webBase}/secure/consent/terms?stop_mobi=yes", page.lastLoadedUrl)
        page.webViewClient.shouldOverrideUrlLoading(consent.webView, "${run.webBase}/gc_tnc_success")
        run.follow(DashboardActivity::class.java)
    }

    /**
     * On the sign-in screen a member who forgot their user ID taps "Forgot user ID or password", then "Forgot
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
        // the help and the form are closed: the sign-in screen is the one shown
        assertEquals(1, host.supportFragmentManager.backStackEntryCount)
    }

    /** The forgot user ID form refuses an incomplete entry: without a date of birth, the field's error and the fix-errors alert show. */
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

    /**
     * Change password: the signed-in member opens Account & security from the home's profile and settings, and
     * its Change password opens the sign-in library's change password form with the member's session.
     */
    @Test
    fun aSignedInMemberOpensChangePasswordFromAccountSecurity() {
        run.signIn(run.signInScreen(), "testuser", "Passw0rd!")
        run.follow(FrontDoorTransparentActivity::class.java)
        val home = run.follow(DashboardActivity::class.java)
        waitUntil { home.findViewById<View>(org.kp.app.R.id.profile_item) != null }
        home.findViewById<View>(org.kp.app.R.id.profile_item)!!.performClick()
        val settings = run.follow(ProfileSettingsActivity::class.java)
        val security = run.open(AccountSecurityActivity::class.java, tap(settings, settings.getString(org.kp.app.R.string.profile_settings_account_and_security))!!)
        val toForm = tap(security, security.getString(org.kp.m.settings.R.string.change_password))
        assertEquals(ChangePasswordActivity::class.java.name, toForm?.component?.className)
        val form = run.open(ChangePasswordActivity::class.java, toForm!!)
        assertEquals(KpSessionManager.getInstance().accessToken, form.intent.getStringExtra("accessToken"))
        // Save with nothing entered: each field says it is empty
        form.findViewById<View>(R.id.kpca_pw_change_save_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val empty = form.getString(R.string.kpca_change_password_error_empty_field)
        for (error in listOf(R.id.kpca_change_pw_error_old_pw_tv, R.id.kpca_change_pw_error_new_tv, R.id.kpca_change_pw_error_retype_tv)) {
            assertTrue(form.findViewById<TextView>(error)!!.run { isShown && text.toString() == empty })
        }
    }

    /**
     * Registration from the intro's Register: the registration page loads under the environment's registration address; its
     * sign-in help link opens the app's sign-in help, whose Forgot user ID opens the app's forgot user ID form.
     */
    @Test
    fun registrationsSignInHelpOpensTheForgotUserIdForm() {
        theSignInHelpFromRegistration().findViewById<View>(org.kp.m.login.R.id.faq_forgot_user_id_textview)!!.performClick()
        val form = run.follow(ForgotUserIDActivity::class.java)
        assertTrue(form.findViewById<View>(org.kp.m.login.R.id.retrieve_user_id_button)!!.isShown)
    }

    /** Forgot password from the app's sign-in help: its screen loads the forgot password page under the app's web base. */
    @Test
    fun theSignInHelpsForgotPasswordOpensTheForgotPasswordPage() {
        theSignInHelpFromRegistration().findViewById<View>(org.kp.m.login.R.id.faq_forgot_password_textview)!!.performClick()
        val forgotPassword = run.follow(ForgotPasswordWebViewActivity::class.java)
        val page = views(forgotPassword.window.decorView).filterIsInstance<WebView>().single()
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        assertEquals("${run.webBase}/forgot-password.mobile.html?stop_mobi=yes", shadowOf(page).lastLoadedUrl)
    }

    /** The intro's Register, its page loaded under the registration address, then the page's sign-in help link: the app's sign-in help. */
    private fun theSignInHelpFromRegistration(): Activity {
        run.theIntro().findViewById<View>(org.kp.app.R.id.register_text)!!.performClick()
        val registration = run.follow(KpSelfRegistrationWebViewActivity::class.java)
        val page = views(registration.window.decorView).filterIsInstance<WebView>().single()
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        assertEquals(run.app.buildConfiguration.environmentConfiguration.selfRegistrationUrl + "?stop_mobi=yes", shadowOf(page).lastLoadedUrl)
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "${run.webBase}/exittomobilenative/signinhelp")
        return run.follow(FAQActivity::class.java)
    }

    /** The sign-in screen from the intro, its "Forgot user ID or password", then Forgot user ID: the lookup form. */
    private fun theForgotUserIdForm(): View {
        host = run.signInScreen()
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

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
