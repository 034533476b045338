/*
 * Runs doctor searches and related content fetches through the remote data source, and keeps their
 * results in the shared FindDoctorCache so the read-only getters can serve them later. The fetch
 * methods map each repository DataResult to a success or error result and write successful data
 * into the cache as a side effect. Getters such as getDoctorSearchResult, getTotalResultCount and
 * getDistanceLabel return only what an earlier fetch stored. Region AEM content is loaded once per
 * region into FindDoctorContentStore and later read to build the no-results screen. The filter
 * methods turn the cached filter groups into the selected-filter map and write it back to the
 * cache through setSelectedFilters.
 */
package org.kp.m.finddoctor.doctorsearch.usecase

import android.location.Location
import androidx.annotation.VisibleForTesting
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.models.user.Region
import org.kp.m.finddoctor.FindDoctorCache
import org.kp.m.finddoctor.SearchMode
import org.kp.m.finddoctor.doctorsearch.repository.remote.DoctorSearchRemoteDataSource
import org.kp.m.finddoctor.doctorsearch.usecase.model.ConsolidatedDoctorDetails
import org.kp.m.finddoctor.doctorsearch.usecase.model.DoctorSearchNoResults
import org.kp.m.finddoctor.model.BinningFilter
import org.kp.m.finddoctor.model.DoctorSearchParams
import org.kp.m.finddoctor.model.DoctorSearchResults
import org.kp.m.finddoctor.model.FilterBin
import org.kp.m.finddoctor.model.FindDoctorAEMContent
import org.kp.m.finddoctor.model.FindDoctorAemResponse
import org.kp.m.finddoctor.model.FindDoctorContentStore
import org.kp.m.finddoctor.repository.local.DoctorDetailsCache
import org.kp.m.finddoctor.util.FindDoctorUtils
import org.kp.mdk.log.KaiserDeviceLog

