/*
 * One immutable snapshot of the documents screen; the view model swaps in copies, and the defaults
 * describe an idle, empty screen.
 */
package org.kp.m.settings.documents.viewmodel

import org.kp.m.settings.documents.usecase.responsemodel.MyChartDocumentFeature

data class DocumentsViewState(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val title:String ="",
        val titleADA:String = "",
        val featureList: List<MyChartDocumentFeature>? = emptyList()
) {
}
