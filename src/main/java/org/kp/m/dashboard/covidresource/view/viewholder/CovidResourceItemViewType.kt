/*
 * Lists the three row kinds and builds the holder for each one by inflating its binding into the
 * parent without attaching it. The adapter uses each constant's ordinal as the RecyclerView view
 * type, so the declaration order here decides those numbers. Only COVID_RESOURCE_INFO passes the
 * view model on to its holder.
 */
package org.kp.m.dashboard.covidresource.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.covidresource.viewmodel.CovidResourceViewModel
import org.kp.m.databinding.CovidResourceHeaderSectionBinding
import org.kp.m.databinding.CovidResourceInfoBinding
import org.kp.m.databinding.ItemCovidResourceLoadingBinding

enum class CovidResourceItemViewType {
    COVID_RESOURCE_INFO {
        override fun createViewHolder(
            parent: ViewGroup,
            getCareItemViewModel: CovidResourceViewModel
        ): BindingViewHolder<*> {
            return CovidResourceItemViewHolder(
                CovidResourceInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                getCareItemViewModel
            )
        }
    },
    /**
     * The header holder takes no view model, so the argument goes unused here.
     */
    SECTION {
        override fun createViewHolder(
            parent: ViewGroup,
            getCareItemViewModel: CovidResourceViewModel
        ): BindingViewHolder<*> {
            return SectionViewHolder(
                CovidResourceHeaderSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    },
    LOADING {
        override fun createViewHolder(
            parent: ViewGroup,
            getCareItemViewModel: CovidResourceViewModel
        ): BindingViewHolder<*> {
            return LoadingViewHolder(
                ItemCovidResourceLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    };

    /**
     * Each constant must return a holder whose bindData accepts the item class that carries this
     * view type, because the adapter casts the result without a check.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        getCareItemViewModel: CovidResourceViewModel
    ): BindingViewHolder<*>
}
