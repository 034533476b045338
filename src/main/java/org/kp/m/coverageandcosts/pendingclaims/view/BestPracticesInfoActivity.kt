/*
 * Shows a best-practices information screen for a pending claim, opened through its companion
 * launcher with a claim number in the intent. onCreate injects dependencies, binds the layout to a
 * PendingClaimsViewModel, hands the view model the claim number and marks the screen as opened,
 * then listens for view events. When a ShowLoading event arrives, a shared-preferences flag
 * records that the screen was seen and the activity closes.
 */
package org.kp.m.coverageandcosts.pendingclaims.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.util.SharedPrefsHelper
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.m.coverageandcosts.R
import org.kp.m.coverageandcosts.databinding.BestPracticesInfoBinding
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent2
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewAction
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.app.navigation.startForResultIfPossible

class BestPracticesInfoActivity : AppBaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    lateinit var bestPracticesViewModel: PendingClaimsViewModel

    @Inject
    lateinit var navigator: Navigator

    /**
     * Built lazily, so applicationContext is read only on first use in onCreate, after the
     * activity is attached.
     */
    val coverageAndCostsComponent by lazy {
        CoverageAndCostsComponent2
            .builder()
            .coreComponent(provideCoreComponent(applicationContext))
            .navigationComponent(provideNavigationComponent(applicationContext))
            .build()
    }

    private lateinit var binding: BestPracticesInfoBinding
    private var claimNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        coverageAndCostsComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_best_practices_info)
        bestPracticesViewModel = ViewModelProvider(this, viewModelFactory).get(PendingClaimsViewModel::class.java)
        binding.viewModel = bestPracticesViewModel
        // getStringExtra returns null when the intent has no "claimNumber" extra, and that null is
        // passed to onCreate of the view model unchanged.
        claimNumber = intent.getStringExtra("claimNumber")
        bestPracticesViewModel.onCreate(claimNumber)
        bestPracticesViewModel.setBestPracticesScreenOpenedStatus(true)
        observeViewEvents()
    }

    private fun observeViewEvents() {
        // Only a ShowLoading action leads to any work here; any other action, or a null content,
        // leaves the screen open.
        bestPracticesViewModel.viewEvents.observe(this) { event ->
            (event.getContentIfNotHandled() as? PendingClaimsViewAction.ShowLoading)?.let {
                // Remember that the best practices screen has been seen
                SharedPrefsHelper.getCommonSharedPrefs(this).edit {
                    // The androidx edit block applies the change with apply() by default, so the
                    // write is queued before finish() closes the screen.
                    putBoolean("RFI.BestPracticesInfo.Screen.seen", true)
                }
                finish()
            }
        }
    }

    companion object : NavigationLauncher<NavigationDestination.ClaimRoute.LaunchBestPractices> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.ClaimRoute.LaunchBestPractices, requestCode: Int?) {
            // getIntent stores key.claimNumber under "claimNumber", the same key onCreate reads,
            // so both strings must change together.
            val intent = getIntent(context, key)
            context.startForResultIfPossible(intent, requestCode)
        }

        @VisibleForTesting
        fun getIntent(context: Context, key: NavigationDestination.ClaimRoute.LaunchBestPractices): Intent = Intent(
            context, BestPracticesInfoActivity::class.java
        ).apply {
            putExtra("claimNumber", key.claimNumber)
        }
    }
}
