/*
 * Shows a screen built from a GmwPcdData parcel passed in the launching intent, and reacts to
 * view-model events by opening location search or doctor detail, closing with a result, or showing
 * a no-internet dialog. The companion navigator stores the parcel under the "gmwPcdViewState"
 * extra, and loadViewState reads it back from that same key. onCreate injects the dependencies,
 * binds the layout, subscribes to events and then fills the binding's view state. Location search
 * is started with request code 206, and onActivityResult uses that code to close this screen once
 * a doctor has been chosen.
 */
package org.kp.m.gmw.view

import org.kp.app.navigation.NavigationDestination

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.m.gmw.R
import org.kp.m.gmw.databinding.GmwPcdBinding
import org.kp.m.gmw.di.DaggerGmwComponent
import org.kp.m.gmw.di.GmwComponent
import org.kp.m.gmw.viewmodel.GMWPCDViewState
import org.kp.m.gmw.viewmodel.GmwHubViewModel
import org.kp.m.gmw.viewmodel.GmwPcdData
import org.kp.m.gmw.viewmodel.GmwViewEvent
import org.kp.app.navigation.NavigationDestination.BalanceDestination
import org.kp.app.navigation.NavigationDestination.BillingDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.app.navigation.startForResultIfPossible

class GmwPcdAutoEnabledActivity : AppBaseActivity() {

