/*
 * Runs a map bottom-sheet search panel that combines a search bar, a category grid, an expandable
 * result list and a POI carousel. A stack of PTRSearchLayoutState values records how the user got
 * to the current screen, and layoutState is always its last entry. onSearchEventLayoutStateChange
 * turns a state into layout params, bottom-sheet behavior and view visibility. Typed text is
 * debounced on a main-thread Handler before SearchViewModel searches, and its LiveData results are
 * filtered into ExpandableSearchListAdapter. Bottom-sheet callbacks move the search field margin
 * and set the map widget's bottom margin, and view-dependent work is queued in
 * fragmentReadyTaskHandler, which is flushed at the end of initBinding and cancelled in
 * onDestroyView.
 */
package com.brabevel.core.map.views.search

import com.brabevel.core.map.models.PTRSearchAction

import com.brabevel.core.map.models.events_listeners.SearchEventsListener

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brabevel.FacilityItemBinding
import com.brabevel.PositionListener
import com.brabevel.SearchViewBinding
import com.brabevel.core.R
import com.brabevel.core.management.ConfigurationManager
import com.brabevel.core.management.DataManager
import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.Pointr
import com.brabevel.core.management.SiteChecks
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.DataType
import com.brabevel.core.management.models.ErrorMessage
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.helpers.AnimUtils
import com.brabevel.core.map.helpers.PendingTasksHandler
import com.brabevel.core.map.helpers.ViewModelFactory
import com.brabevel.core.map.helpers.extensions.addTextWatcher
import com.brabevel.core.map.helpers.extensions.setViewVisible
import com.brabevel.core.map.models.BottomSheet
import com.brabevel.core.map.models.PTRSearchLayoutState
import com.brabevel.core.map.models.PoiDetailsModel
import com.brabevel.core.map.viewmodels.search.BuildingFilterViewModel
import com.brabevel.core.map.viewmodels.search.SearchItemViewModel
import com.brabevel.core.map.viewmodels.search.SearchViewModel
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.map.views.helper_views.PTRFragment
import com.brabevel.core.map.views.poi.PoiDetailsCarouselView
import com.brabevel.core.map.views.search.adapters.CategoriesListAdapter
import com.brabevel.core.map.views.search.adapters.ExpandableSearchListAdapter
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.poi.models.PoiCategory
import com.brabevel.core.util.BottomSheetView
import com.brabevel.core.util.PTRAdvertiserImpl
import com.brabevel.core.util.Utils
import com.brabevel.core.util.internal.advertise
import java.lang.ref.WeakReference

/**
 * Registers itself as a configuration and data-manager listener in onViewCreated and unregisters
 * in onDestroyView, so these callbacks are tied to the lifetime of the view rather than the
 * fragment.
 */
