/*
 * Tells the list adapter how to diff document features: rows match by id, and a matched row is
 * redrawn only when the whole feature value differs.
 */
package org.kp.m.settings.documents.viewmodel

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.settings.documents.usecase.responsemodel.MyChartDocumentFeature

class DocumentDiffCallback : DiffUtil.ItemCallback<MyChartDocumentFeature>() {
    override fun areItemsTheSame(oldItem: MyChartDocumentFeature, newItem: MyChartDocumentFeature): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MyChartDocumentFeature, newItem: MyChartDocumentFeature): Boolean {
        return oldItem == newItem
    }
}
