package org.kp.m.finddoctor.presentation.view.chips

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * The doctor search's filter chips: each chip shows a filter label with a close icon; closing it
 * takes the chip out and tells the listeners which one went. Written from its callers (the filter
 * row holder and its binding) on the material chip group.
 */
class ChipsInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ChipGroup(context, attrs) {

    interface ChipsListener {
        fun onChipAdded(chip: ChipItem?, index: Int)
        fun onChipRemoved(chip: ChipItem?, index: Int)
    }

    private val listeners = mutableListOf<ChipsListener>()
    private val chips = mutableListOf<ChipItem>()

    fun addChipsListener(listener: ChipsListener) {
        listeners.add(listener)
    }

    /** Adds a chip showing [label]; [info] is what reads out for it. */
    fun addChip(label: String, info: String?) {
        val item = ChipItem(label)
        val chip = Chip(context).apply {
            text = label
            contentDescription = info
            isCloseIconVisible = true
        }
        chip.setOnCloseIconClickListener { removeChip(item, chip) }
        chips.add(item)
        addView(chip)
        listeners.forEach { it.onChipAdded(item, chips.size - 1) }
    }

    /** Takes every chip out without telling the listeners (the row is being rebound). */
    fun removeAllChips() {
        chips.clear()
        removeAllViews()
        listeners.clear()
    }

    private fun removeChip(item: ChipItem, chip: Chip) {
        val index = chips.indexOf(item)
        if (index < 0) return
        chips.removeAt(index)
        removeView(chip)
        listeners.forEach { it.onChipRemoved(item, index) }
    }
}
