/*
 * Shows a list of document features as rows. Submitted lists are diffed with DocumentDiffCallback,
 * so only changed rows rebind. Every row is bound to the one shared view model, so row clicks
 * reach it.
 */
package org.kp.m.settings.documents.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.settings.databinding.DocumentRowBinding
import org.kp.m.settings.documents.usecase.responsemodel.MyChartDocumentFeature

class DocumentsAdapter(private val documentsViewModel: DocumentsViewModel) : ListAdapter<MyChartDocumentFeature,
        DocumentViewHolder>(DocumentDiffCallback()) {
    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.bindViewItems(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewtype: Int): DocumentViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding = DocumentRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentViewHolder(binding, this.documentsViewModel)
    }
}
