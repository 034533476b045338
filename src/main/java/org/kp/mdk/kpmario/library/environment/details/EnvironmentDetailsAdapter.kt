/*
 * Adapter that renders the mixed list of header and detail items for the environment details
 * screen. Each item reports an ItemStateType, and the adapter uses that type's ordinal as the view
 * type. onCreateViewHolder turns the ordinal back into the enum constant, which builds the
 * matching holder. onBindViewHolder then casts the item to the state class that the holder
 * expects.
 */
package org.kp.mdk.kpmario.library.environment.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mdk.kpmario.library.core.exhaustive
import org.kp.mdk.kpmario.library.environment.details.itemstates.EnvironmentDetailsHeaderItemState
import org.kp.mdk.kpmario.library.environment.details.itemstates.EnvironmentDetailsItemState
import org.kp.mdk.kpmario.library.environment.details.viewholders.EnvironmentDetailsViewHolder
import org.kp.mdk.kpmario.library.environment.details.viewholders.EnvironmentItemViewHolder

/**
 * List adapter for the environment details shown in [EnvironmentDetailsActivity].
 */
class EnvironmentDetailsAdapter(
    private val viewModel: EnvironmentDetailsViewModel
) : ListAdapter<EnvironmentDetailsItemTypeProvider, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder<EnvironmentDetailsItemTypeProvider>(EnvironmentDetailsDiffCallback()).build()
) {

    override fun getItemViewType(position: Int): Int {
        // The ordinal round-trips through onCreateViewHolder, which indexes values() with it.
        return getItem(position).itemType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // The cast relies on the item's itemType matching its class. A header-typed item that is
        // not an EnvironmentDetailsHeaderItemState would throw ClassCastException.
        when (holder) {
            is EnvironmentDetailsViewHolder -> holder.bind(data as EnvironmentDetailsItemState)
            is EnvironmentItemViewHolder -> holder.bind(data as EnvironmentDetailsHeaderItemState)
            else -> throw IllegalArgumentException("Unknown view holder")
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EnvironmentDetailsContract.ItemStateType.values()[viewType]
            .createViewHolder(parent, LayoutInflater.from(parent.context), viewModel)
    }
}
