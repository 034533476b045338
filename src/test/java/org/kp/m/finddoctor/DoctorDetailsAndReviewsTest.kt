package org.kp.m.finddoctor

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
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
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailFragment
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsActivity
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchResultActivity
import org.kp.m.finddoctor.presentation.activity.SearchDoctorActivity
import org.kp.m.finddoctor.presentation.activity.ratings.RatingsReviewsActivity
import org.kp.stubs.backend.BackendServer
import org.kp.testing.nextScreenStartedBy
import org.kp.testing.startTheApp
import org.kp.testing.textView
import org.kp.testing.texts
import org.kp.testing.unzipTheBundledLocationsDatabase
import org.kp.testing.useStandInEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Find a doctor, signed out: in the app (KaiserApplication), the front door's find-a-doctor entry opens the
 * doctor search through the app's navigation; the guest picks a region from the locations database, searches, and
 * the results screen lists the doctors of the back-end stand-in's directory; tapping one opens the doctor's details
 * screen, which loads the doctor's details from the stand-in, and the rating opens the doctor's reviews.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DoctorDetailsAndReviewsTest {

    private var server: BackendServer? = null
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun closeAndStopStandIn() {
        screens.forEach { it.destroy() }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun aGuestSearchesTheDirectoryAndOpensADoctorsDetails() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        // The locations database as the splash leaves it (the search's regions come from it).
        unzipTheBundledLocationsDatabase(app)

        // The front door's "find a doctor" (FrontDoorViewModel2.launchFindDoctor).
        val frontDoor = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { screens += it }.get()
        app.navigationComponent.providesNavigator().performNavigation(
            frontDoor, NavigationDestination.BalanceDestination.LaunchLocationSearch(false, false, false, false, false)
        )
        val search = open<SearchDoctorActivity>(shadowOf(frontDoor).nextStartedActivity)

        search.findViewById<View>(R.id.regions_button)!!.performClick()
        idle(200)
        val regions = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val southern = (0 until regions.adapter.count).first { regions.adapter.getItem(it).toString() == "Southern California" }
        regions.performItemClick(regions.adapter.getView(southern, null, regions), southern, southern.toLong())
        idle(3000)
        search.findViewById<View>(R.id.find_doctor_search_button)!!.performClick()
        idle(3000)

        val results = open<DoctorSearchResultActivity>(nextScreenStartedBy(search))
        val listed = org.kp.testing.texts(results) // laid out tall: the rows below the first screenful too
        assertTrue(listed.toString(), listed.containsAll(listOf("Ana Alvarez, MD", "Family Medicine", "Ben Brooks, MD", "Carla Chen, MD")))

        var row: View = textView(results.window.decorView, "Ana Alvarez, MD")!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        idle(1000)
        val opened = shadowOf(results).nextStartedActivity
        assertEquals("d-1001", opened.getStringExtra("PROVIDER_ID"))
        val details = open<DoctorDetailsActivity>(opened)
        val fragment = details.supportFragmentManager.fragments.filterIsInstance<DoctorDetailFragment>().single()
        val doctor = ViewModelProvider(fragment, fragment.viewModelFactory)[ProviderDetailViewModel::class.java]
        val provider = doctor.viewState.value!!.docBFFInfo!!.provider
        assertEquals("Ana Alvarez, MD", provider.displayName)
        assertEquals("Family Medicine", provider.specialties)
        assertEquals("4.8", provider.providerRating.overallRating)
        // The details' rows show the doctor: the name, the about-me text, the office's language, the medical group's office;
        // under the region's content labels (the title, one specialty, about me and its show-more, the groups, the plans).
        val detailsShown = org.kp.testing.texts(details) // laid out tall: the rows below the first screenful are bound too
        assertTrue(
            detailsShown.toString(),
            detailsShown.containsAll(
                listOf(
                    "Ana Alvarez, MD", "Ana Alvarez, MD practises Family Medicine at Oakland Medical Offices.", "Spanish", "Oakland Medical Offices",
                    "Doctor details", "Specialty", "About me", "Show more", "Locations and plans", "Plans accepted"
                )
            )
        )
        // The plans, then the office: the guest gave no place, so no distance between them.
        assertEquals("Oakland Medical Offices", detailsShown[detailsShown.indexOf("HMO") + 1])

        // The rating's tap opens the doctor's reviews, read from the stand-in.
        doctor.onRatingsClick()
        idle(500)
        val reviews = open<RatingsReviewsActivity>(shadowOf(details).nextStartedActivity)
        val shown = texts(reviews.window.decorView)
        assertTrue(
            shown.toString(),
            shown.containsAll(listOf("Ana Alvarez, MD", "4.8", "Listens carefully and explains every option.", "Easy to book and always on time."))
        )
    }

    private inline fun <reified T : android.app.Activity> open(intent: android.content.Intent): T {
        assertEquals(T::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(T::class.java, intent).setup().also { screens += it }
        idle(3000)
        return screen.get()
    }

    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
