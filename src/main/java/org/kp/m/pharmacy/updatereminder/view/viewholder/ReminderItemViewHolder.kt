/*
 * Drives one editable reminder row in a RecyclerView, where data binding shows the item state and
 * code wires the fields to the shared UpdateReminderViewModel. Each keystroke goes through a
 * per-field TextWatcher that strips non-ASCII input, caps the length, refreshes the counter and
 * reports the trimmed text. Tapping the helper text opens a time picker, and the picked time is
 * sent back with the item's scheduleId. Watchers are tracked per EditText, so rebinding a recycled
 * holder replaces them instead of stacking them.
 */
package org.kp.m.pharmacy.updatereminder.view.viewholder

import android.app.TimePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Matcher
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.pharmacy.PharmacyConstants
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.databinding.ItemStateUpdateReminderViewBinding
import org.kp.m.pharmacy.updatereminder.view.EditType
import org.kp.m.pharmacy.updatereminder.viewmodel.UpdateReminderViewModel
import org.kp.m.pharmacy.updatereminder.viewmodel.itemstate.UpdateReminderItemState
import org.kp.m.widget.KPEditText

class ReminderItemViewHolder(val binding: ItemStateUpdateReminderViewBinding, val viewModel: UpdateReminderViewModel) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds one live watcher per EditText, and attachTextWatcher removes the old entry first, so
     * each rebind leaves one listener tied to the current item state.
     */
    private val textWatchers = HashMap<EditText, TextWatcher>()

    init {
        // Set once per holder, because the view model is shared by every row while the item state
        // changes on each bind.
        binding.setViewModel(viewModel)
    }

    companion object {
        /**
         * The dialog sends the hour as 0–23 even in 12-hour mode, so 7:30 PM arrives as 19 and 30,
         * and the seconds are zeroed before formatting.
         */
        private fun onTimeSet(currentTime: Calendar, viewHolder: ReminderItemViewHolder, updateReminderItemState: UpdateReminderItemState, view: TimePicker?, hour: Int, minute: Int) {
            currentTime.set(Calendar.HOUR_OF_DAY, hour)
            currentTime.set(Calendar.MINUTE, minute)
            currentTime.set(Calendar.SECOND, 0)
            val text = SimpleDateFormat(DateTimeFormats.Time.HH_MM_SS_24.text, Locale.getDefault()).format(currentTime.time)
            viewHolder.viewModel.onTimeChange(text, updateReminderItemState.scheduleId)
        }

        private fun showTimePicker(viewHolder: ReminderItemViewHolder, updateReminderItemState: UpdateReminderItemState, view: View) {
            val currentTime = Calendar.getInstance()
            val hour = currentTime.get(Calendar.HOUR_OF_DAY)
            val minute = currentTime.get(Calendar.MINUTE)

            // Opens at the current hour and minute in 12-hour display mode.
            TimePickerDialog(view.context, { v, hour, minute -> onTimeSet(currentTime, viewHolder, updateReminderItemState, v, hour, minute) }, hour, minute, false).apply {
                show()
            }
        }

        // Clears the text when the trailing (clear) drawable is tapped.
        @JvmStatic
        fun onClearTouch(editText: EditText, v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                // The right compound padding covers the clear icon, so with width 300 and padding
                // 48 only a touch at x ≥ 252 clears the text, and returning true consumes it.
                if (event.x >= editText.width - editText.compoundPaddingRight) {
                    v.performClick()
                    editText.setText("")
                    return true
                }
            }

            return false
        }

        @JvmStatic
        fun onSetTimeClick(viewHolder: ReminderItemViewHolder, updateReminderItemState: UpdateReminderItemState, view: View) {
            showTimePicker(viewHolder, updateReminderItemState, view)
        }
    }

    fun bindViewItems(updateReminderItemState: UpdateReminderItemState) {
        binding.setItemState(updateReminderItemState)
        // Applies the new state now, so the fields hold this item's text before the watchers below
        // are attached.
        binding.executePendingBindings()

        // The same view is passed as both the EditText and the KPEditText, and its id later
        // decides which length limit applies.
        attachTextWatcher(binding.reminderNameEdittext, binding.reminderNameCountTextview, updateReminderItemState, binding.reminderNameEdittext)

        attachTextWatcher(binding.descriptionEdittext, binding.descriptionCountTextview, updateReminderItemState, binding.descriptionEdittext)

        binding.helperText.setOnClickListener {
            onSetTimeClick(this, updateReminderItemState, it)
        }
    }

    fun setClearButtonListener(kpEditText: EditText) {
        kpEditText.setOnTouchListener { v, event -> onClearTouch(kpEditText, v, event) }
    }

    // Strips characters outside the ASCII range and reports whether any were found.
    fun filterNonAscii(s: CharSequence?): String {
        var filteredText = s.toString()
        // Empty input counts as valid, and the view model is notified on every call, including
        // when the text is clean.
        val containsNonASCIIText = filteredText.isNotEmpty() && filteredText.matches("^[\\u0000-\\u007F]*$".toRegex()).not()
        viewModel.onInvalidChar(containsNonASCIIText)
        if (containsNonASCIIText) {
            val matcher: Matcher = PharmacyConstants.INSTANCE.getMATCHER_CHAR_SET().matcher(filteredText)
            // Removal uses the shared MATCHER_CHAR_SET pattern, and if that pattern finds no match
            // the result is an empty string.
            filteredText = if (matcher.find()) matcher.replaceAll("") else ""
        }

        return filteredText
    }

    fun attachTextWatcher(editText: EditText, valueTextView: TextView, updateReminderItemState: UpdateReminderItemState, editTextView: KPEditText) {
        textWatchers.remove(editText)?.let { editText.removeTextChangedListener(it) }
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                var drawable = 0
                // The clear icon shows only while the field has text, and passing 0 as the end
                // drawable removes it.
                if (s != null && s.isNotEmpty()) {
                    setClearButtonListener(editTextView)
                    drawable = R.drawable.signin_cancel_icon
                }
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onNoteTextChanged(s, editText, valueTextView, updateReminderItemState, editTextView)
            }

        }.also { textWatchers[editText] = it })
    }
    fun onNoteTextChanged(s: CharSequence?, editText: EditText, valueTextView: TextView, updateReminderItemState: UpdateReminderItemState, editTextView: KPEditText) {
        val text = filterNonAscii(s)
        var editType: EditType = EditType.NONE

        if (s?.matches("^[\\u0000-\\u007F]*$".toRegex()) == false) {
            // Writing the filtered text back re-enters this watcher with ASCII-only text, which
            // runs the remaining steps again.
            editText.setText(text)
        }
        editText.isCursorVisible = true

        // The field's id picks both the limit and the reported edit type: the reminder name field
        // uses reminderNameCount, and any other field uses noteCount.
        val maxLength = if (editTextView.id == R.id.reminder_name_edittext) {
            editType = EditType.REMINDER_NAME
            updateReminderItemState.reminderNameCount
        } else {
            editType = EditType.NOTE_INSTRUCTION
            updateReminderItemState.noteCount
        }

        valueTextView.text = binding.root.context.getString(R.string.instruction_text_counter, text.length.toString(), maxLength)
        valueTextView.contentDescription = AemContentHelper.getAemFormatData(updateReminderItemState.characterCountFormatADA, listOf(text.length.toString(), maxLength.toString()))
        // Clamped to maxLength so the substring and setSelection calls below stay in range.
        val startSelection = if (editText.selectionStart > maxLength) maxLength else editTextView.selectionStart

        val shouldClearErrorMessage = text.length > maxLength
        if (shouldClearErrorMessage) {
            val stringBuilder = StringBuilder()
            // The two pieces always join into the first maxLength characters: with a limit of 10,
            // 12 characters and the cursor at 12, start clamps to 10 and text[0,10) is kept.
            stringBuilder.append(text.substring(0, startSelection)).append(text.substring(startSelection, maxLength))
            editText.setText(stringBuilder.toString())
            editText.setSelection(startSelection)
        }

        editText.setSelection(startSelection)
        // Only the value sent to the view model is trimmed, and the field keeps its spaces.
        viewModel.onNoteChange(editText.text.toString().trim(), shouldClearErrorMessage, editType)
    }
}
