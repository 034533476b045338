/*
 * Defines the picker's row kinds and, for each one, how to inflate its binding and wrap it in a
 * view holder that also receives the view model. The adapter uses each constant's ordinal as the
 * RecyclerView view type. A new row kind therefore needs a new constant here and a matching branch
 * in the adapter's onBindViewHolder.
 */
package org.kp.mdk.kpmario.library.environment.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.mdk.kpmario.library.databinding.ItemStateFetchErrorBinding
import org.kp.mdk.kpmario.library.databinding.ItemStatePickerEnvironmentBinding
import org.kp.mdk.kpmario.library.environment.picker.viewholders.ErrorItemViewHolder
import org.kp.mdk.kpmario.library.environment.picker.viewholders.EnvironmentItemViewHolder

interface EnvironmentPickerContract {
  enum class ItemStateType {
    FETCH_REMOTE_ERROR {
      override fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        environmentPickerViewModel: EnvironmentPickerViewModel
      ): RecyclerView.ViewHolder {
        // Inflating with attachToRoot set to false uses the parent's layout params but leaves
        // attaching the row to RecyclerView.
        val binding = ItemStateFetchErrorBinding.inflate(layoutInflater, parent, false)
        return ErrorItemViewHolder(binding, environmentPickerViewModel)
      }
    },
    ENVIRONMENT {
      override fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        environmentPickerViewModel: EnvironmentPickerViewModel
      ): RecyclerView.ViewHolder {
        val binding = ItemStatePickerEnvironmentBinding.inflate(layoutInflater, parent, false)
        return EnvironmentItemViewHolder(binding, environmentPickerViewModel)
      }
    };

    abstract fun createViewHolder(
      parent: ViewGroup,
      layoutInflater: LayoutInflater,
      environmentPickerViewModel: EnvironmentPickerViewModel
    ): RecyclerView.ViewHolder
  }
}
