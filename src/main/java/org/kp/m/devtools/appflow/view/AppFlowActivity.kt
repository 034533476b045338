/*
 * Screen that lists app flows and shares one as a file through the system chooser. onCreate
 * injects dependencies, gets the view model, inflates the layout, builds the list and its adapter,
 * and starts observing. Only after that does it ask the view model to load flows, so the first
 * state arrives at a ready adapter. Each state update replaces the whole list. A ShareLog event
 * turns its subject into a file under filesDir/kpappflow and sends that file with ACTION_SEND.
 */
package org.kp.m.devtools.appflow.view

import org.kp.m.devtools.appflow.viewmodel.AppFlowViewState
import android.content.Intent
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import javax.inject.Inject
import org.kp.m.devtools.R
import org.kp.m.devtools.appflow.viewmodel.AppFlowEvent
import org.kp.m.devtools.appflow.viewmodel.AppFlowViewModel
import org.kp.m.devtools.databinding.AppFlowListBinding
import org.kp.m.devtools.di.DaggerDevToolsComponent
import org.kp.m.devtools.di.DevToolsComponent
import org.kp.m.domain.AppConstants
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.AppBaseCompatActivity

class AppFlowActivity : AppBaseCompatActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var appFlowViewModel: AppFlowViewModel
    private lateinit var adapter: AppFlowAdapter
    private lateinit var binding: AppFlowListBinding
    /**
     * Built lazily from the core and navigation components looked up on the application; inject in
     * onCreate is its first use.
     */
    val devToolsComponent: DevToolsComponent by lazy {
        DaggerDevToolsComponent.builder()
                .coreComponent(CoreComponentProviders.provideCoreComponent(application))
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before viewModelFactory is read on the next line, or reading the
        // lateinit property throws.
        devToolsComponent.inject(this)

        appFlowViewModel = ViewModelProvider(this, viewModelFactory).get(AppFlowViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_appflow_scripts)
        // setupRecyclerView needs appFlowViewModel to build the adapter, so it runs after the view
        // model is set. observeViewModel uses that adapter, so it runs after setupRecyclerView.
        setupRecyclerView()
        observeViewModel()
        appFlowViewModel.getAllAppFlows(this)
    }

    private fun observeViewModel() {
        appFlowViewModel.viewState.observe(this) {
            // The cast expects every posted state to be an AppFlowViewState; any other type throws
            // ClassCastException here.
            adapter.submitList((it as AppFlowViewState).appFlowInfos)
        }

        appFlowViewModel.viewEvents.observe(this) {
            (it.getContentIfNotHandled() as? AppFlowEvent.ShareLog)?.run {
                val shareIntent = Intent()
                // The subject doubles as the file name, so a subject of login.txt resolves to
                // filesDir/kpappflow/login.txt. That file is exposed through the authority
                // basePackage plus .devtools.logprovider.
                val fileUri = FileProvider.getUriForFile(
                        this@AppFlowActivity,
                        (AppConstants.basePackage + ".devtools.logprovider"),
                        File(filesDir, "kpappflow" + File.separator + subject))
                shareIntent.action = Intent.ACTION_SEND
                // Grants the receiving app read access to the content URI; without this flag the
                // chosen app cannot open the attached file.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                startActivity(Intent.createChooser(shareIntent, "Email App Flow"))
            }
        }
    }

    private fun setupRecyclerView() {
        // Turns on the up arrow only when an action bar exists.
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.appFlowRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.appFlowRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        adapter = AppFlowAdapter(appFlowViewModel)
        binding.appFlowRecyclerView.adapter = adapter
    }


    /**
     * Launcher for the ApiLogClear destination, which opens this screen. intValue is handed to
     * startForResultIfPossible along with the intent.
     */
    companion object : NavigationLauncher<NavigationDestination.ApiLogEvent.ApiLogClear> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ApiLogEvent.ApiLogClear,
            intValue: Int?
        ) {
            with(context) {
                val intent = Intent(this, AppFlowActivity::class.java)
                startForResultIfPossible(intent, intValue)
            }
        }
    }
}
