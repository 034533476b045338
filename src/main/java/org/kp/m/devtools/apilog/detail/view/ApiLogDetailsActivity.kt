/*
 * Shows the details of one API log and lets the user share it as text. The companion launcher
 * starts this screen with the log id in an extra. onCreate reads that id and asks the view model
 * to load the log. It then binds the layout to the view model. Tapping the toolbar share item
 * calls shareLog. The resulting ShareLog event is observed here and opens a send chooser with the
 * event's subject and body.
 */
package org.kp.m.devtools.apilog.detail.view

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.AppBaseCompatActivity
import org.kp.m.devtools.R
import org.kp.m.devtools.apilog.detail.viewmodel.ApiLogDetailEvent
import org.kp.m.devtools.apilog.detail.viewmodel.ApiLogDetailViewModel
import org.kp.m.devtools.databinding.ApiLogDetailBaseBinding
import org.kp.m.devtools.di.DaggerDevToolsComponent
import org.kp.m.devtools.di.DevToolsComponent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

class ApiLogDetailsActivity : AppBaseCompatActivity() {

    /**
     * Built lazily from the application's core and navigation components, so it is only created
     * when inject first needs it.
     */
    val devToolsComponent: DevToolsComponent by lazy {
        DaggerDevToolsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    lateinit var apiLogViewModel: ApiLogDetailViewModel
    lateinit var binding: ApiLogDetailBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the factory below is used; otherwise the lateinit factory throws.
        devToolsComponent.inject(this)

        apiLogViewModel = ViewModelProvider(this, viewModelFactory)[ApiLogDetailViewModel::class.java]
        // If the extra is missing, 0 is passed on as the id.
        val logId = intent.getLongExtra("api_log_id", 0)
        apiLogViewModel.getLogDetails(logId)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_api_log_details)
        // Lets the layout observe the view model's LiveData values.
        binding.lifecycleOwner = this
        binding.toolbar.title = getString(R.string.api_log_details)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Returns true for every item, so each click counts as handled. exhaustive makes the when
        // an expression.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.devtools_api_details_share -> apiLogViewModel.shareLog()
                else -> {}
            }.exhaustive
            true
        }

        binding.viewModel = apiLogViewModel
        observeViewEvents()
    }

    fun observeViewEvents() {
        apiLogViewModel.viewEvents.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                when (it) {
                    is ApiLogDetailEvent.ShareLog -> {
                        val sharingIntent = Intent()
                        sharingIntent.action = Intent.ACTION_SEND
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, it.subject)
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, it.body)
                        sharingIntent.type = "text/plain"
                        // A null title leaves the chooser heading to the system.
                        startActivity(Intent.createChooser(sharingIntent, null))
                    }
                }
            }
        }
    }

    /**
     * Lets the navigation layer open this screen from an ApiLogDetails destination key.
     */
    companion object : NavigationLauncher<NavigationDestination.ApiLogEvent.ApiLogDetails> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ApiLogEvent.ApiLogDetails,
            requestCode: Int?
        ) {
            val intent = Intent(context, ApiLogDetailsActivity::class.java).apply {
                // This key must match the one read in onCreate, or the screen loads id 0.
                putExtra("api_log_id", key.apiLogId)
            }
            // The nullable request code is passed straight to startForResultIfPossible.
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
