/*
 * Declares the item types of the environment details list. Each type knows how to inflate its own
 * layout binding and wrap it in a view holder. The adapter picks a type by ordinal and calls
 * createViewHolder, passing the parent, an inflater from the parent's context and the screen's
 * view model.
 */
package org.kp.mdk.kpmario.library.environment.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.mdk.kpmario.library.databinding.ItemStateDetailsEnvironmentBinding
import org.kp.mdk.kpmario.library.databinding.ItemStateDetailsHeaderBinding
import org.kp.mdk.kpmario.library.environment.details.viewholders.EnvironmentDetailsViewHolder
import org.kp.mdk.kpmario.library.environment.details.viewholders.EnvironmentItemViewHolder

/**
 * Types shared by the environment details screen.
 */
interface EnvironmentDetailsContract {

    /**
     * Identification of different [ItemStateType]. This helps to create [RecyclerView.ViewHolder]
     * of different type for each item state of the environment details list.
     */
    enum class ItemStateType {
        ENVIRONMENT_DETAIL_HEADER {
            override fun createViewHolder(
                parent: ViewGroup,
                layoutInflater: LayoutInflater,
                environmentDetailsViewModel: EnvironmentDetailsViewModel
            ): RecyclerView.ViewHolder {
                // Inflated with attachToParent false, because RecyclerView attaches item views
                // itself. The header holder does not receive the view model.
                return ItemStateDetailsHeaderBinding
                    .inflate(layoutInflater, parent, false)
                    .let { EnvironmentItemViewHolder(it) }
            }
        },
        ENVIRONMENT_DETAIL {
            override fun createViewHolder(
                parent: ViewGroup,
                layoutInflater: LayoutInflater,
                environmentDetailsViewModel: EnvironmentDetailsViewModel
            ): RecyclerView.ViewHolder {
                // The detail holder receives the view model, which the header holder does not.
                return ItemStateDetailsEnvironmentBinding
                    .inflate(layoutInflater, parent, false)
                    .let { EnvironmentDetailsViewHolder(it, environmentDetailsViewModel) }
            }
        };

        /**
         * Each constant implements this, so adding a new item type forces a matching holder to be
         * supplied.
         */
        abstract fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            environmentDetailsViewModel: EnvironmentDetailsViewModel
        ): RecyclerView.ViewHolder
    }
}
