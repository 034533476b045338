/*
 * Shows the allergies summary row: a header, the summary string passed to bindItems, and an update
 * link. A tap on the link asks the host, through the callback, for the allergies screen. Review
 * content is fetched once for each holder, when it is built.
 */
package org.kp.m.rxtransfer.presentation.viewholder

import android.view.View
import org.kp.m.rxtransfer.RxTransferContentProvider
import org.kp.m.rxtransfer.RxTransferScreenType
import org.kp.m.rxtransfer.data.model.aem.RxReviewContent
import org.kp.m.rxtransfer.databinding.RxInfoTextBinding

class AllergiesSummaryViewHolder constructor(private val binding: RxInfoTextBinding,
                                             private val updateCallBack: (RxTransferScreenType) -> Unit
) : RxBaseViewHolder(binding.root) {
    private val reviewContent: RxReviewContent? = RxTransferContentProvider().getReviewContent()
    /**
     * The listener is attached once, in init, because it does not depend on the bound string.
     */
    init {
        binding.secondTextView.setOnClickListener { onUpdateClick(it) }
    }

    fun bindItems(model: String) {
        // With null review content nothing is written, so a recycled view keeps its earlier texts.
        if (reviewContent != null) {
            binding.fourthTextView.text = reviewContent.allergiesHeader
            binding.firstTextView.text = model
            binding.secondTextView.text = reviewContent.update
            binding.secondTextView.contentDescription = reviewContent.updateAllergiesAccessLabel
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onUpdateClick(view: View) {
        updateCallBack(RxTransferScreenType.ALLERGIES)
    }
}