class SearchFragment : PTRFragment(), BottomSheetView, ConfigurationManager.Listener, DataManager.Listener {
    override lateinit var bottomSheet: BottomSheet
    private lateinit var searchViewModel: SearchViewModel
    /**
     * Events are sent through advertise and reach only listeners that are SearchEventsListener; if
     * the reference is unset or cleared, nothing is sent.
     */
    internal var advertiser: WeakReference<PTRAdvertiserImpl<PTRListener>>? = null
    /**
     * Set when the user taps or focuses the search field; onBottomSheetStateChanged reads it to
     * decide whether a collapse should reset the search view.
     */
    private var searchActive = false
    var ptrMapWidget: WeakReference<PTRMapWidgetFragment>? = null
    /**
     * Cleared at the end of every layout state change and in clearSearchLayoutStack.
     */
    internal var isTakeMeThereTapped = false
    /**
     * Guards the one-time peek-height adjustment to the carousel height in onAnimationUpdate.
     */
    var isPoiCarouselViewAnimatedOnce = false
    /**
     * Makes setViewHeight build the category grid only on its first call; later calls just
     * recompute the peek height.
     */
    var didSetLayoutParams = false
    /**
     * Computed by updateCategoriesEnabled: true only if the configuration enables search
     * categories and the POI manager returns at least one category.
     */
    private var showCategories = false
    /**
     * Set by hide and cleared by show and expand; while it is true, collapse keeps Categories on
     * the stack, and expand calls show instead of only refreshing the adapter.
     */
    private var wasHidden = false
    /**
     * Captured from the inflated layout in initBinding before any margin animation, so it stays
     * the resting margin that the slide and margin animations start from and return to.
     */
    private var defaultRightMargin = 0
    /**
     * Null between onDestroyView and the next onCreateView, which is why every access below goes
     * through safe calls on searchBinding.
     */
    private var _searchBinding: SearchViewBinding? = null
    internal val searchBinding: SearchViewBinding?
        get() = _searchBinding
    internal lateinit var searchAdapter: ExpandableSearchListAdapter
    /**
     * Reads the top of the stack; last() throws on an empty list, so every path that clears the
     * stack adds Base back.
     */
    val layoutState: PTRSearchLayoutState
        get() = layoutStateStack.last()
    /**
     * Switched off during user-driven transitions so the slide callbacks caused by that transition
     * do not move the search field margin; turned back on at the end of onBottomSheetStateChanged.
     */
    private var allowSlideUpdates = true
    internal val fragmentReadyTaskHandler = PendingTasksHandler()
    private var layoutStateStack = arrayListOf(PTRSearchLayoutState.Base)
    private var searchText = ""
    /**
     * The runnable is a single instance, so removeCallbacks cancels the pending search, and it
     * reads searchText when it runs, so only the latest input is searched.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val searchRunnable = Runnable {
        searchViewModel.searchForText(searchText)
    }

    // The map widget is only told to reserve space while the search bar or categories are shown
    private val shouldSetBottomMargin: Boolean
        get() = layoutState == PTRSearchLayoutState.Base ||
                layoutState == PTRSearchLayoutState.Search ||
                layoutState == PTRSearchLayoutState.Categories

    // MARK: - Initializer methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model and its flags, such as isInitialSearchLoaded,
        // outlive view recreation.
        searchViewModel = ViewModelProvider(this, ViewModelFactory()).get(SearchViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _searchBinding = SearchViewBinding.inflate(inflater, container)
        return _searchBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are registered and the categories flag is computed before the views are wired,
        // so showCategories is already current when layout code first reads it.
        Pointr.getPointr()?.configurationManager?.addListener(this)
        Pointr.getPointr()?.dataManager?.addListener(this)
        updateCategoriesEnabled()
        initBinding(view)
    }

    private fun initBinding(view: View) {
        val binding = searchBinding ?: return
        // An overlay tap and a field focus both move Search to the top of the stack, removing any
        // earlier copy so it appears only once, and then apply it.
        binding.searchViewEtOverlay.setOnClickListener {
            allowSlideUpdates = false
            searchActive = true
            layoutStateStack.remove(PTRSearchLayoutState.Search)
            layoutStateStack.add(PTRSearchLayoutState.Search)
            onSearchEventLayoutStateChange(layoutState)
        }
        binding.searchViewEt.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                allowSlideUpdates = false
                searchActive = true
                layoutStateStack.remove(PTRSearchLayoutState.Search)
                layoutStateStack.add(PTRSearchLayoutState.Search)
                onSearchEventLayoutStateChange(layoutState)
            }
        }
        setUpSearchEditText()
        // The right icon works as a clear button when there is text; clearing goes through the
        // text watcher, which queues a debounced search for the empty string. With no text, it
        // only marks search active if the sheet is not expanded.
        binding.searchViewRightImg.setOnClickListener {
            if (binding.searchViewEt.text.toString().isNotEmpty()) {
                binding.searchViewEt.setText("")
            } else {
                allowSlideUpdates = false
                if (!isExpanded()) {
                    searchActive = true
                }
            }
        }
        // Closing the carousel removes all POI highlights on the map, then updateCategoryLayout
        // pops CategoryPois off the stack and restores the grid.
        binding.poiDetailsCarousel.listener = object : PoiDetailsCarouselView.CategoryPoisListener {
            override fun onCategoryPoisClosed() {
                val fragmentWidget = ptrMapWidget?.get()
                fragmentWidget?.mapFragment?.unhighlightAllPois()
                resetPoiCarousel()
            }
        }
        binding.poiDetailsCarousel.advertiser = advertiser
        LinearLayoutManager(context)
        // Event codes: 0 opens details for the tapped POI (a group uses its first child), 1
        // expands the group at position and collapses every other group, 2 collapses that group
        // and hides the collapse button. For example, with 3 groups, event 1 at position 1
        // collapses groups 0 and 2 and expands 1; with a null position all groups are collapsed.
        searchAdapter = ExpandableSearchListAdapter(object : ExpandableSearchListAdapter.ItemEventListener {
            override fun onEvent(
                item: SearchItemViewModel,
                eventType: Int,
                position: Int?,
                view: View?
            ) {
                if (eventType == 0) {
                    when (item) {
                        is SearchItemViewModel.PoiGroupViewModel -> {
                            if (item.childPois.isEmpty()) {
                                Plog.w("No child pois for the Poi Group, we can't perform poi click")
                                return
                            }
                            val poi = item.childPois[0]
                            // A missing distance becomes 0 in the details model.
                            onPoiClickedFromSearchResults(PoiDetailsModel(poi, item.durationInMeters ?: 0, true))
                        }

                        is SearchItemViewModel.PoiViewModel -> {
                            val poi = item.poi
                            if (poi == null) {
                                Plog.w("Poi could not be retrieved from PoiViewModel.")
                                return
                            }
                            onPoiClickedFromSearchResults(
                                PoiDetailsModel(
                                    poi,
                                    item.durationInMeters ?: 0,
                                    true
                                )
                            )
                        }
                    }
                } else if (eventType == 1) {
                    for (i in 0 until searchAdapter.items.size) {
                        if (position == null || i != position) {
                            binding.searchRecyclerView.collapseGroup(i)
                        }
                    }
                    if (position != null) {
                        binding.searchRecyclerView.expandGroup(position)
                    }
                } else if (eventType == 2) {
                    if (position != null) {
                        binding.searchRecyclerView.collapseGroup(position)
                    }
                    binding.collapsePoiGroup.setViewVisible(false)
                }
            }
        })
        binding.searchRecyclerView.setAdapter(searchAdapter)
        setProperVisibilityForOverlayCollapseView()
        // Collapses every group, the same as the code-2 path but for all groups at once.
        binding.collapsePoiGroup.setOnClickListener {
            for (i in 0 until searchAdapter.items.size) {
                binding.searchRecyclerView.collapseGroup(i)
            }
            binding.collapsePoiGroup.setViewVisible(false)
        }
        // Only the first emission for this view model notifies the map widget that search is
        // ready, and only if the widget has a site; every emission replaces the list.
        searchViewModel.searchResultsLiveData.observe(viewLifecycleOwner) { results ->
            if (!searchViewModel.isInitialSearchLoaded) {
                searchViewModel.isInitialSearchLoaded = true
                val site = ptrMapWidget?.get()?.site
                if (site != null) {
                    ptrMapWidget?.get()?.searchEventsHandler?.onSearchEventSearchReady(site)
                }
            }
            updateSearchResults(results)
        }
        // A null or non-positive resource id clears the message instead of calling getString.
        searchViewModel.uiMessageLiveData.observe(viewLifecycleOwner) { resourceId ->
            binding.searchViewMessageTv.text =
                if (resourceId != null && resourceId > 0) getString(resourceId) else ""
        }
        searchViewModel.isLoading.observe(viewLifecycleOwner) {
            // A null loading value counts as not loading.
            setLoaderVisible(it == true)
        }
        binding.collapseSearchViewImg.setOnClickListener {
            allowSlideUpdates = false
            onSearchEventLayoutStateChange(PTRSearchLayoutState.Base)
        }
        // Read from the freshly inflated layout, before initBottomSheet or any animation can
        // change it.
        defaultRightMargin = (binding.searchViewEt.layoutParams as ViewGroup.MarginLayoutParams).rightMargin
        initBottomSheet(view, false, 0)
        // Runs queued operations last, once the binding, adapter and observers exist.
        fragmentReadyTaskHandler.runPendingOperations()
    }

    private fun setUpSearchEditText() {
        // Each text change goes to onSearchInput with its default 1000 ms delay.
        searchBinding?.searchViewEt?.addTextWatcher { onSearchInput(it.toString()) }
    }

    // Shows the collapse button while any search group is expanded
    private fun setProperVisibilityForOverlayCollapseView() {
        // On every scroll callback, checks each group and shows the collapse button if any group
        // is expanded.
        searchBinding?.searchRecyclerView?.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {}

            override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                val binding = searchBinding ?: return
                val anyGroupExpanded = (0 until searchAdapter.items.size).any {
                    binding.searchRecyclerView.isGroupExpanded(it)
                }
                binding.collapsePoiGroup.setViewVisible(anyGroupExpanded)
            }
        })
    }

    /**
     * Stores the search input and runs the search once no new input arrived for [duration] milliseconds.
     */
    fun onSearchInput(searchInput: String, duration: Long = 1000L) {
        // Example: typing "ca" and then "caf" 300 ms apart removes the first post, so a single
        // search for "caf" runs 1000 ms after the last keystroke.
        searchText = searchInput
        handler.removeCallbacks(searchRunnable)
        handler.postDelayed(searchRunnable, duration)
    }

