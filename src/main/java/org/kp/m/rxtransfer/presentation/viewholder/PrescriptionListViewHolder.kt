/*
 * Renders the review-screen row that shows the prescriptions header and a tappable update title,
 * and reports a tap to its owner by calling updateCallBack with
 * RxTransferScreenType.PRESCRIPTION_LIST.
 */
package org.kp.m.rxtransfer.presentation.viewholder

import android.view.View
import org.kp.m.rxtransfer.RxTransferContentProvider
import org.kp.m.rxtransfer.RxTransferScreenType
import org.kp.m.rxtransfer.data.model.RxModel
import org.kp.m.rxtransfer.databinding.RxTitleReviewBinding

class PrescriptionListViewHolder constructor(val binding: RxTitleReviewBinding,
                                             val updateCallBack: (type: RxTransferScreenType) -> Unit) :
                    RxBaseViewHolder(binding.root) {

    /**
     * Fetched once when the holder is built, so every later bind reuses the same content; the safe
     * calls below allow it to be null.
     */
    private val reviewContent = RxTransferContentProvider().getReviewContent()

    /**
     * The click action depends on no bound item, so it is set once here instead of on each bind.
     */
    init {
        binding.titleView.setOnClickListener {
            navigateToPrescriptionList(it)
        }
    }

    fun navigateToPrescriptionList(view: View) {
        updateCallBack(RxTransferScreenType.PRESCRIPTION_LIST)
    }

    override fun bindItems(model: Any?) {
        super.bindItems(model)
        // The text comes only from reviewContent, not from model; a null reviewContent sets all
        // three values to null.
        binding.reviewUpdateView.text = reviewContent?.prescriptionHeader
        binding.titleView.text = reviewContent?.update
        binding.titleView.contentDescription = reviewContent?.updatePrescriptionsAccessLabel
    }
}
