package org.kp.m.pharmacy.medicationlist

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.domain.entitlements.EntitlementStore
import org.kp.m.pharmacy.PharmacyCallDialogFragment
import org.kp.m.pharmacy.copay.view.CopayCalculationDetailsFragment
import org.kp.m.pharmacy.data.model.PharmacyContentCache
import org.kp.m.pharmacy.filterMedlist.view.FilterMedListActivity
import org.kp.m.pharmacy.landingscreen.view.LandingScreenActivity
import org.kp.m.pharmacy.medicationlist.view.MedicationListActivity
import org.kp.m.pharmacy.prescriptiondetails.view.PharmacyPrescriptionDetailActivity
import org.kp.m.pharmacy.repository.local.PharmacyCacheStore
import org.kp.m.pharmacy.rxappearance.view.PharmacyRxAppearanceActivity
import org.kp.m.pharmacy.sortlist.view.SortListActivity
import org.kp.stubs.backend.BackendServer
import org.kp.testing.assertNoMissingContent
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.loadedPictures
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

/**
 * In the app (KaiserApplication), the test member signed in with the entitlements the stand-in's sign-on gives,
 * the home's pharmacy card counts two prescriptions ready to refill and opens the pharmacy home, which counts the member's two refillable
 * prescriptions, its medication list entry opens the list of the member's three prescriptions from the back-end
 * stand-in, its copay link shows how the copay is calculated, the list is sorted A to Z on its sort screen and filtered to those available to fill on its filters, and a prescription opens its details (name, directions). A member not entitled to the native pharmacy (the
 * stand-in's ncaluser) gets the pharmacy home's access denied screen, which offers the call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MedicationListScreenTest {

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
        KPDatabaseHelper.instance = null
    }

    @Test
    fun thePharmacyHomeListsTheMembersPrescriptionsAndOnesDetails() {
        val app = theSignedInMembersApp()
        // As the splash does at the start: the bundled locations database (the pharmacies) unzipped.
        unzipTheBundledLocationsDatabase(app)
        loadTheMembersEntitlementsAndKillSwitches(app) // the member's own, the pharmacy's among them
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().also { started += it }.get()
        waitFor(home, "Hi, Test")

        // The home's pharmacy card counts the prescriptions ready to refill and opens the pharmacy home.
        scrollTo(home.findViewById(org.kp.app.R.id.sections), "2 ready to refill")
        tap(home, "Prescription refills")
        val landing = open(home, LandingScreenActivity::class.java)
        val shown = waitFor(landing, "Ready to fill")
        assertEquals("2", shown[shown.indexOf("Ready to fill") + 1])

        scrollTo(landing.findViewById(org.kp.m.pharmacy.R.id.landing_screen_recyclerview), "Medication list")
        tap(landing, "Medication list")
        val list = open(landing, MedicationListActivity::class.java)
        waitFor(list, "LISINOPRIL 10 MG TABLET")
        val rows = views(list.window.decorView).filterIsInstance<RecyclerView>().first()
        val names = (0 until rows.adapter!!.itemCount).flatMap { rows.scrollToPosition(it); idle(); texts(rows) }
            .filter { it.endsWith("TABLET") || it.endsWith("CAPSULE") }.toSet()
        assertEquals(setOf("LISINOPRIL 10 MG TABLET", "ATORVASTATIN 20 MG TABLET", "AMOXICILLIN 500 MG CAPSULE"), names)
        assertNoMissingContent(list)

        // The list's copay link shows how the copay is calculated, in a sheet over the list.
        rows.scrollToPosition(0); idle()
        tap(list, "How is my copay calculated?")
        val copay = (list as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<CopayCalculationDetailsFragment>().single()
        assertTrue(texts(copay.requireView()).toString(), texts(copay.requireView()).containsAll(listOf("Copay information", "How is my copay calculated?")))
        copay.dismiss(); idle()

        // The list's sort button opens the sort screen; A to Z applied there sorts the list by name.
        tap(list, "Sort: Fill status")
        val sort = open(list, SortListActivity::class.java)
        waitFor(sort, "Sort by", "Fill status", "A to Z", "Z to A", "Apply")
        tap(sort, "A to Z")
        tap(sort, "Apply")
        assertTrue(sort.isFinishing)
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, shadowOf(sort).resultCode, shadowOf(sort).resultIntent)
        waitFor(list, "Sort: A to Z")
        val sorted = (0 until rows.adapter!!.itemCount).flatMap { rows.scrollToPosition(it); idle(); texts(rows) }
            .filter { it.endsWith("TABLET") || it.endsWith("CAPSULE") }.distinct()
        assertEquals(listOf("AMOXICILLIN 500 MG CAPSULE", "ATORVASTATIN 20 MG TABLET", "LISINOPRIL 10 MG TABLET"), sorted)

        // The list's Filter opens the filters; Available to fill applied there leaves the two refillable ones.
        rows.scrollToPosition(0); idle()
        tap(list, "Filter")
        val filters = open(list, FilterMedListActivity::class.java)
        waitFor(filters, "Prescribed by", "Any doctor", "Fill status", "Available to fill", "All prescriptions", "Apply")
        tap(filters, "Available to fill")
        tap(filters, "Apply")
        assertTrue(filters.isFinishing)
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        waitFor(list, "Filter (1)")
        val filtered = (0 until rows.adapter!!.itemCount).flatMap { rows.scrollToPosition(it); idle(); texts(rows) }
            .filter { it.endsWith("TABLET") || it.endsWith("CAPSULE") }.distinct()
        assertEquals(listOf("ATORVASTATIN 20 MG TABLET", "LISINOPRIL 10 MG TABLET"), filtered)

        rows.scrollToPosition(rows.adapter!!.itemCount - 1); idle() // Lisinopril now last
        tap(list, "LISINOPRIL 10 MG TABLET")
        val details = open(list, PharmacyPrescriptionDetailActivity::class.java)
        assertTrue(waitFor(details, "Prescription details", "LISINOPRIL 10 MG TABLET", "Take 1 tablet by mouth once a day").isNotEmpty())
        assertNoMissingContent(details)
        // the last fill's picture and appearance, from the stand-in's drug information for its NDC
        waitFor(details, "Enlarge image")
        waitFor({ loadedPictures(details.window.decorView).isNotEmpty() }) { "no picture of the drug" }
        tap(details, "More about this prescription")
        val appearance = open(details, PharmacyRxAppearanceActivity::class.java)
        waitFor(appearance, "Tablet", "Pink", "L 10", "Round")
        assertNoMissingContent(appearance)
    }

    @Test
    fun aMemberNotEntitledToTheNativePharmacyIsOfferedTheCallToThePharmacy() {
        val app = theSignedInMembersApp("1000000004") // a member whose sign-on gives none of the pharmacy's entitlements
        loadTheMembersEntitlementsAndKillSwitches(app)
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().also { started += it }.get()
        waitFor(home, "Hi, Noel")

        app.navigationComponent.providesNavigator().performNavigation(home, NavigationDestination.LaunchDestination2.LandingScreenRoute())
        val landing = open(home, LandingScreenActivity::class.java) as FragmentActivity
        waitFor({ landing.supportFragmentManager.fragments.any { it is PharmacyCallDialogFragment } }) { "no access denied screen" }
    }

    /** The app started against a back-end stand-in of its own (with the web content), the test member signed in. */
    private fun theSignedInMembersApp(guid: String = "1000000001"): KaiserApplication {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app, guid)
        return app
    }

    private fun <T : Activity> open(from: Activity, type: Class<T>): T {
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

    /** Scrolls [list] row by row, as the member scrolls, until [text] shows. */
    private fun scrollTo(list: RecyclerView, text: String) =
        waitFor({ (0 until list.adapter!!.itemCount).any { list.scrollToPosition(it); idle(); text in texts(list) } }) { "no '$text' in ${texts(list)}" }

    private fun texts(view: View): List<String> = views(view).filter { v -> v.isShown && v is TextView }
        .mapNotNull { (it as TextView).text?.toString()?.takeIf { t -> t.isNotBlank() } }
}