    private fun onSearchEventLayoutStateChange(state: PTRSearchLayoutState) {
        // Makes the view visible for every state, even after hide set it to GONE.
        getView()?.visibility = View.VISIBLE
        when (state) {
            // Base discards all history by clearing the stack and adding only Base. The view wraps
            // its content, the category layout is restored if categories are enabled, the peek
            // height is recomputed, and the sheet is shown and then collapsed.
            PTRSearchLayoutState.Base -> {
                layoutStateStack.clear()
                getView()?.layoutParams = CoordinatorLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                )
                applyBottomSheetBehavior(getView()!!, false, 0, null)
                searchBinding?.searchViewBarLayout?.visibility = View.VISIBLE
                layoutStateStack.add(PTRSearchLayoutState.Base)
                if (showCategories) {
                    resetBottomSheetLayout()
                }
                setViewHeight()
                show()
                collapse()
            }

            // Search fills the parent so the list can use the whole screen. The stack is not
            // changed here, because callers push Search first. Nested scrolling moves from the
            // grid to the result list.
            PTRSearchLayoutState.Search -> {
                getView()?.layoutParams = CoordinatorLayout.LayoutParams(
                    MATCH_PARENT,
                    MATCH_PARENT
                )
                applyBottomSheetBehavior(getView()!!, false, 0, null)
                showSearchList()
                show()
                expand()
                searchBinding?.searchViewEt?.let { showKeyboard(it) }
                searchBinding?.categoriesGrid?.isNestedScrollingEnabled = false
                searchBinding?.searchRecyclerView?.isNestedScrollingEnabled = true
            }

            // Removes Search from the stack and returns the sheet to the grid layout. It calls
            // BottomSheetView's expand directly, which skips this class's override and so does not
            // show the search list or run a search.
            PTRSearchLayoutState.Categories -> {
                layoutStateStack.remove(PTRSearchLayoutState.Search)
                resetBottomSheetLayout()
                hideKeyboard()
                searchBinding?.searchViewEt?.clearFocus()
                searchBinding?.searchViewBarLayout?.visibility = View.VISIBLE
                searchBinding?.categoriesGrid?.isNestedScrollingEnabled = true
                searchBinding?.poiDetailsCarousel?.binding?.recyclerView?.isNestedScrollingEnabled = false
                searchBinding?.searchRecyclerView?.isNestedScrollingEnabled = false
                setViewHeight()
                super<BottomSheetView>.expand()
            }

            // A fixed 250 dp value and the carousel view are passed to the bottom-sheet behavior.
            // The search bar and grid are hidden, the sheet cannot be hidden, and the peek height
            // is corrected to the carousel's measured height 200 ms later.
            PTRSearchLayoutState.CategoryPois -> {
                getView()?.layoutParams = CoordinatorLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                )
                applyBottomSheetBehavior(getView()!!, false, Utils.dpToPx(250), searchBinding?.poiDetailsCarousel)
                searchBinding?.categoriesGrid?.visibility = View.GONE
                searchBinding?.searchListParent?.visibility = View.GONE
                searchBinding?.searchLayoutContainer?.visibility = View.GONE
                searchBinding?.searchViewBar?.visibility = View.GONE
                searchBinding?.searchViewBarLayout?.visibility = View.GONE
                searchBinding?.poiDetailsCarousel?.visibility = View.VISIBLE
                layoutStateStack.remove(PTRSearchLayoutState.Search)
                searchBinding?.poiDetailsCarousel?.checkAndAdvertiseLastSelectedItem()
                bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheet.behavior.isHideable = false
                searchBinding?.poiDetailsCarousel?.postDelayed({
                    // Waits so the carousel has been measured before using its height as the peek
                    // height; nothing happens if the binding is gone by then.
                    searchBinding?.poiDetailsCarousel?.measuredHeight?.let { bottomSheet.behavior.peekHeight = it }
                }, 200L)
            }

