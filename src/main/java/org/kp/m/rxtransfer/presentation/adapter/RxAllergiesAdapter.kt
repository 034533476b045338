/*
 * Shows the allergies form from one mixed list of row items, where each item's class picks the
 * row. A String gives an allergy row, RxOtherAllergiesModel gives a multi-line text row,
 * RxNoAllergiesModel gives a check box row and RxDividerModel gives a divider. getItemViewType
 * turns the item's class into a section ordinal, onCreateViewHolder inflates the matching layout
 * and holder for that ordinal, and onBindViewHolder casts the item back to the type that holder
 * expects. All rows share one form listener.
 */
package org.kp.m.rxtransfer.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.commons.util.convertDpToPixel
import org.kp.mobile.core.exhaustive
import org.kp.m.rxtransfer.R
import org.kp.m.rxtransfer.RxAllergiesSectionType
import org.kp.m.rxtransfer.RxTransferFormListener
import org.kp.m.rxtransfer.data.model.RxAllergiesModel as RxDividerModel
import org.kp.m.rxtransfer.data.model.RxNoAllergiesModel
import org.kp.m.rxtransfer.data.model.RxMedicationsModel as RxOtherAllergiesModel
import org.kp.m.rxtransfer.databinding.RxAllergiesBaseBinding
import org.kp.m.rxtransfer.databinding.RxAllergyCheckBoxBinding
import org.kp.m.rxtransfer.databinding.RxTransferEditTextBaseBinding
import org.kp.m.rxtransfer.presentation.viewholder.EmptyViewHolder
import org.kp.m.rxtransfer.presentation.viewholder.NoKnownAllergiesViewHolder
import org.kp.m.rxtransfer.presentation.viewholder.RxAllergyViewHolder
import org.kp.m.rxtransfer.presentation.viewholder.RxAllergyViewHolder2
import org.kp.m.rxtransfer.presentation.viewholder.RxBaseViewHolder

internal class RxAllergiesAdapter(private val items: List<Any>, private val adapterCallBack: RxTransferFormListener) :
        RecyclerView.Adapter<RxBaseViewHolder>() {
    /**
     * Margin on every side of the other-allergies row, in dp.
     */
    private val marginDp = 16f

    /**
     * The holder's class was chosen from this position's item type, so each cast matches while
     * items stays unchanged. A holder of any other class throws.
     */
    override fun onBindViewHolder(viewHolder: RxBaseViewHolder, position: Int) {
        when (viewHolder) {
            is RxAllergyViewHolder -> viewHolder.bindItems(items[position] as String, adapterCallBack, position)
            is RxAllergyViewHolder2 -> viewHolder.bindItems(items[position] as RxOtherAllergiesModel, adapterCallBack, position)
            is NoKnownAllergiesViewHolder -> viewHolder.bindItems(items[position] as RxNoAllergiesModel, adapterCallBack, position)
            is EmptyViewHolder -> viewHolder.bindItems(items[position] as RxDividerModel)
            else -> throw IllegalArgumentException("No matching ViewHolder $position")
        }.exhaustive
    }

    /**
     * View types are RxAllergiesSectionType ordinals, the same values getItemViewType returns, so
     * the two methods stay consistent. Any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RxBaseViewHolder {
        return when (viewType) {
            RxAllergiesSectionType.ALL_ALLERGIES_SECTION.ordinal -> {
                val view = DataBindingUtil.inflate<RxAllergiesBaseBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.rx_transfer_allergies_row, parent, false)
                RxAllergyViewHolder(view)
            }
            // Only this row gets extra margins. The binding root is kept so those margins can be
            // set before the holder is built.
            RxAllergiesSectionType.OTHER_ALLERGIES_SECTION.ordinal -> {
                val binding = DataBindingUtil.inflate<RxTransferEditTextBaseBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.multi_line_rx_transfer_edit_text, parent, false)
                val view = binding.root
                applyMargins(view, parent.context)
                RxAllergyViewHolder2(binding)
            }
            RxAllergiesSectionType.NO_ALLERGIES.ordinal -> {
                val view = DataBindingUtil.inflate<RxAllergyCheckBoxBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.rx_transfer_no_allergies_row, parent, false)
                NoKnownAllergiesViewHolder(view)
            }
            RxAllergiesSectionType.DIVIDER_SECTION.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.rx_transfer_divder_fill_view, parent, false)
                EmptyViewHolder(view)
            }
            else -> throw IllegalArgumentException("Rx View Type not recognised")
        }.exhaustive
    }

    /**
     * The cast holds because inflating with the parent and attachToRoot false gives the
     * RecyclerView's margin-capable layout params. The dp value is converted and rounded to whole
     * pixels, then requestLayout applies the new margins.
     */
    private fun applyMargins(view: View, context: Context) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val margin = Math.round(context.convertDpToPixel(marginDp))
        layoutParams.setMargins(margin, margin, margin, margin)
        view.requestLayout()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Matches by runtime class, so the list order sets the row order. An item of any other class
     * throws here before any holder is made.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is String -> {
                RxAllergiesSectionType.ALL_ALLERGIES_SECTION.ordinal
            }
            is RxOtherAllergiesModel -> {
                RxAllergiesSectionType.OTHER_ALLERGIES_SECTION.ordinal
            }
            is RxNoAllergiesModel -> {
                RxAllergiesSectionType.NO_ALLERGIES.ordinal
            }
            is RxDividerModel -> {
                RxAllergiesSectionType.DIVIDER_SECTION.ordinal
            }
            else -> throw IllegalArgumentException("Rx View Type not recognised")
        }
    }
}
