/*
 * Feeds a RecyclerView review list from a mixed list of model objects, choosing a row layout and
 * view holder from each item's runtime class. getItemViewType maps the item's class to an
 * RxReviewSectionType ordinal, onCreateViewHolder turns that ordinal into a holder with its
 * inflated layout, and onBindViewHolder matches the holder type back to a cast of the item. The
 * three mappings must stay in step: a class handled in one but missing from another ends in an
 * IllegalArgumentException or ClassCastException. Most holders receive the shared click callback,
 * which reports an RxTransferScreenType.
 */
package org.kp.m.rxtransfer.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.domain.models.facility.FacilityDetails as Department
import org.kp.m.rxtransfer.R
import org.kp.m.rxtransfer.RxReviewSectionType
import org.kp.m.rxtransfer.RxTransferScreenType
import org.kp.m.rxtransfer.data.model.RxContactModel
import org.kp.m.rxtransfer.data.model.RxAllergiesModel as RxDividerModel
import org.kp.m.rxtransfer.data.model.RxPharmacyModel as RxTitleModel
import org.kp.m.rxtransfer.data.model.RxTransferPrescriptionModel
import org.kp.m.rxtransfer.databinding.RxInfoTextBinding as RxTransferReviewCommonSectionBinding
import org.kp.m.rxtransfer.databinding.RxTransferReviewUpdateSectionBinding
import org.kp.m.rxtransfer.presentation.viewholder.AllergiesSummaryViewHolder
import org.kp.m.rxtransfer.presentation.viewholder.ContactInfoViewHolder
import org.kp.m.rxtransfer.presentation.viewholder.EmptyViewHolder
import org.kp.m.rxtransfer.presentation.viewholder.PrescriptionListViewHolder
import org.kp.m.rxtransfer.presentation.viewholder.PrescriptionViewHolder
import org.kp.m.rxtransfer.presentation.viewholder.ReviewPharmacyViewHolder
import org.kp.m.rxtransfer.presentation.viewholder.RxBaseViewHolder

/**
 * items is stored by reference and never changed here; getItemCount reads its size on each call,
 * so whoever edits the list must also notify the adapter.
 */
class ReviewSectionAdapter(
    private val items: List<Any?>,
    private val onReviewAdapterItemClickCallBack: (RxTransferScreenType) -> Unit
) : RecyclerView.Adapter<RxBaseViewHolder>() {

    /**
     * Each cast relies on getItemViewType having chosen this holder for the same position; for
     * example a String at position 3 yields ALLERGIES_SECTION, so an AllergiesSummaryViewHolder is
     * created and the String is cast back to String here.
     */
    override fun onBindViewHolder(viewHolder: RxBaseViewHolder, position: Int) {
        when (viewHolder) {
            is PrescriptionListViewHolder -> viewHolder.bindItems(items[position] as RxTitleModel)
            is PrescriptionViewHolder -> viewHolder.bindItems(items[position] as RxTransferPrescriptionModel)
            is EmptyViewHolder -> viewHolder.bindItems(items[position] as RxDividerModel)
            is ReviewPharmacyViewHolder -> viewHolder.bindItems(items[position] as Department)
            is AllergiesSummaryViewHolder -> viewHolder.bindItems(items[position] as String)
            is ContactInfoViewHolder -> viewHolder.bindItems(items[position] as RxContactModel)
            else -> throw IllegalArgumentException("No matching ViewHolder $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RxBaseViewHolder {
        return when (viewType) {
            // The prescription and divider rows get no click callback; the prescription holder
            // receives the parent's context instead.
            RxReviewSectionType.REVIEW_ORDER_PRESCRIPTION_SECTION.ordinal ->
                PrescriptionViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.rx_transfer_review_prescription_section, parent, false), parent.context)
            RxReviewSectionType.TITLE_SECTION.ordinal ->
                PrescriptionListViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.rx_transfer_review_list_title_view, parent, false), onReviewAdapterItemClickCallBack)
            RxReviewSectionType.DIVIDER_SECTION.ordinal ->
                EmptyViewHolder(parent.inflate(R.layout.rx_transfer_divder_fill_view))
            // Pharmacy and allergies rows share the rx_transfer_review_common_section layout and
            // binding class and differ only in the holder that fills them.
            RxReviewSectionType.PHARMACY_SECTION.ordinal ->
                ReviewPharmacyViewHolder(DataBindingUtil.inflate<RxTransferReviewCommonSectionBinding>(LayoutInflater.from(parent.context), R.layout.rx_transfer_review_common_section, parent, false), onReviewAdapterItemClickCallBack)
            RxReviewSectionType.ALLERGIES_SECTION.ordinal ->
                AllergiesSummaryViewHolder(DataBindingUtil.inflate<RxTransferReviewCommonSectionBinding>(LayoutInflater.from(parent.context), R.layout.rx_transfer_review_common_section, parent, false), onReviewAdapterItemClickCallBack)
            RxReviewSectionType.CONTACT_SECTION.ordinal ->
                ContactInfoViewHolder(DataBindingUtil.inflate<RxTransferReviewUpdateSectionBinding>(LayoutInflater.from(parent.context), R.layout.rx_transfer_review_update_section, parent, false), onReviewAdapterItemClickCallBack)
            else -> throw IllegalArgumentException("onCreateViewHolder")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A null entry matches no branch and throws, as does any class not listed, so items may hold
     * only these six model types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is RxTransferPrescriptionModel -> RxReviewSectionType.REVIEW_ORDER_PRESCRIPTION_SECTION.ordinal
            is RxDividerModel -> RxReviewSectionType.DIVIDER_SECTION.ordinal
            is Department -> RxReviewSectionType.PHARMACY_SECTION.ordinal
            is String -> RxReviewSectionType.ALLERGIES_SECTION.ordinal
            is RxContactModel -> RxReviewSectionType.CONTACT_SECTION.ordinal
            is RxTitleModel -> RxReviewSectionType.TITLE_SECTION.ordinal
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    /**
     * Declared inside the adapter, so this extension is visible only within this class; attachRoot
     * defaults to false because RecyclerView attaches row views itself.
     */
    fun ViewGroup.inflate(layoutId: Int, attachRoot: Boolean = false): View {
        return LayoutInflater.from(context).inflate(layoutId, this, attachRoot)
    }
}