            else -> {}
        }
        // Reset after any state change, including the branch that does nothing.
        isTakeMeThereTapped = false
    }

    /**
     * A level without a building is ignored; otherwise its building scopes the POI lookup in
     * onCategoryClicked.
     */
    fun handleLevelChange(level: Level) {
        val categoryBuilding = level.building ?: return
        searchViewModel.categoryBuilding = categoryBuilding
    }

    /**
     * Deferred until the fragment is ready and posted to the container. wasHidden is set before
     * collapse so that collapse keeps Categories on the stack for the next show.
     */
    fun hide() {
        fragmentReadyTaskHandler.handle {
            searchBinding?.searchLayoutContainer?.post {
                getView()?.visibility = View.GONE
                wasHidden = true
                animatePeekHeight(0)
                ptrMapWidget?.get()?.setBottomMargin(0)
                collapse()
            }
        }
    }

    /**
     * After a peek animation, the map reserves the peek height only for Base, Search and
     * Categories, and 0 for any other state; nothing happens while the view is hidden.
     */
    override fun onAnimationEnd(peekHeight: Int) {
        fragmentReadyTaskHandler.handle {
            searchBinding?.searchLayoutContainer?.post {
                if (getView()?.visibility == View.VISIBLE) {
                    if (shouldSetBottomMargin) {
                        ptrMapWidget?.get()?.setBottomMargin(peekHeight)
                    } else {
                        ptrMapWidget?.get()?.setBottomMargin(0)
                    }
                }
            }
        }
    }

    override fun onAnimationUpdate(peakHeight: Int, targetPeekHeight: Int) {
        super<BottomSheetView>.onAnimationUpdate(peakHeight, targetPeekHeight)
        // Once the sheet reaches its target while showing category POIs, peek at the carousel height (only once).
        val hasPoiPanelElevated = peakHeight == targetPeekHeight
        val shouldRefreshPoiCarousel = layoutState == PTRSearchLayoutState.CategoryPois && hasPoiPanelElevated && !isPoiCarouselViewAnimatedOnce
        if (shouldRefreshPoiCarousel) {
            searchBinding?.poiDetailsCarousel?.post {
                isPoiCarouselViewAnimatedOnce = true
                animatePeekHeight(searchBinding?.poiDetailsCarousel?.measuredHeight!!)
            }
        }
    }

    /**
     * Dragging a visible Search sheet fully down returns to Base.
     */
    override fun onBottomSheetSlide(bottomSheetView: View, progressPercentage: Float) {
        if (progressPercentage == 0f && layoutState == PTRSearchLayoutState.Search) {
            if (getView()?.visibility == View.VISIBLE) {
                onSearchEventLayoutStateChange(PTRSearchLayoutState.Base)
            }
        }
        if (allowSlideUpdates && layoutState == PTRSearchLayoutState.Search) {
            fragmentReadyTaskHandler.handle {
                searchBinding?.let { binding ->
                    val layoutParams = binding.searchViewEt.layoutParams as ViewGroup.MarginLayoutParams
                    // Interpolates the right margin between the default and the collapse icon
                    // width. Example: default 16, icon 48, progress 0.5 gives 16 + (0.5 × 32) =
                    // 32.
                    layoutParams.rightMargin = defaultRightMargin + (progressPercentage * (binding.collapseSearchViewImg.width - defaultRightMargin)).toInt()
                    binding.searchViewEt.requestLayout()
                }
            }
        }
    }

    /**
     * Updates the search layout when the bottom sheet gets expanded or collapsed.
     * @param expanded whether the bottom sheet is expanded.
     */
    override fun onBottomSheetStateChanged(expanded: Boolean) {
        // Ignored while the carousel is showing. On expand with the grid visible and the carousel
        // hidden, Categories is pushed at most once and listeners are told; the current text is
        // searched again with the second argument true. On collapse, collapse() runs.
        fragmentReadyTaskHandler.handle {
            if (layoutState == PTRSearchLayoutState.CategoryPois) return@handle
            if (expanded) {
                if (searchBinding?.categoriesGrid?.visibility == View.VISIBLE &&
                    searchBinding?.poiDetailsCarousel?.let { it.visibility != View.VISIBLE } == true
                ) {
                    if (!layoutStateStack.contains(PTRSearchLayoutState.Categories)) {
                        layoutStateStack.add(PTRSearchLayoutState.Categories)
                    }
                    onSearchStateChanged()
                }
                searchViewModel.searchForText(searchText, true)
            } else {
                collapse()
            }
            searchBinding?.let { binding ->
                val resetTextField = expanded || binding.searchViewEt.text.toString().isNotEmpty()
                // The icon changes to clear only in Search, and only when the sheet is expanded or
                // the field has text.
                if (resetTextField && layoutState == PTRSearchLayoutState.Search) {
                    binding.searchViewRightImg.setImageResource(R.drawable.ic_clear_text)
                    binding.searchViewRightImg.contentDescription = getString(R.string.search_clear_text)
                }
                // A collapse resets the search field unless the user is actively in Search.
                if (!expanded && (!searchActive || layoutState != PTRSearchLayoutState.Search)) {
                    resetSearchView()
                }
                // The overlay only covers the field while collapsed, so a tap on the collapsed bar
                // goes through the overlay handler.
                binding.searchViewEtOverlay.setViewVisible(!expanded)
                // The margin widens to the collapse icon only when the result list is shown
                // without the grid.
                val shouldExpandMargin = expanded &&
                        searchBinding?.searchListParent?.visibility == View.VISIBLE &&
                        searchBinding?.categoriesGrid?.visibility != View.VISIBLE
                animateSearchMargin(shouldExpandMargin)
                allowSlideUpdates = true
            }
        }
    }

    /**
     * Notifies listeners, pushes CategoryPois and fills the carousel with each POI's distance from
     * the map data worker; a null POI list becomes an empty list. If the site or widget is
     * missing, an error is logged and the carousel keeps its old model, but the layout still
     * switches to CategoryPois.
     */
    fun onCategoryClicked(category: PoiCategory) {
        advertiser?.get()?.advertise { (it as? SearchEventsListener)?.onSearchEventPoiCategorySelected(category) }
        layoutStateStack.add(PTRSearchLayoutState.CategoryPois)
        val fragmentWidget = ptrMapWidget?.get()
        if (fragmentWidget != null) {
            val site = searchViewModel.searchSite
            if (site == null) {
                Plog.e("Site not assigned")
            } else {
                val poiManager = pointr?.poiManager
                val poisForCategory = poiManager?.getPois(site, searchViewModel.categoryBuilding, category)
                val poiDetailsModel = poisForCategory?.filterNotNull()?.map {
                    val durationInMeters = fragmentWidget.mapDataWorker!!.getDurationInMeters(it)
                    PoiDetailsModel(it, durationInMeters, true)
                } ?: emptyList()
                searchBinding?.poiDetailsCarousel?.setModel(poiDetailsModel, category.title)
            }
        } else {
            Plog.e("Map Widget should not be null")
        }
        onSearchEventLayoutStateChange(layoutState)
    }

    // MARK: - Configuration Listener

    override fun onConfigurationUpdate() {
        // Recomputes the flag and, on the next frame, either rebuilds the category grid or
        // switches to the list-only layout.
        updateCategoriesEnabled()
        postCategoryLayoutUpdate()
    }

    // MARK: - DataManager Listener
    override fun onDataManagerBeginProcessingDataForSite(site: Site, type: DataType, anyWereSaved: Boolean) {
        SiteChecks.checkSiteOne(site)
    }

    override fun onDataManagerCompleteAllForSite(site: Site, anyDidErrors: Boolean, anyDidChanges: Boolean, messages: List<ErrorMessage>) {
        SiteChecks.checkSiteTwo(site)
    }

    override fun onDataManagerEndProcessingDataForSite(site: Site, type: DataType, didError: Boolean, didSave: Boolean, messages: List<ErrorMessage>) {
        // Only saved POI data for the current search site recomputes the flag; the grid itself is
        // not rebuilt here, unlike onConfigurationUpdate.
        if (site != searchViewModel.searchSite) return

        when (type) {
            DataType.Poi -> {
                if (!didSave) return
                updateCategoriesEnabled()
            }
            else -> {}
        }
    }

    override fun onDataManagerReadyForSite(site: Site) {
        SiteChecks.checkSiteThree(site)
    }

    override fun onDataManagerStartDataManagementForSite(site: Site, shouldStartAfterChanges: Boolean) {
        SiteChecks.checkSiteFive(site)
    }

    /**
     * Stops listener callbacks and pending tasks before the view is torn down, then drops the
     * binding last.
     */
    override fun onDestroyView() {
        Pointr.getPointr()?.configurationManager?.removeListener(this)
        Pointr.getPointr()?.dataManager?.removeListener(this)
        fragmentReadyTaskHandler.cancelOperations()
        super.onDestroyView()
        _searchBinding = null
    }

    /**
     * A null model sends no event.
     */
    internal fun onPoiClickedFromSearchResults(poiViewModel: PoiDetailsModel?) {
        poiViewModel?.let { model ->
            advertiser?.get()?.advertise { (it as? SearchEventsListener)?.onSearchEventForPoi(PTRSearchAction.ShowPoiDetail, model) }
        }
    }

    internal fun redirectToLastActiveState() {
        onSearchEventLayoutStateChange(layoutState)
    }

    @UiThread
    fun clear() {
        // Clearing the text also queues a debounced search for the empty string through the text
        // watcher.
        searchBinding?.searchViewEt?.setText("")
    }

    fun clearSearchFutures() {
        searchViewModel.stopSearchJobs()
    }

    /**
     * Drops all history to Base and applies it.
     */
    internal fun clearSearchLayoutStack() {
        isTakeMeThereTapped = false
        layoutStateStack.clear()
        layoutStateStack.add(PTRSearchLayoutState.Base)
        onSearchEventLayoutStateChange(layoutState)
    }

    /**
     * A null building only clears the category building; a non-null one also switches the search
     * to that building's site.
     */
    internal fun setCategoryBuilding(building: Building?) {
        searchViewModel.categoryBuilding = building
        if (building != null) {
            val categoriesSite = building.site!!
            searchViewModel.setSite(categoriesSite)
        }
    }

    /**
     * The site must be set first, because the building filters and categories flag are read after
     * the view model has it.
     */
    internal fun setSite(currentSite: Site) {
        searchViewModel.setSite(currentSite)
        populateBuildingFilters()
        updateCategoriesEnabled()
    }

    private fun onSearchStateChanged() {
        advertiser?.get()?.advertise { (it as? SearchEventsListener)?.onSearchEventLayoutStateChange(layoutState) }
    }

    /**
     * Notifies listeners, then swaps the grid for the result list and filter bar.
     */
    private fun showSearchList() {
        onSearchStateChanged()
        searchBinding?.categoriesGrid?.visibility = View.GONE
        searchBinding?.searchListParent?.visibility = View.VISIBLE
        searchBinding?.searchViewBar?.visibility = View.VISIBLE
    }

    /**
     * Puts the field back at rest: keyboard hidden, search icon, default margin, and slide-driven
     * margin updates switched off.
     */
    private fun resetSearchView() {
        hideKeyboard()
        searchBinding?.searchViewEt?.clearFocus()
        searchBinding?.searchViewRightImg?.setImageResource(R.drawable.ic_search)
        animateSearchMargin(false)
        allowSlideUpdates = false
        searchBinding?.searchViewRightImg?.contentDescription = getString(R.string.search_icon)
    }

    /**
     * With categories enabled and Search on top, the grid layout is restored. Categories is popped
     * unless the panel was hidden, so a hide keeps it for the next show.
     */
    override fun collapse() {
        super<BottomSheetView>.collapse()
        resetSearchView()
        if (showCategories && layoutState == PTRSearchLayoutState.Search) {
            resetBottomSheetLayout()
        }
        if (!wasHidden) {
            layoutStateStack.remove(PTRSearchLayoutState.Categories)
        }
    }

    /**
     * Always shows the list and searches again. If the panel was hidden it is fully shown;
     * otherwise only the adapter is redrawn.
     */
    override fun expand() {
        showSearchList()
        super<BottomSheetView>.expand()
        searchViewModel.searchForText(searchText, true)
        if (wasHidden) {
            wasHidden = false
            show()
        } else {
            refreshSearchAdapter()
        }
        if (layoutState == PTRSearchLayoutState.Search) {
            searchBinding?.searchViewRightImg?.setImageResource(R.drawable.ic_clear_text)
            searchBinding?.searchViewRightImg?.contentDescription = getString(R.string.search_clear_text)
        }

        animateSearchMargin(
            searchBinding?.searchListParent?.visibility == View.VISIBLE &&
                    searchBinding?.categoriesGrid?.visibility != View.VISIBLE
        )
        // Can only turn the loader on; hiding it is left to the isLoading observer.
        searchViewModel.isLoading.value?.let { isLoading ->
            if (isLoading) {
                setLoaderVisible(isLoading)
            }
        }
    }

    /**
     * Single selection: only the clicked model is marked selected, then the chips are restyled and
     * the view model filters by its id.
     */
    private fun onBuildingFilterClicked(models: List<BuildingFilterViewModel>, model: BuildingFilterViewModel) {
        hideKeyboard()
        for (buildingModel in models) {
            buildingModel.isSelected = buildingModel == model
        }
        updateBuildingFilterSelection()
        searchViewModel.setBuildingIdFilter(model.id)
    }

    /**
     * Chips are rebuilt from scratch each time. With no buildings the filter bar is hidden;
     * otherwise an "All" chip is added in front, and each chip is 54 dp tall with 8 dp spacing.
     * Example: two buildings give three chips, and the last one has a right margin of 0.
     */
    private fun populateBuildingFilters() {
        val binding = searchBinding ?: return
        binding.searchFiltersLayout.removeAllViews()
        val buildingFilterModels = searchViewModel.buildingFilterModels.toMutableList()
        if (buildingFilterModels.isEmpty()) {
            binding.searchViewBar.setViewVisible(false)
            return
        }

        buildingFilterModels.add(0, BuildingFilterViewModel(null, getString(R.string.all), true, true))
        for (model in buildingFilterModels) {
            val view = FacilityItemBinding.inflate(LayoutInflater.from(context))
            val layoutParams = LinearLayout.LayoutParams(
                WRAP_CONTENT,
                Utils.dpToPx(54)
            )
            layoutParams.rightMargin = Utils.dpToPx(8)

            binding.searchFiltersLayout.addView(view.root, layoutParams)
            view.root.tag = model

            view.root.setOnClickListener {
                onBuildingFilterClicked(buildingFilterModels, model)
            }
        }
        val child = binding.searchFiltersLayout.getChildAt(binding.searchFiltersLayout.childCount - 1)
        val lastChildParams = child.layoutParams as ViewGroup.MarginLayoutParams
        lastChildParams.rightMargin = 0
        updateBuildingFilterSelection()
    }

    /**
     * Restyles each chip from the model in its tag; children without a tag are skipped.
     */
    private fun updateBuildingFilterSelection() {
        val binding = searchBinding
        if (binding == null) {
            Plog.e("ViewBinding is null")
            return
        }
        for (i in 0 until binding.searchFiltersLayout.childCount) {
            val child = binding.searchFiltersLayout.getChildAt(i)
            if (child == null || child.tag == null) continue
            val model = child.tag as BuildingFilterViewModel
            val textView = child.findViewById<TextView>(R.id.textViewFacilityName)
            textView.text = model.name
            if (model.isSelected) {
                child.setBackgroundResource(R.drawable.bg_blue_framed)
                textView.setTextColor(getColor(R.color.royal_blue))
            } else {
                child.setBackgroundResource(R.drawable.bg_white_framed)
                textView.setTextColor(getColor(R.color.dusty_gray))
            }
        }
    }

    private fun updateCategoriesEnabled() {
        val configuration = Pointr.getPointr()?.configurationManager?.globalConfiguration
        var isSearchCategoriesEnabled = configuration?.userInterfaceConfiguration?.isSearchCategoriesEnabled == true
        if (isSearchCategoriesEnabled) {
            val categories = Pointr.getPointr()?.poiManager?.categories
            isSearchCategoriesEnabled = categories != null && !categories.isEmpty()
        }

        showCategories = isSearchCategoriesEnabled
    }

    /**
     * Gives the adapter and the view model the same listener. searchAdapter is lateinit, so this
     * must run after initBinding.
     */
    internal fun setLocationWorker(locationWorker: PositionListener) {
        searchAdapter.locationWorker = WeakReference(locationWorker)
        searchViewModel.locationWorker = WeakReference(locationWorker)
    }

    /**
     * The peek height is recomputed 100 ms later so the grid has laid out its first item.
     */
    internal fun setViewHeight() {
        if (!didSetLayoutParams) {
            postCategoryLayoutUpdate()
            didSetLayoutParams = true
        }
        searchBinding?.categoriesGrid?.postDelayed({
            updatePeekHeight()
        }, 100L)
    }

    /**
     * Peek = 4 dp + the search container's measured height + 1.5 category rows. Example: density
     * 2, container 120 px, item 100 px gives 8 + 120 + 150 = 278 px.
     */
    private fun updatePeekHeight() {
        val density = searchBinding?.root?.resources?.displayMetrics?.density ?: 1.0f
        var categoriesHeight = 0
        if (showCategories) {
            val itemView = searchBinding?.categoriesGrid?.findViewHolderForAdapterPosition(0)?.itemView
            if (itemView != null) {
                categoriesHeight = (itemView.height * 1.5).toInt()
            }
        }
        var peekHeight = 0
        searchBinding?.searchLayoutContainer?.let {
            peekHeight = (4 * density + (it.measuredHeight + categoriesHeight)).toInt()
        }
        animatePeekHeight(peekHeight)
        searchAdapter.notifyDataSetChanged()
    }

    private fun refreshSearchAdapter() {
        searchAdapter.notifyDataSetChanged()
    }

    private fun setLoaderVisible(isVisible: Boolean) {
        val binding = searchBinding ?: return
        // The loader only shows while the sheet is expanded or expanding, and the right icon is
        // hidden whenever the loader is visible.
        binding.searchViewLoader.setViewVisible(isVisible && (isExpanded() || isExpanding()))
        binding.searchViewRightImg.setViewVisible(binding.searchViewLoader.visibility != View.VISIBLE)
    }

    private fun updateSearchResults(results: List<SearchItemViewModel>?) {
        searchAdapter.items.clear()
        if (results != null) {
            // Results with blank names are dropped; null results leave the list empty.
            searchAdapter.items.addAll(results.filter { it.name.isNotBlank() })
        }
        // The items are replaced and the list is redrawn at once.
        refreshSearchAdapter()
    }

    /**
     * True targets the collapse icon width and false targets the default margin; no animator is
     * started when the margin is already there.
     */
    private fun animateSearchMargin(isLinked: Boolean) {
        val binding = searchBinding ?: return
        val width = binding.collapseSearchViewImg.width
        val layoutParams = binding.searchViewEt.layoutParams as ViewGroup.MarginLayoutParams
        val currentMargin = layoutParams.rightMargin
        var endMargin = defaultRightMargin
        if (isLinked) {
            endMargin = width
        }
        if (currentMargin == endMargin) return
        AnimUtils.startIntAnimator(currentMargin, endMargin) { animator ->
            layoutParams.rightMargin = animator.animatedValue as Int
            binding.searchViewEt.requestLayout()
        }
    }

    /**
     * Posted so the grid exists. With categories, a 4-column vertical grid is built whose taps
     * open the carousel; without them, the list is shown and the sheet fills the parent.
     */
    private fun postCategoryLayoutUpdate() {
        searchBinding?.categoriesGrid?.post {
            if (showCategories) {
                val categories = pointr?.poiManager?.categories
                if (categories != null) {
                    val categoriesListAdapter = CategoriesListAdapter(categories) { category ->
                        onCategoryClicked(category)
                    }
                    searchBinding?.categoriesGrid?.adapter = categoriesListAdapter
                    searchBinding?.categoriesGrid?.layoutManager =
                        GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
                }
            } else {
                searchBinding?.categoriesGrid?.visibility = View.GONE
                searchBinding?.searchListParent?.visibility = View.VISIBLE
                searchBinding?.searchViewBar?.visibility = View.VISIBLE
                val layoutParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                getView()?.let {
                    it.layoutParams = layoutParams
                    applyBottomSheetBehavior(it, false, 0, null)
                }
            }
        }
    }

    /**
     * Posted so the layout change runs after the carousel's close handling.
     */
    private fun resetPoiCarousel() {
        searchBinding?.root?.post {
            updateCategoryLayout()
        }
    }

    private fun updateCategoryLayout() {
        searchBinding?.poiDetailsCarousel?.visibility = View.GONE
        searchBinding?.poiDetailsCarousel?.binding?.recyclerView?.scrollToPosition(0)
        searchBinding?.poiDetailsCarousel?.binding?.recyclerView?.requestLayout()
        searchBinding?.searchViewBarLayout?.visibility = View.VISIBLE
        searchBinding?.searchBarSeparator?.visibility = View.VISIBLE
        searchBinding?.categoriesGrid?.visibility = View.VISIBLE
        searchBinding?.searchLayoutContainer?.visibility = View.VISIBLE
        // Pops the top state unless only Base is left, then applies the state below it.
        if (layoutState != PTRSearchLayoutState.Base) {
            layoutStateStack.removeLast()
        }
        onSearchEventLayoutStateChange(layoutState)
    }

    /**
     * Category layout: grid shown, list, filters and carousel hidden, and the sheet wraps its
     * content.
     */
    private fun resetBottomSheetLayout() {
        resetSearchView()
        searchBinding?.poiDetailsCarousel?.visibility = View.GONE
        searchBinding?.searchListParent?.visibility = View.GONE
        searchBinding?.searchViewBar?.visibility = View.GONE
        searchBinding?.categoriesGrid?.visibility = View.VISIBLE
        searchBinding?.searchLayoutContainer?.visibility = View.VISIBLE
        searchBinding?.categoriesGrid?.isNestedScrollingEnabled = true
        getView()?.layoutParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        applyBottomSheetBehavior(getView()!!, false, 0, null)
    }

    /**
     * In CategoryPois the peek is the carousel height; otherwise it uses the updatePeekHeight
     * formula, with the 4 dp rounded on its own.
     */
    fun show() {
        val binding = searchBinding ?: run {
            Plog.e("ViewBinding is null")
            return
        }
        fragmentReadyTaskHandler.handle {
            binding.searchRoot.post {
                wasHidden = false
                getView()?.visibility = View.VISIBLE
                val density = binding.root.resources.displayMetrics.density
                if (layoutState == PTRSearchLayoutState.CategoryPois) {
                    animatePeekHeight(binding.poiDetailsCarousel.measuredHeight)
                } else {
                    var categoriesHeight = 0
                    if (showCategories) {
                        val itemView = binding.categoriesGrid.findViewHolderForAdapterPosition(0)?.itemView
                        if (itemView != null) {
                            categoriesHeight = (itemView.height * 1.5).toInt()
                        }
                    }
                    animatePeekHeight(binding.searchLayoutContainer.measuredHeight + categoriesHeight + (4 * density).toInt())
                }
                searchAdapter.notifyDataSetChanged()
            }
        }
    }
}
