/*
 * Binds the frequency header row, which has an editable frequency number, a frequency-type spinner
 * and a title. Each bind swaps in a new FrequencyTextWatcher tied to the current item state. The
 * watcher then calls back into onFrequencyChanged or updateSpinnerTitle, so the title and view
 * model follow the typed value.
 */
package org.kp.m.pharmacy.reminderfrequency.view.viewholder

import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.ItemFrequencyHeaderBinding
import org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.HeaderItemState
import org.kp.m.widget.KPEditText

class FrequencyViewHolder(
    private val binding: ItemFrequencyHeaderBinding,
    private val viewModel: ReminderFrequencyViewModel
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the watcher added by the last bind so that the next bind can detach it. Without this,
     * a recycled holder would stack watchers that each report against an older item state.
     */
    private var textWatcher: TextWatcher? = null

    init {
        binding.setViewmodel(viewModel)
    }

    fun bind(itemState: HeaderItemState) {
        binding.setItemstate(itemState)
        textWatcher?.let {
            binding.frequencyEdittext.removeTextChangedListener(textWatcher)
        }
        // The same frequencyEdittext is passed twice, once as a plain EditText to attach the
        // watcher to and once as a KPEditText for the watcher to reset.
        addFrequencyTextWatcher(
            binding.frequencyEdittext,
            binding.titleTextview,
            itemState,
            binding.frequencyEdittext
        )
        binding.executePendingBindings()
    }

    private fun addFrequencyTextWatcher(
        textView: EditText,
        titleView: TextView,
        itemState: HeaderItemState,
        frequencyInput: KPEditText
    ) {
        val watcher: TextWatcher = FrequencyTextWatcher(
            itemState,
            frequencyInput,
            this,
            titleView
        )
        textWatcher = watcher
        textView.addTextChangedListener(watcher)
    }

    fun onFrequencyChanged(
        sequence: CharSequence?,
        itemState: HeaderItemState,
        titleView: TextView
    ) {
        // Parses the untrimmed text, unlike the watcher, which trims before its range checks.
        val frequency = sequence.toString().toInt()
        val frequencyText: String = itemState.getTitle(
            sequence.toString(),
            itemState.selectedFrequencyType == 0
        )
        titleView.text = frequencyText
        titleView.contentDescription = frequencyText
        // The view model receives the number, the frequency type and the same title text shown on
        // screen.
        viewModel.setFrequency(frequency, itemState.selectedFrequencyType, frequencyText)
    }

    fun updateSpinnerTitle(itemState: HeaderItemState) {
        // Only spinner position 0 counts as singular, so any other position gives the non-singular
        // title.
        val singular: Boolean = binding.frequencySpinner.selectedItemPosition == 0
        binding.titleTextview.text = itemState.setSpinnerTitle(singular)
    }
}
