/*
 * Binds one About item row by setting the item model and the shared view model as data binding
 * variables.
 */
package org.kp.m.dashboard.profilesettings.aboutkp.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.dashboard.profilesettings.aboutkp.repository.AboutKpPageModels
import org.kp.m.dashboard.profilesettings.aboutkp.viewmodel.AboutKpViewModel

class AboutAppViewHolder(val binding: ViewDataBinding, val viewModel: AboutKpViewModel) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(dataModel: AboutKpPageModels) {
        // Generated binding variable ids for the item model and the view model
        binding.setVariable(277, dataModel)
        binding.setVariable(282, viewModel)
        // Running the pending bindings now updates the row's views during this bind, before
        // RecyclerView measures and draws it.
        binding.executePendingBindings()
    }
}
