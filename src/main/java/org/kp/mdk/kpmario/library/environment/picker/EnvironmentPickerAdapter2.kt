/*
 * List adapter for the picker that mixes environment rows with a fetch-error row. Each item's view
 * type is the ordinal of its ItemStateType, and onCreateViewHolder maps that number back to the
 * enum to build the matching holder. AsyncDifferConfig runs EnvironmentItemDiffCallback to decide
 * which rows changed.
 */
package org.kp.mdk.kpmario.library.environment.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mdk.kpmario.library.core.exhaustive
import org.kp.mdk.kpmario.library.environment.picker.itemstates.EnvironmentItemState
import org.kp.mdk.kpmario.library.environment.picker.itemstates.FetchRemoteEnvironmentsErrorItemState
import org.kp.mdk.kpmario.library.environment.picker.viewholders.EnvironmentItemViewHolder
import org.kp.mdk.kpmario.library.environment.picker.viewholders.ErrorItemViewHolder

internal class EnvironmentPickerAdapter2(
  private val environmentPickerViewModel: EnvironmentPickerViewModel
) :
  ListAdapter<EnvironmentPickerItemTypeProvider,
    RecyclerView.ViewHolder>(AsyncDifferConfig.Builder(EnvironmentItemDiffCallback()).build()) {

  /**
   * For example, an ENVIRONMENT item gets view type 1, and values()[1] in onCreateViewHolder
   * yields ENVIRONMENT again.
   */
  override fun getItemViewType(position: Int): Int = getItem(position).itemType.ordinal

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = getItem(position)
    // Each holder casts its item to the state class it expects, so an item whose itemType does not
    // match its actual class fails here with ClassCastException.
    when (holder) {
      is EnvironmentItemViewHolder -> holder.bind(item as EnvironmentItemState)
      is ErrorItemViewHolder -> holder.bind(item as FetchRemoteEnvironmentsErrorItemState)
      else -> throw IllegalArgumentException("Unknown view holder")
    }.exhaustive
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return EnvironmentPickerContract.ItemStateType.values()[viewType].createViewHolder(
      parent,
      LayoutInflater.from(parent.context),
        environmentPickerViewModel
    )
  }
}
