/*
 * Adapter that feeds search results to an expandable list: each entry in items becomes a group
 * row, and a PoiGroupViewModel's childPois (from index 1) become its child rows. Group rows are
 * built one of two ways, as a POI group with an expand indicator or as a single POI summary, and
 * every row is inflated anew on each call. Taps and expand or collapse requests go out through
 * ItemEventListener with EventType codes. onGroupExpanded and onGroupCollapsed keep each item's
 * isExpanded flag and the expandedChildIds list in step with the list's expansion.
 */
package com.brabevel.core.map.views.search.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.brabevel.SearchPoiItemBinding
import com.brabevel.SearchPoiChildItemBinding
import com.brabevel.SearchPoiGroupItemBinding
import com.brabevel.PositionListener
import com.brabevel.core.R
import com.brabevel.core.map.helpers.extensions.setTextRes
import com.brabevel.core.map.helpers.extensions.setViewVisible
import com.brabevel.core.map.viewmodels.search.SearchItemViewModel
import com.brabevel.core.map.viewmodels.search.mappers.PoiMapper
import com.brabevel.core.util.Utils
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * convertView is ignored in both view methods, so scrolling inflates a fresh row every time and no
 * recycled view carries old state.
 */
class ExpandableSearchListAdapter(private val itemEventListener: ItemEventListener): BaseExpandableListAdapter() {

    /**
     * Held weakly and read only in getGroupView; when it is unset, cleared, or its current
     * location is null or invalid, group rows hide the distance text.
     */
    internal var locationWorker: WeakReference<PositionListener>? = null

    /**
     * Group positions index straight into this list, and every lookup first returns a placeholder
     * when groupPosition is at or past its size.
     */
    internal val items: MutableList<SearchItemViewModel> = Collections.synchronizedList(mutableListOf())

    interface ItemEventListener {
        // groupPosition defaults to -1, which the click dispatchers rely on; type is one of the
        // EventType constants.
        fun onEvent(item: SearchItemViewModel, type: Int, groupPosition: Int? = -1, view: View? = null)
    }

    /**
     * These fields hold only the most recently inflated binding of each kind and are overwritten
     * on every bind.
     */
    private var nearestBinding: SearchPoiItemBinding? = null
    private var groupBinding: SearchPoiGroupItemBinding? = null
    private var childBinding: SearchPoiChildItemBinding? = null

    /**
     * All three click dispatchers send POI_CLICK with the default group position of -1.
     */
    private fun dispatchPoiItemClick(item: SearchItemViewModel.PoiViewModel) {
        itemEventListener.onEvent(item, EventType.POI_CLICK)
    }

    private fun dispatchItemClick(item: SearchItemViewModel) {
        itemEventListener.onEvent(item, EventType.POI_CLICK)
    }

    private fun dispatchGroupItemClick(item: SearchItemViewModel) {
        itemEventListener.onEvent(item, EventType.POI_CLICK)
    }

    /**
     * Sent from the last child row's indicator, carrying COLLAPSE_GROUP and the group's position.
     */
    private fun dispatchExpandClick(item: SearchItemViewModel, groupPosition: Int) {
        itemEventListener.onEvent(item, EventType.COLLAPSE_GROUP, groupPosition)
    }
    
