/*
 * Provides a debug screen that picks a session timeout, toggles the axe DevTools flag and switches
 * off named kill-switch features. onCreate injects the session manager and settings store through
 * the lazily built component, binds the layout, fills the spinner and restores the stored choice.
 * onStop writes the current choice and any listed features back. Injection must come before any
 * use of the injected fields, and binding must be set before the toggle or save helpers run. The
 * companion object lets the navigation layer start this screen.
 */
package org.kp.m.devtools.sessiontimeout.view

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.extensions.axeDevToolsExtension
import org.kp.m.core.extensions.IsAxeDevToolsEnabled
import org.kp.m.core.view.AppBaseCompatActivity
import org.kp.m.devtools.R
import org.kp.m.devtools.databinding.GeneratedSessionBinding
import org.kp.m.devtools.di.DaggerDevToolsComponent
import org.kp.m.devtools.di.DevToolsComponent
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

class SessionTimeoutActivity : AppBaseCompatActivity() {

    /**
     * Built on first access, which is the inject call in onCreate, so the application is already
     * attached by then.
     */
    private val devToolsComponent: DevToolsComponent by lazy {
        DaggerDevToolsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application)).build()
    }

    private lateinit var binding: GeneratedSessionBinding

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var settingsManager: AppSettingsStore
    /**
     * Runs before bindAxeToggleListener, so setting isChecked from the stored flag does not fire
     * the listener and rerun axeDevToolsExtension.
     */
    private fun syncAxeToggle() {
        binding.axeDevToolsSwitch.isChecked = IsAxeDevToolsEnabled
    }

    private fun bindAxeToggleListener() {
        binding.axeDevToolsSwitch.setOnCheckedChangeListener { _, on ->
            IsAxeDevToolsEnabled = on
            // Each flip applies the extension again right away, not when the screen stops.
            axeDevToolsExtension()
        }
    }

    // Comma-separated feature names are switched off in the kill switch.
    private fun disableFeatures(featureNames: String) {
        // For a field holding "home, billing" the names become "HOME" and " BILLING", each trimmed
        // before being disabled; a blank field disables nothing.
        if (featureNames.isNotBlank()) featureNames.uppercase().split(',').forEach {
            KillSwitch.setFeatureEnabled(it.trim(), false)
        }
    }

    /**
     * Stores the spinner value, a Double rendered by toString such as "0.5", in both the session
     * manager and the settings store, so that onCreate can reselect it next time.
     */
    private fun saveTimeoutSettings() {
        with(binding) {
            val selectedItem = sessionTimeoutSpinner.selectedItem.toString()
            sessionManager.updateUserDefinedSessionTimeout(selectedItem)
            settingsManager.debugCustomSessionTimeout = selectedItem
            disableFeatures(disabledFeaturesInput.editText?.text.toString().trim())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        devToolsComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_session_timeout)

        // This index order is what the spinner shows and what the restore loop searches; the
        // adapter only has labels for these five values.
        val timeOuts = arrayOf(15.0, 5.0, 1.0, 0.5, 0.1)
        binding.sessionTimeoutSpinner.adapter =
            TimeoutDropdownAdapter(this, timeOuts).also {
                it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
        val timeout = settingsManager.debugCustomSessionTimeout
        if (timeout.isNotEmpty()) {
            for (i in 0..4) if (timeOuts[i] == timeout.toDouble()) binding.sessionTimeoutSpinner.setSelection(i)
        }
        binding.toolbar.run {
            title = context.getString(R.string.title_activity_session_settings)
            setNavigationContentDescription(context.getString(R.string.session_timeout_back_button))
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
        syncAxeToggle()
        bindAxeToggleListener()
    }

    /**
     * Saving runs on every stop, so the choice is kept whether the screen is left by back or by
     * switching apps.
     */
    override fun onStop() {
        saveTimeoutSettings()
        super.onStop()
    }

    /**
     * Registered for the ApiLogCancel destination; the key itself is not read, and requestCode is
     * passed through unchanged.
     */
    companion object : NavigationLauncher<NavigationDestination.ApiLogEvent.ApiLogCancel> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.ApiLogEvent.ApiLogCancel,
            requestCode: Int?) {
            context.startForResultIfPossible(Intent(context, SessionTimeoutActivity::class.java), requestCode)
        }
    }
}
