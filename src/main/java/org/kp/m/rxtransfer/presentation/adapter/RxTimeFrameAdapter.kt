/*
 * Feeds the time frame options into a dropdown. It reuses row views through a holder kept in the
 * view's tag and sets each label and its spoken description. The first entry is disabled.
 */
package org.kp.m.rxtransfer.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import org.kp.m.rxtransfer.R
import org.kp.m.rxtransfer.data.model.aem.RxTimeFrameOptions
import org.kp.m.rxtransfer.presentation.viewholder.DurationLabelHolder as DurationRowHolder

internal class RxTimeFrameAdapter(private val context: Context, private var timeFrameOptions: MutableList<RxTimeFrameOptions>)
    : BaseAdapter() {

    override fun getCount(): Int {
        return timeFrameOptions.size
    }

    /**
     * No item object or id is offered, so callers must index timeFrameOptions by position.
     */
    override fun getItem(i: Int): Any? {
        return null
    }

    override fun getItemId(i: Int): Long {
        return 0
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        var view = view
        val itemHolder: DurationRowHolder
        // A fresh view stores its holder in the tag, and a recycled view reads the holder back
        // from there.
        if (view == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.rx_duration_menu, parent, false)
            itemHolder = DurationRowHolder(view!!)
            view.tag = itemHolder
        } else {
            itemHolder = view.tag as DurationRowHolder
        }
        val timeFrame = timeFrameOptions[i]
        itemHolder.durationLabel.text =(timeFrame.durationLabel)
        itemHolder.durationLabel.contentDescription = (timeFrame.durationAccessLabel)
        return view
    }

    override fun isEnabled(position: Int): Boolean {
        // Position 0 is shown but cannot be picked.
        return position != 0
    }
}
