/*
 * Shows a horizontal carousel of POI detail cards for one category that snaps each card to the
 * left edge, with a title, a back button and an empty-state text. setModel clears the shared list
 * and posts bindCategoryPois, which refills the list the adapter was built on, marks the first
 * card selected and announces it. When a scroll settles, checkSnapPositionChange moves the
 * selected flag to the last fully visible card and announces a focus event. Event calls go through
 * the weakly held advertiser and reach only SearchEventsListener instances. While detached, the
 * binding is parked and then restored on reattach.
 */
package com.brabevel.core.map.views.poi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.brabevel.PositionListener
import com.brabevel.MapFocusController
import com.brabevel.PoiDetailsCarouselBinding
import com.brabevel.core.R
import com.brabevel.core.analytics.model.PTRPoiEventOrigin
import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.helpers.AlignLeftPagerSnapHelper
import com.brabevel.core.map.models.PTRSearchAction
import com.brabevel.core.map.models.PoiDetailsModel
import com.brabevel.core.map.models.events_listeners.SearchEventsListener
import com.brabevel.core.map.views.poi.adapter.PoiDetailsCarouselAdapter
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.util.PTRAdvertiserImpl
import com.brabevel.core.util.internal.advertise
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PoiDetailsCarouselView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
):
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    internal var mapDataWorker: WeakReference<MapFocusController>? = null
    internal var locationWorker: WeakReference<PositionListener>? = null
    /**
     * When this is null or its referent has been cleared, every advertise call in this class is
     * skipped silently.
     */
    internal var advertiser: WeakReference<PTRAdvertiserImpl<PTRListener>>? = null

    /**
     * Told when the back button is pressed, through a post on this view.
     */
    internal var listener: CategoryPoisListener? = null

    private var _binding: PoiDetailsCarouselBinding? = null
    /**
     * Holds the inflated binding while the view is detached, so that onAttachedToWindow can put
     * back the same layout.
     */
    private var detachedBinding: PoiDetailsCarouselBinding? = null
    /**
     * Throws a NullPointerException whenever _binding is null, which is the case between detach
     * and the next attach.
     */
    val binding: PoiDetailsCarouselBinding
        get() = _binding!!

    interface CategoryPoisListener {
        fun onCategoryPoisClosed()
    }

    /**
     * Pairs the selected model with its index in listOfPoiDetailsModel. The index is what clears
     * the old selection flag when another card snaps into place.
     */
    private var selectedItem: Pair<PoiDetailsModel, Int>? = null
    var listOfPoiDetailsModel = mutableListOf<PoiDetailsModel>()

    /**
     * The adapter is built on this same list instance. This class changes the list only in place,
     * with clear and addAll, and then notifies the adapter.
     */
    private val adapter = PoiDetailsCarouselAdapter(listOfPoiDetailsModel)
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    init {
        // Passing this as the parent attaches the inflated layout directly to the carousel view.
        _binding = PoiDetailsCarouselBinding.inflate(LayoutInflater.from(context), this)
        val carouselBinding = binding

        carouselBinding.run {
            backButton.setOnClickListener {
                onCloseClicked(this)
            }
            noItemView.text = context.getString(R.string.no_item_found)
        }

        adapter.listener = object: PoiDetailsCarouselAdapter.PoiDetailsCarouselItemsListener {
            override fun onPoiCardClicked(poiDetailModel: PoiDetailsModel, position: Int) {
                Plog.v("Poi item clicked for: ${poiDetailModel.poi.name}")
                // A card tap only scrolls. The selection changes later, when the scroll goes idle
                // and checkSnapPositionChange runs.
                carouselBinding.recyclerView.smoothScrollToPosition(position)
            }

            override fun onPoiDetailsClicked(poiDetailModel: PoiDetailsModel) {
                Plog.v("Details clicked for poi: ${poiDetailModel.poi.name}")
                advertiser?.get()?.let { listener ->
                    listener.advertise {
                        if (it is SearchEventsListener) {
                            // Two events are sent in order: first one with the Categories origin,
                            // then the plain variant.
                            it.onSearchEventForPoiWithOrigin(PTRSearchAction.ShowPoiDetail, poiDetailModel, PTRPoiEventOrigin.Categories)
                            it.onSearchEventForPoi(PTRSearchAction.ShowPoiDetail, poiDetailModel)
                        }
                    }
                }
            }

            override fun onTakeMeThereClicked(poiDetailModel: PoiDetailsModel) {
                Plog.v("Take me there clicked for poi: ${poiDetailModel.poi.name}")
                advertiser?.get()?.let { listener ->
                    listener.advertise {
                        if (it is SearchEventsListener) {
                            it.onSearchEventForPoiWithOrigin(PTRSearchAction.NavigateToPoi, poiDetailModel, PTRPoiEventOrigin.Categories)
                            it.onSearchEventForPoi(PTRSearchAction.NavigateToPoi, poiDetailModel)
                        }
                    }
                }
            }
        }

        //Snap the carousel items to the left edge while scrolling
        val snapHelper: SnapHelper = AlignLeftPagerSnapHelper()
        snapHelper.attachToRecyclerView(carouselBinding.recyclerView)

        carouselBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Acting only on the idle state updates the selection once per settle, not on
                // every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkSnapPositionChange(recyclerView)
                }
            }
        })

        carouselBinding.run {
            recyclerView.adapter = adapter
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (_binding == null) {
            _binding = detachedBinding
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach, binding and checkAndAdvertiseLastSelectedItem throw until the view is
        // attached again, which restores the same inflated layout.
        detachedBinding = _binding
        _binding = null
    }

    private fun checkSnapPositionChange(recyclerView: RecyclerView) {
        // Returns -1 when no card is fully visible. The range check below then skips the update.
        val currentPosition =
            (recyclerView.layoutManager!! as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        // With 5 items, only positions 0 to 4 pass; -1 or 5 leave the selection unchanged.
        if (currentPosition >= 0 && currentPosition <= listOfPoiDetailsModel.size - 1) {
            val snappedPoiDetailModel: PoiDetailsModel = listOfPoiDetailsModel[currentPosition]
            // Compares the models by equality, so re-snapping onto the selected card sends no new
            // event.
            if (snappedPoiDetailModel != selectedItem?.first) {
                //Set current object to non selected
                if(selectedItem != null) {
                    // Uses the stored index, not a search, to clear the flag on the previously
                    // selected card.
                    listOfPoiDetailsModel[selectedItem!!.second].isSelected = false
                    adapter.notifyItemChanged(selectedItem!!.second)
                }

                //set selected state true for current snapped position
                listOfPoiDetailsModel[currentPosition]?.isSelected = true
                adapter.notifyItemChanged(currentPosition)

                //Save the new selected position
                selectedItem = Pair(snappedPoiDetailModel, currentPosition)

                Plog.v("Selected poi changed to: ${snappedPoiDetailModel.poi.name}")
                advertiser?.get()?.let { listener ->
                    listener.advertise {
                        if (it is SearchEventsListener) {
                            // Only the variant without an origin is sent here, unlike the
                            // first-item selection in bindCategoryPois.
                            it.onSearchEventForPoi(PTRSearchAction.FocusOnPoiTilted, snappedPoiDetailModel)
                        }
                    }
                }
            }
            else {
                Plog.v("Selected Poi is same")
            }
        }
    }

    /**
     * Re-announces the current selection with both event variants and does nothing when nothing is
     * selected. Reading binding makes this throw while detached.
     */
    fun checkAndAdvertiseLastSelectedItem() {
        binding.run {
            selectedItem?.let { selected ->
                advertiser?.get()?.advertise {
                    if (it is SearchEventsListener) {
                        it.onSearchEventForPoiWithOrigin(PTRSearchAction.FocusOnPoiTilted, selected.first, PTRPoiEventOrigin.Categories)
                        it.onSearchEventForPoi(PTRSearchAction.FocusOnPoiTilted, selected.first)
                    }
                }
            }
        }
    }

    /**
     * For example, setModel(listOf(a, b, c), "Cafes") leads to the title Cafes, a being flagged
     * selected, selectedItem becoming (a, 0) and the list holding 3 items. The binding is read
     * right away, so this must be called while attached.
     */
    fun setModel(listOfPoiDetails: List<PoiDetailsModel>, categoryName: String) {
        selectedItem = null
        listOfPoiDetailsModel.clear()
        val carouselBinding = binding
        // The list is refilled only when the posted runnable runs on the main thread, after the
        // current message.
        carouselBinding.rootLayout.post {
            bindCategoryPois(carouselBinding, categoryName, listOfPoiDetails)
        }
    }

    /**
     * Receives the binding from the click handler and passes it on to the posted notification.
     */
    private fun onCloseClicked(thisRun: PoiDetailsCarouselBinding) {
        // The listener runs on the main thread.
        post {
            notifyCategoryPoisClosed(thisRun, this)
        }
    }

    companion object {
        private fun notifyCategoryPoisClosed(thisRun: PoiDetailsCarouselBinding, carouselView: PoiDetailsCarouselView) {
            // Nested scrolling on the carousel is turned off before the listener hears that the
            // view was closed.
            thisRun.recyclerView.isNestedScrollingEnabled = false
            carouselView.listener?.onCategoryPoisClosed()
        }

        /**
         * As an extension on the view inside the companion, this can reach the private
         * selectedItem and adapter.
         */
        private fun PoiDetailsCarouselView.bindCategoryPois(thisRun: PoiDetailsCarouselBinding, categoryName: String, listOfPoiDetails: List<PoiDetailsModel>) {
            thisRun.run {
                titleView.text = categoryName

                if (listOfPoiDetails.isNotEmpty()) {
                    recyclerView.visibility = View.VISIBLE
                    noItemView.visibility = View.GONE
                    //Set the 1st poi as selected by default
                    listOfPoiDetails.first().isSelected = true
                    selectedItem = Pair(listOfPoiDetails.first(), 0)
                    advertiser?.get()?.let { listener ->
                        listener.advertise {
                            if (it is SearchEventsListener) {
                                it.onSearchEventForPoiWithOrigin(PTRSearchAction.FocusOnPoiTilted, listOfPoiDetails.first(), PTRPoiEventOrigin.Categories)
                                it.onSearchEventForPoi(PTRSearchAction.FocusOnPoiTilted, listOfPoiDetails.first())
                            }
                        }
                    }

                    // The items are added only after the focus event for the first item has been
                    // advertised.
                    listOfPoiDetailsModel.addAll(listOfPoiDetails)
                } else {
                    recyclerView.visibility = View.GONE
                    noItemView.visibility = View.VISIBLE
                }
                // The full-set notify and the scroll back to the start run in both branches, so an
                // empty model also resets the list.
                adapter.notifyDataSetChanged()
                recyclerView.smoothScrollToPosition(0)
            }
        }
    }
}
