/*
 * Shows facility search suggestions as text rows and reports a tapped row's name and facility id
 * to the listener. setData replaces the whole list and redraws every row, and the row count is
 * capped, so only the first entries are ever bound.
 */
package org.kp.m.locator.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import org.kp.m.locator.R
import org.kp.m.locator.alllocations.usecase.model.FacilitySearchOptions

class SuggestionAdapter(
    private var suggestionList: List<FacilitySearchOptions>,
    private val listener: (searchString: String, fid: Int) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        /**
         * Looks up the entry at the tapped position; if its name is null the listener is not
         * called, otherwise the listener gets the name and the facilityId.
         */
        private fun notifySuggestionSelected(adapter: SuggestionAdapter, position: Int, view: View?) {
            adapter.suggestionList[position].facilitySearchName?.run {
                adapter.listener.invoke(
                    this,
                    adapter.suggestionList[position].facilityId
                )
            }
        }
    }

    // Shows at most 10 suggestions
    override fun getItemCount(): Int {
        // For example, 14 suggestions give 10 rows and 3 suggestions give 3.
        return if (suggestionList.size < 10) suggestionList.size else 10
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates SuggestionViewHolder instances.
        val holder = viewHolder as SuggestionViewHolder
        holder.suggestionView?.text = suggestionList[position].facilitySearchName
        with(holder) { itemView.setOnClickListener(View.OnClickListener { view: View ->
            notifySuggestionSelected(this@SuggestionAdapter, position, view) }) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.suggestion_row, parent, false)
        return SuggestionViewHolder(view)
    }

    fun setData(list: List<FacilitySearchOptions>) {
        suggestionList = list
        notifyDataSetChanged()
    }

    class SuggestionViewHolder(convertView: View) : ViewHolder(convertView) {
        val suggestionView: TextView? = itemView.findViewById(R.id.suggestionView)
    }
}
