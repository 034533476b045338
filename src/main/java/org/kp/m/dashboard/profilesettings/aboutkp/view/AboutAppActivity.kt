/*
 * Hosts the About screen: it injects its dependencies, inflates a toolbar and list layout, and
 * gets an AboutKpViewModel from the injected factory. The view model feeds the screen through two
 * observed streams. View-state updates replace the adapter's items. Navigation events launch the
 * open source licenses, app feedback or app information screens. Each launch and the back action
 * is logged through appFlow first. The setup steps run in a fixed order because each one reads
 * lateinit fields that an earlier step assigns.
 */
package org.kp.m.dashboard.profilesettings.aboutkp.view

import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import javax.inject.Inject
import org.kp.app.AppComponentProvider.Companion.getAppComponent
import org.kp.app.R
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.IntentFactory
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.dashboard.profilesettings.aboutkp.viewmodel.AboutKpNavigationEvent
import org.kp.m.dashboard.profilesettings.aboutkp.viewmodel.AboutKpViewModel
import org.kp.m.dashboard.profilesettings.aboutkp.viewmodel.AboutKpViewState
import org.kp.m.dashboard.view.DashboardBaseActivity
import org.kp.m.databinding.ToolbarRecyclerViewBinding
import org.kp.m.di.AppComponent
import org.kp.m.di.AppComponentAccessor
import org.kp.m.di.AppComponentProvider
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher

class AboutAppActivity : DashboardBaseActivity(), AppComponentProvider {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var appFlow: AppFlow
    private lateinit var viewModel: AboutKpViewModel
    private lateinit var aboutAppAdapter: AboutAppAdapter
    private lateinit var binding: ToolbarRecyclerViewBinding

    /**
     * AppComponent resolved lazily from the application context.
     */
    private val appComponentLazy: AppComponent by lazy { getAppComponent(applicationContext) }

    /**
     * Injection has to run before appFlow.recordFlow and setupViewModel, because both read
     * lateinit fields that would throw if still unset. setupViewModel must come before
     * setupRecyclerView, because the adapter is built with the viewModel field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentAccessor.provideAppComponent(this).inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_app)
        appFlow.recordFlow("AboutApp", "AboutApp", "OnCreate called")
        setupToolbar()
        setupViewModel()
        setupRecyclerView()
    }

    fun setupViewModel() {
        // The factory lets ViewModelProviders build the view model with its dependencies, and it
        // returns the same instance for this activity across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AboutKpViewModel::class.java)
        viewModel.navigationLiveData.observe(this) { event -> handleNavigation(event) }
    }

    fun setupRecyclerView() {
        aboutAppAdapter = AboutAppAdapter(viewModel = viewModel)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@AboutAppActivity, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = aboutAppAdapter
        }
        // This observer is added only after the adapter is assigned, so updatePageList never reads
        // an uninitialized aboutAppAdapter.
        viewModel.viewState.observe(this) { updatePageList(it) }
    }

    private fun handleNavigation(event: SingleEvent<AboutKpNavigationEvent>) {
        // When getContentIfNotHandled returns null, nothing is launched.
        event.getContentIfNotHandled()?.let {
            when (it) {
                AboutKpNavigationEvent.Acknowledge -> launchOssLicenses()
                AboutKpNavigationEvent.AppFeedback -> launchAppFeedback()
                AboutKpNavigationEvent.AppInformation -> launchAppInformation()
            }.exhaustive
        }
    }

    private fun updatePageList(viewState: AboutKpViewState) {
        aboutAppAdapter.updateList(viewState.pageItems)
    }

    @VisibleForTesting
    fun launchOssLicenses() {
        appFlow.recordFlow("AboutApp", "OssLicensesmenuActivity", "Launch OSS Licenses menu")
        // The "title" extra is set on the intent for OssLicensesMenuActivity to use as its screen
        // title.
        startActivity(Intent(this, OssLicensesMenuActivity::class.java).apply { putExtra("title", "Open source license") })
    }

    @VisibleForTesting
    fun launchAppFeedback() {
        appFlow.recordFlow("AboutApp", "AppFeedbackActivity", "Launch App feedback")
        startActivity(IntentFactory.buildIntentForAppFeedBack(this))
    }

    @VisibleForTesting
    fun launchAppInformation() {
        appFlow.recordFlow("AboutApp", "AppInformationActivity", "Launch App Information")
        // FLAG_ACTIVITY_CLEAR_TOP makes Android clear the activities above an App Information
        // activity already in the task and reuse that one, instead of stacking a new copy.
        startActivity(IntentFactory.buildIntentForAppInformation(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    /**
     * The first call resolves the component from the application context, and later calls return
     * that same instance.
     */
    override fun getAppComponent(): AppComponent = appComponentLazy

    fun setupToolbar() {
        binding.toolbar.apply {
            navigationContentDescription = context.getString(R.string.profile_settings_back_button)
            setNavigationOnClickListener { onBackButtonClick() }
        }
    }

    private fun onBackButtonClick() {
        // The flow record runs after onBackPressed returns, so it is still logged while the
        // activity finishes.
        onBackPressed()
        appFlow.recordFlow("AboutApp", "Profile&Setting", "Navigate to profile&Setting")
    }

    companion object AboutAppNavigator : NavigationLauncher<NavigationDestination.AccountCommand.LaunchDefaultDestination> {
        /**
         * The key and requestCode are ignored, and plain startActivity is used, so the caller
         * never gets a result back.
         */
        override fun navigate(context: FragmentActivity, key: NavigationDestination.AccountCommand.LaunchDefaultDestination, requestCode: Int?) {
            context.startActivity(Intent(context, AboutAppActivity::class.java))
        }
    }
}
