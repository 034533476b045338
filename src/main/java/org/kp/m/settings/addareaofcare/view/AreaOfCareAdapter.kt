/*
 * Spinner adapter that shows AreaOfCareItemState entries, one row per list element. The closed
 * spinner and each open drop-down row are inflated from different layouts and filled by different
 * view holders. The item for a position is its area code, and its id is the position.
 */
package org.kp.m.settings.addareaofcare.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import org.kp.m.settings.addareaofcare.view.viewholder.AddAreaOfCareAlternateViewHolder
import org.kp.m.settings.addareaofcare.view.viewholder.AddAreaOfCareRegionViewHolder
import org.kp.m.settings.addareaofcare.viewmodel.itemstate.AreaOfCareItemState
import org.kp.m.settings.databinding.ItemAreaOfCareDropdownBinding
import org.kp.m.settings.databinding.ItemAreaOfCareSelectBinding

class AreaOfCareAdapter(areaOfCareItemStates: List<AreaOfCareItemState>) :
    BaseAdapter() {
    var areaOfCareItems: List<AreaOfCareItemState> = areaOfCareItemStates
    override fun getCount(): Int {
        return areaOfCareItems.size
    }

    /**
     * Returns the area code, not the whole item state.
     */
    override fun getItem(i: Int): String {
        return areaOfCareItems[i].areaCode
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    /**
     * A new row is inflated on every call, and the recycled view argument is not used. A null
     * parent throws, because the inflater needs its context.
     */
    override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {
        val context = viewGroup?.context ?: throw RuntimeException("Context not found")
        val areaOfCareItemState = areaOfCareItems[i]
        val binding = ItemAreaOfCareDropdownBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        val viewHolderRegion = AddAreaOfCareRegionViewHolder(binding)
        viewHolderRegion.bindData(areaOfCareItemState)
        return viewHolderRegion.itemView
    }

    /**
     * Same as getView but uses the select layout and the alternate view holder for rows in the
     * open drop-down.
     */
    override fun getDropDownView(i: Int, view: View?, viewGroup: ViewGroup?): View {
        val context = viewGroup?.context ?: throw RuntimeException("Context not found")
        val areaOfCareItemState = areaOfCareItems[i]
        val binding = ItemAreaOfCareSelectBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        val viewHolderRegion = AddAreaOfCareAlternateViewHolder(binding)
        viewHolderRegion.bindData(areaOfCareItemState)
        return viewHolderRegion.itemView
    }
}
