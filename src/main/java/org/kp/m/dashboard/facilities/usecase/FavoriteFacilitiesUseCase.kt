/*
 * Supplies the favorite-facilities dashboard section. It reads saved facilities from the
 * repository, orders them by region and passes the ordered list to the injected mapper, turning
 * any error into DataResult.Error. Facilities are grouped by the region list from LocationsHelper,
 * each group is sorted by locationsHelper, and the groups are joined with the resolved region
 * first. That region comes from the signed-in user's region, or from the given coordinates when no
 * one is logged in, and is held in selectedRegion between steps. A fixed set of loading rows is
 * offered for display while data loads.
 */
package org.kp.m.dashboard.facilities.usecase

import android.content.Context
import io.reactivex.Observable
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.commons.Transformer2
import org.kp.m.commons.model.Region2
import org.kp.m.commons.model.locator.LocationFinder
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.view.viewholder.HeaderType
import org.kp.m.dashboard.view.viewholder.LoadingType
import org.kp.m.dashboard.view.viewholder.SubHeaderType
import org.kp.m.dashboard.view.viewholder.ViewMoreType
import org.kp.m.dashboard.viewmodel.DashboardUiModel.HeaderUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.ShimmerUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.SubHeaderUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.ViewDetailUiModel
import org.kp.m.domain.models.user.Region
import org.kp.m.locationsprovider.locator.business.LocationsHelper
import org.kp.m.locationsprovider.locator.model.FavoriteFacility
import org.kp.m.locator.data.local.FavoriteFacilitiesRepository
import org.kp.mdk.log.KaiserDeviceLog

class FavoriteFacilitiesUseCase(
  private val favoriteFacilitiesRepository: FavoriteFacilitiesRepository,
  private val context: Context,
  private val dataMapper: Transformer2<List<FavoriteFacility>, DataResult<Pair<Section, List<Any>>>>,
  private val kpSessionManager: SessionManager,
  private val locationsHelper: LocationsHelper,
  private val kaiserDeviceLog: KaiserDeviceLog
) : FacilitiesUseCase {
  /**
   * Set by resolveRegion on each call to addFacilitiesInOrder and read right after it; a null or
   * empty value means no region goes first.
   */
  private var selectedRegion: String? = null

  override fun getAllFavoriteFacilities(
    latitude: Float,
    longitude: Float
  ): Single<DataResult<Pair<Section, List<Any>>>> {
    // Errors from the repository, the ordering or the mapper all become a DataResult.Error built
    // with no arguments.
    return favoriteFacilitiesRepository.getAllFavoriteFacilities(latitude, longitude)
      .map {
        return@map dataMapper.transform(buildFacilityList(it, latitude, longitude))
      }.onErrorReturnItem(DataResult.Error())
  }

  override fun getDataChangeObserver(): Observable<String> {
    return favoriteFacilitiesRepository.getDataChangeObserver()
  }

  override fun unregisterDbListener() {
    favoriteFacilitiesRepository.unregisterDbListener()
  }

  override fun getLoadingStatus(): Single<DataResult<Pair<Section, List<Any>>>> {
    // The rows are a header, a loading sub-header, a shimmer and a view-detail row, in that order.
    return Single.just(DataResult.Success(Pair(Section.FAVORITE_FACILITIES, getLoadingItems())))
  }

  private fun getLoadingItems(): List<Any> {
    return listOf(
      HeaderUiModel(HeaderType.FACILITIES),
      SubHeaderUiModel(SubHeaderType.LOADING),
      ShimmerUiModel(loadingType = LoadingType.FACILITIES),
      ViewDetailUiModel(ViewMoreType.FACILITIES)
    )
  }

  private fun buildFacilityList(facilities: List<FavoriteFacility>, latitude: Float, longitude: Float): List<FavoriteFacility> {
    val orderedFacilityList = ArrayList<FavoriteFacility>()
    val regionFacilitiesMap: java.util.HashMap<String, ArrayList<FavoriteFacility>> = HashMap()
    // A facility whose region id matches no known region is left out of the map, and so out of the
    // result.
    val regions = groupByRegion(facilities, regionFacilitiesMap)

    // sort the facilities of each region
    for (list in regionFacilitiesMap.values) {
      locationsHelper.sortFacilities(list)
    }

    addFacilitiesInOrder(latitude, longitude, regionFacilitiesMap, regions, orderedFacilityList)

    return orderedFacilityList
  }

  /**
   * Returns a new list; a region with no entry or no facilities gives an empty one.
   */
  private fun getRegionFacilities(regionId: String, regionFacilitiesMap: Map<String, ArrayList<FavoriteFacility>>): List<FavoriteFacility> {
    val facilitySearchResults = ArrayList<FavoriteFacility>()
    if (regionFacilitiesMap[regionId]?.isEmpty() == false) {
      facilitySearchResults.addAll(regionFacilitiesMap[regionId] ?: emptyList())
    }
    return facilitySearchResults
  }

  private fun groupByRegion(
    facilities: List<FavoriteFacility>,
    map: java.util.HashMap<String, ArrayList<FavoriteFacility>>
  ): List<Region2> {
    val regions = LocationsHelper.getRegions()
    for (result in facilities) {
      val facilityRegionId = result.region

      val regionObj = regions.firstOrNull {
        it.getmID().equals(facilityRegionId, ignoreCase = true)
      }
      regionObj?.let {
        // The first facility seen for a region creates its list, and later ones append, keeping
        // input order until the sort.
        if (map[it.getmID()] == null) {
          map[it.getmID()] = java.util.ArrayList()
        }
        map[it.getmID()]?.add(result)
      }
    }
    return regions
  }

  private fun addFacilitiesInOrder(
    latitude: Float,
    longitude: Float,
    map: Map<String, ArrayList<FavoriteFacility>>,
    regions: List<Region2>,
    mFacilities: java.util.ArrayList<FavoriteFacility>
  ) {

    // This must run before the lookups below, since it sets selectedRegion.
    resolveRegion(latitude, longitude)

    //add facilities in order: the selected region first when there is one, else in region order
    if (!selectedRegion.isNullOrEmpty()) {
      // facilities of the selected region come first, keeping their sort order
      mFacilities.addAll(getRegionFacilities(selectedRegion ?: "", map))
      //then all the remaining regions
      for (region in regions) {
        // Skipping the selected region keeps its facilities from being added twice. With regions
        // A, B and C and B selected, the result is B's facilities, then A's, then C's.
        if (!region.getmID().equals(selectedRegion, ignoreCase = true)) {
          mFacilities.addAll(getRegionFacilities(region.getmID(), map))
        }
      }
    } else {
      for (region in regions) {
        mFacilities.addAll(getRegionFacilities(region.getmID(), map))
      }
    }
  }

  private fun resolveRegion(latitude: Float, longitude: Float) {
    // Cleared first so a region from an earlier call never carries over.
    selectedRegion = null
    if (kpSessionManager.isLoggedIn) {
      // for login users
      selectedRegion = Region.lookupByKpRegionCode(kpSessionManager.user.region).kpRegionCode
    } else {
      // for anonymous user who is not logged in
      selectedRegion = LocationsHelper.getRegion(latitude, longitude)
      LocationFinder.getInstance(context, null, null, false, kaiserDeviceLog).getLocationResult()
    }
  }

}
