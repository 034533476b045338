/*
 * Binds the add-prescription row by labelling its button from the optional list content. A tap on
 * the button is sent to the adapter callback that was given at construction.
 */
package org.kp.m.rxtransfer.presentation.viewholder

import android.view.View
import org.kp.m.rxtransfer.data.model.RxModel
import org.kp.m.rxtransfer.data.model.aem.RxPrescriptionListContent
import org.kp.m.rxtransfer.databinding.RxAddPrescriptionBaseBinding

class AddRxViewHolder constructor(private val binding: RxAddPrescriptionBaseBinding,
                                  private val onAdapterItemClickCallBack: (Boolean, Int) -> Unit, private val content: RxPrescriptionListContent?) :
    RxBaseViewHolder(binding.root) {

    fun bindItems(model: RxModel, callBack: (Boolean, Int) -> Unit) {
        // The listener is set again on every bind. A tap always reports false and 0, while
        // prescription rows report true and their adapter position.
        binding.addPrescriptionText.setOnClickListener { onAddRxClick(it) }
        // When the content is null, both the text and the content description are set to null.
        binding.addPrescriptionText.text = content?.addAnRxButtonTitle
        binding.addPrescriptionText.contentDescription = content?.addAnRxButtonTitleADA
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onAddRxClick(view: View) {
        onAdapterItemClickCallBack(false, 0)
    }
}
