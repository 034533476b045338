/*
 * The presenter drives a facility locator screen that switches between map and list. It records
 * analytics, fetches device location and reads filter lists from the local locations database.
 * onCreate must run first, because it sets currentDisplayType, which the analytics labels and the
 * toggle read. Location results come back through LocationProvider callbacks and are passed to the
 * nullable view. After onDestroy those calls do nothing. Each database method opens its own
 * LocationDatabaseHelper, runs a fixed query and turns the cursor into a list. The matching
 * get*List method then closes the cursor and the helper.
 */
package org.kp.m.locator.presentation.presenter

import android.database.Cursor
import android.database.SQLException
import android.location.Address
import android.location.Location
import android.content.Context
import androidx.annotation.VisibleForTesting
import java.util.Locale
import java.util.regex.Pattern
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.model.Facility2
import org.kp.m.commons.provider.locations.LocationDatabaseHelper
import org.kp.m.commons.util.LocationCallback2
import org.kp.m.commons.util.LocationProvider
import org.kp.m.locator.FacilitiesDisplayType
import org.kp.m.locator.data.model.SearchType
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.getInt
import org.kp.m.core.extensions.getString

class LocatorPresenter(
    view: FacilitiesMapPresenter?,
    private val locationProvider: LocationProvider,
    private val analyticsManager: AnalyticsManager2,
    private val logger: KaiserDeviceLog,
) : FacilitiesPresenter {

    /**
     * The getter is exposed for tests and only this class can set the field. onDestroy clears it,
     * so every later call through view?. is skipped.
     */
    @get:VisibleForTesting
    var view: FacilitiesMapPresenter? = view
        private set

    /**
     * The field is lateinit and has no default. Reading it before onCreate, for example through
     * buildEventLabel, recordLinkEvent or toggleViewClicked, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentDisplayType: FacilitiesDisplayType

    private fun runQuery(
        locationsDatabaseHelper: LocationDatabaseHelper,
        query: String,
        selectionArgs: Array<String>
    ): Cursor? {
        // If the query throws SQLException, cursor stays null. The callers' null checks then turn
        // that into an empty list.
        var cursor: Cursor? = null
        try {
            cursor = locationsDatabaseHelper.readableDatabase.rawQuery(
                query,
                selectionArgs
            )
        } catch (ex: SQLException) {
            logger.e(
                TAG,
                "error in find facility type ", ex
            )
        }
        return cursor
    }

    private fun buildEventLabel(format: String): String {
        // Each event format has one %s. With MAP and EVENT_FACILITY_DUAL_CHOICE_ANIMATING_OPENED,
        // the label comes out as "facility locator:map:Dual Choice:open". LIST gives
        // "...:list:...".
        val labelSuffix = if (currentDisplayType == FacilitiesDisplayType.MAP) FACILITY_MAP_SUFFIX else FACILITY_LIST_SUFFIX
        return java.lang.String.format(format, labelSuffix)
    }

    override fun recordDualChoiceAnimationStateEvent(isOpening: Boolean) {
        val eventName =
            buildEventLabel(if (isOpening) EVENT_FACILITY_DUAL_CHOICE_ANIMATING_OPENED else EVENT_FACILITY_DUAL_CHOICE_ANIMATING_CLOSED)
        analyticsManager.recordClickEvent(eventName)
    }

    override fun recordDualChoiceLinkEvent() {
        val eventName =
            buildEventLabel(EVENT_FACILITY_DUAL_CHOICE_ANIMATING_LINK)
        analyticsManager.recordClickEvent(eventName)
    }

    override fun recordFacilitiesScreenView(screenName: String) {
        val screenDataMap = HashMap<String, String>()
        screenDataMap[PRIMARY_CATEGORY] = FACILITY_LOCATOR_PAGE_CATEGORY
        analyticsManager.recordScreenView(screenName, screenDataMap)
    }

    override fun recordPopularSearchAnalytics(displayText: String) {
        recordLinkEvent(displayText)
    }

    private fun recordLinkEvent(linkName: String) {
        // The display type's analyticsText is put directly before the link name, with no
        // separator. The same string is used as both the event name and the linkInfo_name value.
        val eventName = "${currentDisplayType.analyticsText}${linkName}"
        val data = HashMap<String, String>()
        data[ANALYTICS_TAP] = ANALYTICS_ONE_TAP
        data[ANALYTICS_LINK_NAME] = eventName
        analyticsManager.recordEvent(eventName, data)
    }

    override fun onViewReady() {
        view?.fetchFacilityDataOnViewReady()
    }

    @VisibleForTesting
    fun recordViewChangeEvent(viewTag: String) {
        val data = HashMap<String, String>()
        data[ANALYTICS_TAP] = ANALYTICS_ONE_TAP
        data[ANALYTICS_LINK_NAME] = viewTag
        analyticsManager.recordEvent(viewTag, data)
    }

    override fun onCreate(displayType: FacilitiesDisplayType) {
        currentDisplayType = displayType
        // onCreate both stores the type and shows the matching view, so any branch added here has
        // to be added to toggleViewClicked as well.
        when (currentDisplayType) {
            FacilitiesDisplayType.MAP -> view?.showMapView()
            FacilitiesDisplayType.LIST -> view?.showListView()
        }.exhaustive
    }

    override fun onDestroy() {
        view = null
    }

    override fun displayCurrentLocation() {
        view?.displayCurrentLocation(SearchType.MANUAL)
    }

    override fun sendEventOnMapReady() {
        view?.onMapReady()
    }

    override fun getDeviceLocation(searchType: SearchType) {
        locationProvider.getLastKnownLocation(object :
            LocationCallback2() {
            override fun onReceiveLocation(location: Location?) {
                // The cached location is used only when it exists and the provider says a newer
                // one is not needed, given the 10000 argument. Otherwise the method falls back to
                // live tracking with the same searchType.
                if (location != null && !locationProvider.isMoreRecentLocationRequired(
                        location,
                        10000
                    )
                ) {
                    view?.onReceiveLocation(location, searchType)
                } else {
                    startTrackingLocationUpdates(searchType)
                }
            }

            override fun onDisabledLocationServices() {
                view?.onDisabledLocationServices()
            }

            override fun onDisabledLocationPermission() {
                view?.onDisabledLocationPermission()
            }

            override fun onLocationNotAvailable() {
                view?.onLocationNotAvailable()
            }
        })

        // The loading box is shown right after the request is made. Nothing in this method hides
        // it; stopTrackingLocationUpdates does that.
        view?.showLoadingBox()
    }

    override fun startTrackingLocationUpdates(searchType: SearchType) {
        locationProvider.startTrackingLocation(object :
            LocationCallback2() {
            override fun onReceiveLocation(location: Location?) {
                // Null updates are dropped here rather than sent to the view as unavailable, so
                // tracking keeps waiting for a real fix.
                location?.let {
                    view?.onReceiveLocation(it, searchType)
                }
            }

            override fun onDisabledLocationServices() {
                view?.onDisabledLocationServices()
            }

            override fun onDisabledLocationPermission() {
                view?.onDisabledLocationPermission()
            }

            override fun onLocationNotAvailable() {
                view?.onLocationNotAvailable()
            }
        })
    }

    override fun stopTrackingLocationUpdates() {
        locationProvider.stopTrackingLocation()
        // This is the counterpart to showLoadingBox in getDeviceLocation. It stops updates and
        // hides the indicator together.
        view?.dismissLoadingBox()
    }

    override fun toggleViewClicked() {
        // The event is named after the view being switched to, and it is recorded before the type
        // changes. Going from MAP records "facility map:list view" and then shows the list.
        when (currentDisplayType) {
            FacilitiesDisplayType.MAP -> {
                recordViewChangeEvent(FACILITY_MAP_TO_LIST_VIEW)
                currentDisplayType = FacilitiesDisplayType.LIST
                view?.showListView()
            }
            FacilitiesDisplayType.LIST -> {
                recordViewChangeEvent(FACILITY_MAP_TO_MAP_VIEW)
                currentDisplayType = FacilitiesDisplayType.MAP
                view?.showMapView()
            }
        }.exhaustive

    }

    override fun getCurrentFacilityDisplayType(): FacilitiesDisplayType {
        return currentDisplayType
    }

    override fun getSelectedHealthPlanData(
        selectedHealthPlanList: List<String>,
        totalHealthPlanList: List<Pair<Int, String>>
    ): List<Pair<Int, String>> {
        val selectedHealthPlanData = ArrayList<Pair<Int, String>>()
        // The result keeps the order of totalHealthPlanList and includes any duplicate entries. If
        // totalHealthPlanList is [(1,"A"),(2,"B"),(3,"A")] and the selection is ["A"], the result
        // is [(1,"A"),(3,"A")]. An empty selection gives an empty list.
        totalHealthPlanList.forEach {
            if (selectedHealthPlanList.contains(it.second))
                selectedHealthPlanData.add(it)
        }
        return selectedHealthPlanData
    }

    override fun getFacilityListWithShowPinEnable(
        showPin: Boolean,
        facilityList: List<Facility2>
    ): List<Facility2> {
        val facilityListWithPinShownEnabled = ArrayList<Facility2>()
        // Any facility whose facilityType contains "(2)" is always left out. When showPin is true,
        // the facility must also have its own showPin set. A type of "Clinic (2)" is never kept. A
        // "Clinic" with showPin false is kept only when the showPin argument is false.
        facilityList.forEach { facility ->
            val isMedicalGroupWithValidShowPin =
                facility.showPin && !facility.facilityType.contains(KPORTLAND_REGION_NUMBER)
            val isMedicalGroup = !facility.facilityType.contains(KPORTLAND_REGION_NUMBER)

            val isFacilityWithValidMedicalGroup = if (showPin) {
                isMedicalGroupWithValidShowPin
            } else {
                isMedicalGroup
            }


            if (isFacilityWithValidMedicalGroup)
                facilityListWithPinShownEnabled.add(facility)
        }
        return facilityListWithPinShownEnabled
    }

    override fun getTotalHealthPlanList(context: Context): List<Pair<Int, String>> {
        val locationsDatabaseHelper = LocationDatabaseHelper(context, logger)
        val cursor = runQuery(
            locationsDatabaseHelper,
            "SELECT * FROM planType ORDER BY type ASC", arrayOf()
        )
        return getHealthPlanList(cursor, locationsDatabaseHelper)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getHealthPlanList(
        cursor: Cursor?,
        locationsDatabaseHelper: LocationDatabaseHelper
    ): List<Pair<Int, String>> {
        val list: MutableList<Pair<Int, String>> = ArrayList()
        // A null cursor or an already closed cursor gives an empty list and leaves the helper
        // alone.
        if (cursor != null && !cursor!!.isClosed) {
            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop
            // does not run and the empty list is returned.
            cursor!!.moveToFirst()
            while (!cursor!!.isAfterLast) {
                list.add(
                    Pair(
                        cursor!!.getInt(
                            COLUMN_HEALTH_PLAN_FACILITY_ID
                        ), cursor!!.getString(COLUMN_HEALTH_PLAN_TYPE)
                    )
                )
                cursor!!.moveToNext()
            }
            // The cursor is closed before the helper that owns its database. A failure while
            // closing the helper is logged instead of thrown, and the list is still returned.
            cursor!!.close()

            try {
                locationsDatabaseHelper.close()
            } catch (ex: SQLException) {
                logger.e(
                    TAG,
                    "Exception while trying to close locationsDatabaseHelper",
                    ex
                )
            }
        }

        return list
    }

    override fun getAllFacilityTypeList(context: Context): List<String> {
        val locationsDatabaseHelper = LocationDatabaseHelper(context, logger)
        val cursor = runQuery(
            locationsDatabaseHelper,
            "SELECT DISTINCT facility_type FROM facility ORDER BY facility_type ASC", arrayOf()
        )
        return getFilterTypeList(cursor, locationsDatabaseHelper, COLUMN_FACILITY_TYPE)
    }

    override fun getAllHealthPlanList(context: Context): List<String> {
        val locationsDatabaseHelper = LocationDatabaseHelper(context, logger)
        val cursor = runQuery(
            locationsDatabaseHelper,
            "SELECT DISTINCT type FROM planType ORDER BY type ASC", arrayOf()
        )
        return getFilterTypeList(cursor, locationsDatabaseHelper, COLUMN_HEALTH_PLAN_TYPE)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getFilterTypeList(
        cursor: Cursor?,
        locationsDatabaseHelper: LocationDatabaseHelper,
        filterType: String
    ): List<String> {
        val list: MutableList<String> = ArrayList()
        if (cursor != null && !cursor!!.isClosed) {
            cursor!!.moveToFirst()
            while (!cursor!!.isAfterLast) {
                // filterType is the column name. It must match the single column selected by the
                // caller's query, for example "facility_type" or "type".
                list.add(cursor!!.getString(filterType))
                cursor!!.moveToNext()
            }
            if (!cursor!!.isClosed) cursor!!.close()
            // This close is not wrapped in a try, unlike in getHealthPlanList and getRegionList.
            // An SQLException from it reaches the caller and the built list is lost.
            locationsDatabaseHelper.close()
        }
        return list
    }

    override fun getKPRegions(context: Context): List<Pair<String, String>> {
        val locationsDatabaseHelper = LocationDatabaseHelper(context, logger)
        val cursor = runQuery(
            locationsDatabaseHelper,
            "SELECT * FROM region ORDER BY name ASC", arrayOf()
        )
        return getRegionList(cursor, locationsDatabaseHelper)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getRegionList(
        cursor: Cursor?,
        locationsDatabaseHelper: LocationDatabaseHelper
    ): List<Pair<String, String>> {
        val list: MutableList<Pair<String, String>> = ArrayList()
        if (cursor != null && !cursor!!.isClosed) {
            cursor!!.moveToFirst()
            while (!cursor!!.isAfterLast) {
                list.add(
                    Pair(
                        cursor!!.getString(COLUMN_REGION_ID),
                        cursor!!.getString(COLUMN_REGION_NAME)
                    )
                )
                cursor!!.moveToNext()
            }
            cursor!!.close()


            try {
                // This follows the same close order and logging as getHealthPlanList: the cursor
                // is closed first, then the helper, and a close failure is logged.
                locationsDatabaseHelper.close()
            } catch (ex: SQLException) {
                logger.e(
                    TAG,
                    "Exception while trying to close locationsDatabaseHelper",
                    ex
                )
            }
        }

        return list
    }

    // Prefers a two-letter state code found in the address lines, falling back to the admin area.
    override fun getAddressAsCityState(address: Address?): String? {
        if (address == null) return null
        val city = address.locality
        val state = address.adminArea
        // A missing or empty locality returns null, even when the state is known.
        if (city == null || city.isEmpty()) {
            return null
        }
        val maxLines = address.maxAddressLineIndex
        var addressString = ""
        if (maxLines >= 0) {
            for (i in 0..maxLines) {
                val addressLine = address.getAddressLine(i)
                // Each non-blank line is added with a leading space. Lines "Town, NV" and "Suite
                // 1" become " Town, NV Suite 1".
                if (!addressLine.isNullOrBlank()) {
                    addressString = "$addressString ${address.getAddressLine(i)}"
                }
            }
        }
        // When there are no usable address lines, only the city is returned, even if adminArea is
        // set.
        if (addressString.isEmpty()) return city

        val regex = ", [A-Z]{2}\\b"
        val pattern = Pattern.compile(regex)
        // The text is uppercased before matching, so a lowercase ", nv" still matches. The
        // returned group is also uppercase, for example ", NV".
        val stateFromAddressLine = pattern.matcher(addressString.uppercase(Locale.getDefault())).run {
            var state: String? = null
            // The loop keeps the last match. For " TOWN, NV", the group is ", NV" and the result
            // is "Town, NV". "Town, Nevada" has no match, because "NE" is followed by a letter, so
            // the method falls back to adminArea.
            while (find()) {
                // trim() removes only whitespace, so the leading comma and space stay in the
                // value. That is why the return line joins city and state with nothing between
                // them.
                state = group().trim()
            }
            state
        }

        return if (stateFromAddressLine.isNullOrBlank()) {
            if (state.isNullOrBlank()) city else "$city, $state"
        } else {
            "$city$stateFromAddressLine"
        }
    }

    companion object {
        private const val TAG = "Locator:LocatorPresenter"
        private const val FACILITY_MAP_SUFFIX = "map"
        private const val FACILITY_LIST_SUFFIX = "list"
        private const val EVENT_FACILITY_DUAL_CHOICE_ANIMATING_OPENED = "facility locator:%s:Dual Choice:open"
        private const val EVENT_FACILITY_DUAL_CHOICE_ANIMATING_CLOSED = "facility locator:%s:Dual Choice:close"
        private const val EVENT_FACILITY_DUAL_CHOICE_ANIMATING_LINK = "facility locator:%s:Dual Choice:link"
        private const val PRIMARY_CATEGORY = "page_category_primaryCategory"
        private const val FACILITY_LOCATOR_PAGE_CATEGORY = "facility locator"
        private const val ANALYTICS_TAP = "linkInfo_tap"
        private const val ANALYTICS_ONE_TAP = "1"
        private const val ANALYTICS_LINK_NAME = "linkInfo_name"
        private const val FACILITY_MAP_TO_LIST_VIEW = "facility map:list view"
        private const val FACILITY_MAP_TO_MAP_VIEW = "facility map:map view"
        /**
         * getFacilityListWithShowPinEnable looks for this as a substring inside facilityType to
         * decide which facilities to exclude.
         */
        private const val KPORTLAND_REGION_NUMBER = "(2)"
        /**
         * These column names must match the columns returned by the queries above. Cursor reads by
         * a name that is not there fail at run time.
         */
        private const val COLUMN_FACILITY_TYPE = "facility_type"
        private const val COLUMN_HEALTH_PLAN_TYPE = "type"
        private const val COLUMN_HEALTH_PLAN_FACILITY_ID = "facilityId"
        private const val COLUMN_REGION_ID = "id"
        private const val COLUMN_REGION_NAME = "name"
    }

}