    /**
     * Returns an empty string as a placeholder when the position is out of range or the group has
     * no children.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        if (groupPosition >= items.size) {
            return ""
        }

        val item = items[groupPosition]
        if (item !is SearchItemViewModel.PoiGroupViewModel) {
            return ""
        }

        if (childPosition + 1 >= item.childPois.size) {
            return ""
        }

        return item.childPois[childPosition + 1]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        if (groupPosition >= items.size) {
            return -1
        }

        val item = items[groupPosition]
        if (item !is SearchItemViewModel.PoiGroupViewModel) {
            return -1
        }

        if (childPosition + 1 >= item.childPois.size) {
            return -1
        }

        // The child id is the hash of the POI's string id, so distinct POIs whose hashes collide
        // share an id.
        return item.childPois[childPosition + 1].id.hashCode().toLong()
    }

    override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup?
    ): View {
        // Inflated without a parent.
        childBinding = SearchPoiChildItemBinding.inflate(LayoutInflater.from(parent?.context))
        val binding = childBinding!!
        // Child rows are shifted by one: getChildrenCount reports childPois.size - 1, so
        // childPosition 0 shows childPois[1]. With 4 child POIs there are 3 child rows, showing
        // indices 1 to 3. getChild and getChildId apply the same shift.
        val adjustedPosition = childPosition + 1

        if (groupPosition >= items.size) {
            return binding.root
        }

        val item = items[groupPosition]
        if (item !is SearchItemViewModel.PoiGroupViewModel) {
            return binding.root
        }

        if (adjustedPosition >= item.childPois.size) {
            return binding.root
        }

        val poi = item.childPois[adjustedPosition]

        // The child view model is built from the raw POI together with the group's own
        // searchResults, locationWorker and pathManager.
        val poiViewModel = PoiMapper.mapToItem(
                poi,
                item.searchResults,
                item.locationWorker,
                item.pathManager)

        val childPoiBinding = binding.poiSummaryChild
        childPoiBinding.poiNameTextView.text = poiViewModel.name
        childPoiBinding.poiDescriptionTextView.text = poiViewModel.locationText ?: ""
        // The distance block is hidden only when there is no duration and the row is not under the
        // first group; under group 0 it always stays visible.
        childPoiBinding.layoutPoiDistance.visibility = if (poiViewModel.durationInMeters == null && groupPosition != 0) {
            View.GONE
        } else {
            View.VISIBLE
        }

        val duration = poiViewModel.durationInMeters
        // A duration of 0 is treated like a missing one and hides the text.
        if (duration != null && duration != 0) {
            childPoiBinding.distanceToPoiTextView.setViewVisible(true)
            childPoiBinding.distanceToPoiTextView.text = formatDistanceText(poiViewModel, childPoiBinding.distanceToPoiTextView.context)
        } else {
            childPoiBinding.distanceToPoiTextView.setViewVisible(false)
        }

        // If this is the last child in the list show the ExpandIndicator ( the down arrow )
        if (item.childPois.size - 1 == adjustedPosition) {
            childPoiBinding.poiChildExpandIndicator.setViewVisible(true)

            // Records the id of the last child bound, so after a group expands it holds that
            // group's final POI id.
            expandedChildId = poiViewModel.id

            childPoiBinding.poiChildExpandIndicator.setOnClickListener {
                dispatchExpandClick(item, groupPosition)
            }
        } else {
            childPoiBinding.poiChildExpandIndicator.setViewVisible(false)
        }

        childPoiBinding.root.setOnClickListener {
            dispatchPoiItemClick(poiViewModel)
        }

        return binding.root
    }

    /**
     * Excludes childPois[0]; a group with one POI reports zero children, and one with three
     * reports two.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        if (groupPosition >= items.size) {
            return 0
        }

        val item = items[groupPosition]
        if (item !is SearchItemViewModel.PoiGroupViewModel) {
            return 0
        }

        return item.childPois.size - 1
    }

    /**
     * Returns an empty string when out of range, matching getChild's placeholder.
     */
    override fun getGroup(groupPosition: Int): Any {
        if (groupPosition >= items.size) {
            return ""
        }

        return items[groupPosition]
    }

    override fun getGroupCount(): Int {
        return items.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        if (groupPosition >= items.size) {
            return -1
        }

        return items[groupPosition].id.hashCode().toLong()
    }

    override fun getGroupView(
            groupPosition: Int,
            isExpanded: Boolean,
            convertView: View?,
            parent: ViewGroup?
    ): View? {
        // Out of range, this returns the last single-POI row built earlier, or null if none was
        // built yet.
        if (groupPosition >= items.size) {
            return nearestBinding?.root
        }

        val item = items[groupPosition]

        // Group View for a POI group in search results
        if (item.isGroup()) {
            groupBinding = SearchPoiGroupItemBinding.inflate(LayoutInflater.from(parent?.context), parent)
            val binding = groupBinding!!

            val poiGroup = items[groupPosition]
            if (poiGroup !is SearchItemViewModel.PoiGroupViewModel) {
                return binding.root
            }

            // The label count is childCount - 1, so a group whose childCount is 5 reads with the
            // number 4.
            binding.poiGroupLocationsTextView.setTextRes(
                    R.string.more_poi,
                    poiGroup.childCount - 1)

            binding.searchPoiLayout.root.setOnClickListener {
                dispatchItemClick(item)
            }

            binding.searchPoiLayout.poiNameTextView.text = item.name
            binding.searchPoiLayout.poiDescriptionTextView.text = item.locationText ?: ""

            val itemDuration = item.durationInMeters
            // Group 0 always keeps the distance block visible, even without a duration.
            val showDistance = (itemDuration != null && itemDuration != 0) || groupPosition == 0
            binding.searchPoiLayout.layoutPoiDistance.visibility = if (showDistance) {
                View.VISIBLE
            } else {
                View.GONE
            }

            val currentLocation = locationWorker?.get()?.currentLocation
            // The distance and the "nearest" label appear only with a non-zero duration and a
            // valid current location.
            if (itemDuration != null && itemDuration != 0 && currentLocation != null && currentLocation.isValid()) {
                binding.searchPoiLayout.distanceToPoiTextView.setViewVisible(true)
                binding.searchPoiLayout.nearestTextView.setViewVisible(true)
                binding.searchPoiLayout.distanceToPoiTextView.text = formatDistanceText(item, 
                    binding.searchPoiLayout.distanceToPoiTextView.context)
            } else {
                binding.searchPoiLayout.distanceToPoiTextView.setViewVisible(false)
                binding.searchPoiLayout.nearestTextView.setViewVisible(false)
            }

            // Hide the expand indicator while the group is expanded, else show the down arrow
            if (isExpanded) {
                binding.poiGroupExpandIndicator.setViewVisible(false)
            } else {
                binding.poiGroupExpandIndicator.setViewVisible(true)
                binding.poiGroupExpandIndicatorImageView.setImageResource(R.drawable.ic_arrow_down)
                binding.poiGroupLocationsTextView.visibility = View.VISIBLE
                binding.textViewExpandStatus.setText(R.string.show)
                // Binding a collapsed group row also notifies the listener with COLLAPSE_GROUP, so
                // every redraw of a collapsed group sends the event again.
                itemEventListener.onEvent(poiGroup, EventType.COLLAPSE_GROUP, groupPosition)
            }

            binding.poiGroupExpandIndicator.setOnClickListener {
                toggleGroupExpansion(binding, poiGroup, groupPosition)
            }

            return binding.root
        }

        // Group View for a single POI in search results
        nearestBinding = SearchPoiItemBinding.inflate(LayoutInflater.from(parent?.context))
        val binding = nearestBinding!!

        val poiSummaryBinding = binding.poiSummary

        // Single-POI rows never show the "nearest" label, unlike group rows.
        poiSummaryBinding.nearestTextView.setViewVisible(false)

        poiSummaryBinding.root.setOnClickListener {
            dispatchGroupItemClick(item)
        }

        poiSummaryBinding.poiNameTextView.text = item.name
        poiSummaryBinding.poiDescriptionTextView.text = item.locationText ?: ""
        poiSummaryBinding.layoutPoiDistance.visibility = if (item.durationInMeters == null && groupPosition != 0) {
            View.GONE
        } else {
            View.VISIBLE
        }

        val currentLocation = locationWorker?.get()?.currentLocation
        val duration = item.durationInMeters
        // Same condition as for group rows: a non-zero duration and a valid current location.
        if (duration != null && duration != 0 && currentLocation != null && currentLocation.isValid()) {
            poiSummaryBinding.distanceToPoiTextView.setViewVisible(true)
            poiSummaryBinding.distanceToPoiTextView.text = formatDistanceText(item, poiSummaryBinding.distanceToPoiTextView.context)
        } else {
            poiSummaryBinding.distanceToPoiTextView.setViewVisible(false)
        }

        return nearestBinding!!.root
    }

