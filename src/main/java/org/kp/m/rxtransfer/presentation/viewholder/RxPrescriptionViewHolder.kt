/*
 * Binds one prescription row: the name, the number and the strength, each shown as a label
 * followed by its value in two text styles. A tap on the update link reports true and the row's
 * current adapter position to the callback given at construction.
 */
package org.kp.m.rxtransfer.presentation.viewholder

import android.text.Spannable
import android.view.View
import org.kp.m.commons.R
import org.kp.m.rxtransfer.data.model.RxTransferPrescriptionModel
import org.kp.m.rxtransfer.data.model.aem.RxPrescriptionListContent
import org.kp.m.rxtransfer.databinding.RxTransferSectionBinding
import org.kp.m.rxtransfer.utils.RxTransferUtil

class RxPrescriptionViewHolder constructor(private val binding: RxTransferSectionBinding,
                                           private val onAdapterItemClickCallBack: (Boolean,Int) -> Unit,
                                           private val content: RxPrescriptionListContent?
) :
        RxBaseViewHolder(binding.root) {

    fun bindItems(model: RxTransferPrescriptionModel, callBack: (Boolean, Int) -> Unit) {
        binding.titleText.text = model.rxName
        // The label falls back to an empty string when content is null, so only the value remains
        // styled.
        val spanNumber: Spannable? = RxTransferUtil.getSpannableString(itemView.context,content?.numberLabel ?: "",model.rxNumber, R.style.body_small_text_book_dolphin, R.style.body_small_text_book_inky)
        binding.subtitleText.text = spanNumber
        val spanStrength: Spannable? = RxTransferUtil.getSpannableString(itemView.context,content?.strengthLabel ?: "",model.rxStrength, R.style.body_small_text_book_dolphin, R.style.body_small_text_book_inky)
        binding.valueText.text =spanStrength
        binding.detailText.text = content?.updateLinkLabel
        // The listener is set again on every bind. The position is read at click time, not
        // captured when the row is bound.
        binding.detailText.setOnClickListener { onRxItemClick(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onRxItemClick(view: View){
        // adapterPosition reflects where the row sits now, even after the list has shifted since
        // the bind.
        onAdapterItemClickCallBack.invoke(true,adapterPosition)
    }
}
