/*
 * Turns the repository's favorite facilities into one flat list of rows, grouped by region, with a
 * header row before each non-empty group. getAllFavoriteFacilities maps each repository result
 * through buildFacilityRows. That method fills a region map with groupFacilitiesByRegion, passes
 * each group to facilityHelper.sortFacilities, then lets addFacilityRows emit the groups.
 * addFacilityRows first calls resolveRegion, which writes the shared selectedRegionCode field, and
 * then reads it straight away to put the user's region first. Any error in the stream is returned
 * as DataResult.Error instead of being signalled.
 */
package org.kp.m.locator.domain

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.commons.model.Region2
import org.kp.mobile.core.DataResult
import org.kp.m.domain.models.user.Region
import org.kp.m.locationsprovider.locator.business.LocationsHelper
import org.kp.m.locationsprovider.locator.model.FavoriteFacility
import org.kp.m.locator.data.local.FavoriteFacilitiesRepository
import org.kp.m.locator.data.uimodel.FavoriteFacilityUiModel

class FavoriteFacilitiesInteractor private constructor(
    private val favoriteFacilitiesRepository: FavoriteFacilitiesRepository,
    val kpSessionManager: SessionManager,
    private val facilityHelper: LocationsHelper
) : FacilityDataSource {
    /**
     * Region resolved during the latest row build; resolveRegion resets and rewrites it on every
     * call, so it is only meaningful right after that call.
     */
    private var selectedRegionCode: String? = null

    private fun getFacilitiesForRegion(
        regionCode: String,
        favoriteFacilitiesByRegion: Map<String, List<FavoriteFacility>>
    ): List<FavoriteFacility> {
        val facilitiesForThatRegion: MutableList<FavoriteFacility> =
            ArrayList()
        val existingFacilitiesForRegion =
            favoriteFacilitiesByRegion[regionCode]
        // A region with no favorites gives an empty list, so it gets no header row; a region with
        // two favorites gives three rows, the header and then the two facilities.
        if (!existingFacilitiesForRegion.isNullOrEmpty()) {
            val pdipFacilityRegion =
                FavoriteFacility()
            pdipFacilityRegion.setIsHeaderRow(true)
            pdipFacilityRegion.setHeaderTitle(
                LocationsHelper.getRegionName(regionCode))
            facilitiesForThatRegion.add(pdipFacilityRegion)
            facilitiesForThatRegion.addAll(existingFacilitiesForRegion)
        }
        return facilitiesForThatRegion
    }

    /**
     * Fills the caller's map in place, keyed by the region ID from regionList rather than the
     * facility's own spelling, so "abc" and "ABC" end up under the same key. Facilities that match
     * no known region are dropped. Returns the full region list, which later sets the group order.
     */
    private fun groupFacilitiesByRegion(
        favoritesList: List<FavoriteFacility>,
        favoriteFacilitiesByRegion: HashMap<String, MutableList<FavoriteFacility>>
    ): List<Region2> {
        val regionList = LocationsHelper.getRegions()
        for (favoriteFacility in favoritesList) {
            val region =
                regionList.firstOrNull { regionItem ->
                    regionItem.getmID().equals(favoriteFacility.region, ignoreCase = true) }
            if (region != null) {
                // The first facility seen for a region creates its list.
                if (favoriteFacilitiesByRegion[region.getmID()] == null) {
                    favoriteFacilitiesByRegion[region.getmID()] = mutableListOf()
                }
                favoriteFacilitiesByRegion[region.getmID()]?.add(favoriteFacility)
            }
        }
        return regionList
    }

    private fun buildFacilityRows(
        favoritesList: List<FavoriteFacility>, latitude: Float, longitude: Float
    ): List<FavoriteFacility> {
        val facilityRows: MutableList<FavoriteFacility>  = ArrayList()
        val favoriteFacilitiesByRegion =
            HashMap<String, MutableList<FavoriteFacility>>()
        // The map starts empty and is filled by groupFacilitiesByRegion as an output parameter.
        val regionList = groupFacilitiesByRegion(favoritesList, favoriteFacilitiesByRegion)
        // Sort the facilities within each region
        for (facilitiesForThatRegion in favoriteFacilitiesByRegion.values) {
            facilityHelper.sortFacilities(facilitiesForThatRegion)
        }
        addFacilityRows(
            latitude, longitude, favoriteFacilitiesByRegion,
            regionList, facilityRows
        )
        return facilityRows
    }

    private fun addFacilityRows(
        latitude: Float,
        longitude: Float,
        favoriteFacilitiesByRegion: HashMap<String, MutableList<FavoriteFacility>>,
        regionList: List<Region2>,
        facilityRows: MutableList<FavoriteFacility>
    ) {
        // Must run before the check below, because it sets the selectedRegionCode that is read
        // next.
        resolveRegion(latitude, longitude)
        // With no resolved region, groups follow the order of regionList.
        if (selectedRegionCode.isNullOrEmpty()) {
            for (regionItem in regionList) {
                facilityRows.addAll(
                    getFacilitiesForRegion(
                        regionItem.getmID(), favoriteFacilitiesByRegion))
            }
        } else {
            // selectedRegionCode is a var, so Kotlin cannot smart-cast it to non-null; orEmpty
            // gives a String.
            val selectedRegionCodeStr = selectedRegionCode.orEmpty()
            facilityRows.addAll(
                getFacilitiesForRegion(
                    selectedRegionCodeStr, favoriteFacilitiesByRegion
                )
            )
            // The resolved region goes first, then the rest
            for (regionItem in regionList) {
                // Skips the already-added resolved region, so its group is not emitted twice.
                if (!regionItem.getmID().equals(selectedRegionCodeStr, ignoreCase = true))
                    facilityRows.addAll(
                        getFacilitiesForRegion(
                            regionItem.getmID(), favoriteFacilitiesByRegion))
            }
        }
    }

    private fun toSuccessResult(facilityRows: List<FavoriteFacility>): DataResult<FavoriteFacilityUiModel> {
        val favoriteFacilityUiModel = FavoriteFacilityUiModel(facilityRows)
        return DataResult.Success(favoriteFacilityUiModel)
    }

    override fun getAllFavoriteFacilities(
        latitude: Float,
        longitude: Float
    ): Single<DataResult<FavoriteFacilityUiModel>> {
        // The map runs once for each emission; onErrorReturnItem turns a failure in the repository
        // or in row building into a DataResult.Error item.
        return favoriteFacilitiesRepository.getAllFavoriteFacilities(latitude, longitude)
            .map {
                toSuccessResult(buildFacilityRows(it, latitude, longitude))
            }
            .onErrorReturnItem(DataResult.Error())
    }

    override fun getDataChangeObserver() =
        favoriteFacilitiesRepository.getDataChangeObserver()

    /**
     * Starts from null, so a region left over from an earlier build never carries over. A null or
     * empty result falls back to plain regionList order.
     */
    private fun resolveRegion(latitude: Float,longitude: Float) {
        selectedRegionCode = null
        if (kpSessionManager.isLoggedIn) {
            // Logged-in users use the region of their account
            selectedRegionCode = Region.lookupByKpRegionCode(
                kpSessionManager.user.getRegion()
            ).kpRegionCode
        } else {
            // Otherwise the region is derived from the coordinates
            selectedRegionCode = LocationsHelper.getRegion(latitude, longitude)
        }
    }

    override fun unregisterDbListener() {
        favoriteFacilitiesRepository.unregisterDbListener()
    }

    companion object {
        /**
         * The constructor is private, so this factory is the only way to build the interactor, and
         * it supplies a new LocationsHelper.
         */
        fun create(
            favoriteFacilitiesRepository: FavoriteFacilitiesRepository,
            kpSessionManager: SessionManager
        ): FavoriteFacilitiesInteractor {
            return FavoriteFacilitiesInteractor(
                favoriteFacilitiesRepository,
                kpSessionManager,
                LocationsHelper())
        }
    }
}
