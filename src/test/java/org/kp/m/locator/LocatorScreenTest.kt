package org.kp.m.locator

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.model.Facility2
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.locator.presentation.activity.DepartmentAndSpecialtyListActivity
import org.kp.m.locator.presentation.activity.LocatorActivity
import org.kp.m.locator.presentation.activity.LocatorFacilityDetailsActivity
import org.kp.m.locator.presentation.activity.LocatorFavoritesActivity
import org.kp.m.locator.presentation.activity.LocatorSearchOptionActivity
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.stubs.backend.BackendServer
import org.kp.testing.theDeviceIsAt
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.texts
import org.kp.testing.unzipTheBundledLocationsDatabase
import org.kp.testing.useStandInEnvironment
import org.kp.testing.views
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The facility locator: in the app (KaiserApplication), the test member signed in and the bundled locations
 * database unzipped as the splash does, the app's navigator opens the locator (LaunchLocator, as the emergency and
 * find-a-doctor screens do). At the device's location its list shows the nearest facility; a search for a place moves
 * it there; a facility opens its details and its departments, and kept as a favourite it is listed in the favourites;
 * the filter sheet names the facility types.
 * Outside parties under Robolectric: the device's fix comes from Robolectric's location manager (Play services' fused
 * location answers with it), the place search from a geocoder that knows one place, and map markers skip Play
 * services' maps (not initialized without Play services).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = KaiserApplication::class,
    shadows = [LocatorScreenTest.PlatformFusedLocation::class, LocatorScreenTest.MarkerIcons::class, LocatorScreenTest.OnePlace::class]
)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LocatorScreenTest {

    @Implements(LocationServices::class)
    class PlatformFusedLocation {
        companion object {
            @JvmStatic @Implementation
            fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, args ->
                    val fix = context.getSystemService(LocationManager::class.java)!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    // Updates asked for (the app asks when its last fix is older than it wants): the device's fix, on the main thread
                    val updates = args?.filterIsInstance<LocationCallback>()?.singleOrNull()?.takeIf { method.name == "requestLocationUpdates" }
                    if (updates != null && fix != null) Handler(Looper.getMainLooper()).post { updates.onLocationResult(LocationResult.create(listOf(fix))) }
                    Tasks.forResult(if (method.name == "getLastLocation") fix else null)
                } as FusedLocationProviderClient
        }
    }

    @Implements(BitmapDescriptorFactory::class)
    class MarkerIcons {
        companion object {
            @JvmStatic @Implementation
            fun fromBitmap(image: Bitmap) = BitmapDescriptor(ObjectWrapper.wrap(image))
        }
    }

    @Implements(Geocoder::class)
    class OnePlace {
        companion object {
            @JvmStatic @Implementation
            fun isPresent() = true
        }

        @Implementation
        fun getFromLocationName(name: String, max: Int): List<Address> = listOfNotNull(
            Address(Locale.US).apply { latitude = 37.94; longitude = -122.35; locality = "Richmond"; adminArea = "CA" }
                .takeIf { name.startsWith("Richmond") }
        )
    }

    private var server: BackendServer? = null
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        started.reversed().forEach { it.destroy() }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theLocatorListsSearchesOpensAFacilityWithItsDepartmentsAndKeepsAFavourite() {
        val locator = theLocatorsListInOakland()

        // The search screen answers with the place typed; the locator moves its search there.
        locator.findViewById<View>(R.id.facility_search)!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val searchRequest = shadowOf(locator).nextStartedActivityForResult
        val search = Robolectric.buildActivity(LocatorSearchOptionActivity::class.java, searchRequest.intent).setup().also { started += it }.get()
        search.findViewById<EditText>(R.id.searchEditText)!!.apply { setText("Richmond") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(locator).receiveResult(searchRequest.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        waitFor { listed(locator).firstOrNull() == "Richmond Medical Center" }

        val list = views(locator.window.decorView).filterIsInstance<ListView>().first()
        list.performItemClick(null, (0 until list.count).first { (list.getItemAtPosition(it) as Facility2).name == "Richmond Medical Center" }, 0)
        val details = open<LocatorFacilityDetailsActivity>(locator)
        waitFor { texts(details.window.decorView).containsAll(listOf("Richmond Medical Center", "901 Nevin Ave")) }

        details.findViewById<View>(R.id.activity_locator_details_departments_and_specialties)!!.performClick()
        val departments = open<DepartmentAndSpecialtyListActivity>(details)
        waitFor { texts(departments.window.decorView).drop(1) == listOf("Pharmacy", "Primary Care") }

        details.findViewById<View>(R.id.activity_locator_details_toolbar_favorites)!!.performClick()
        locator.findViewById<View>(R.id.favorite_facilities_textview)!!.performClick()
        val favourites = open<LocatorFavoritesActivity>(locator)
        waitFor { texts(favourites.window.decorView).containsAll(listOf("Northern California", "Richmond Medical Center")) }

        // The filter sheet, its facility type section opened, names the database's facility types, and a type tapped
        // is ticked.
        locator.binding.facilitySearchBinding.buttonOne.performClick()
        waitFor { locator.supportFragmentManager.findFragmentByTag("Locator Filter") != null }
        val filter = (locator.supportFragmentManager.findFragmentByTag("Locator Filter") as DialogFragment).dialog!!.window!!.decorView
        val facilityTypes = locator.getString(R.string.facility_type_accessibility_collapsed)
        views(filter).first { it.contentDescription?.toString() == facilityTypes }.performClick()
        waitFor { texts(filter).containsAll(listOf("Affiliated", "Hospital", "Medical Offices")) }
        views(filter).first { it is CheckedTextView && it.text.toString() == "Hospital" }.performClick()
        waitFor { views(filter).any { it is CheckedTextView && it.text.toString() == "Hospital" && it.isChecked } }
    }

    @Test
    fun allDistancesChosenInTheFilterListsTheFacilitiesAgain() {
        val locator = theLocatorsListInOakland()
        // The filter sheet's distance slider, then OK: 5 miles keeps the two nearest, its start (0) is all distances.
        fun chooseMiles(miles: Int) {
            locator.binding.facilitySearchBinding.buttonOne.performClick()
            waitFor { locator.supportFragmentManager.findFragmentByTag("Locator Filter") != null }
            val filter = (locator.supportFragmentManager.findFragmentByTag("Locator Filter") as DialogFragment).dialog as AlertDialog
            views(filter.window!!.decorView).filterIsInstance<SeekBar>().single().progress = miles
            filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        chooseMiles(5)
        waitFor { listed(locator) == listOf("Oakland Medical Center", "Berkeley Affiliated Clinic") }
        chooseMiles(0)
        waitFor { "Richmond Medical Center" in listed(locator) }
    }

    @Test
    fun emailingAFacilitysDetailsLeavesNoBusyScreenOverThem() {
        val locator = theLocatorsListInOakland()
        val list = views(locator.window.decorView).filterIsInstance<ListView>().first()
        list.performItemClick(null, (0 until list.count).first { (list.getItemAtPosition(it) as Facility2).name == "Oakland Medical Center" }, 0)
        val details = open<LocatorFacilityDetailsActivity>(locator)
        waitFor { "Email this information" in texts(details.window.decorView) }
        views(details.window.decorView).first { it is TextView && it.text.toString() == "Email this information" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("busy screen still up after Email this information", ProgressDialogHandler.isShowing())
    }

    /** The test member signed in at Oakland, the app's navigator opens the locator, switched to its list. */
    private fun theLocatorsListInOakland(): LocatorActivity {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)
        unzipTheBundledLocationsDatabase(app)
        theDeviceIsAt(app, 37.82, -122.25)

        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { started += it }.get()
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(home, NavigationDestination.InsuranceDestination.LaunchLocator(null))
        val locator = open<LocatorActivity>(home)
        // As the member does, the toggle waits for the map's facilities (its legend) and the end of the loading.
        waitFor { locator.findViewById<View>(R.id.legends_facilities)!!.isShown && !LoaderManager.getInstance(locator).hasRunningLoaders() }
        locator.findViewById<View>(R.id.facilities_view_textview)!!.performClick() // the map / list toggle: the list
        waitFor { listed(locator).firstOrNull() == "Oakland Medical Center" }
        return locator
    }

    private inline fun <reified A : Activity> open(from: Activity): A {
        val opened = shadowOf(from).nextStartedActivity
        assertEquals(A::class.java.name, opened.component?.className)
        return Robolectric.buildActivity(A::class.java, opened).setup().also { started += it }.get()
    }

    private fun listed(locator: Activity): List<String> {
        val list = views(locator.window.decorView).filterIsInstance<ListView>().firstOrNull() ?: return emptyList()
        return (0 until list.count).map { list.getItemAtPosition(it) as Facility2 }.filter { !it.isHeaderRow }.map { it.name }
    }

    /** Waits (the screens' loaders read the database on background threads) until [shown] holds. */
    private fun waitFor(shown: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!shown() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(shown())
    }
}
