package org.kp.m.billpay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textview.MaterialTextView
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
import org.kp.m.billpay.frontdoorbillpay.view.FrontDoorPayBillsActivity
import org.kp.m.billpay.guestpay.view.InterstitialWebViewActivity
import org.kp.m.billpay.guestpay.view.RegionSelectorActivity
import org.kp.m.billpay.guestpay.viewmodel.itemstates.InterstitialRegion
import org.kp.m.billpay.medicalbillshelp.view.MedicalBillsHelpActivity
import org.kp.m.billpay.medicalbillshelp.view.MedicalBillsHelpCategoryActivity
import org.kp.m.billpay.medicalbillshelp.view.MedicalBillsQuestionAndAnswerActivity
import org.kp.m.billpay.paymenthistory.view.MedicalPaymentHistoryActivity
import org.kp.m.billpay.paymenthistory.view.MedicalPaymentHistoryBottomSheetFragment
import org.kp.m.billpay.presentation.activity.MyChartBillPayActivity
import org.kp.m.billpay.presentation.activity.MyChartBillPayWebActivity
import org.kp.m.billpay.presentation.fragment.MedicalBillInfoBottomSheet
import org.kp.m.billpay.presentation.fragment.MyChartBillPayFragment
import org.kp.m.billpay.repository.local.CurrentBalanceLocalDataSourceImpl
import org.kp.m.billpay.view.PaymentPlanBalanceActivity
import org.kp.m.billpay.view.RemainingBalanceActivity
import org.kp.m.commons.KpSessionManager
import org.kp.m.coverageandcosts.view.BillingAndClaimsActivity
import org.kp.m.domain.entitlements.EntitlementStore
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.useStandInEnvironment
import org.kp.testing.waitForShown
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Pay bills, from the start against the back-end stand-in. For the signed-in test member (entitled to the
 * single billing office, as the app's sign-in steps load its entitlements from the stand-in) the billing and claims
 * screen the app's navigator opens (DocumentsDestination.BillingAndClaims) shows the medical bills balance of the
 * stand-in's billing answer, its guest payment link opens guest pay's region picker (whose Continue opens the guest pay
 * page of the region chosen), and its pay button opens the bill
 * pay screen (BillPay.MyChartBillPay), which shows the balance, the payment plan and the remaining balance, each
 * opening its screen; paying opens the bill pay web page, which (after the session keep-alive) is the stand-in's
 * account summary page for the region of the member's deployment; back from it, the screen asks the billing stand-in
 * for the balance again, which answers the bill still unpaid; the payment history (the key the billing and claims
 * screen opens it with) totals the stand-in's payments and lists them, and its Help opens the stand-in's medical bills
 * help (topics, questions, answers). A guest pays from the front door: its pay-bills screen (the
 * front door's LaunchFrontDoorPayBillsScreen) takes a region and opens the stand-in's guest pay page for it.
 * Without the single billing office, the bill pay screen's medical bills info icon opens the info sheet.
 * (Robolectric's WebView loads no page: the tests check which page the screens load.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BillPayScreenTest {

    private var server: BackendServer? = null
    private var port = 0
    private val started = mutableListOf<FragmentActivity>()

    @After
    fun closeSignOutAndStopStandIn() {
        started.forEach { it.finish() }
        idle()
        KpSessionManager.getInstance().resetSession()
        EntitlementStore.getInstance().clearAndSetUser(null)
        server?.stop()
    }

    @Test
    fun theBalancesPaymentPlanAndHistoryShowAndPayingOpensTheBillPayPage() {
        val app = startApp()
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app)
        val host = open(FragmentActivity::class.java, null)
        val navigator = NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()

        navigator.performNavigation(host, NavigationDestination.DocumentsDestination.BillingAndClaims)
        val billing = open(BillingAndClaimsActivity::class.java, shadowOf(host).nextStartedActivity)
        val medicalBills = waitForShown { find(billing.window.decorView, "$165.50") }
        tap(find(generateSequence(medicalBills) { it.parent as? View }.first { find(it, Button::class.java).isNotEmpty() }, Button::class.java).first())
        val billPay = open(MyChartBillPayActivity::class.java, shadowOf(billing).nextStartedActivity)
        // the medical bills card's guest payment link opens guest pay's region picker
        tap(waitForShown { find(billing.window.decorView, "Make a guest payment") })
        val toRegions = shadowOf(billing).nextStartedActivity
        assertEquals(RegionSelectorActivity::class.java.name, toRegions?.component?.className)
        // the region chosen there, Continue opens guest pay's page for it
        val regionPicker = open(RegionSelectorActivity::class.java, toRegions)
        val regions = find(regionPicker.window.decorView, Spinner::class.java).single()
        regions.setSelection((0 until regions.adapter.count).first { (regions.adapter.getItem(it) as InterstitialRegion).name == "California - Northern" })
        idle()
        tap(find(regionPicker.window.decorView, "Continue")!!)
        val guestPay = open(InterstitialWebViewActivity::class.java, shadowOf(regionPicker).nextStartedActivity)
        assertTrue(pageAfterKeepAlive(guestPay).startsWith("http://localhost:$port/web/en/interstitial-guest-pay/?region=kpncal"))
        waitForShown { texts(billPay.window.decorView).takeIf { it.containsAll(listOf("$165.50", "$300.00", "Remaining balance due")) } }
        val plans = find(billPay.window.decorView, "$300.00")!!.parent as ViewGroup
        val (planCard, remainingCard) = (0 until plans.childCount).map { plans.getChildAt(it) }.filter { it is CardView }
        val payButton = (0 until plans.childCount).map { plans.getChildAt(it) }.single { it is Button }

        tap(planCard)
        val plan = open(PaymentPlanBalanceActivity::class.java, shadowOf(billPay).nextStartedActivity)
        assertTrue(waitForShown { texts(plan.window.decorView).takeIf { "$300.00" in it } }.isNotEmpty())
        // the plan's row (the row binding reads infoItem), with the stand-in's last payment
        waitForShown { texts(plan.window.decorView).takeIf { it.containsAll(listOf("Payment plan balance, $300.00", "Payment of $50.00", "Pay by 01/05/2027", "Last payment on 11/14/2026")) } }
        tap(remainingCard)
        val remaining = open(RemainingBalanceActivity::class.java, shadowOf(billPay).nextStartedActivity)
        waitForShown { texts(remaining.window.decorView).takeIf { it.containsAll(listOf("$165.50", "Payment due 12/28/2026", "Remaining balance, $165.50")) } }
        // its pay button opens the bill pay web page too
        tap(find(remaining.window.decorView, Button::class.java).single())
        assertEquals(MyChartBillPayWebActivity::class.java.name, shadowOf(remaining).nextStartedActivity?.component?.className)

        tap(payButton)
        val toPay = shadowOf(billPay).nextStartedActivity
        assertEquals(MyChartBillPayWebActivity::class.java.name, toPay.component?.className)
        val payPage = open(MyChartBillPayWebActivity::class.java, toPay)
        assertTrue(pageAfterKeepAlive(payPage).startsWith("http://localhost:$port/web/en/hconline/nc/inside.asp?mode=accountsummary"))
        // back from the pay page, the screen asks the billing stand-in for the balance again: still unpaid
        payPage.finish()
        CurrentBalanceLocalDataSourceImpl.setCurrentBalanceResponse(null)
        shadowOf(billPay).receiveResult(toPay, Activity.RESULT_CANCELED, null)
        val balance = waitForShown { (CurrentBalanceLocalDataSourceImpl.getCurrentBalanceResponse().blockingGet() as? DataResult.Success)?.data }
        assertEquals(165.50, balance.myChartAccountSummaryResponse.totalAmountDue, 0.001)

        navigator.performNavigation(host, NavigationDestination.AppointmentDestination.LaunchMedicalPaymentHistoryScreen(true))
        val historyScreen = Robolectric.buildActivity(MedicalPaymentHistoryActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        var history = historyScreen.get().also { started += it }
        waitForShown { texts(history.window.decorView).takeIf { "$105.00" in it } }
        // the payments' rows (the row binding reads itemState), below the first screenful: the screen laid out tall
        waitForShown { org.kp.testing.texts(history).takeIf { it.containsAll(listOf("$75.00", "11/14/2026", "GA-100200", "VISA ending 1111", "$30.00")) } }
        // sorting by amount (the list's sort and filter link, then the sheet's Amount: highest first and Apply, which its
        // binding names cancelButton and viewStatementButton): the sort chosen shows above the list, with its clear icon
        tap(find(history.findViewById(android.R.id.content), TextView::class.java).single { it.hasOnClickListeners() && it !is MaterialTextView })
        // the sheet open, the screen is recreated (as on a rotation): the sheet that the system recreates applies the sort
        history = historyScreen.recreate().get().also { started += it }
        idle()
        val sheet = (history.supportFragmentManager.fragments.single { it is MedicalPaymentHistoryBottomSheetFragment } as MedicalPaymentHistoryBottomSheetFragment).binding
        tap(sheet.cancelButton)
        tap(sheet.viewStatementButton)
        val sortedBy = waitForShown { find(history.window.decorView, "Amount: highest first") }
        assertTrue(find(sortedBy.parent as View, ImageView::class.java).isNotEmpty())
        // the history's Help opens medical bills help: the stand-in's topics, a topic's questions, a question's answer
        tap(find(history.window.decorView, "Help")!!)
        val toHelp = shadowOf(history).nextStartedActivity
        assertEquals(MedicalBillsHelpActivity::class.java.name, toHelp?.component?.className)
        val help = open(MedicalBillsHelpActivity::class.java, toHelp)
        tap(waitForShown { find(help.window.decorView, "Paying your bill") })
        val topic = open(MedicalBillsHelpCategoryActivity::class.java, shadowOf(help).nextStartedActivity)
        tap(waitForShown { find(topic.window.decorView, "How can I pay my bill?") })
        val answer = open(MedicalBillsQuestionAndAnswerActivity::class.java, shadowOf(topic).nextStartedActivity)
        waitForShown { find(answer.window.decorView, "You can pay online, in the app, by phone or by mail.") }
    }

    @Test
    fun withoutTheSingleBillingOfficeTheMedicalBillsInfoIconExplainsTheBills() {
        val app = startApp()
        // the stand-in's ncaluser, whose sign-on gives no single billing office entitlement
        signInTheStandInMember(app, guid = "1000000004")
        loadTheMembersEntitlementsAndKillSwitches(app)
        val host = open(FragmentActivity::class.java, null)
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(host, NavigationDestination.BillPay.MyChartBillPay)
        val billPay = open(MyChartBillPayActivity::class.java, shadowOf(host).nextStartedActivity)
        // the info icon beside the medical bills' amount (the toolbar's up arrow is the other clickable image)
        tap(waitForShown { find(billPay.window.decorView, ImageView::class.java).singleOrNull { it.hasOnClickListeners() && it !is ImageButton } })
        val screen = billPay.supportFragmentManager.fragments.single { it is MyChartBillPayFragment }
        assertTrue(screen.childFragmentManager.findFragmentByTag("BillPay:MyChartBillPayFragment") is MedicalBillInfoBottomSheet)
        assertEquals(null, shadowOf(billPay).nextStartedActivity)
    }

    @Test
    fun aGuestPaysFromTheFrontDoorOnTheGuestPayPageOfTheRegion() {
        val app = startApp()
        val host = open(FragmentActivity::class.java, null)
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(host, NavigationDestination.AppointmentDestination.LaunchFrontDoorPayBillsScreen(false))
        val payBills = open(FrontDoorPayBillsActivity::class.java, shadowOf(host).nextStartedActivity)
        val regions = find(payBills.window.decorView, Spinner::class.java).single()
        regions.setSelection((0 until regions.adapter.count).first { (regions.adapter.getItem(it) as InterstitialRegion).name == "California - Southern" })
        idle()

        tap(find(payBills.window.decorView, Button::class.java).first())
        val toGuestPay = shadowOf(payBills).nextStartedActivity
        assertEquals(InterstitialWebViewActivity::class.java.name, toGuestPay.component?.className)
        val guestPay = open(InterstitialWebViewActivity::class.java, toGuestPay)

        assertTrue(pageAfterKeepAlive(guestPay).startsWith("http://localhost:$port/web/en/interstitial-guest-pay/?region=kpscal"))
        assertEquals(null, shadowOf(guestPay).nextStartedActivity)
    }

    private fun startApp(): KaiserApplication {
        val app = startTheApp()
        port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        return app
    }

    /** The page a web screen loads once its first page (the session keep-alive) has finished. */
    private fun pageAfterKeepAlive(screen: FragmentActivity): String {
        val web = find(screen.window.decorView, WebView::class.java, visibleOnly = false).single()
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        idle()
        return shadowOf(web).lastLoadedUrl
    }

    private fun <T : FragmentActivity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).setup().get().also { started += it }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun <T : View> find(view: View, type: Class<T>, visibleOnly: Boolean = true): List<T> = when {
        visibleOnly && view.visibility != View.VISIBLE -> emptyList()
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), type, visibleOnly) }
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = find(view, TextView::class.java).firstOrNull { it.text?.toString() == text }

    private fun texts(view: View): List<String> = find(view, TextView::class.java).mapNotNull { it.text?.toString()?.takeIf { t -> t.isNotEmpty() } }
}
