/*
 * Holds the language picker's state: the allowed locales, the locale now applied and a pending
 * locale the user is choosing. The pending value starts as a copy of the applied one, and
 * hasPendingChanges compares the two. requestLocaleChange applies the pending locale at once when
 * it is the unspecified locale or has a translated match, and otherwise shows a disclaimer dialog
 * whose confirm button applies it. Applying a locale sets AppCompatDelegate's application locales,
 * stores or clears the choice for the organization through LocaleUtil, and then copies pending
 * into selected. showUnsavedChangesDialog lets the user save or discard before the host component
 * closes.
 */
package epic.mychart.android.library.locales

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentManager
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.ComponentHost
import com.brivitra.patientengagement.core.locales.AppLocale
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.utilities.AlertFragments
import com.brivitra.patientengagement.core.utilities.ConditionGuard
import com.brivitra.patientengagement.core.utilities.StyledStringHelper
import epic.mychart.android.library.general.MyChartTheme
import epic.mychart.android.library.utilities.LocaleUtil

/**
 * State model for the language picker screen
 */
open class LanguagePickerState(context: Context) {

    /**
     * The theme object for the current organization
     */
    open val theme: IPETheme = SessionManager.getThemeForCurrentOrganization() ?: MyChartTheme()

    /**
     * Must be assigned before it is first read, or the read throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var scaffoldState: ScaffoldState

    /**
     * The branded color is resolved on first use of tint, with the context captured at
     * construction.
     */
    private val tintColor: Lazy<Color> = lazy { Color(theme.getBrandedColor(context, IPETheme.BrandedColor.TINT_COLOR)) }

    /**
     * Read once at construction, so it does not change while this state object lives.
     */
    open val locales: List<AppLocale> = LocaleUtil.getAllowedLocales(context)

    /**
     * Starts from the first app-wide AppCompat locale. An empty list gives null at index 0, so the
     * state falls back to the unspecified locale.
     */
    open val selectedLocaleState: MutableState<AppLocale> = mutableStateOf(AppCompatDelegate.getApplicationLocales()[0]
            ?.let { AppLocale.fromLocale(it) }
            ?: LanguagePickerFragment.getUnspecifiedLocale())

    /**
     * The user context
     */
    var userContext: UserContext? = null

    /**
     * This is the raw packed 64-bit Compose Color value turned into a Long, not a 32-bit ARGB int.
     */
    open val tint: Long get() = tintColor.value.value.toLong()

    /**
     * The copy of selectedLocaleState is taken on first access, not at construction.
     */
    private val pendingLocaleState = lazy { mutableStateOf(selectedLocaleState.value) }

    /**
     * Every pending-locale read and write goes through here, so all callers share one
     * MutableState.
     */
    fun getPendingLocaleState(): MutableState<AppLocale> {
        return pendingLocaleState.value
    }

    /**
     * If the picker opened on en-US and the user tapped es-US, this is true until applyLocale
     * copies pending into selected.
     */
    fun hasPendingChanges(): Boolean {
        return getPendingLocaleState().value != selectedLocaleState.value
    }

    /**
     * The guard on whether pelocale is the unspecified locale picks one of two results. One is a
     * fixed resource string. The other names the locale in its own language, e.g. es-US gives
     * "español (Estados Unidos)".
     */
    fun localeName(context: Context, pelocale: AppLocale): String {
        return ConditionGuard.guard(pelocale != LanguagePickerFragment.getUnspecifiedLocale())
                ?.let { context.getString(R.string.wp_language_picker_system_default_row_primary_text) }
                ?: pelocale.toLocale().let { locale -> locale.getDisplayName(locale) }
    }

    /**
     * Names pelocale in the language of the applied locale, not its own. With en-US applied and
     * es-US passed, this gives "Spanish", or "Spanish (United States)" when fullLocale is true.
     * The same guard as localeName may return a resource string instead.
     */
    fun localeDisplayName(context: Context, pelocale: AppLocale, fullLocale: Boolean = false): String {
        return ConditionGuard.guard(pelocale != LanguagePickerFragment.getUnspecifiedLocale())
                ?.let { context.getString(R.string.wp_language_picker_system_default_row_secondary_text) }
                ?: pelocale.toLocale().let { locale ->
                    if (selectedLocaleState.value == LanguagePickerFragment.getUnspecifiedLocale()) {
                        // When no explicit locale is applied, names are shown in the language of
                        // LocaleUtil's formatter locale.
                        if (fullLocale) locale.getDisplayName(LocaleUtil.getFormatterLocale().toLocale())
                        else locale.getDisplayLanguage(LocaleUtil.getFormatterLocale().toLocale())
                    } else {
                        if (fullLocale) locale.getDisplayName(selectedLocaleState.value.toLocale())
                        else locale.getDisplayLanguage(selectedLocaleState.value.toLocale())
                    }
                }
    }

    /**
     * Does nothing visible if applyLocale finds no organization identifier, and in that case the
     * pending choice stays unapplied.
     */
    fun requestLocaleChange (context: Context, fragmentManager: FragmentManager) {
        // The unspecified locale skips the translation check and the disclaimer.
        if (getPendingLocaleState().value == LanguagePickerFragment.getUnspecifiedLocale()) {
            applyLocale()
            return
        }

        // applyLocale returns Unit, so run yields a non-null value and the elvis branch runs only
        // when find returns null, meaning no translated locale matches.
        AppLocale.translatedLocales.find { it.languageAndScriptMatch(getPendingLocaleState().value) }
                ?.run { applyLocale() }
                ?: showCustomLocaleDisclaimer(context, fragmentManager)
    }

