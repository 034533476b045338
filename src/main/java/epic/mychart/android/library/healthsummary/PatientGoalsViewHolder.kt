/*
 * Shows the patient's goals in one of three views, a saved card, an editor or an add prompt, and
 * switches among them through visibility. patientGoal holds the lines on display: bindGoals fills
 * it from the adapter's note, and opening the editor seeds the edit box from it. Saving sends the
 * trimmed text through HealthSummaryLoader. On success the goals are fetched again with
 * GoalsLoadListener, which rebinds them and passes them to HealthIssuesFragment; on failure an
 * alert appears and the keyboard returns. The context must be a FragmentActivity for that alert to
 * show.
 */
package epic.mychart.android.library.healthsummary

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.core.utilities.AlertFragments
import com.brivitra.patientengagement.core.utilities.SpecialCharacterFilter
import com.brivitra.patientengagement.core.webservice.WebServiceException
import epic.mychart.android.library.R
import epic.mychart.android.library.messages.MaxLengthFilter
import epic.mychart.android.library.utilities.SessionUtil

class PatientGoalsViewHolder(itemView: View, private val context: Context) : RecyclerView.ViewHolder(itemView) {
    /**
     * Starts with an empty list, so the editor opens blank until a goal is bound. bindGoal and
     * GoalsLoadListener replace the list rather than appending to it.
     */
    private val patientGoal = PersonalNote(PersonalNoteType.PatientGoals, ArrayList())

    private val editView: LinearLayout = itemView.findViewById(R.id.wp_patient_goals_edit_view)
    private val expandedGoalsView: LinearLayout =  itemView.findViewById(R.id.wp_expanded_healthcare_goals)
    private val lastUpdateText = itemView.findViewById<TextView>(R.id.wp_goals_last_update)
    private val remainingCharsText: TextView = itemView.findViewById(R.id.wp_patient_goals_remaining_chars)
    private val expandLayout: LinearLayout = itemView.findViewById(R.id.wp_expand_healthcare_goal)
    private val editBox: EditText  = itemView.findViewById(R.id.wp_patient_goals_edit_box)
    private val goalText: TextView = itemView.findViewById(R.id.wp_patient_goals_text)
    private val cardView: CardView = itemView.findViewById(R.id.wp_viewing_goals_card_view)
    private val expandChevron: ImageView = itemView.findViewById(R.id.wp_expand_chevron)
    private val addGoalsLayout: LinearLayout = itemView.findViewById(R.id.wp_add_patient_goals)
    private val saveButton: CoreButton = itemView.findViewById(R.id.wp_patient_goals_save_button)
    private val cancelButton: CoreButton = itemView.findViewById(R.id.wp_patient_goals_cancel_button)
    private val editButton: CoreButton = itemView.findViewById(R.id.wp_patient_goals_edit_button)

