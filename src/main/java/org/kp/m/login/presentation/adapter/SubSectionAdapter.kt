/*
 * Shows the presenter's subsections in a RecyclerView, with the presenter as the single source of
 * count and items. Each position's isHeaderView flag picks a view type, and onCreateViewHolder
 * turns that type into a header holder or a standard row holder. Both holders implement
 * SubSectionBinder, so binding is a single bind call whatever the row type.
 */
package org.kp.m.login.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.login.R
import org.kp.m.login.data.model.SubSection
import org.kp.m.login.presentation.presenter.SubSectionPresenter2

class SubSectionAdapter(private val presenter: SubSectionPresenter2) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val HEADER_VIEW = 0
        private const val RELEVANT_INFO_VIEW = 1
    }

    override fun getItemCount(): Int {
        return presenter.getSize()
    }

    override fun getItemViewType(position: Int): Int {
        val subSection = presenter.getSubSection(position)
        return if (subSection.isHeaderView) HEADER_VIEW
        else RELEVANT_INFO_VIEW
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because both holder types created in onCreateViewHolder implement
        // SubSectionBinder; a holder of any other type would throw ClassCastException here.
        val subSectionBinder = viewHolder as SubSectionBinder
        subSectionBinder.bind(presenter.getSubSection(position))
    }

    /**
     * We can use this to our advantage here and return our header view or our standard
     * view.
     *
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return if (viewType == HEADER_VIEW) {
            val view = inflater.inflate(R.layout.pem_header_list_item, viewGroup, false)
            HeaderViewHolder(view)

        } else {
            val view = inflater.inflate(R.layout.pem_subsection_list_item, viewGroup, false)
            // Only the row holder gets the presenter, because it forwards clicks back to it by
            // position.
            SubSectionViewHolder(view, presenter)
        }


    }

    interface SubSectionBinder {
        fun bind(subSection: SubSection)
    }
}
