/*
 * Provides a RecyclerView with at most one header row. getItemCount gives 0 when hideHeader is set
 * and 1 otherwise, and the row shows the string resource headerTextId through
 * HealthSummaryHeaderViewHolder.
 */
package epic.mychart.android.library.healthsummary

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import epic.mychart.android.library.R

/**
 * Adapter for a header in the health summaries.
 */
class HealthSummaryHeaderAdapter(private val context: Context,
                                 @param:StringRes private val headerTextId : Int,
                                 private val hideHeader : Boolean) : RecyclerView.Adapter<HealthSummaryHeaderViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HealthSummaryHeaderViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.wp_hsu_header, parent, false)
        return HealthSummaryHeaderViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: HealthSummaryHeaderViewHolder,
        position: Int
    ) {
        holder.bind(headerTextId)
    }

    override fun getItemCount(): Int {
        // With zero items, RecyclerView never calls onCreateViewHolder or onBindViewHolder, so a
        // hidden header inflates no layout.
        return if (hideHeader) 0 else 1
    }
}
