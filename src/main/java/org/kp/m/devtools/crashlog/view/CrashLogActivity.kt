/*
 * Shows the crash log entries in a list and lets the user send one log file to another app through
 * a system chooser. onCreate builds the DevTools component, injects the factory, gets the view
 * model, inflates the layout, sets up the list, attaches observers and then asks the view model to
 * load. The order matters: the factory must be injected before the view model is created, and the
 * adapter must exist before the state observer can deliver into it. Each list state goes to the
 * adapter. ShareLog events turn a file under filesDir/crashlog into a content URI and open a send
 * chooser.
 */
package org.kp.m.devtools.crashlog.view

import org.kp.m.devtools.crashlog.viewmodel.CrashLogViewState
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import javax.inject.Inject
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.AppBaseCompatActivity
import org.kp.m.devtools.R
import org.kp.m.devtools.databinding.AppFlowListBinding
import org.kp.m.devtools.di.DaggerDevToolsComponent
import org.kp.m.domain.AppConstants
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.devtools.crashlog.viewmodel.CrashLogEvent
import org.kp.m.devtools.crashlog.viewmodel.CrashLogViewModel

/**
 * View class for the AppFlow screen.
 */
class CrashLogActivity : AppBaseCompatActivity() {

    /**
     * Set by devToolsComponent.inject in onCreate, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory2
        @Inject set

    private lateinit var appFlowViewModel: CrashLogViewModel
    private lateinit var adapter: CrashLogAdapter

    private lateinit var binding: AppFlowListBinding
    /**
     * Built lazily on its first use in onCreate, because the application object it reads is not
     * ready before then.
     */
    private val devToolsComponent by lazy {
        DaggerDevToolsComponent.builder()
                .coreComponent(CoreComponentProviders.provideCoreComponent(application))
                .navigationComponent(provideNavigationComponent(application))
                .build()
    }

    /**
     * Opens this screen for the ApiLogExport destination and passes the optional requestCode on to
     * startForResultIfPossible.
     */
    companion object : NavigationLauncher<NavigationDestination.ApiLogEvent.ApiLogExport> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.ApiLogEvent.ApiLogExport, requestCode: Int?) {
            val activityIntent = Intent(context, CrashLogActivity::class.java)
            context.startForResultIfPossible(activityIntent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before the next line, which reads viewModelFactory.
        devToolsComponent.inject(this)
        appFlowViewModel = ViewModelProvider(this, viewModelFactory).get(CrashLogViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appflow_scripts)
        // Runs before observeViewModels so that the lateinit adapter is set before any state
        // reaches the observer.
        setupRecyclerView()
        observeViewModels()
        // Loading starts only after the observers are attached, and its results come back through
        // viewState.
        appFlowViewModel.getAllAppFlows(this)
    }

    private fun observeViewModels() {
        appFlowViewModel.viewState.observe(this) {
            // The cast expects every emitted state to be a CrashLogViewState; any other type would
            // throw a ClassCastException.
            adapter.submitList((it as CrashLogViewState).appFlowInfos)
        }
        appFlowViewModel.viewEvents.observe(this) {
            // When contentIfNotHandled gives null, the event is ignored.
            it.contentIfNotHandled?.let { appFlowEvent ->
                when (appFlowEvent) {
                    is CrashLogEvent.ShareLog -> {
                        // The event subject is also used as the file name, so the subject "a.txt"
                        // maps to filesDir/crashlog/a.txt.
                        val file = File(filesDir, "crashlog" + File.separator + appFlowEvent.subject)
                        // The authority must match a FileProvider declared for the app, and
                        // getUriForFile throws IllegalArgumentException for a file outside that
                        // provider's configured paths.
                        val contentUri: Uri = FileProvider.getUriForFile(this, AppConstants.basePackage + ".devtools.logprovider", file)

                        val emailIntent = Intent()
                        with(emailIntent) {
                            action = Intent.ACTION_SEND
                            // Without this flag the receiving app could not read the content URI.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            type = "text/plain"
                            putExtra(Intent.EXTRA_SUBJECT, appFlowEvent.subject)
                            putExtra(Intent.EXTRA_STREAM, contentUri)
                        }

                        startActivity(Intent.createChooser(emailIntent, "Email App Flow"))
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.appFlowRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@CrashLogActivity)
            addItemDecoration(DividerItemDecoration(this@CrashLogActivity, DividerItemDecoration.VERTICAL))
            adapter = CrashLogAdapter(appFlowViewModel).apply {
                this@CrashLogActivity.adapter = this
            }
        }
    }
}
