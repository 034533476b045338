package org.kp.m.login.pemdashboard

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.login.ciam.view.FrontDoorTransparentActivity
import org.kp.m.login.pemdashboard.view.PEMDashboardActivity
import org.kp.m.mmr.recordlist.view.MedicalRecordItemsActivity
import org.kp.testing.FromTheIntro
import org.kp.testing.tap
import org.kp.testing.texts
import org.kp.testing.waitFor
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The pre-effective member from the start: the stand-in's pemuser (users.json, a PEM account role; their
 * sign-on answer gives the coverage start date) signs in from the intro, and the app's post-login path, which sends
 * pre-effective members to their blocker, opens the pre-effective dashboard; its rows show the greeting, the coverage
 * start, the profile set-up card and the medical record card from the content the stand-in serves
 * (web/en/content/preeffective/nca.json), and the medical record card's button opens the member's medical record.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PEMDashboardFromTheStartTest {

    private val run = FromTheIntro()

    @After
    fun signOutAndStopStandIn() = run.close()

    @Test
    fun thePreEffectiveMemberSignsInToTheirDashboard() {
        run.signIn(run.signInScreen(), "pemuser", "Passw0rd!")
        run.follow(FrontDoorTransparentActivity::class.java)

        val dashboard = run.follow(PEMDashboardActivity::class.java)
        // the greeting (its prefix is drawn in front of the name), the coverage start, the profile set-up and medical record cards
        val rows = listOf("Robin", "Your coverage starts", "February 01, 2027", "Welcome to your health plan", "Your medical record", "Review my medical record")
        waitFor({ texts(dashboard).containsAll(rows) }) { "the dashboard shows ${texts(dashboard)}" }
        // the card's button reaches the dashboard's view model, which opens the member's medical record
        assertEquals(MedicalRecordItemsActivity::class.java.name, tap(dashboard, "Review my medical record")?.component?.className)
    }
}