class DoctorSearchResultUseCaseImpl(
    private val doctorSearchRemoteRepository: DoctorSearchRemoteDataSource,
    private val findDoctorSingleton: FindDoctorCache,
    private val findDoctorLocalRepository: DoctorDetailsCache,
    private val buildConfiguration: BuildConfiguration,
    private val findDoctorAEMContentManager: FindDoctorContentStore,
    private val kpSessionManager: SessionManager,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val aemContentRepository: AemContentRepository
) : DoctorSearchUseCase {

    /**
     * More pages exist only while the cache holds navigation details from the last stored
     * response.
     */
    override fun canLoadMore(): Boolean {
        return findDoctorSingleton.navigationDetails != null
    }

    /**
     * Returns Unit on success because callers read the stored data back from the cache instead of
     * from the emitted value.
     */
    override fun fetchDoctorSearchResult(
        searchMode: SearchMode,
        searchQueryParameters: DoctorSearchParams,
        isFacetsSearch: Boolean
    ): Single<DataResult<Unit>> {
        return doctorSearchRemoteRepository.fetchDoctorSearchResult(searchMode, searchQueryParameters)
            .map { response ->
                when (response) {
                    is DataResult.Success -> {
                        // Facet searches fill a separate facets slot, so a facets query leaves the
                        // displayed search results as they were.
                        if (isFacetsSearch) {
                            findDoctorSingleton.setFacetsResults(response.data)
                        } else {
                            findDoctorSingleton.setSearchResults(response.data)
                        }
                        DataResult.Success(Unit)
                    }
                    is DataResult.Error -> {
                        // The message may be null when the exception or its message is missing,
                        // and the original exception is still passed on.
                        kaiserDeviceLog.e("FindDoctor:DoctorSearchResultUseCaseImpl", response.exception?.localizedMessage)
                        DataResult.Error(response.exception)
                    }
                    else -> {
                        // Handles any other DataResult subtype with a fixed error message.
                        kaiserDeviceLog.e("FindDoctor:DoctorSearchResultUseCaseImpl", "Doctor search result failed")
                        DataResult.Error(Throwable("Doctor search result failed"))
                    }
                }
            }
    }

    /**
     * On success the cache is updated and the repository response is emitted unchanged. A failed
     * Single is turned into DataResult.Error by onErrorReturn, so subscribers get an error result
     * and not an error signal.
     */
    override fun refreshDoctorList(
        searchMode: SearchMode,
        searchQuery: String?,
        zip: String?,
        location: Location?,
        isLocationEnabled: Boolean
    ): Single<DataResult<DoctorSearchResults>> {
        return doctorSearchRemoteRepository.fetchDoctorSearchResult(
            searchMode,
            searchQuery,
            zip,
            location,
            isLocationEnabled
        ).map { response ->
            when (response) {
                is DataResult.Success -> {
                    // Pagination merges the new filter details into the cached ones; other modes start from a clean list
                    when (searchMode) {
                        SearchMode.PAGINATION -> {
                            FindDoctorUtils.updateFilterDetails(
                                findDoctorSingleton.filtersDetailsList,
                                response.data.filtersDetailsList
                            )
                        }
                        else -> {
                            findDoctorSingleton.clearDoctorSearchResults()
                        }
                    }
                    // Runs after the merge or the clear, so the new page is stored on top of the
                    // updated filter state.
                    findDoctorSingleton.setSearchResults(response.data)
                }
                else -> DataResult.Error(Throwable("Api call failed"))
            }.exhaustive
            // The value of the when above is not used; the response itself is what this map emits.
            response
        }.onErrorReturn { DataResult.Error(it) }
    }

    /**
     * Gives an empty list when nothing has been cached yet, so callers never have to check for
     * null.
     */
    override fun getDoctorSearchResult(): List<ConsolidatedDoctorDetails> {
        return findDoctorSingleton.consolidatedDoctorsList ?: emptyList()
    }

    override fun getTotalResultCount(): String? {
        return findDoctorSingleton.totalResultsCount
    }

    override fun getFooterText(query: String?): Single<DataResult<String>> = doctorSearchRemoteRepository.fetchFooterText(query)

    /**
     * Removes the provider from both the in-memory cache and the local details cache so the two
     * stay in step.
     */
    override fun removeProviderFromCache(providerID: String) {
        findDoctorSingleton.removeProviderFromCache(providerID)
        findDoctorLocalRepository.removeProviderFromCache(providerID)
    }

    override fun getDistanceLabel(): String? {
        return findDoctorSingleton.selectedDistanceLabel
    }

    /**
     * Skips the network when the store already holds content for this region. For example, with
     * "SCA" stored, a request for "SCA" succeeds at once, while a request for "KNW" fetches again.
     */
    override fun fetchFindDoctorAemContent(regionId: String): Single<DataResult<Unit>> {

        val cachedContent = FindDoctorContentStore.regionId
        if (!cachedContent.isKpBlank() && cachedContent == regionId) {
            return Single.just(DataResult.Success(Unit))
        }

        // The TypeToken carries the full generic type for Gson. The region code is turned into a
        // Region for the request.
        return aemContentRepository.fetchTypedAemContent<FindDoctorAemResponse>(
            AEMContentType.FIND_DOCTOR, object : TypeToken<FindDoctorAemResponse>() {}.type,
            Region.lookupByKpRegionCode(regionId)
        ).map { content ->
            when (content) {
                is DataResult.Success -> {
                    // Clears the old content before storing the new, so content from an earlier
                    // region does not stay behind.
                    findDoctorAEMContentManager.clear()
                    findDoctorAEMContentManager.setAEMContent(content.data, regionId)
                    DataResult.Success(Unit)
                }
                else -> {
                    kaiserDeviceLog.e("FindDoctor:DoctorSearchResultUseCaseImpl", "fetchFindDoctorAemContent unable to fetch finddoctor aem content")
                    DataResult.Error(Throwable("unable to fetch finddoctor aem content"))
                }
            }
        }
    }


    /**
     * Combines the no-results AEM text, the filter values to show, the current-location label and
     * the selected distance label into one screen model.
     */
    override fun getDoctorSearchNoResults(filters: String?): DoctorSearchNoResults {
        val noSearchResultsFoundAEMContent = getNoSearchResultsFoundAEMContent()
        val noSearchResultsFoundItems = getNoSearchResultsFoundItems(filters)
        val currentLocation = getDoctorSearchAEMContent()?.doctorSearchResultsContent?.currentLocation

        val rangeValue = getDistanceLabel()

        return DoctorSearchNoResults(
            noSearchResultsFoundAEMContent,
            noSearchResultsFoundItems,
            currentLocation, rangeValue
        )
    }

    fun getNoSearchResultsFoundAEMContent() = FindDoctorContentStore.aemContent?.noResultsFoundContents

    /**
     * Builds a map keyed by each AEM filter's value. The first key gets the doctors text, the
     * second key gets the region name, any key whose parameter matches a binning-state id gets
     * that id's token, and the last key gets the server filter. Later writes replace earlier ones,
     * so a matching token overwrites the defaults. The filter list needs at least two entries for
     * the first two lookups.
     */
    fun getNoSearchResultsFoundItems(filterFromServer: String?): Map<String, String> {

        val noResultsFoundContent = getNoSearchResultsFoundAEMContent()

        val binningStateTokenList = findDoctorSingleton.binningStateTokens

        val noSearchResultsFoundItems = mutableMapOf<String, String>()

        noResultsFoundContent?.let { content ->
            content.noResultsFoundFilters?.let { filters ->

                noSearchResultsFoundItems[filters.first().value] = content.doctorsText

                noSearchResultsFoundItems[filters[1].value] = findDoctorSingleton.selectedRegion.name

                for (noResultFilter in filters) {
                    binningStateTokenList?.let {
                        for (binningState in binningStateTokenList) {
                            // Keeps only the text after "==", so a token such as
                            // "specialty==Cardiology" shows as "Cardiology".
                            if (binningState.bsId == noResultFilter.parameter) {
                                noSearchResultsFoundItems[noResultFilter.value] =
                                    binningState.token.substringAfter("==")
                            }
                        }
                    }
                }
                // A server filter of "*" is ignored, so the last entry keeps the value it already
                // had.
                filterFromServer?.let {
                    if (filterFromServer != "*") {
                        noSearchResultsFoundItems[filters.last().value] = filterFromServer
                    }
                }
            }
        }

        return noSearchResultsFoundItems
    }

    override fun getDoctorSearchAEMContent(): FindDoctorAEMContent? = FindDoctorContentStore.aemContent

    /**
     * Gives null when no filter details are cached. Otherwise it also updates the cache's selected
     * filters as a side effect.
     */
    override fun getDoctorSearchFilterList(): List<String>? =
        findDoctorSingleton.filtersDetailsList?.let { list ->
            setActiveFiltersFromFilterDetailsList(list, findDoctorSingleton.currentFilters)
        }

    /**
     * Returns the labels of all active bins, and stores one token per filter group plus any
     * distance label taken from the facets map.
     */
    @VisibleForTesting
    fun setActiveFiltersFromFilterDetailsList(
        filtersMutableList: List<BinningFilter>,
        facetsFilters: Map<String, String>?
    ): List<String> {
        val initialSelectedFilters = mutableMapOf<String, String>()
        val selectedFilters = mutableListOf<String>()
        filtersMutableList.forEach { filterDetails ->
            val filterBins = filterDetails.filterBinsDetailsList
            // Distance is skipped here because its value comes from facetsFilters further down,
            // not from the bins.
            if (!"distance_label".equals(filterDetails.bsId, true) && filterBins != null) {
                val definedFilters: MutableList<FilterBin> = mutableListOf<FilterBin>()
                filterBins.forEach { filterBin ->
                    if ("active".equals(filterBin.active, true)) {
                        definedFilters.add(filterBin)
                    }
                }
                // When several bins in a group are active, every label is listed but the map keeps
                // only the token of the last one. For example, Female and Male both active gives
                // the labels [Female, Male] and the Male token.
                definedFilters.forEach { f ->
                    initialSelectedFilters[filterDetails.bsId] = f.token
                    selectedFilters.add(f.label)
                }
            }
        }
        // Copies the distance selection across so it is not lost when the map replaces the cached
        // filters.
        facetsFilters?.get("distance_label")?.let { distanceLabel ->
            initialSelectedFilters["distance_label"] = distanceLabel
        }
        // Replaces the cached selected filters with the recomputed map.
        setSearchCurrentFilterList(initialSelectedFilters)
        return selectedFilters.toList()
    }

    @VisibleForTesting
    fun setSearchCurrentFilterList(updatedFilters: Map<String, String>) {
        findDoctorSingleton.setSelectedFilters(updatedFilters)
    }

    /**
     * A missing selected region makes this check, and the two below, return false.
     */
    override fun isRegionKNW(): Boolean {
        return findDoctorSingleton.selectedRegion?.id == "KNW"
    }

    override fun isRegionSCAL(): Boolean {
        return findDoctorSingleton.selectedRegion?.id == "SCA"
    }

    override fun isRegionHAW(): Boolean {
        return findDoctorSingleton.selectedRegion?.id == "HAW"
    }

    /**
     * Resets search results, BFF details, filters and coordinates in the shared cache, and BFF
     * details in the local cache, so the next search starts empty.
     */
    override fun clearFindDoctorSingleTon() {
        findDoctorSingleton.clearDoctorSearchResults()
        findDoctorSingleton.clearDoctorBFFDetails()
        findDoctorSingleton.clearCurrentFilters()
        findDoctorSingleton.clearLatLongValues()
        findDoctorLocalRepository.clearDoctorBFFDetails()
    }

    override fun getFindDoctorPhotoUrl(): String? {
        return buildConfiguration.environmentConfiguration.findDoctorPhotoUrl
    }

    /**
     * Removes every filter entry whose value contains the given name as a substring. For example,
     * "Female" drops an entry with the value "gender==Female".
     */
    override fun modifyFiltersOnDeselecting(filterName: String) {

        val currentFilters = findDoctorSingleton.currentFilters

        val updatedFilters = currentFilters.filterValues {
            !it.contains(filterName)
        }

        setSearchCurrentFilterList(updatedFilters)
    }

    companion object
}