    init {
        expandLayout.setOnClickListener { toggleExpanded() }
        // Goals are limited to 500 characters
        editBox.filters = arrayOf<InputFilter>(MaxLengthFilter(context, 500, context.getString(R.string.wp_compose_maxmessagelength, "500")), SpecialCharacterFilter(context))
        // The counter shows 500 minus the current length, so 120 typed characters read as 380 of
        // 500. The setText calls in showEditor and showEmptyGoal also trigger it, which keeps the
        // counter in step with seeded or cleared text.
        editBox.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // A null sequence counts as zero characters, which gives 500 remaining.
                val charactersRemaining = (sequence?.length ?: 0).let {
                    500 - it
                }
                val remainingChars = context.getString(R.string.wp_patient_goals_chars_remaining, charactersRemaining.toString(), "500")
                remainingCharsText.text = remainingChars
            }

        })
        addGoalsLayout.setOnClickListener { openEditor() }
        saveButton.setOnClickListener { saveGoal() }
        cancelButton.setOnClickListener { cancelEdit() }
        editButton.setOnClickListener { startEdit() }
    }

    /**
     * Binds the goal to this view holder.
     *
     * @param goal The goal as sent back by the server
     */
    fun bindGoals(goal: PersonalNote?) {
        // A null note and a note with no lines both lead to the add prompt.
        if (goal != null && goal.personalNoteList.isNotEmpty()) {
            bindGoal(goal)
        } else {
            showEmptyGoal()
        }
    }

    /**
     * Binds the goal for the patient to this view holder.
     *
     * @param goal The goal as sent back by the server
     */
    private fun bindGoal(goal: PersonalNote) {
        // Later edits are seeded from this list. The date text comes straight from
        // goal.updatedDateFormatted.
        patientGoal.personalNoteList = goal.personalNoteList
        lastUpdateText.text =
            context.getString(R.string.wp_patient_goal_last_updated, goal.updatedDateFormatted)
        showSavedText()
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.hideSoftInputFromWindow(editBox.windowToken, 0)
    }

    private fun openEditor() {
        showEditor()
        showKeyboard()
    }

    /**
     * An empty goalText means no saved goal is on display, so the add prompt returns instead of an
     * empty card. Typed text is not kept, because showEditor re-seeds the box the next time it
     * opens.
     */
    private fun cancelEdit() {
        hideKeyboard()
        if (goalText.text.isNotEmpty()) {
            showSavedText()
        } else {
            showEmptyGoal()
        }
    }

    private fun startEdit() {
        openEditor()
    }

    /**
     * The chevron is flipped vertically with scaleY -1 while the expanded section is visible, and
     * restored to 1 when it collapses.
     */
    private fun toggleExpanded() {
        if (expandedGoalsView.visibility == View.VISIBLE) {
            expandedGoalsView.visibility = View.GONE
            expandChevron.setScaleY(1f)
        } else {
            expandedGoalsView.visibility = View.VISIBLE
            expandChevron.setScaleY(-1f)
        }
    }

    private fun showEditor() {
        addGoalsLayout.visibility = View.GONE
        cardView.visibility = View.GONE
        // The editor gets every line, blank ones included, joined by newlines, while the card
        // shows only the non-blank lines.
        editBox.setText(getNotesText(), TextView.BufferType.EDITABLE)
        editView.visibility = View.VISIBLE
    }

    private fun showSavedText() {
        addGoalsLayout.visibility = View.GONE
        editView.visibility = View.GONE
        cardView.visibility = View.VISIBLE
        goalText.text = getNonBlankNotesText()
    }

    private fun getNotesText(): String = patientGoal.personalNoteList.joinToString ("\n")

    /**
     * For example, ["Walk", "", "Sleep"] shows "Walk\nSleep" on the card but "Walk\n\nSleep" in
     * the editor.
     */
    private fun getNonBlankNotesText(): String = patientGoal.personalNoteList.filter { !it.isNullOrBlank() }.joinToString("\n")

    private fun showAddPrompt() {
        cardView.visibility = View.GONE
        editView.visibility = View.GONE
        addGoalsLayout.visibility = View.VISIBLE
    }

    private fun showKeyboard() {
        // Focus is requested first so that showSoftInput has the edit box as its target. A missing
        // InputMethodManager is skipped without error.
        editBox.requestFocus()
        val inputManager = ContextCompat.getSystemService(context, InputMethodManager::class.java)
        inputManager?.showSoftInput(editBox,InputMethodManager.SHOW_IMPLICIT)
    }

    private fun showEmptyGoal() {
        // Clearing the box also resets the counter to 500 through the text watcher.
        editBox.setText("")
        showAddPrompt()
    }

    private fun saveGoal() {
        hideKeyboard()
        // The text is trimmed before sending, and an empty string is still sent. The view does not
        // change until a callback arrives, so the editor stays open.
        val text = editBox.text.toString().trim()

        val listener = GoalsSaveListener()
        HealthSummaryLoader.saveGoals(listener, text)
    }

    inner class GoalsLoadListener : HealthSummaryLoader.PersonalNoteCallback {
        override fun onSuccess(goal: PersonalNote?) {
            // A list that holds only empty strings counts as no goal. The check uses isNotEmpty,
            // so a line of spaces counts as a goal.
            if (goal == null || !goal.personalNoteList.any { it.isNotEmpty() }) {
                patientGoal.personalNoteList = ArrayList()
                // A null result is replaced with an empty PatientGoals note, so the fragment
                // always receives a note.
                HealthIssuesFragment.setGoalsInfo(goal ?: PersonalNote(PersonalNoteType.PatientGoals, ArrayList()))
                // goalText is cleared so that a later cancelEdit chooses the add prompt.
                goalText.text = ""
                showEmptyGoal()
            } else {
                HealthIssuesFragment.setGoalsInfo(goal)
                bindGoal(goal)
            }
        }

        override fun onError(error: WebServiceException?) {
            // A null error leaves the current view as it is.
            error?.let {
                showEmptyGoal()
            }
        }

    }

    inner class GoalsSaveListener: HealthSummaryLoader.GoalsSaveCallback {
        override fun onError() {
            // The editor keeps the typed text, and the keyboard returns so the patient can retry.
            showKeyboard()
            val alert = AlertFragments.makeAlertFragment(context, SessionUtil.getServer(),
                context.getString(R.string.wp_patient_goals_save_error_title),
                context.getString(R.string.wp_patient_goals_save_error),
                true)
            alert.addOKButton(context, null)
            // The cast throws if the context is not a FragmentActivity.
            alert.show((context as FragmentActivity).supportFragmentManager, null)
        }

        override fun onSuccess() {
            // The goals are loaded again instead of reusing the local text, so the card and the
            // last-updated date reflect what the server stored.
            HealthSummaryLoader.fetchPersonalNotes(GoalsLoadListener(), PersonalNoteType.PatientGoals)
        }

    }
}
