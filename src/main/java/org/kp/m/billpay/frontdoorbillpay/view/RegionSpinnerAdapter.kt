/*
 * Backs the region spinner with a fixed list of InterstitialRegion items. getView builds the
 * closed spinner's row from RegionDropdownItemBinding and FrontDoorBillPayItemViewHolder.
 * getDropDownView builds each open-list row from ItemPayBillsRegionSelectBinding and
 * FrontDoorBillPayDetailViewHolder. Every call inflates a fresh view and never reuses convertView.
 */
package org.kp.m.billpay.frontdoorbillpay.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import org.kp.m.billpay.databinding.ItemPayBillsRegionSelectBinding
import org.kp.m.billpay.databinding.RegionDropdownItemBinding
import org.kp.m.billpay.frontdoorbillpay.viewholder.FrontDoorBillPayDetailViewHolder
import org.kp.m.billpay.frontdoorbillpay.viewholder.FrontDoorBillPayItemViewHolder
import org.kp.m.billpay.guestpay.viewmodel.itemstates.InterstitialRegion

/**
 * The list is held as passed in, and its size is the item count the spinner sees.
 */
class RegionSpinnerAdapter(val region: ArrayList<InterstitialRegion>) :
    BaseAdapter() {
    override fun getCount(): Int {
        return region.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Without a parent there is no context to inflate from, so a null parent throws
        // RuntimeException.
        val context: Context = parent?.context ?: throw RuntimeException("Context not found")

        val item = region[position]
        // Inflated with attachToRoot false because the spinner adds the returned view to its list
        // itself.
        val binding = ItemPayBillsRegionSelectBinding.inflate(LayoutInflater.from(context), parent, false)
        val viewHolder = FrontDoorBillPayDetailViewHolder(binding)
        viewHolder.bindData(item)
        return viewHolder.itemView
    }

    override fun getItem(position: Int): Any {
        return region[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so the same id can point to a different region after the list
        // changes.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Same null-parent rule as the drop-down rows; this view is the one shown while the
        // spinner is closed.
        val context: Context = parent?.context ?: throw RuntimeException("Context not found")

        val item = region[position]
        val binding = RegionDropdownItemBinding.inflate(LayoutInflater.from(context), parent, false)
        val viewHolder = FrontDoorBillPayItemViewHolder(binding)
        viewHolder.bindData(item)
        return viewHolder.itemView

    }
}
