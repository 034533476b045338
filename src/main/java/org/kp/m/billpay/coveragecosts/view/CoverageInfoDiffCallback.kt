/*
 * Lets the list differ treat rows as the same item when they are fully equal data-class values,
 * and as unchanged in content when they share an icon resource.
 */
package org.kp.m.billpay.coveragecosts.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.billpay.coveragecosts.viewmodel.CoverageInfoItemState

class CoverageInfoDiffCallback : DiffUtil.ItemCallback<CoverageInfoItemState>() {

    override fun areContentsTheSame(oldItem: CoverageInfoItemState, newItem: CoverageInfoItemState): Boolean {
        return oldItem.iconRes == newItem.iconRes
    }

    override fun areItemsTheSame(oldItem: CoverageInfoItemState, newItem: CoverageInfoItemState): Boolean {
        return oldItem == newItem
    }
}
