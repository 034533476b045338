/*
 * Maps each kind of row in the area-of-care list to the code that builds its view holder. Each
 * constant inflates its own generated binding and wraps it in a holder that receives the shared
 * view model, so every row calls back into that one view model. The adapter uses a constant's
 * ordinal as the RecyclerView view type and looks the constant up again by that ordinal.
 * Reordering, inserting or removing constants therefore changes those numbers.
 */
package org.kp.m.settings.areaofcare.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.settings.areaofcare.view.viewholder.AddAreaOfCareViewHolder
import org.kp.m.settings.areaofcare.view.viewholder.FooterViewHolder
import org.kp.m.settings.areaofcare.view.viewholder.HeaderViewHolder
import org.kp.m.settings.areaofcare.view.viewholder.KpwaBrowserViewHolder
import org.kp.m.settings.areaofcare.view.viewholder.RegionItemViewHolder
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel
import org.kp.m.settings.databinding.AreaOfCareFooterItemBinding
import org.kp.m.settings.databinding.ItemAddAreaOfCareBinding
import org.kp.m.settings.databinding.ItemAreaOfCareHeadingBinding
import org.kp.m.settings.databinding.ItemAreaOfCareKpwaBrowserBinding
import org.kp.m.settings.databinding.ItemAreaOfCareRegionBinding

enum class AreaOfCareSectionType {

    REGION_HEADING {
        override fun createViewHolder(parent: ViewGroup, areaOfCareViewModel: AreaOfCareViewModel): BindingViewHolder<*> {
            // The parent is passed so its layout params apply, but attachToParent is false because
            // RecyclerView attaches item views itself.
            val binding = ItemAreaOfCareHeadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HeaderViewHolder(binding, areaOfCareViewModel)
        }
    },
    REGION_ITEM {
        override fun createViewHolder(parent: ViewGroup, areaOfCareViewModel: AreaOfCareViewModel): BindingViewHolder<*> {
            val binding = ItemAreaOfCareRegionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RegionItemViewHolder(binding, areaOfCareViewModel)
        }
    },
    REGION_FOOTER {
        override fun createViewHolder(parent: ViewGroup, areaOfCareViewModel: AreaOfCareViewModel): BindingViewHolder<*> {
            val binding = AreaOfCareFooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FooterViewHolder(binding, areaOfCareViewModel)
        }
    },

    ADD_AREA_OF_CARE {
        override fun createViewHolder(parent: ViewGroup, areaOfCareViewModel: AreaOfCareViewModel): BindingViewHolder<*> {
            val binding = ItemAddAreaOfCareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AddAreaOfCareViewHolder(binding, areaOfCareViewModel)
        }
    },

    KPWA_BROWSER {
        override fun createViewHolder(parent: ViewGroup, areaOfCareViewModel: AreaOfCareViewModel): BindingViewHolder<*> {
            val binding = ItemAreaOfCareKpwaBrowserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return KpwaBrowserViewHolder(binding, areaOfCareViewModel)
        }
    };

    /**
     * Called from the adapter's onCreateViewHolder. The holder is returned with a star projection,
     * and the adapter casts it to its own item type.
     */
    abstract fun createViewHolder(parent: ViewGroup, areaOfCareViewModel: AreaOfCareViewModel): BindingViewHolder<*>
}
