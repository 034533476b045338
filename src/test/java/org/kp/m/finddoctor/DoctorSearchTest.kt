package org.kp.m.finddoctor

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchResultActivity
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorResultViewState
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchNoResultHeaderItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchNoResultItemsItemState
import org.kp.m.finddoctor.presentation.activity.FilterDoctorResultsActivity
import org.kp.m.finddoctor.presentation.activity.SearchDoctorActivity
import org.kp.m.finddoctor.presentation.activity.SearchOptionActivity
import org.kp.stubs.backend.BackendServer
import org.kp.testing.find
import org.kp.testing.nextScreenStartedBy
import org.kp.testing.loadedPictures
import org.kp.testing.startTheApp
import org.kp.testing.texts
import org.kp.testing.unzipTheBundledLocationsDatabase
import org.kp.testing.useStandInEnvironment
import org.kp.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Find a doctor's search rules, signed out, in the app (KaiserApplication) against the back-end stand-in's directory (the
 * path to a doctor's details is DoctorDetailsAndReviewsTest's): a name typed in the search screen's picker
 * lists only the doctors of that name; a filter chosen on the results' filter screen narrows the list; a search that
 * matches no doctor gives the results screen's no-results rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DoctorSearchTest {

    private var server: BackendServer? = null
    /**
     * Holds the front door and every screen built by open, in the order they were built.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun closeAndStopStandIn() {
        screens.forEach { it.destroy() }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun aNameTypedInTheSearchListsOnlyTheDoctorsOfThatName() {
        val results = resultsOfASearchFor("Brooks")
        // The comparison is exact and ordered: header, count, filter, the doctor's row fields, the
        // location label from resources, then the end marker.
        assertEquals(
            listOf(
                "Doctor search results", "1 doctors found", "Filter", "Ben Brooks, MD", "Internal Medicine", "4.6", "Accepting new patients",
                "510-555-0102", results.getString(R.string.my_single_location_label), "Oakland Medical Offices", "3600 Broadway\nOakland, CA 94611",
                "End of results"
            ),
            texts(results).filter { it.isNotEmpty() } // laid out tall: the list scrolled through, as a user scrolls to its end
        )
        // the doctor's photo, loaded from the stand-in
        waitFor { loadedPictures(results.window.decorView).isNotEmpty() }
    }

    @Test
    fun aSpecialtyChosenOnTheFilterScreenNarrowsTheList() {
        // An empty term searches with no name, so the whole region's directory is listed before
        // filtering.
        val results = resultsOfASearchFor("")
        // The results screen's ViewModel starts the filter screen; the intent is kept in asked so
        // the result can be returned against it.
        ViewModelProvider(results)[DoctorSearchResultViewModel::class.java].filterClick()
        val asked = shadowOf(results).nextStartedActivity
        val filters = open<FilterDoctorResultsActivity>(asked)
        // The button is looked up inside the "Medical specialty" label's parent, so the one under
        // that label is the one clicked.
        val specialty = find(filters.window.decorView, "Medical specialty")!!.parent as ViewGroup
        specialty.findViewById<View>(R.id.filter_type_button)!!.performClick()
        pick("Pediatrics")
        filters.findViewById<View>(R.id.filters_submit_button)!!.performClick()
        // Robolectric does not hand a finished screen's result back on its own; receiveResult
        // passes the filter screen's code and intent to the results screen.
        shadowOf(results).receiveResult(asked, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        idle(3000)

        val shown = texts(results) // laid out tall: the list scrolled through
        assertTrue(shown.toString(), shown.containsAll(listOf("Carla Chen, MD", "Erin Evans, MD")))
        // Pediatrics keeps Chen and Evans, and none of the other three directory doctors may
        // appear.
        assertTrue(shown.toString(), shown.none { it in listOf("Ana Alvarez, MD", "Ben Brooks, MD", "David Diaz, MD") })
    }

    @Test
    fun aSpecialtyPickedOnTheSearchScreenNarrowsTheSearch() {
        // The same expectations as the filter test, reached through the search screen's specialty
        // picker instead.
        val results = resultsOfASearchFor("", specialty = "Pediatrics")

        val shown = texts(results) // laid out tall: the list scrolled through
        assertTrue(shown.toString(), shown.containsAll(listOf("Carla Chen, MD", "Erin Evans, MD")))
        assertTrue(shown.toString(), shown.none { it in listOf("Ana Alvarez, MD", "Ben Brooks, MD", "David Diaz, MD") })
    }

    @Test
    fun aSearchThatMatchesNoDoctorGivesTheNoResultsRows() {
        val results = resultsOfASearchFor("Zelda")
        // The view state is read directly to check the row types: one no-results header row, then
        // three no-results item rows.
        val state = ViewModelProvider(results)[DoctorSearchResultViewModel::class.java].viewState.value as DoctorResultViewState
        assertEquals(
            listOf(DoctorSearchNoResultHeaderItemState::class.java) + List(3) { DoctorSearchNoResultItemsItemState::class.java },
            state.list.map { it.javaClass }
        )
        // In this case the state's header field is null; the no-results header comes only as the
        // list's first row.
        assertNull(state.header)
        // The region's content: the header's texts, then the search's terms in the content's rows.
        assertEquals(
            listOf(
                "Doctor search results", "No doctors match your search. Start a new search.", "Travelling? Try searching in another region.",
                "You searched for:", "Looking for: Doctors", "Region: Southern California", "Search: Zelda"
            ),
            texts(results.window.decorView)
        )
    }

    /**
     * The front door's find-a-doctor search (as DoctorDetailsAndReviewsTest opens it) in Southern California, [term]
     * typed in the search-for picker the search field opens (nothing typed: no term), [specialty] (if any) picked from
     * the search screen's specialty button, Search, and the results screen.
     */
    private fun resultsOfASearchFor(term: String, specialty: String? = null): DoctorSearchResultActivity {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        // The region dialog's entries come from this database, so it must be unzipped before the
        // regions button is clicked.
        unzipTheBundledLocationsDatabase(app)
        // A bare FragmentActivity serves only as the screen the navigator starts from.
        val frontDoor = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { screens += it }.get()
        app.navigationComponent.providesNavigator().performNavigation(
            frontDoor, NavigationDestination.BalanceDestination.LaunchLocationSearch(false, false, false, false, false)
        )
        val search = open<SearchDoctorActivity>(shadowOf(frontDoor).nextStartedActivity)
        search.findViewById<View>(R.id.regions_button)!!.performClick()
        pick("Southern California")
        idle(3000)
        // With a specialty given, its button is clicked and the option is picked from the dialog
        // it shows.
        specialty?.let { search.binding.searchDoctorBinding2.isHomePage.performClick(); pick(it) }

        val field = search.findViewById<View>(R.id.find_doctor_key_word_auto_complete_edittext)!!
        val now = SystemClock.uptimeMillis()
        // A tap is built from a down and an up touch event at (1, 1) with the same timestamp; this
        // touch is what starts the picker.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { field.dispatchTouchEvent(MotionEvent.obtain(now, now, it, 1f, 1f, 0)) }
        val asked = nextScreenStartedBy(search)
        val picker = open<SearchOptionActivity>(asked)
        picker.autoCompleteEditText.setText(term)
        picker.autoCompleteEditText.onEditorAction(6) // the keyboard's done
        // Hands the picker's result back as for the filter screen; an empty term still passes
        // through, giving a search with no term.
        shadowOf(search).receiveResult(asked, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        search.findViewById<View>(R.id.find_doctor_search_button)!!.performClick()
        idle(3000)
        // T is inferred as DoctorSearchResultActivity from the function's return type.
        return open(nextScreenStartedBy(search))
    }

    /** Picks [label] in the list dialog shown. */
    private fun pick(label: String) {
        // Idling first lets the dialog show, so getLatestDialog returns the one just opened.
        idle(200)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // first throws if the label is missing from the list, failing the test at this step.
        val at = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
        // Builds the row's view from the adapter and fires the list's item click, so the dialog's
        // item listener runs as a tap would run it.
        list.performItemClick(list.adapter.getView(at, null, list), at, at.toLong())
        idle(200)
    }

    private inline fun <reified T : android.app.Activity> open(intent: Intent): T {
        // The reified type lets a wrong target screen fail here with both class names, before
        // anything is built.
        assertEquals(T::class.java.name, intent.component?.className)
        // setup takes the activity through create, start and resume; the controller is kept for
        // teardown.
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
