/*
 * Lists the prescriptions to review, followed by one trailing card for adding another. The item
 * count is one more than the list size, and the last position maps to the add card. Both row types
 * receive the shared click callback and the prescription-list content.
 */
package org.kp.m.rxtransfer.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.rxtransfer.R
import org.kp.m.rxtransfer.RxReviewSectionType
import org.kp.m.rxtransfer.RxTransferContentProvider
import org.kp.m.rxtransfer.data.model.RxModel
import org.kp.m.rxtransfer.data.model.RxTransferPrescriptionModel
import org.kp.m.rxtransfer.presentation.viewholder.AddRxViewHolder
import org.kp.m.rxtransfer.presentation.viewholder.RxBaseViewHolder
import org.kp.m.rxtransfer.presentation.viewholder.RxPrescriptionViewHolder

internal class RxReviewAdapter(private val prescriptionItems: List<RxTransferPrescriptionModel>, private val onAdapterItemClickCallBack: (Boolean, Int) -> Unit) :
        RecyclerView.Adapter<RxBaseViewHolder>() {

    /**
     * Loaded once per adapter and handed to every holder.
     */
    private val addPrescriptionContent = RxTransferContentProvider().getPrescriptionListContent()
    override fun onBindViewHolder(holder: RxBaseViewHolder, position: Int) {
        // The add card has no item of its own, so it is bound to a new empty RxModel.
        when (holder) {
            is RxPrescriptionViewHolder -> holder.bindItems(prescriptionItems[position], onAdapterItemClickCallBack)
            is AddRxViewHolder -> holder.bindItems(RxModel(), onAdapterItemClickCallBack)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RxBaseViewHolder {
        // Any view type other than PRESCRIPTION_ROW builds the add card.
        return if (viewType == RxReviewSectionType.PRESCRIPTION_ROW.ordinal) {
            RxPrescriptionViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.rx_transfer_prescription_row, parent, false), onAdapterItemClickCallBack, addPrescriptionContent)
        } else {
            AddRxViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.rx_transfer_add_prescription_cardview, parent, false), onAdapterItemClickCallBack, addPrescriptionContent)
        }
    }

    override fun getItemCount(): Int {
        return prescriptionItems.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With two prescriptions, positions 0 and 1 are rows and 2 is the add card. An empty list
        // shows only the add card.
        return if (position == prescriptionItems.size) {
            RxReviewSectionType.ADD_PRESCRIPTION.ordinal
        } else {
            RxReviewSectionType.PRESCRIPTION_ROW.ordinal
        }
    }
}
