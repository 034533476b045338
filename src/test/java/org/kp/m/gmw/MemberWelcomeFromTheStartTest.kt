package org.kp.m.gmw

import android.app.Activity
import android.os.Looper
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.gmw.view.GmwHealthNeedsActivity
import org.kp.m.gmw.view.GmwHubProfileSetUpActivity
import org.kp.m.gmw.view.GmwPcdAutoEnabledActivity
import org.kp.m.login.ciam.view.FrontDoorTransparentActivity
import org.kp.m.settings.contactinfo.view.ContactInfoActivity
import org.kp.testing.FromTheIntro
import org.kp.testing.find
import org.kp.testing.texts
import org.kp.testing.waitForShown
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The member welcome, from the start: the test member signs in from the front door (the sign-on marks them
 * welcome-eligible, data/memberwelcome/eligibility.json); the home's welcome card opens the welcome steps (the hub),
 * listed from the stand-in's welcome content and task tracker. The contact-info step (the profile set-up) opens the
 * member's contact info, and once it is reviewed the step shows done and one step fewer is left; the hub's health
 * needs link opens the special health needs page with its conditions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MemberWelcomeFromTheStartTest {

    private val run = FromTheIntro()

    @After
    fun signOutAndStopStandIn() = run.close()

    @Test
    fun theWelcomeCardOpensTheStepsWhereTheProfileDoctorAndHealthNeedsStepsAreTaken() {
        val home = signInFromTheFrontDoor()
        tap(waitForShown { find(home.window.decorView, "Welcome to your health plan") })
        val hub = run.follow(GmwHubProfileSetUpActivity::class.java)
        waitForShown { texts(hub).takeIf { "Review your contact info" in it } }
        assertTrue(texts(hub).toString(), texts(hub).containsAll(listOf("Choose your doctor", "We can help")))
        val left = { texts(hub).single { it.endsWith(" steps left") }.substringBefore(" ").toInt() } // as the member's entitlements give them
        val stepsLeft = left()

        // The profile step: the member's contact info opens, and once reviewed the step is done.
        tap(find(hub.window.decorView, "Review your contact info")!!)
        val contactInfo = generateSequence { shadowOf(run.app).nextStartedActivity }.first { it.component?.className == ContactInfoActivity::class.java.name }
        shadowOf(hub).receiveResult(contactInfo, Activity.RESULT_OK, null)
        waitForShown { texts(hub).takeIf { "Contact info reviewed" in it } }
        assertEquals(stepsLeft - 1, left())

        // The health needs step: the special health needs page with its conditions.
        tap(find(hub.window.decorView, "We can help")!!)
        val needs = run.follow(GmwHealthNeedsActivity::class.java)
        assertTrue(texts(needs).toString(), texts(needs).containsAll(listOf("Special health needs", "A chronic condition", "An upcoming surgery")))

        // The doctor step: the doctor the member was given (the first of their care team) is offered for review.
        tap(find(hub.window.decorView, "Choose your doctor")!!)
        val doctor = run.follow(GmwPcdAutoEnabledActivity::class.java)
        assertTrue(texts(doctor).toString(), "Ben Brooks, MD" in texts(doctor))
    }

    /** The app started on the stand-in, the intro's Sign in, the front door and the sign-in screen: the test member signed in, the home. */
    private fun signInFromTheFrontDoor(): Activity {
        run.signIn(run.signInScreen(), "testuser", "Passw0rd!")
        run.follow(FrontDoorTransparentActivity::class.java)
        return run.follow(DashboardActivity::class.java)
    }

    /** A tap on a view: the click goes to the view or the row around it that listens. */
    private fun tap(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(screen: Activity): List<String> = texts(screen.window.decorView)
}
