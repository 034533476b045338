package org.kp.m.login.presentation.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.login.R
import org.kp.m.login.data.model.SubSection

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view), SubSectionAdapter.SubSectionBinder {

    private val headerTitle: TextView = view.findViewById(R.id.header_title)

    init {
        //We'll handle our own click events via the subsection meta data
        //For the header, there are no click events.
        view.isClickable = false
    }

    /**
     * Only the header text is bound. A header row has no icon, description or click handling, so
     * no other sub-section field is read.
     */
    override fun bind(subSection: SubSection) {
        //The only important field for this object is the subsection_header field.
        headerTitle.text = subSection.subSectionHeader
    }
}
