/*
 * Runs POI searches for the current site off the main thread and publishes the results to the UI.
 * Each searchForText call cancels the previous job and submits a SearchCallable that snapshots the
 * site, building filter and text. Its listener discards results whose query no longer matches the
 * latest searchText; otherwise it posts them on the UI thread to searchResultsLiveData and
 * uiMessageLiveData. setSite and setBuildingIdFilter change the inputs and force a rerun with the
 * same text. onCleared shuts the search executor down, so later searches are dropped.
 */
package com.brabevel.core.map.viewmodels.search

import androidx.lifecycle.MutableLiveData
import com.brabevel.PositionListener
import com.brabevel.core.R
import com.brabevel.core.management.PoiManager
import com.brabevel.core.management.Pointr
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.viewmodels.BaseViewModel
import com.brabevel.core.map.viewmodels.search.helper.SearchCallable
import com.brabevel.core.pathfinding.PathManager
import com.brabevel.core.site.SiteManager
import com.brabevel.core.util.internal.orElse
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.Future

class SearchViewModel : BaseViewModel() {
    private var buildingFilter: Building? = null
    private var searchJob: Future<*>? = null
    private var searchText: String = ""
    /**
     * Single thread, so searches run one after another; shutdownNow in onCleared interrupts a
     * running search.
     */
    private val executor2 = Executors.newSingleThreadExecutor()

    internal var categoryBuilding: Building? = null
    internal var searchSite: Site? = null
    var isInitialSearchLoaded = false
    var locationWorker: WeakReference<PositionListener>? = null

    val poiManager: PoiManager? = Pointr.getPointr()?.poiManager
    val siteManager: SiteManager? = Pointr.getPointr()?.siteManager
    val pathManager: PathManager? = Pointr.getPointr()?.pathManager

    val searchResultsLiveData = MutableLiveData<ArrayList<SearchItemViewModel>>()
    /**
     * Holds a string resource id to show, or 0 for no message.
     */
    val uiMessageLiveData = MutableLiveData<Int>()

    val buildingFilterModels
        get() = searchSite?.buildings?.map {
            BuildingFilterViewModel(it.internalIdentifier, it.displayableTitle, true, false)
        } ?: emptyList()

    public final override fun onCleared() {
        super.onCleared()
        executor.cancelJobs()
        executor2.shutdownNow()
    }

    fun searchForText(searchQuery: String, force: Boolean = false) {
        val strippedSearchText = searchQuery.trim()
        // The comparison uses the trimmed text, so " cafe " after "cafe" is skipped unless force
        // is set; filter and site changes pass force because they reuse the same text.
        if (!force && this.searchText == strippedSearchText) {
            return
        }

        this.searchText = strippedSearchText

        searchJob?.cancel(true)
        setLoading(true)

        val site = searchSite ?: return
        // After onCleared the executor is shut down, so a late debounced search is dropped.
        if (executor2.isShutdown) return

        val searchCallable = SearchCallable(
            site,
            buildingFilter,
            searchText,
            poiManager,
            pathManager,
            locationWorker,
        )

        // The listener captures the query at submit time, while searchText inside it reads the
        // view model's field when the search completes.
        searchCallable.setListener(object : SearchCallable.Listener(searchText) {
            override fun onSearchComplete(searchItemViewModels: ArrayList<SearchItemViewModel>) {
                // Drop results of a search that has since been replaced by a newer query
                if (this.searchString != searchText) {
                    return
                }

                executor.runOnUiThread {
                    // Setting loading first clears the message, so a stale "no POI found" never
                    // shows beside new results.
                    setLoading(true)
                    searchResultsLiveData.value = searchItemViewModels
                    uiMessageLiveData.value = if (searchItemViewModels.isEmpty()) R.string.search_info_no_poi_found else 0
                    setLoading(false)
                }
            }
        })

        searchJob = executor2.submit(searchCallable)
    }

    fun setBuildingIdFilter(id: Int?) {
        if (buildingFilter?.internalIdentifier != id) {
            // A null id, or an id the site manager has no building for, clears the filter and the
            // search covers the whole site.
            buildingFilter = id?.let { siteManager?.getBuilding(it) }.orElse { null }

            searchForText(searchText, true)
        }
    }

    override fun setLoading(loading: Boolean) {
        super.setLoading(loading)
        if (loading) {
            uiMessageLiveData.value = 0
        }
    }

    fun setSite(currentSite: Site) {
        this.searchSite = currentSite
        // A building filter from the previous site would not apply to the new one, so it is reset
        // before the forced search.
        this.buildingFilter = null
        this.isInitialSearchLoaded = false

        searchForText(searchText, true)
    }

    fun stopSearchJobs() {
        setLoading(false)
        searchJob?.cancel(true)
        executor.cancelJobs()
    }
}
