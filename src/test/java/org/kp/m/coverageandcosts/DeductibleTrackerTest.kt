package org.kp.m.coverageandcosts

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.contactus.info.view.ContactUsActivity
import org.kp.m.coverageandcosts.repository.local.CoverageLocalStoreImpl
import org.kp.m.coverageandcosts.view.BenefitsAndCoverageActivity
import org.kp.m.coverageandcosts.view.BillingAndClaimsActivity
import org.kp.m.coverageandcosts.view.ProxyPickerBottomSheetFragment
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.stubs.backend.BackendServer
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.texts
import org.kp.testing.useStandInEnvironment
import org.kp.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Benefits and coverage: for the signed-in test member (with the plan account and entitlements the app's
 * sign-in steps load from the stand-in), the benefits screen the app's navigator opens (DocumentsDestination.Benefits,
 * as the billing and claims screen opens it) lays out the sections of the stand-in's benefits content: the coverage
 * information (the member's plan, dates, MRN, region and who is covered, from the stand-in's medical coverage answer),
 * the coverage-change row (the stand-in's member-transition answer names a transition) and the deductible tracker with
 * the member's plan figures (a deductible HMO: deductible met, out-of-pocket maximum not yet met). Below it, the
 * content's contact us row opens contact us and its billing banner opens the billing and claims screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeductibleTrackerTest {

    private var server: BackendServer? = null
    private val started = mutableListOf<FragmentActivity>()

    @After
    fun closeSignOutAndStopStandIn() {
        started.forEach { it.finish() }
        idle()
        KpSessionManager.getInstance().resetSession()
        CoverageLocalStoreImpl.selectedProxy = null
        server?.stop()
    }

    @Test
    fun theBenefitsScreenShowsTheMembersDeductibleTracker() {
        val benefits = openBenefits()

        val tracker = listOf(
            "Coverage information", "Stand-in Deductible HMO", "01/01/2026 - 12/31/2026", "110000001", "Northern California",
            "Test Member", "Sam Member", "Your coverage is changing", "Track your progress",
            "Your deductible is met. You pay copays or coinsurance until your out-of-pocket maximum is met.",
            "1850.40 spent", "Deductible limit: 1500.00", "Out-of-pocket limit: 4000.00",
            "Remaining before your out-of-pocket maximum is met", "2149.60"
        )
        val deadline = System.currentTimeMillis() + 20_000
        while (!texts(benefits.window.decorView).containsAll(tracker) && System.currentTimeMillis() < deadline) idle()
        assertTrue(texts(benefits.window.decorView).toString(), texts(benefits.window.decorView).containsAll(tracker))

        // below the tracker, the contact us row opens contact us and the banner's view billing & claims the billing screen
        assertEquals(ContactUsActivity::class.java.name, tap(benefits, "Contact us")?.component?.className)
        assertEquals(BillingAndClaimsActivity::class.java.name, tap(benefits, "View billing & claims")?.component?.className)
    }

    /** A member acting for a family member chooses whose coverage shows: the screen's picker lists them both. */
    @Test
    fun thePickerListsTheMemberAndTheFamilyMember() {
        val benefits = openBenefits("1000000002") // proxyuser, with two family members

        tap(benefits, "Pat Proxy")
        val picker = benefits.supportFragmentManager.fragments.single() as ProxyPickerBottomSheetFragment
        waitFor { texts(picker.requireView()).isNotEmpty() }
        assertEquals(listOf("Pat Proxy", "Jordan Proxy", "Riley Proxy"), texts(picker.requireView()))
    }

    /** The benefits screen the app's navigator opens (as the billing and claims screen opens it), the stand-in's member signed in. */
    private fun openBenefits(member: String = "1000000001"): BenefitsAndCoverageActivity {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app, member)
        loadTheMembersEntitlementsAndKillSwitches(app)

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also { started += it }
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(host, NavigationDestination.DocumentsDestination.Benefits)
        return Robolectric.buildActivity(BenefitsAndCoverageActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get().also { started += it }
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}
