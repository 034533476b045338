package org.kp.m.pharmacy.checkoutflow

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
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
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.domain.entitlements.EntitlementStore
import org.kp.m.notificationsettingsprovider.repository.local.PreferencesLocalRepositoryImpl
import org.kp.m.notificationsettingsprovider.repository.local.ProfileLocalRepositoryImpl
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowActivity
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.data.model.PharmacyContentCache
import org.kp.m.pharmacy.data.model.PharmacyOrderSession
import org.kp.m.pharmacy.data.model.PrescriptionItem
import org.kp.m.pharmacy.data.model.ShoppingCartState
import org.kp.m.pharmacy.deliveryaddresslist.view.DeliveryAddressListActivity
import org.kp.m.pharmacy.findByRx.view.OrderByRxNumberActivity
import org.kp.m.pharmacy.landingscreen.view.LandingScreenActivity
import org.kp.m.pharmacy.medicationlist.view.MedicationListActivity
import org.kp.m.pharmacy.presentation.activity.PharmacyAddUpdateContactInfoActivity
import org.kp.m.pharmacy.presentation.activity.PharmacyOrderConfirmationActivity
import org.kp.m.pharmacy.repository.local.AutoRefillDatabase
import org.kp.m.pharmacy.repository.local.PharmacyCacheStore
import org.kp.m.pharmacy.setupautorefill.view.SetUpAutoRefillActivity
import org.kp.m.pharmacy.view.bottomsheet.PharmacySelectDaysOfSupplyActivity
import org.kp.m.settings.paymentmethod.view.PaymentMethodActivity
import org.kp.stubs.backend.BackendServer
import org.kp.testing.assertNoMissingContent
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.unzipTheBundledLocationsDatabase
import org.kp.testing.useStandInEnvironment
import org.kp.testing.views
import org.kp.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * In the app (KaiserApplication), the test member signed in, a refill goes from the medication list (opened
 * from the home as the pharmacy rows open it) through checkout to its confirmation: the prescription is added to the
 * order and the cart button opens the checkout, which mails by default. The member's only address on file is not a
 * default one, so the checkout refuses the order (address banner, Place order disabled) until the member selects it
 * on the address list; the contact section needs a phone, given on the pharmacy's contact form. The order is then
 * placed with the back-end stand-in, which keeps it, and the confirmation shows it submitted. On the way, the payment
 * rows' Update payment method opens the card wallet; from the confirmation, Return to pharmacy opens the pharmacy.
 * Without a network, the checkout's payment call fails as no internet and the checkout tells so in a dialog.
 * The list's Find by Rx number finds a prescription by its number; its card adds it to the order (which starts the
 * order's cost estimates, as the list does) and the cart button opens the checkout; to a full order it adds nothing and
 * says so, as it does to a member whose sign-on gives the pharmacy without its refills (the stand-in's norefilluser,
 * who finds the prescription from the pharmacy home's Find by Rx number). A number that is none of the member's
 * prescriptions is not found, and the search says so.
 * With the cost and quantity model, the checkout's Change amount opens the prescription amount screen, where a 30-day
 * supply replaces the 90-day one, and the order asks for 30 days. A member with notifications on this device is offered
 * auto refill on the confirmation: Learn more shows what it is, the set-up screen confirms it with the stand-in for the
 * mailed prescription, and No thanks leaves it for later.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RxPlaceOrderTest {

    private var server: BackendServer? = null
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        started.forEach { it.destroy() }
        KpSessionManager.getInstance().resetSession()
        EntitlementStore.getInstance().clearAndSetUser(null)
        server?.stop()
        PharmacyCacheStore.pharmacyConfigurationResponse = null
        PharmacyContentCache.getInstance().clearPharmacyContentJsonResponse()
        // The order's statics as a new process has them: no cart, no chosen address or delivery.
        ShoppingCartState.getInstance().shoppingCartList.clear()
        PharmacyCartState.getInstance().clear()
        PharmacyOrderSession.getInstance().clear()
        KPDatabaseHelper.instance = null
        ProfileLocalRepositoryImpl.clearAll()
        PreferencesLocalRepositoryImpl.clearAll()
    }

    @Test
    fun aRefillIsMailedToTheSelectedAddressAndConfirmed() {
        val list = theMedicationList()
        tap(list, "Add to order") // the first card's, Lisinopril
        tap(list, "Go to checkout (1)")

        val checkout = open(list, PharmacyCheckoutFlowActivity::class.java)
        waitFor(checkout, "Address needed", "Lisinopril 10 Mg Tablet", "Add a phone number.")
        assertFalse(placeOrderButton(checkout).isEnabled)
        views(checkout.window.decorView).filterIsInstance<RecyclerView>().first().scrollToPosition(0)
        idle()

        shipToTheOnlyAddress(checkout, "1 Main St\nOakland, CA 94612")
        tap(checkout, "Update contact information")
        val contact = open(checkout, PharmacyAddUpdateContactInfoActivity::class.java)
        waitFor(contact, "Done")
        contact.findViewById<TextView>(R.id.primary_phone_text_input_box)!!.text = "5105550100"
        contact.findViewById<TextView>(R.id.email_text_input_box)!!.text = "test.member@example.org"
        assertNoMissingContent(contact)
        // The fields' error texts stay hidden for valid entries (and an empty optional phone).
        assertTrue(listOf(R.id.error_primary_phone_textview, R.id.error_evening_phone_textview, R.id.error_mobile_phone_textview,
            R.id.error_email_textview).none { contact.findViewById<View>(it)!!.isShown })
        tap(contact, "Done")
        backTo(checkout, contact)
        waitFor(checkout, "510-555-0100", "test.member@example.org")
        assertFalse(texts(checkout.window.decorView).contains("Address needed"))
        // the card on file: its type and last four digits, its expiry
        assertTrue(assertNoMissingContent(checkout).containsAll(listOf("VISA ****1111", "Expires 12/2030")))
        org.kp.testing.texts(checkout) // laid out tall: the payment rows, above Place order, are bound
        tap(checkout, "Update payment method")
        assertEquals(PaymentMethodActivity::class.java.name, shadowOf(checkout).nextStartedActivity?.component?.className)

        placeOrderButton(checkout).also { assertTrue(it.isEnabled) }.performClick()
        val confirmation = open(checkout, PharmacyOrderConfirmationActivity::class.java)
        waitFor(confirmation, "1 prescription submitted", "Go to order details")
        assertNoMissingContent(confirmation)
        // the member's cost model (the stand-in's sign-on) sends a mailed order to the place-order service's mail path
        val placed = server!!.kept("/kp/mycare/pharmacy-microservices/rx-place-order-bff/v1/placeorderMail").single()
        assertTrue(placed, "\"1 Main St\"" in placed && "\"1234567\"" in placed)

        tap(confirmation, "Return to pharmacy")
        open(confirmation, LandingScreenActivity::class.java)
        assertTrue(confirmation.isFinishing)
    }

    @Test
    fun aRefillFoundByItsRxNumberIsAddedToTheOrderAndGoesToCheckout() {
        val search = theRxNumberSearchFor1234567()
        tap(search, "Add to order")
        tap(search, "Go to checkout (1)")
        waitFor(open(search, PharmacyCheckoutFlowActivity::class.java), "Lisinopril 10 Mg Tablet", "For Test Member")
    }

    @Test
    fun anRxNumberThatIsNoneOfTheMembersIsNotFound() {
        val search = theRxNumberSearch("9999999")
        val shown = waitFor(search, "We couldn't find this prescription", "Check the Rx number and try again.")
        assertFalse(shown.toString(), "Add to order" in shown)
    }

    @Test
    fun aFullOrderTakesNoMoreFromTheRxNumberSearch() {
        val search = theRxNumberSearchFor1234567()
        // the order already holds the configuration's limit of prescriptions (cartRegCountLimit, 10)
        repeat(10) { n -> ShoppingCartState.getInstance().shoppingCartList.add(PrescriptionItem().apply { rxNumber = "900000$n" }) }
        tap(search, "Add to order")
        val full = "You can order up to 10 prescriptions at a time."
        waitFor({ ShadowDialog.getShownDialogs().any { it.isShowing && full in texts(it.window!!.decorView) } }) { "no alert with '$full'" }
    }

    @Test
    fun aMemberWithoutRefillsIsToldSoByTheRxNumberSearch() {
        // norefilluser's sign-on gives the pharmacy without its refills: the medication list opens no search for them,
        // the pharmacy home's Find by Rx number does
        val search = theRxNumberSearchFor1234567(thePharmacyHome("1000000012"))
        tap(search, "Add to order")
        val denied = "You can't refill prescriptions online."
        waitFor({ ShadowDialog.getShownDialogs().any { it.isShowing && denied in texts(it.window!!.decorView) } }) { "no alert with '$denied'" }
    }

    @Test
    fun theCheckoutTellsOfNoInternetWhenThePaymentCallCannotBeMade() {
        val list = theMedicationList()
        tap(list, "Add to order")
        // The device loses its network: the checkout's payment call (the member's details) is refused as no internet.
        shadowOf(list.application.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tap(list, "Go to checkout (1)")
        open(list, PharmacyCheckoutFlowActivity::class.java)
        val noInternet = "No internet connection. Check your connection and try again."
        waitFor({ ShadowDialog.getShownDialogs().any { it.isShowing && noInternet in texts(it.window!!.decorView) } }) { "no dialog with '$noInternet'" }
    }

    @Test
    fun aPrescriptionsDaysOfSupplyIsChangedOnTheCheckoutAndOrdered() {
        // A member with the cost and quantity model: the prescriptions' fill options (30 or 90 days by mail) come with
        // them, and the checkout mails the longest supply unless the member changes it.
        val checkout = theCheckout(theMedicationList())
        waitFor(checkout, "Quantity 90, 90-day supply", "\$25.00", "Change amount")
        tap(checkout, "Change amount")
        val amounts = open(checkout, PharmacySelectDaysOfSupplyActivity::class.java)
        waitFor(amounts, "Prescription amount", "90-day supply", "Estimated cost: \$25.00", "30-day supply", "Estimated cost: \$10.00")
        assertNoMissingContent(amounts)
        tap(amounts, "30-day supply")
        tap(amounts, "Save")
        backTo(checkout, amounts)
        waitFor(checkout, "Quantity 30, 30-day supply", "\$10.00")

        waitFor(placeTheOrder(checkout), "1 prescription submitted", "Go to order details")
        val placed = JsonParser.parseString(server!!.kept("/kp/mycare/pharmacy-microservices/rx-place-order-bff/v1/placeorderMail").single()).asJsonObject
        val rx = placed.getAsJsonObject("placeOrderReq").getAsJsonObject("rxDetails").getAsJsonArray("rxInfo").single().asJsonObject
        assertEquals("1234567", rx.get("rxNumber").asString)
        assertEquals("30", rx.get("daysSupplyRequested").asString)
    }

    @Test
    fun theConfirmationSetsUpAutoRefillForTheMailedPrescription() {
        val confirmation = placeTheOrder(theCheckout(theMedicationList()))
        waitFor(confirmation, "1 prescription submitted", "Never miss a refill", "Set up auto refill and we will mail LISINOPRIL 10 MG TABLET when it is due.",
            "Set up auto refill", "No thanks")
        assertNoMissingContent(confirmation)
        tap(confirmation, "Learn more about auto refill")
        val about = "With auto refill, we refill your prescription and mail it to you when it is due."
        waitFor({ ShadowDialog.getShownDialogs().any { it.isShowing && about in texts(it.window!!.decorView) } }) { "no sheet with '$about'" }
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        idle()

        tap(confirmation, "Set up auto refill")
        val setUp = open(confirmation, SetUpAutoRefillActivity::class.java)
        waitFor(setUp, "We refill these prescriptions and mail them to you when they are due.", "510-555-0100")
        assertTrue(assertNoMissingContent(setUp).containsAll(listOf("Lisinopril 10 Mg Tablet", "1 Main St\nOakland, CA 94612",
            "VISA ****1111", "510-555-0100", "Confirm auto refill")))
        tapInTheLastRow(setUp, "Confirm auto refill")
        // The stand-in keeps the enrollment; the member is taken to the medication list.
        open(setUp, MedicationListActivity::class.java)
        val enrolled = JsonParser.parseString(server!!.kept("/kp/mycare/pharmacy-microservices/kpmobilebff-rtt/v1/autorefill").single()).asJsonObject
        assertEquals("1234567", enrolled.getAsJsonArray("enrollList").single().asJsonObject.get("rxNumber").asString)
        assertEquals("510-555-0100", enrolled.get("phoneNumber").asString)
    }

    @Test
    fun theConfirmationsNoThanksLeavesAutoRefillForLater() {
        val confirmation = placeTheOrder(theCheckout(theMedicationList()))
        waitFor(confirmation, "No thanks")
        tap(confirmation, "No thanks")
        waitFor(confirmation, "You can set up auto refill later from a prescription's details.")
        assertFalse(texts(confirmation.window.decorView).contains("Set up auto refill"))
    }

    /** From the last row of [list] (the medication list's or the pharmacy home's), Find by Rx number: the member's prescription 1234567 found. */
    private fun theRxNumberSearchFor1234567(list: Activity = theMedicationList()): OrderByRxNumberActivity {
        val search = theRxNumberSearch("1234567", list)
        val found = waitFor(search, "1234  567", "LISINOPRIL 10 MG TABLET", "Add to order")
        assertFalse(found.toString(), found.any { it.startsWith("Enter fewer than") })
        return search
    }

    /** From the last row of [list], Find by Rx number: [rxNumber] typed and searched. */
    private fun theRxNumberSearch(rxNumber: String, list: Activity = theMedicationList()): OrderByRxNumberActivity {
        tapInTheLastRow(list, "Find by Rx number")
        val search = open(list, OrderByRxNumberActivity::class.java)
        waitFor(search, "Order by Rx number", "Enter the Rx number from your prescription label.", "Rx number", "Search")
        search.findViewById<TextView>(R.id.rx_edit_text)!!.text = rxNumber
        idle()
        tap(search, "Search")
        return search
    }

    /** The first card's prescription added to the order and the checkout opened from the cart button. */
    private fun theCheckout(list: MedicationListActivity): PharmacyCheckoutFlowActivity {
        tap(list, "Add to order")
        tap(list, "Go to checkout (1)")
        return open(list, PharmacyCheckoutFlowActivity::class.java).also { waitFor(it, "Address needed") }
    }

    /** The order mailed to the member's address, a phone given, and placed: its confirmation. */
    private fun placeTheOrder(checkout: PharmacyCheckoutFlowActivity): PharmacyOrderConfirmationActivity {
        views(checkout.window.decorView).filterIsInstance<RecyclerView>().first().scrollToPosition(0)
        idle()
        shipToTheOnlyAddress(checkout)
        tap(checkout, "Update contact information")
        val contact = open(checkout, PharmacyAddUpdateContactInfoActivity::class.java)
        waitFor(contact, "Done")
        contact.findViewById<TextView>(R.id.primary_phone_text_input_box)!!.text = "5105550100"
        tap(contact, "Done")
        backTo(checkout, contact)
        waitFor(checkout, "510-555-0100")
        placeOrderButton(checkout).performClick()
        return open(checkout, PharmacyOrderConfirmationActivity::class.java).also { waitFor(it, "Thank you for your order") }
    }

    private fun theMedicationList(): MedicationListActivity {
        val landing = thePharmacyHome()
        waitFor({ "Medication list" in org.kp.testing.texts(landing) }) { "no Medication list on the pharmacy home" } // its rows laid out as scrolled to
        tap(landing, "Medication list")
        val list = open(landing, MedicationListActivity::class.java)
        waitFor(list, "LISINOPRIL 10 MG TABLET")
        return list
    }

    /** The stand-in's member [guid] (users.json: testuser unless asked) signed in, and the pharmacy home opened. */
    private fun thePharmacyHome(guid: String = "1000000001"): LandingScreenActivity {
        val app = startTheApp()
        // No auto-refill answers kept from an earlier test in the app's auto-refill database (one instance for the
        // process), as on a new install.
        Thread { AutoRefillDatabase.getInstance(app).clearAllTables() }.apply { start(); join() }
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        val session = signInTheStandInMember(app, guid)
        unzipTheBundledLocationsDatabase(app)
        // the member's own entitlements: the pharmacy's, its cost model and the card wallet's (the checkout shows the card on file)
        loadTheMembersEntitlementsAndKillSwitches(app)
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().also { started += it }.get()
        waitFor(home, "Hi, ${session.user.firstName}")
        app.navigationComponent.providesNavigator().performNavigation(home, NavigationDestination.LaunchDestination2.LandingScreenRoute())
        return open(home, LandingScreenActivity::class.java)
    }

    /** [checkout]'s Select address: the address list shows [listed], its one address is chosen (the list takes the choice
     * once it has loaded the addresses again, off the main thread, and then enables Ship to this address) and shipped to;
     * the checkout shows the selected address as the order's. */
    private fun shipToTheOnlyAddress(checkout: Activity, vararg listed: String) {
        tap(checkout, "Select address")
        val addresses = open(checkout, DeliveryAddressListActivity::class.java)
        waitFor(addresses, *listed, "Ship to this address")
        waitFor({ views(addresses.window.decorView).any { it is RadioButton } }) { "no address to choose" } // the rows come after the button
        views(addresses.window.decorView).filterIsInstance<RadioButton>().single().performClick()
        waitFor({ views(addresses.window.decorView).first { it is TextView && it.text?.toString() == "Ship to this address" }.isEnabled }) {
            "Ship to this address stays disabled"
        }
        tap(addresses, "Ship to this address")
        backTo(checkout, addresses)
        waitFor(checkout, "Change address", "Update contact information")
    }

    /** [screen]'s list scrolled to its last row until [text] is shown (the list may still be adding or laying out rows), then tapped. */
    private fun tapInTheLastRow(screen: Activity, text: String) {
        val rows = views(screen.window.decorView).filterIsInstance<RecyclerView>().first()
        waitFor({
            rows.scrollToPosition(rows.adapter!!.itemCount - 1)
            views(screen.window.decorView).any { it is TextView && it.text?.toString() == text }
        }) { "no $text in the last row" }
        tap(screen, text)
    }

    private fun placeOrderButton(checkout: Activity): View {
        val rows = views(checkout.window.decorView).filterIsInstance<RecyclerView>().first()
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        idle()
        val button = views(rows).first { it is TextView && it.text?.toString() == "Place order" }
        return generateSequence(button) { it.parent as? View }.first { it.hasOnClickListeners() }
    }

    private fun backTo(caller: Activity, screen: Activity) {
        // a screen may close once its work is done off the main thread (the amount screen's Save stores the choice first)
        waitFor({ screen.isFinishing }) { "${screen.javaClass.simpleName} is still open" }
        val request = shadowOf(caller).nextStartedActivityForResult
        shadowOf(caller).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
    }

    private fun <T : Activity> open(from: Activity, type: Class<T>): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().also { started += it }.get()
    }

    private fun tap(screen: Activity, text: String) {
        val view = views(screen.window.decorView).first { it is TextView && it.text?.toString() == text }
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(view: View): List<String> = views(view).filter { v -> v.isShown && v is TextView }
        .mapNotNull { (it as TextView).text?.toString()?.takeIf { t -> t.isNotBlank() } }
}
