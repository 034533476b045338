/*
 * Creates the language dropdown holder. Its one constant, LANGUAGE, inflates
 * LanguageDropdownBinding under the parent and returns a LanguageViewHolder that shares the filter
 * view model.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.viewholder

import org.kp.m.core.view.itemstate.ViewTypeItem
import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.databinding.LanguageDropdownBinding
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel

enum class SlottingPageFilterLanguageViewType {
    LANGUAGE {
        override fun createViewHolder(parent: ViewGroup, viewModel: SlottingPageFilterViewModel): BindingViewHolder<ViewTypeItem> {
            // The row is inflated unattached; RecyclerView attaches it later, and the parent is
            // used only to resolve the layout params.
            val binding = LanguageDropdownBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return LanguageViewHolder(binding, viewModel)
        }
    };

    /**
     * Every constant provides its own factory body, so the compiler rejects a new constant that
     * lacks one.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: SlottingPageFilterViewModel): BindingViewHolder<ViewTypeItem>
}
