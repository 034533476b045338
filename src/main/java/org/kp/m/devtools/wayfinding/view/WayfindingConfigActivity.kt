/*
 * Developer screen with one switch that turns the wayfinding joystick option on or off. The
 * companion launcher opens it for the ApiLogReset navigation key, optionally for a result.
 * onCreate builds the Dagger component and injects the view-model factory. It then obtains
 * WayfindingConfigViewModel and wires the switch. The switch takes its starting state from the
 * view model and writes every toggle straight back through it, so the screen itself keeps no copy
 * of the setting.
 */
package org.kp.m.devtools.wayfinding.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.devtools.R
import org.kp.m.devtools.databinding.ActivityWayfindingConfigBinding
import org.kp.m.devtools.di.DaggerDevToolsComponent
import org.kp.m.devtools.di.DevToolsComponent
import org.kp.m.devtools.wayfinding.viewmodel.WayfindingConfigViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible

class WayfindingConfigActivity : BaseActivity(), ViewBindingInflater {
    companion object : NavigationLauncher<NavigationDestination.ApiLogEvent.ApiLogReset> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ApiLogEvent.ApiLogReset,
            requestCode: Int?
        ) {
            val intent = Intent(context, WayfindingConfigActivity::class.java)
            // The nullable requestCode is passed through as given, and the helper decides what a
            // null one means.
            return context.startForResultIfPossible(intent, requestCode)
        }
    }

    private lateinit var wayfindingConfigViewModel: WayfindingConfigViewModel
    private lateinit var binding: ActivityWayfindingConfigBinding

    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        binding = ActivityWayfindingConfigBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }


    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Built on first access, which happens in onCreate after super.onCreate, so application is
     * already available; both parent components are looked up from it.
     */
    val devToolsComponent: DevToolsComponent by lazy {
        DaggerDevToolsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }

    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag already holds false when the base class's onCreate
        // runs.
        checkLoginOnCreate = false
        super.onCreate(savedInstanceState)
        // Injection has to come before the ViewModelProvider call below, because reading the
        // lateinit viewModelFactory earlier would throw UninitializedPropertyAccessException.
        devToolsComponent.inject(this)
        setContentView(R.layout.activity_wayfinding_config)
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes, so a rotation does not create a second view model.
        wayfindingConfigViewModel = ViewModelProvider(this, viewModelFactory).get(WayfindingConfigViewModel::class.java)
        setupViews()
    }

    private fun setupViews() {
        setActionBarTitle(getString(R.string.wayfinding_title))

        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        // The starting state is assigned before the listener is attached, so this assignment does
        // not write the value back to the config.
        binding.wayfindingSwitch.isChecked = wayfindingConfigViewModel.isWayfindingJoystickEnabled
        binding.wayfindingSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            wayfindingConfigViewModel.isWayfindingJoystickEnabled = isChecked
        }
    }
}
