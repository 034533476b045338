package org.kp.m.dashboard

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.model.alerts.AlertManager
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.dashboard.repository.remote.AlertCountRepository
import org.kp.m.dashboard.usecase.DashboardDataMapper
import org.kp.m.dashboard.usecase.DashboardDataUseCase
import org.kp.app.R
import org.kp.m.dashboard.view.AlertUiModel
import org.kp.m.dashboard.view.HomeTabs
import org.kp.m.dashboard.view.setBadge
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.proxy.ProxyList
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.domain.models.user.UserProfile2
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.google.android.material.R as MaterialR
import org.kp.m.domain.models.proxy.Proxy as MemberProxy
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.testBuildConfiguration

/**
 * The home screen's tabs: the home asks the back-end stand-in's alerts service (the app's
 * own alert repository and network stack, against the local TEST environment) and the counts on
 * its messages and medical-records tabs come from that answer: new messages and messages from
 * providers, and new test results, for the member and the family members they may act for.
 * What a person is not entitled to, or what a kill switch turns off, is not counted.
 * DashboardActivity and the home fragment wait on the chart library and the feature parts (not in
 * the build yet), so the counts are read from the dashboard's use case as its view model reads them
 * and put on the home's tabs as the dashboard puts them.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAlertCountsTest {

    private var server: BackendServer? = null

    @Before
    fun startStandIn() {
        server = org.kp.testing.startStandIn()
        // The kill switches the app config leaves on.
        listOf("HCO", "MMR", "TRES").forEach { KillSwitch.setFeatureEnabled(it, true) }
    }

    @After
    fun stopStandIn() {
        server?.stop()
        KillSwitch.clearFeaturesMap()
    }

    /** The member Pat and the family member Sam, whose record Pat may see. */
    private fun useCase(samMayReadResults: Boolean): DashboardDataUseCase {
        val family = ProxyManager().apply {
            kpProxyList = ProxyList().apply {
                addProxy(MemberProxy("sam", "PROXY", "sam-rel-1", "Sam Member", "CHILD", "", "", "ACTIVE", "", "9", ""))
                addProxy(MemberProxy("pat", "SELF", "member-guid", "Pat Member", "SELF", "", "", "ACTIVE", "", "40", ""))
            }
        }
        val session = answering<SessionManager>(
            "getGuId" to "member-guid",
            "getUser" to UserProfile2().apply { guid = "member-guid" },
            "getUserSession" to family
        )
        val entitlements = answering<EntitlementRepository>(
            "hasEntitlement" to { args: Array<Any?>? ->
                val relId = args!![0]; val entitlement = args[1]
                relId == "member-guid" || entitlement == Entitlement.KP_KANA_INBOX ||
                    (samMayReadResults && entitlement == Entitlement.KP_TEST_RESULTS)
            }
        )
        // Pat is signed in: an access token shaped as the sign-in stand-in issues it, naming Pat's GUID.
        val executor = standInExecutor(standInToken("pat", "member-guid"))
        val local = testBuildConfiguration().environmentConfiguration
        val repository = AlertCountRepository(
            entitlements, AlertManager.getInstance(), KillSwitch, session, executor, local,
            answering<UserSessionManager>("getEmptyToken" to "")
        )
        return DashboardDataUseCase(repository, answering(), answering(), DashboardDataMapper.create())
    }

    private fun counts(useCase: DashboardDataUseCase): AlertUiModel {
        val result = useCase.getAlertCount().blockingGet()
        assertTrue("alert counts failed: $result", result is DataResult.Success)
        return (result as DataResult.Success).data
    }

    @Test
    fun theHomeTabsCountTheStandInsAlertsForTheMemberAndTheFamily() {
        val counts = counts(useCase(samMayReadResults = true))
        // Messages tab: Pat's 2 new messages and 1 from a provider, Sam's 1 new message.
        assertEquals(4, counts.messageCount)
        // Medical records tab: Pat's 3 new test results and Sam's 1.
        assertEquals(4, counts.medicalRecordCount)
        assertEquals(0, counts.ticketCount)
        assertEquals(listOf("Pat Member", "Sam Member"), counts.notificationsForPersonList.map { it.fullName })
        // An alert without a relationship is the signed-in member's.
        assertEquals("member-guid", counts.notificationsForPersonList.first().relationshipId)
    }

    @Test
    fun whatAPersonIsNotEntitledToOrAKillSwitchTurnsOffIsNotCounted() {
        assertEquals(3, counts(useCase(samMayReadResults = false)).medicalRecordCount)

        // With test results switched off no result counts at all; messages still do.
        KillSwitch.setFeatureEnabled("TRES", false)
        val counts = counts(useCase(samMayReadResults = true))
        assertEquals(0, counts.medicalRecordCount)
        assertEquals(4, counts.messageCount)
    }

    @Test
    fun theCountsShowOnTheHomeTabs() {
        val counts = counts(useCase(samMayReadResults = true))
        // The home's bottom tabs, badged the way the dashboard badges them.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tabs = BottomNavigationView(ContextThemeWrapper(activity, MaterialR.style.Theme_MaterialComponents_Light))
        tabs.inflateMenu(R.menu.start_dashboard_navigation)
        activity.setContentView(tabs)
        tabs.setBadge(HomeTabs.MESSAGES.menuId, counts.messageCount, R.dimen.badge_text_size, HomeTabs.MESSAGES.ordinal)
        tabs.setBadge(HomeTabs.MEDICAL_RECORDS.menuId, counts.medicalRecordCount, R.dimen.badge_text_size, HomeTabs.MEDICAL_RECORDS.ordinal)

        fun badgeOf(tab: HomeTabs): TextView? = tabs.findViewById<ViewGroup>(tab.menuId).findViewById(R.id.menuItemBadge)
        assertEquals("4", badgeOf(HomeTabs.MESSAGES)!!.text.toString())
        assertEquals(View.VISIBLE, badgeOf(HomeTabs.MESSAGES)!!.visibility)
        assertEquals("4", badgeOf(HomeTabs.MEDICAL_RECORDS)!!.text.toString())
        assertNull(badgeOf(HomeTabs.HOME))

        // Read: no count left, the badge goes.
        tabs.setBadge(HomeTabs.MESSAGES.menuId, 0, R.dimen.badge_text_size, HomeTabs.MESSAGES.ordinal)
        assertEquals(View.GONE, badgeOf(HomeTabs.MESSAGES)!!.visibility)
    }
}