    /**
     * The indicator's visibility serves as the state: visible means collapsed, so a tap hides it
     * and sends EXPAND_GROUP; otherwise it restores the collapsed look and sends COLLAPSE_GROUP.
     * The adapter only reports the request and does not expand the group itself.
     */
    private fun toggleGroupExpansion(binding: SearchPoiGroupItemBinding, item: SearchItemViewModel, groupPosition: Int) {
        if (binding.poiGroupExpandIndicator.visibility == View.VISIBLE) {
            // expand group
            binding.poiGroupExpandIndicator.setViewVisible(false)
            itemEventListener.onEvent(item, EventType.EXPAND_GROUP, groupPosition)
        } else {
            // collapse group
            binding.poiGroupExpandIndicator.setViewVisible(true)
            binding.poiGroupExpandIndicatorImageView.setImageResource(R.drawable.ic_arrow_down)
            binding.poiGroupLocationsTextView.visibility = View.VISIBLE
            binding.textViewExpandStatus.setText(R.string.show)
            itemEventListener.onEvent(item, EventType.COLLAPSE_GROUP, groupPosition)
        }
    }

    /**
     * The value of durationInMeters is passed as the seconds argument of
     * convertSecondsToDurationString, and a null becomes 0.
     */
    private fun formatDistanceText(item: SearchItemViewModel, context: Context): String {
        return context.getString(
            R.string.distance_away_str,
            Utils.NamedTimeUnit.convertSecondsToDurationString((item.durationInMeters ?: 0).toLong(), true, context)
        )
    }

    /**
     * Stable ids come from the hash codes of the items' and POIs' string ids.
     */
    override fun hasStableIds() = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    override fun onGroupCollapsed(groupPosition: Int) {
        super.onGroupCollapsed(groupPosition)

        if (groupPosition >= items.size) {
            return
        }

        items[groupPosition].isExpanded = false // update group expansion state of group at position
        // Clears every stored child id, not only those of the group being collapsed.
        expandedChildIds.clear() // empty stored child Ids
    }

    override fun onGroupExpanded(groupPosition: Int) {
        super.onGroupExpanded(groupPosition)

        if (groupPosition >= items.size) {
            return
        }

        // isExpanded is set before the child ids are recorded.
        items[groupPosition].isExpanded = true // update group expansion state of group at position

        val group = items[groupPosition] // remember what ids were in the group
        if (group is SearchItemViewModel.PoiGroupViewModel) {
            // All childPois are recorded, including index 0, which has no child row; expanding
            // again without a collapse appends the ids a second time.
            group.childPois.forEach {
                expandedChildIds.add(it.id)
            }
        }
    }

    /**
     * Written by getChildView whenever the last child of a group is bound.
     */
    var expandedChildId: String = ""

    /**
     * Returns the adapter's own list, so callers who change it change what the adapter shows.
     */
    fun getItems(): MutableList<SearchItemViewModel> {
        return this.items
    }

    private val expandedChildIds: MutableList<String> = Collections.synchronizedList(mutableListOf())

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.TYPE)
    annotation class EventType {
        companion object {
            const val POI_CLICK = 0
            const val EXPAND_GROUP = 1
            const val COLLAPSE_GROUP = 2
        }
    }

}
