/*
 * Shows the app settings screen. On create it builds a Dagger settings component, injects itself,
 * gets the view model, sets up the toolbar and fills two language labels with the same HTML
 * string. Those two labels are in the current app language and in English or Spanish. The
 * screenshot checkbox sends user taps to the view model. The view model's state then redraws the
 * locale text and the checkbox, and its events reapply screen protection and can show a toast. The
 * companion object starts the screen through navigation.
 */
package org.kp.m.settings.kpapp.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.widget.CompoundButton
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.m.configuration.getEnglishString
import org.kp.m.configuration.getSpanishString
import org.kp.m.configuration.isAppLanguageEnglishOrDefault
import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.settings.R
import org.kp.m.settings.databinding.KPAppSettingsBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.kpapp.viewmodel.KpAppSettingsAction
import org.kp.m.settings.kpapp.viewmodel.KpAppSettingsViewModel

class KPAppSettingsActivity : AppBaseActivity() {

    /**
     * The companion object is the navigation launcher for the AppSettings destination; the key is
     * passed in but not read when the intent is built.
     */
    companion object ActivityNavigator : NavigationLauncher<NavigationDestination.ScreenAction.AppSettings> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.ScreenAction.AppSettings, requestCode: Int?) {
            context.startForResultIfPossible(getIntent(context, key), requestCode)
        }

        @VisibleForTesting
        fun getIntent(context: Context, key: NavigationDestination.ScreenAction.AppSettings): Intent {
            return Intent(context, KPAppSettingsActivity::class.java).apply {
                // If an instance is already in the task, the activities above it are cleared and
                // that instance gets onNewIntent instead of a second copy being created.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Lazy, so the component is built on first access in onCreate, once the activity's application
     * and applicationContext exist; a plain property initializer would run before the activity is
     * attached.
     */
    private val settingsComponentLazy = lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(this.application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .build()
    }

    val settingsComponent: SettingsComponent
        get() = settingsComponentLazy.value

    private lateinit var binding: KPAppSettingsBinding
    private lateinit var viewModel: KpAppSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before binding.apply and before any other view access below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kp_app_settings)

        // Injection must come before the next line, or reading the lateinit viewModelFactory
        // throws UninitializedPropertyAccessException.
        settingsComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(KpAppSettingsViewModel::class.java)

        binding.apply {
            // Gives the binding a lifecycle owner, so LiveData used in layout expressions can
            // update the views.
            lifecycleOwner = this@KPAppSettingsActivity
            toolbar.title = getString(R.string.kp_app_settings_title)
        }

        // After this call supportActionBar is set, which the back description further down relies
        // on.
        setSupportActionBar(binding.toolbar)

        appFlow.recordFlow("KPAppSetting", "KPAppSetting", "OnCreate called")

        // English or default app language: the top label gets the current string and the Es label
        // gets the Spanish one. In any other app language, the top label gets English and the Es
        // label gets the current-language string.
        if (isAppLanguageEnglishOrDefault) {
            binding.languageSelectionPoststringLabel.text = Html.fromHtml(
                getString(R.string.language_selection_postText_part_one),
                Html.FROM_HTML_MODE_LEGACY
            )
            binding.languageSelectionPoststringLabelEs.text = Html.fromHtml(
                getSpanishString(this, R.string.language_selection_postText_part_one),
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            binding.languageSelectionPoststringLabel.text = Html.fromHtml(
                getEnglishString(this, R.string.language_selection_postText_part_one),
                Html.FROM_HTML_MODE_LEGACY
            )
            binding.languageSelectionPoststringLabelEs.text = Html.fromHtml(
                getString(R.string.language_selection_postText_part_one),
                Html.FROM_HTML_MODE_LEGACY
            )
        }

        // This listener also fires when the observer sets isChecked; onScreenShotToggled drops
        // those calls.
        binding.enableScreenShotsCheckbox.setOnCheckedChangeListener(
            { button: CompoundButton, isChecked: Boolean ->
                onScreenShotToggled(
                    button,
                    isChecked
                )
            }
        )

        supportActionBar?.let {
            it.setHomeActionContentDescription(resources.getString(org.kp.m.commons.R.string.back))
        }

        // Observing starts last, so that the binding, the toolbar and the checkbox listener are
        // ready before the first state arrives.
        observeViewModel()
    }

    // Only user-initiated toggles are forwarded; programmatic setChecked calls are ignored.
    private fun onScreenShotToggled(button: CompoundButton, isChecked: Boolean) {
        if (button.isPressed) {
            viewModel.onEnableScreenShotChanged(isChecked)
            appFlow.recordFlow("KPAppSetting", "Profile&Setting", "Navigate to profile&Setting")
        }
    }

    private fun observeViewModel() {
        // Each state replaces the locale line, for example the currentLanguage value formatted
        // into settings_device_locale. It also sets the checkbox, and that call does not loop back
        // to the view model because the button is not pressed.
        viewModel.viewState.observe(this) {
            binding.localeTextView.text = String.format(getString(R.string.settings_device_locale), it.currentLanguage)
            binding.enableScreenShotsCheckbox.isChecked = it.areScreenShotsEnabled
        }
        // Acts only when getContentIfNotHandled returns content; a null result does nothing.
        viewModel.viewEvents.observe(this) { eventWrapper ->
            eventWrapper.getContentIfNotHandled()?.let {
                when (it) {
                    is KpAppSettingsAction.ToggleEnableScreenShots -> {
                        // Runs on every toggle event, with the base class's buildConfiguration and
                        // sessionManager, whatever the build type.
                        secureSensitiveDataIfRequired(buildConfiguration, sessionManager, this)
                        // The toast appears only when the event marks a non-production build.
                        if (it.isNonProdBuild) {
                            Toast.makeText(
                                this,
                                R.string.kp_app_settings_screen_shot_non_prod,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home button closes this activity instead of navigating to a parent.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        // Any other menu item goes to the base class.
        return super.onOptionsItemSelected(item)
    }
}