    // Confirm save/cancel changes for a custom locale
    private fun showCustomLocaleDisclaimer(context: Context, manager: FragmentManager) {
        // The title and text both embed the brand name and the pending locale's name, shown in the
        // applied locale's language.
        val disclaimerDialog = AlertFragments.makeAlertFragment(
            context,
            theme,
            context.getString(R.string.wp_language_picker_custom_locale_disclaimer_dialog_title,
                userContext?.organization?.myChartBrandName,
                localeDisplayName(context, getPendingLocaleState().value)),
            context.getString(
            R.string.wp_language_picker_custom_locale_disclaimer_dialog_text,
            userContext?.organization?.myChartBrandName,
            localeDisplayName(context, getPendingLocaleState().value)),
            true)

        // Saving dismisses the dialog and then applies the pending locale.
        val onSave = DialogInterface.OnClickListener { dialog, which ->
            dismissAndApply(dialog, which)
        }

        // Cancel only closes the dialog, so the pending choice stays and hasPendingChanges stays
        // true.
        val onCancel = DialogInterface.OnClickListener { dialog, which ->
            dismiss(dialog, which)
        }

        // The confirm button repeats the pending locale's name so the user can see what they are
        // accepting.
        disclaimerDialog.addPositiveButton(
            context.getString(
                R.string.wp_language_picker_custom_locale_disclaimer_dialog_confirm_button,
                localeDisplayName(context, getPendingLocaleState().value)
            ),
            onSave)
        disclaimerDialog.addNegativeButton(context.getString(R.string.wp_generic_cancel), onCancel)
        // No fragment tag is given.
        disclaimerDialog.show(manager, null)
    }

    /**
     * If userContext, its organization or its identifier is null, nothing is applied or stored and
     * selected is not updated.
     */
    private fun applyLocale() {
        userContext?.organization?.identifier?.run {
            if (getPendingLocaleState().value == LanguagePickerFragment.getUnspecifiedLocale()) {
                // An empty list clears the app-wide override so the app follows the system locales
                // again, and the stored choice for this organization is removed.
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
                LocaleUtil.clearStoredLocale(this)
            }
            else {
                // The pending code is passed to AppCompat as a language tag and stored under the
                // organization identifier for later runs.
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(getPendingLocaleState().value.code))
                LocaleUtil.storeLocale(this, getPendingLocaleState().value.code)
            }

            // Only after this does hasPendingChanges return false.
            selectedLocaleState.value = getPendingLocaleState().value
        }
    }

    /**
     * The dialog is closed before applying the locale.
     */
    private fun dismissAndApply (di: DialogInterface, i: Int) {
        di.dismiss()
        applyLocale()
    }

    private fun dismiss(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    // Confirm discard changes
    fun showUnsavedChangesDialog(context: Context, fragmentManager: FragmentManager, host: ComponentHost?, componentId: Int) {
        // The message depends on whether the pending locale is AppLocale.unspecified.
        val unsavedChangesDialog = AlertFragments.makeAlertFragment(
            context,
            theme,
            context.getString(R.string.wp_language_picker_unsaved_changes_dialog_title),
            if (getPendingLocaleState().value == AppLocale.unspecified) {
                context.getString(R.string.wp_language_picker_unsaved_changes_dialog_text_default)
            } else {
                // The full display name of the pending locale is wrapped in <b> and </b> and
                // inserted through UnsavedChangesTextLambda's format string.
                StyledStringHelper.getStringWithStyledParameterHtml(
                    UnsavedChangesTextLambda(context),
                    localeDisplayName(context, getPendingLocaleState().value, fullLocale = true),
                    "<b>",
                    "</b>"
                )
            },
            true
        )

        // Save applies the locale, closes the component and dismisses the dialog, in that order.
        val saveChanges = DialogInterface.OnClickListener { di, i ->
            saveAndClose(host, componentId, di, i)
        }

        // Discard closes the component without applying the locale.
        val onDiscard = DialogInterface.OnClickListener { di, i ->
            discardAndClose(host, componentId, di, i)
        }

        unsavedChangesDialog.addPositiveButton(
            context.getString(R.string.wp_generic_save),
            saveChanges
        )
        unsavedChangesDialog.addNegativeButton(
            context.getString(R.string.wp_language_picker_unsaved_changes_dialog_negative_button),
            onDiscard
        )
        unsavedChangesDialog.show(fragmentManager, null)
    }

    /**
     * With a null host, the locale is still applied and only the dialog closes.
     */
    private fun saveAndClose(host: ComponentHost?, componentId: Int, di: DialogInterface, i: Int) {
        applyLocale()
        host?.closeComponentFragment(componentId)
        di.dismiss()
    }

    /**
     * Pending state is left as it is, since the component is closing.
     */
    private fun discardAndClose(host: ComponentHost?, componentId: Int, di: DialogInterface, i: Int) {
        host?.closeComponentFragment(componentId)
        di.dismiss()
    }
}