    /**
     * The lazy viewModel reads this factory, so gmwComponent.inject must run before viewModel is
     * first touched; onCreate injects before it binds anything.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory2
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var appFlow: AppFlow

    private lateinit var binding: GmwPcdBinding

    val gmwComponent: GmwComponent by lazy {
        DaggerGmwComponent.builder()
            .coreComponent(provideCoreComponent(application))
            .navigationComponent(provideNavigationComponent(application))
            .build()
    }

    /**
     * Lazy so that it is created only after injection; if it were read earlier, the lateinit
     * viewModelFactory would throw UninitializedPropertyAccessException.
     */
    private val viewModel: GmwHubViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[GmwHubViewModel::class.java]
    }

    /**
     * Copies the key's gmwPcdViewState into the intent under the same extra name loadViewState
     * reads, so the two strings must stay equal.
     */
    companion object GmwPcdNavigator : NavigationLauncher<NavigationDestination.BillingDestination2.LaunchGMWPcdAutoEnabledScreen> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.BillingDestination2.LaunchGMWPcdAutoEnabledScreen,
            requestCode: Int?
        ) {
            val intent = Intent(context, GmwPcdAutoEnabledActivity::class.java)
            intent.putExtra("gmwPcdViewState", key.gmwPcdViewState)
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    private fun observeViewEvents() {
        // Only content returned by getContentIfNotHandled is handled; a null result is skipped.
        viewModel.viewEvents.observe(this) { event ->
            event.getContentIfNotHandled()?.let { viewEvent ->
                when (viewEvent) {
                    is GmwViewEvent.Retry -> {
                        appFlow.recordFlow("GMW Pcp","ContactUs",
                            String.format("Navigator to -> %s", "Choose primary doctor"))
                        navigateToChoosePrimaryDoctor()
                    }
                    is GmwViewEvent.LaunchDoctorDetailScreen -> navigateToCpmResource(viewEvent.cpmResourceId)
                    is GmwViewEvent.Dismiss -> {
                        // The Dismiss event hands result code 207 back to the caller before the
                        // screen closes.
                        this.setResult(207)
                        finish() }
                    is GmwViewEvent.Continue -> {
                        appFlow.recordFlow("GMW Pcp","GMW Pcp","Show No Internet Dialog")
                        showNoInternetDialog(this) }
                    else -> {}
                }
            }
        }
    }
    /**
     * Uses request code 206, the one onActivityResult checks to detect that a doctor was selected.
     */
    private fun navigateToChoosePrimaryDoctor() {
        navigator.performNavigation(
            this,
            BalanceDestination.LaunchLocationSearch(
                userShouldBeLoggedIn = false,
                isFromGMW = false,
                isPCPForChild = false,
                isSelectDoctorSuccessful = false,
                isReturnToDashboard = false
            ),
            206
        )
    }

    /**
     * The dialog is shown first because AlertDialog creates its buttons only when shown, so the
     * positive button can be recoloured only after that.
     */
    private fun showNoInternetDialog(context: Context) {
        val dialog = DialogUtils.createAlertDialog(
            context,
            org.kp.m.network.R.string.http_no_internet_connection,
            context.getString(org.kp.m.commons.R.string.error_please_check_network),
            org.kp.mobile.core.R.string.OK,
            0,
            null
        )
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context, org.kp.m.commons.R.color.kp_interactive_blue))
    }

    /**
     * Starts doctor detail without a request code, so onActivityResult gets no result from it.
     */
    private fun navigateToCpmResource(cpmResourceId: String) {
        this.navigator.performNavigation(
            this,
            BalanceDestination.LaunchDoctorDetail(
                careTeamResourceId = cpmResourceId,
                isShowOneDoctor = true,
                userShouldBeLoggedIn = true
            )
        )
    }


    /**
     * Missing parcel fields fall back to defaults: both visibilities become false, cpmResourceId
     * becomes "", and the title, subtitle and URL stay null. For example, extras without the
     * parcel give a state with no visible task and an empty resource id. If extras is null, the
     * binding gets no view state at all.
     */
    private fun loadViewState() {
        val extras = intent.extras

        if (extras != null) {
            val gmwPcdViewState = extras.getParcelable<GmwPcdData>("gmwPcdViewState")
            val taskAutoEmpaneledvisibility = gmwPcdViewState?.taskAutoEmpaneledVisibility ?: false
            val taskAutoEmpaneledTitle = gmwPcdViewState?.taskAutoEmpaneledTitle
            val taskAutoEmpaneledSubtitle = gmwPcdViewState?.taskAutoEmpaneledSubTitle
            val cpmResourceId = gmwPcdViewState?.cpmResourceId ?: ""
            val taskAutoEmpaneledUrl = gmwPcdViewState?.taskAutoEmpaneledUrl
            val taskAutoEmpaneledArrowVisibility = gmwPcdViewState?.taskAutoEmpaneledArrowVisibility ?: false
            this.binding.setGmwPcdViewState(
                GMWPCDViewState(
                    taskAutoEmpaneledVisibility = taskAutoEmpaneledvisibility,
                    taskAutoEmpaneledUrl = taskAutoEmpaneledUrl,
                    taskAutoEmpaneledTitle = taskAutoEmpaneledTitle,
                    taskAutoEmpaneledSubTitle = taskAutoEmpaneledSubtitle,
                    taskAutoEmpaneledArrowVisibility = taskAutoEmpaneledArrowVisibility,
                    cpmResourceId = cpmResourceId
                ))
        }
    }
    /**
     * This screen closes with RESULT_OK only when request 206 returns RESULT_OK and the
     * doctor-selected extra is true; a cancelled search or a false flag leaves it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK && requestCode == 206) {
            val isDoctorSelected =
                data?.getBooleanExtra("kp.intent.generic.is.doctor.selected", false) ?: false
            if (isDoctorSelected) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        appFlow.recordFlow("GMW Pcp","GMW Hub","Back button tapped")
        super.onBackPressed()
    }

    /**
     * Injection comes first because appFlow and viewModel depend on it. Events are observed before
     * loadViewState so the binding already has its view model when the state is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gmwComponent.inject(this)
        appFlow.recordFlow("GMW Pcp","GMW Hub","On create called")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gmw_pcd)
        binding.lifecycleOwner = this
        binding.setGmwViewModel(viewModel)
        binding.lifecycleOwner = this
        // The toolbar's navigation button takes the same path as the system back button, then
        // records an analytics event.
        binding.toolbar.setNavigationOnClickListener {
            appFlow.recordFlow("GMW Pcp","GMW Pcp","Back button tapped")
            onBackPressed()
            viewModel.recordGmwHubPcdBackClickEventAnalytics()
        }
        observeViewEvents()
        loadViewState()
    }
}
