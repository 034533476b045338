/*
 * Holds one inflated document row; the view model is bound once per holder, while bindViewItems
 * swaps in the feature on every bind.
 */
package org.kp.m.settings.documents.viewmodel

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.settings.databinding.DocumentRowBinding
import org.kp.m.settings.documents.usecase.responsemodel.MyChartDocumentFeature

class DocumentViewHolder(val binding: DocumentRowBinding,
                         viewModel: DocumentsViewModel
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.setViewModel(viewModel)
    }
    fun bindViewItems(feature: MyChartDocumentFeature) {
        binding.setFeature(feature)
        // Applies the new feature at once, so a recycled row never shows the previous feature for
        // a frame.
        binding.executePendingBindings()
    }
}
