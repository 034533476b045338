package org.kp.m.rxtransfer

import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.commons.KpSessionManager
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.domain.entitlements.EntitlementStore
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityLocationDatabase
import org.kp.m.pharmacy.data.model.PharmacyContentCache
import org.kp.m.pharmacy.landingscreen.view.LandingScreenActivity
import org.kp.m.pharmacy.presentation.activity.PharmacyEditContactInformationActivity
import org.kp.m.pharmacy.repository.local.PharmacyCacheStore
import org.kp.m.rxtransfer.data.RxTransferSession
import org.kp.m.rxtransfer.landingscreen.view.RxTransferLandingScreenActivity
import org.kp.m.rxtransfer.presentation.activity.RxPrescriptionTransferActivity
import org.kp.m.rxtransfer.presentation.activity.RxTransferFormActivity
import org.kp.m.rxtransfer.rxconfirmation.view.RxConfirmationActivity
import org.kp.stubs.backend.BackendServer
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Transfer prescriptions: in the app (KaiserApplication), the stand-in's member signed in, the home's pharmacy
 * card opens the pharmacy home, whose
 * Transfer prescriptions opens the transfer's landing screen with the stand-in's transfer content; the member adds a
 * prescription on the form (its pharmacy today), marks an allergy, reviews, gives a phone on the contact screen and
 * submits; the back-end stand-in takes the form and the confirmation shows the request. With the simplified form the
 * app picks the pickup pharmacy itself: the pharmacy home loads the member's addresses (the stand-in's member details),
 * and the transfer sends the region's pharmacy in the locations database nearest to the member's zip code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class, shadows = [RxTransferSubmitTest.MembersZipInOakland::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class RxTransferSubmitTest {

    /** The device's geocoder (a platform service): it places the member's zip code, 94612, in Oakland. */
    @Implements(Geocoder::class)
    class MembersZipInOakland {
        @Implementation
        fun getFromLocationName(name: String, max: Int): List<Address> = listOfNotNull(
            Address(Locale.US).apply { latitude = 37.8044; longitude = -122.2712; locality = "Oakland"; adminArea = "CA" }
                .takeIf { name.startsWith("94612") }
        )
    }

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
        RxTransferSession.getInstance().clearData() // the transfer's form as a new process has it
    }

    @Test
    fun aTransferFormIsSentAndConfirmed() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app)
        unzipTheBundledLocationsDatabase(app) // as the splash does
        // The locations database is one instance for the process, opened on the files of the app that first asked for
        // it (an earlier test's): this app's, as in a new process.
        FacilityLocationDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        loadTheMembersEntitlementsAndKillSwitches(app) // the member's own, not an earlier test's
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().also { started += it }.get()
        // The home's pharmacy card (Prescription refills) opens the pharmacy home, as a member taps it.
        val sections = home.findViewById<RecyclerView>(org.kp.app.R.id.sections)
        waitFor({ (0 until (sections.adapter?.itemCount ?: 0)).any { sections.scrollToPosition(it); shadowOf(Looper.getMainLooper()).idle(); "Prescription refills" in texts(sections) } }) { "no Prescription refills on the home: ${texts(sections)}" }
        tap(home, "Prescription refills")
        val landing = open(home, LandingScreenActivity::class.java)
        waitFor({ "Transfer prescriptions" in org.kp.testing.texts(landing) }) { "no Transfer prescriptions on the pharmacy home" } // its rows laid out as scrolled to
        tap(landing, "Transfer prescriptions")

        val intro = open(landing, RxTransferLandingScreenActivity::class.java)
        waitFor(intro, "Transfer your prescriptions to our pharmacy", "Continue")
        tap(intro, "Continue")
        val transfer = open(intro, RxPrescriptionTransferActivity::class.java)
        waitFor(transfer, "Add a prescription")
        tap(transfer, "Add a prescription")

        // The form: the prescription, when it is needed, and the pharmacy that fills it now.
        val form = open(transfer, RxTransferFormActivity::class.java)
        waitFor(form, "Save")
        mapOf(R.id.rxname_layout to "Metformin", R.id.rx_number_layout to "778899", R.id.rx_strength_layout to "500 mg",
            R.id.how_do_you_take_this_rx_layout to "Take 1 tablet twice a day", R.id.current_pharmacy_name_layout to "Corner Drugs",
            R.id.current_pharmacy_phone_number_layout to "5105550199"
        ).forEach { (field, text) -> form.findViewById<View>(field)!!.findViewById<EditText>(R.id.rx_edit_text)!!.setText(text) }
        form.findViewById<Spinner>(R.id.rx_duration_spinner)!!.setSelection(1)
        tap(form, "Save")
        assertTrue(form.isFinishing)
        started.first { it.get() === transfer }.pause().resume()
        waitFor(transfer, "Metformin", "Rx number 778899")
        tap(transfer, "Continue")
        waitFor(transfer, "Allergies", "Penicillin")
        tap(transfer, "Penicillin")
        tap(transfer, "Continue")
        // The member may use the simplified form (RX_TRANSFER_SIMPLIFY_FORM): no pickup pharmacy step, the review next;
        // the app has picked the pharmacy nearest the member's home (94612, Oakland).
        waitFor(transfer, "Review", "Step 3 of 3", "Name: Metformin", "Rx number: 778899", "Strength: 500 mg",
            "Add your contact information", "Submit")
        // Submit waits for a phone and an email, given on the pharmacy's contact screen (the email from the sign-on).
        tap(transfer, "Update contact information")
        val contact = open(transfer, PharmacyEditContactInformationActivity::class.java)
        contact.findViewById<EditText>(org.kp.m.pharmacy.R.id.phone_edit_text_mobile).setText("5105550123")
        tap(contact, "Done")
        shadowOf(transfer).receiveResult(contact.intent, shadowOf(contact).resultCode, shadowOf(contact).resultIntent)
        started.first { it.get() === transfer }.pause().resume()
        waitFor(transfer, "Mobile phone: 510-555-0123", "Email: test.member@example.org")
        tap(transfer, "Submit")
        // The submit task runs on the thread pool; its answer opens the confirmation.
        val deadline = System.currentTimeMillis() + 20_000
        while (shadowOf(transfer).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val confirmation = open(transfer, RxConfirmationActivity::class.java)
        waitFor(confirmation, "Transfer requested", "We received your request", "Metformin 500 mg", "From Corner Drugs",
            "We notify you when your prescriptions are ready, within 4 days.")
        // The stand-in keeps the form as the app sent it.
        val sent = JsonParser.parseString(server!!.kept("/kp/mycare/pharmacy-microservices/rx-bff-kpmobilepharmacy/v1/rxtransferform")!!.single())
            .asJsonObject
        assertEquals("Penicillin", sent.getAsJsonArray("allergies").single().asString)
        val rx = sent.getAsJsonArray("rxList").single().asJsonObject
        assertEquals(listOf("Metformin", "778899", "1-3", "Corner Drugs"), listOf(rx["rxName"].asString, rx["rxNumber"].asString,
            rx["rxTransferTimeFrame"].asString, rx.getAsJsonObject("pharmacyInfoTransferFrom")["name"].asString))
        val pickup = sent.getAsJsonObject("pharmacyInfoTransferTo")
        assertEquals(listOf("PH1001", "Oakland Medical Center", "3600 Broadway Oakland, CA 94611", "510-555-1001"),
            listOf("pharmacyId", "pharmacyName", "pharmacyAddress", "pharmacyPhone").map { pickup?.get(it)?.asString })
        assertEquals(listOf("5105550123", "test.member@example.org"),
            listOf("mobilePhone", "emailId").map { sent.getAsJsonObject("contactInfo")[it].asString })

        // Leaving the confirmation ends the flow: each screen hands its result to the one under it, and the pharmacy
        // home, told the member is done, goes back (finishing itself) to the home it was opened from.
        confirmation.onBackPressed()
        listOf(confirmation to transfer, transfer to intro, intro to landing).forEach { (screen, under) ->
            assertTrue(screen.isFinishing)
            shadowOf(under).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(landing.isFinishing)
    }

    private fun <T : Activity> open(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().also { started += it }.get()
    }

    private fun tap(screen: Activity, text: String) {
        val view = views(screen.window.decorView).first { it is TextView && text in listOf(it.text?.toString(), it.contentDescription?.toString()) }
        // Pressed, as a finger leaves it (the allergy boxes take only pressed changes).
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() || it is CompoundButton }
            .apply { assertTrue("$text is disabled", isEnabled); isPressed = true; performClick(); isPressed = false }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(view: View): List<String> = views(view).filter { v -> v.isShown && v is TextView }
        .mapNotNull { (it as TextView).text?.toString()?.takeIf { t -> t.isNotBlank() } }
}
