/*
 * Builds the unsaved-changes dialog text by passing the placeholder as the resource's format
 * argument. LanguagePickerState hands it to StyledStringHelper to fill in.
 */
package epic.mychart.android.library.locales

import android.content.Context
import com.brivitra.patientengagement.core.R

internal class UnsavedChangesTextLambda (private val context: Context): (String) -> String {
    override fun invoke(placeholder: String): String {
        return context.getString(R.string.wp_language_picker_unsaved_changes_dialog_text, placeholder)
    }
}
