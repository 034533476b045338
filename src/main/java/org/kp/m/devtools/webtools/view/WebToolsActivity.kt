/*
 * Developer screen for opening any typed URL in the app's generic web view and for toggling URL
 * interception and web debugging. Setup runs in a fixed order: inject, get WebToolsViewModel from
 * the factory, then wire the views. Each switch starts from a view-model value and writes every
 * toggle back, and the URL field starts from the saved preference. Pressing the open button saves
 * the typed URL. It then launches GenericAEMWebViewActivity with that URL, a fixed title and the
 * current interception choice.
 */
package org.kp.m.devtools.webtools.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.GenericAEMWebViewActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.devtools.R
import org.kp.m.devtools.databinding.ActivityWebToolsBinding
import org.kp.m.devtools.di.DaggerDevToolsComponent
import org.kp.m.devtools.di.DevToolsComponent
import org.kp.m.devtools.webtools.viewmodel.WebToolsViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible

class WebToolsActivity : BaseActivity(), ViewBindingInflater {

    companion object : NavigationLauncher<NavigationDestination.ApiLogEvent.ApiLogClose> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ApiLogEvent.ApiLogClose,
            requestCode: Int?
        ) {
            val intent = Intent(context, WebToolsActivity::class.java)
            return context.startForResultIfPossible(intent, requestCode)
        }
    }

    private lateinit var webToolsViewModel: WebToolsViewModel
    private lateinit var binding: ActivityWebToolsBinding

    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        binding = ActivityWebToolsBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    val devToolsComponent: DevToolsComponent by lazy {
        DaggerDevToolsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }

    lateinit var navigator: Navigator
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag already reads false when the base class's onCreate
        // runs.
        checkLoginOnCreate = false
        super.onCreate(savedInstanceState)
        // Fills viewModelFactory and buildConfiguration. Both are lateinit and are read later in
        // onCreate and setupViews, so injection must come first.
        devToolsComponent.inject(this)
        setContentView(R.layout.activity_web_tools)
        webToolsViewModel = ViewModelProvider(this, viewModelFactory).get(WebToolsViewModel::class.java)
        setupViews()
    }

    private fun setupViews() {
        setActionBarTitle(getString(R.string.web_tools_title))

        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        binding.urlText.setText(webToolsViewModel.urlPreference)
        // Checked state is assigned before each listener is attached, so the initial value is not
        // written back to the view model.
        binding.urlInterceptionSwitch.isChecked = webToolsViewModel.isUrlInterceptionEnabled
        binding.urlInterceptionSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            webToolsViewModel.isUrlInterceptionEnabled = isChecked
        }

        // Only the switch's visibility depends on the build mode. Its checked state and listener
        // are set either way, so the stored web debugging value is left untouched in a non-debug
        // build.
        if (buildConfiguration.isAppInDebugMode()) {
            binding.webDebuggingSwitch.visibility = View.VISIBLE
        } else {
            binding.webDebuggingSwitch.visibility = View.GONE
        }
        binding.webDebuggingSwitch.isChecked = webToolsViewModel.isWebDebuggingEnabled
        binding.webDebuggingSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            webToolsViewModel.isWebDebuggingEnabled = isChecked
        }

        binding.openUrlButton.setOnClickListener {
            // Read at click time, so the current text is used, and an empty field is saved and
            // sent as an empty string.
            val url = binding.urlText.text.toString()

            // Save the URL
            webToolsViewModel.urlPreference = url

            // Launch the web view
            val intent = Intent(applicationContext, GenericAEMWebViewActivity::class.java)
            // The receiving activity finds the URL, title and interception flag only under these
            // exact key strings.
            intent.putExtra("kp.intent.generic.web.view.url", url)
            intent.putExtra("kp.intent.generic.web.view.title", "Web View")
            // Takes the switch's current state rather than the view model's value; the two match
            // because the listener stores every toggle.
            intent.putExtra("kp.intent.generic.web.view.user.interception", binding.urlInterceptionSwitch.isChecked)
            startActivity(intent)
        }
    }
}
