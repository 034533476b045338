/*
 * Shows a Compose language picker inside a fragment: a header naming the user's organization, a
 * radio list with an unspecified-locale entry followed by the state object's locales, and a bottom
 * save button. All picker state lives in a LanguagePickerState that is created lazily from the
 * fragment's context and reused for the life of the fragment instance. Tapping a row writes that
 * row's locale into the state's pending locale value, and each row's selected look compares
 * against the same value. The save button appears only while the state reports pending changes,
 * and back navigation is intercepted under that same condition. The title is sent to a host found
 * through the parent fragment or the activity.
 */
package epic.mychart.android.library.locales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.BackNavigationHandler
import com.brivitra.patientengagement.core.component.ComponentHost
import com.brivitra.patientengagement.core.locales.AppLocale
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.core.utilities.ConditionGuard

internal class LanguagePickerFragment: Fragment(), BackNavigationHandler {

    companion object {
        /**
         * This entry is always rendered as the first row, ahead of the locales supplied by the
         * state.
         */
        private val unspecifiedLocale: AppLocale = AppLocale.unspecified
        fun getUnspecifiedLocale(): AppLocale = unspecifiedLocale


        /**
         * The key written here must match the one read in onCreateView, or userContext ends up
         * null.
         */
        @JvmStatic
        fun newInstance(userContext: UserContext): LanguagePickerFragment {
            return LanguagePickerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_USER_CONTEXT", userContext)
                }
            }
        }
    }

    /**
     * Backing field for viewModel; it stays null until the first access and then keeps the same
     * instance across view recreations of this fragment.
     */
    private var cachedViewModel: LanguagePickerState? = null

    // Created lazily on first access, once a context is available
    private val viewModel: LanguagePickerState
        get() {
            // requireContext throws when the fragment is not attached, so the first access must
            // happen while the fragment is attached.
            if (cachedViewModel == null) {
                cachedViewModel = LanguagePickerState(requireContext())
            }
            return cachedViewModel!!
        }

    override fun onRetainedConfigurationChange() {}

    /**
     * Returning true tells the host the back press was consumed, which happens only while changes
     * are pending; with no pending changes it returns false and the host proceeds.
     */
    override fun handleBackNavigation(): Boolean {
        if (viewModel.hasPendingChanges()) {
            // The host listener may be null here when neither the parent fragment nor the activity
            // is a ComponentHost.
            viewModel.showUnsavedChangesDialog(requireContext(), parentFragmentManager, getParentListener(), id)
        }
        return viewModel.hasPendingChanges()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs on every view creation, so userContext is set before the header composable
        // reads the organization.
        viewModel.userContext = arguments?.getParcelable("KEY_USER_CONTEXT")
        getParentListener()?.setComponentTitle(getString(R.string.wp_language_picker_title))
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree lifecycle, so it is torn down with
            // the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                renderMainView(viewModel)
            }
        }
    }
    /***** Composables *****/
    @Composable
    private fun renderMainView(viewModel: LanguagePickerState) {
        // rememberScaffoldState returns the same instance across recompositions, and it is stored
        // on the shared state object each time this composable runs.
        viewModel.scaffoldState = rememberScaffoldState()
        Scaffold (scaffoldState = viewModel.scaffoldState) { padding ->
            Box(
                Modifier
                    .padding(padding)
                    .fillMaxHeight()
                    .background(colorResource(id = R.color.wp_ExtremelyLightGrey))
            ) {
                // The list holds three items, and every radio row sits inside the single content
                // item.
                LazyColumn() {
                    item {
                        renderHeaderView(viewModel)
                    }
                    item {
                        renderContentView(viewModel)
                    }
                    item {
                        // Keeps the last rows reachable above the save button
                        Spacer(modifier = Modifier.height(80.dp))
                    }
                }
                // Drawn after the list in the same Box and aligned to the bottom, so it overlays
                // the list's last item, the spacer.
                renderBottomSaveButton(viewModel, modifier = Modifier
                    .align(Alignment.BottomCenter))
            }
        }
    }

    @Composable
    private fun renderHeaderView(viewModel: LanguagePickerState) {
        val context = LocalContext.current
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // organization is null when userContext or its organization is missing, and that null
            // is passed straight into the format arguments.
            val organization = viewModel.userContext?.organization
            Text(
                text = context.getString(
                    R.string.wp_language_picker_description, organization?.organizationName),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.wp_DarkGrey),
                fontSize = 16.sp,
                textAlign = TextAlign.Start,
            )
        }
    }

    @Composable
    private fun renderContentView(viewModel: LanguagePickerState) {
        // The ripple indication and the radio buttons' selected colour both come from the same
        // tint value.
        CompositionLocalProvider(LocalIndication provides rememberRipple(color = Color(viewModel.tint.toULong()))) {
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Uses the default showDivider of true, so a divider always separates the
                // unspecified entry from the first locale.
                renderRadioRow(viewModel, getUnspecifiedLocale())
                val locales = viewModel.locales
                // Every locale except the last gets a divider; with 3 locales, indices 0 and 1
                // show one and index 2 does not.
                locales.forEachIndexed { index, locale ->
                    renderRadioRow(viewModel, locale, showDivider = index < locales.size - 1)
                }
            }
        }
    }

    @Composable
    private fun renderRadioRow(viewModel: LanguagePickerState, locale: AppLocale, showDivider: Boolean = true) {
        val context = LocalContext.current
        // The Row carries the click and the radio role, so the whole row is one touch and
        // accessibility target.
        Row(
            Modifier
                .selectable(
                    selected = isSelected(viewModel, locale),
                    onClick = { setLocale(locale) },
                    role = Role.RadioButton
                )
                .padding(4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onClick is null so the button does not take clicks itself and only reflects the
            // row's selection.
            RadioButton(
                selected = isSelected(viewModel, locale),
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    selectedColor = Color(viewModel.tint.toULong()),
                    disabledColor = Color.Gray
                ))
            Column (
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // First line shows the locale name, and the second line below shows the full
                // display name in smaller grey text.
                Text(text = viewModel.localeName(context, locale),
                    modifier =
                    Modifier
                        .wrapContentHeight(Alignment.CenterVertically)
                        .padding(start = 8.dp),
                    fontSize = 16.sp)
                Text(text = viewModel.localeDisplayName(context, locale, fullLocale = true),
                    modifier =
                    Modifier
                        .wrapContentHeight(Alignment.CenterVertically)
                        .padding(start = 8.dp),
                    color = colorResource(R.color.wp_Grey),
                    fontSize = 12.sp)
            }
        }
        if (showDivider) {
            Divider(
                modifier = Modifier.padding(top = 4.dp, end = 16.dp, bottom = 4.dp),
                startIndent = 32.dp
            )
        }
    }

    /**
     * A parent fragment that is a ComponentHost takes precedence over the activity, and the result
     * is null when neither qualifies.
     */
    private fun getParentListener(): ComponentHost? {
        return if (parentFragment is ComponentHost) {
            parentFragment as? ComponentHost
        } else if (activity is ComponentHost) {
            activity as? ComponentHost
        } else {
            null
        }
    }

    @Composable
    private fun renderBottomSaveButton(viewModel: LanguagePickerState, modifier: Modifier) {
        // Nothing is emitted unless ConditionGuard.guard returns null for the pending-changes
        // flag.
        if (ConditionGuard.guard(viewModel.hasPendingChanges()) != null) return

        return  Surface(
            modifier =
            modifier
                .shadow(elevation = 32.dp)
                .fillMaxWidth(),
            color = Color.White
        ) {
            renderSaveButton()
        }
    }

    @Composable
    private fun renderSaveButton() {
        // The factory runs once when the view is created, and the click listener reads the
        // fragment's viewModel property at click time.
        AndroidView(
            factory = { context ->
                CoreButton(context).apply {
                    setType(CoreButton.ButtonType.STANDARD)
                    setText(context.getString(R.string.wp_generic_save))
                    setPriority(ButtonPriority.PRIMARY)
                    setTone(ButtonTone.POSITIVE)
                    // Whenever the button is shown, it is enabled.
                    setDisabled(false)
                    setOnClickListener {
                        viewModel.requestLocaleChange(context, parentFragmentManager)
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
        )
    }

    /**
     * Selection is decided by equality with the pending locale value, not with the locale
     * currently in effect.
     */
    private fun isSelected(viewModel: LanguagePickerState, locale: AppLocale): Boolean {
        return locale == viewModel.getPendingLocaleState().value
    }

    /**
     * Only the pending value changes here, and a locale change is requested only when save is
     * tapped.
     */
    private fun setLocale(locale: AppLocale) {
        viewModel.getPendingLocaleState().value = locale
    }
}
