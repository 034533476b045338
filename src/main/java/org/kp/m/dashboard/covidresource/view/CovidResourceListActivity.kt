/*
 * Shows a list of care items built from the GetCareModel passed in the launching intent, and turns
 * taps on those items into navigation, dialogs or MyChart feature loads. onCreate injects
 * dependencies, reads the model, hands it to the view model, registers observers, sets up the
 * toolbar and list, and then asks the view model for the sections. View state updates replace the
 * adapter's list, and each one-shot event is dispatched to a private handler in observeViewEvents.
 * The companion launcher and getCareModelFromIntent share the "getCareData" extra key, and request
 * code 1007 links the e-visit navigation to onActivityResult.
 */
package org.kp.m.dashboard.covidresource.view

import org.kp.app.navigation.NavigationDestination

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson

import javax.inject.Inject

import org.kp.app.AppComponentProvider
import org.kp.m.R
import org.kp.m.appts.AppointmentIntents
import org.kp.m.appts.util.buildNavigationKeyForMyChartEVisitAppointment
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.dashboard.covidresource.view.adapter.CovidResourceAdapter
import org.kp.m.dashboard.covidresource.viewmodel.CovidResourceViewModel
import org.kp.m.dashboard.getcareoption.view.GetCareOptionEvent
import org.kp.m.dashboard.home.model.GetCareModel
import org.kp.m.dashboard.view.DashboardDialogs
import org.kp.m.databinding.CovidResourceBinding
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.epicmychart.feature.DeepLinkHandler
import org.kp.m.epicmychart.feature.FeatureLoader
import org.kp.m.epicmychart.proxy.ProxyManager
import org.kp.m.findurgentcare.MedicalEmergencyIntents
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.NavigationDestination.AccountCommand.CovidResourceListActivity as CovidResourceList
import org.kp.app.navigation.NavigationDestination.AccountCommand.LaunchGenericWebview
import org.kp.app.navigation.NavigationDestination.ChatRoute.ChatProxyPicker
import org.kp.app.navigation.NavigationDestination.WebViewCommand.LaunchProxyPicker as ProxyPickerNavigation
import org.kp.app.navigation.ProxyPickerNavigationType
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The screen holds no list data itself; items come from the view model's viewState, and the
 * adapter sends user actions back to that same view model.
 */
class CovidResourceListActivity : AppBaseActivity() {
    /**
     * Filled by the injection call at the top of onCreate; the ViewModelProvider call there reads
     * it, so injection must come first.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var binding: CovidResourceBinding
    private lateinit var covidResourceViewModel: CovidResourceViewModel
    /**
     * Read once from the intent and passed to both init and getSectionList, so both calls see the
     * same model.
     */
    private lateinit var getCareModel: GetCareModel
    private lateinit var covidResourceItemListAdapter: CovidResourceAdapter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var logger: KaiserDeviceLog

    @Inject
    lateinit var kpMyChartFeatureManager: FeatureLoader

    @Inject
    lateinit var kpMyChartProxyManager: ProxyManager

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else so that every @Inject field, including the factory
        // used four lines below, is set before it is read.
        AppComponentProvider.getAppComponent(applicationContext).inject(this)
        super.onCreate(savedInstanceState)

        // Throws if the launching intent carries no model, so the screen cannot start without one.
        getCareModel = getCareModelFromIntent()
        covidResourceViewModel = ViewModelProvider(this, viewModelFactory).get(CovidResourceViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_covid_resource_list)
        // init is given the model before the observers are attached and before getSectionList asks
        // for data.
        covidResourceViewModel.init(getCareModel)
        observeViewState()
        observeViewEvents()
        binding.setViewModel(covidResourceViewModel)
        // The adapter is assigned after observeViewState registers its observer; LiveData delivers
        // only once the activity is started, so the observer never reaches the lateinit adapter
        // before this line runs.
        covidResourceItemListAdapter = CovidResourceAdapter(covidResourceViewModel)
        // Setting the lifecycle owner lets binding expressions that read LiveData from the view
        // model refresh on their own.
        binding.lifecycleOwner = this@CovidResourceListActivity

        binding.toolbar.apply {
            setNavigationIcon(org.kp.m.commons.R.drawable.ic_back_button)
            navigationContentDescription = binding.toolbar.context.getString(org.kp.m.commons.R.string.back)
            setNavigationOnClickListener {
                onBackPressed()
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CovidResourceListActivity)
            // With no item animator, resubmitted lists appear without change animations.
            itemAnimator = null
            adapter = covidResourceItemListAdapter
        }
        // Starts loading the sections; the result reaches the screen through viewState, not
        // through a return value.
        covidResourceViewModel.getSectionList(getCareModel)
    }

    private fun getCareModelFromIntent(): GetCareModel {
        // The key must match the one used in the companion's navigate.
        val getCareModel: GetCareModel = intent.getParcelableExtra("getCareData")
            ?: throw IllegalStateException("No From screen found")

        return getCareModel
    }

    private fun observeViewState() {
        covidResourceViewModel.viewState.observe(this) {
            // A null state submits a null list, which ListAdapter shows as an empty list.
            covidResourceItemListAdapter.submitList(it?.getCareItemStateList)
        }
    }

    private fun observeViewEvents() {
        covidResourceViewModel.viewEvents.observe(this) {
            // When getContentIfNotHandled returns null, no branch runs.
            it.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is GetCareOptionEvent.NavigateToMedicalEmergency -> {
                        navigateToMedicalEmergency()
                    }
                    is GetCareOptionEvent.OpenWebUrl -> {
                        navigateToWebUrl(event)
                    }
                    is GetCareOptionEvent.CallPhone -> {
                        showPhoneCallDialog(event)
                    }
                    is GetCareOptionEvent.NavigateToProxyAppointment -> {
                        navigateToChooseProxyAppointment()
                    }
                    is GetCareOptionEvent.NavigateToEVisit -> {
                        navigateToEVisitAppointment()
                    }
                    is GetCareOptionEvent.SetProxy -> {
                        setProxyAndLoadSymptomChecker(event.proxy)
                    }
                    is GetCareOptionEvent.ReviewVaccinationRecord -> {
                        // A missing title is passed on as an empty string, while the URL stays
                        // nullable.
                        navigateToVaccinationRecord(event.title.orEmpty(), event.webUrl)
                    }
                    is GetCareOptionEvent.ChatWithDoctor -> {
                        // Doctor chat goes back through the view model instead of being navigated
                        // directly from here.
                        covidResourceViewModel.navigateToChat(event.title)
                    }
                    is GetCareOptionEvent.ChatWithKp -> {
                        navigateToChatWithKp(event.title, event.chatWithKPEntryTypes)
                    }
                    is GetCareOptionEvent.ShowKillSwitch -> {
                        showKillSwitchDialog(
                            getString(org.kp.m.core.R.string.killswitch_title),
                            getString(org.kp.m.core.R.string.killswitch_message),
                            getString(org.kp.m.widget.R.string.kill_switch_ok)
                        )
                    }
                    is GetCareOptionEvent.ShowChatSessionActive -> {
                        showChatSessionActiveDialog()
                    }
                    is GetCareOptionEvent.NavigateToKey -> {
                        navigator.performNavigation(this, event.key)
                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick either the return-to-chat button or
     * OK.
     */
    fun showChatSessionActiveDialog() {
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.session_active_title)
            .setMessage(getString(R.string.session_active_description))
            .setPositiveButton(
                org.kp.m.memberchatprovider.R.string.return_to_live_chat_button
            ) { di, i -> onChatWithMemberServicesClicked(di, i) }
            .setNegativeButton(R.string.dialog_ok) { di, i -> onSessionOkClicked(di, i) }
            .create()
        // Colours are set in the show listener because AlertDialog creates its buttons only when
        // the dialog is shown, so getButton returns nothing usable before then.
        dialog.setOnShowListener { applyDialogButtonColors(dialog, it) }
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun onChatWithMemberServicesClicked(dialog: DialogInterface, id: Int) {
        // Uses the NotDefined entry type and passes true for the view model's second parameter.
        covidResourceViewModel.navigateToChatWithMemberServices(ChatWithKPEntryTypes.NotDefined, true)
    }

    private fun onSessionOkClicked(dialog: DialogInterface, id: Int) {
        // The analytics tag is recorded before the dialog is dismissed.
        covidResourceViewModel.recordAnalyticClickEventWithRegion("homescreen:concurrent session:ok")
        dialog.dismiss()
    }

    private fun applyDialogButtonColors(alertDialog: AlertDialog, dialog: DialogInterface) {
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(getColor(org.kp.m.core.R.color.blue_deep))
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(getColor(org.kp.m.core.R.color.blue_deep))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Same request code as the e-visit appointment navigation
            1007 -> {
                // Only RESULT_OK loads the symptom checker, and the proxy is left as it was; any
                // other result does nothing.
                if (resultCode == Activity.RESULT_OK) {
                    setProxyAndLoadSymptomChecker(null)
                }
            }
        }
    }

    /**
     * A non-null proxy is set first, using its name and an empty second argument, and then the
     * symptom checker is loaded. If deepLinkUrl returns null, nothing is loaded. Any exception is
     * logged with its message and not rethrown, so the screen stays open.
     */
    private fun setProxyAndLoadSymptomChecker(proxy: Proxy? = null) {
        try {
            proxy?.let { kpMyChartProxyManager.setProxy(this, "", it.name) }
            WPAPIActivityIdentifier.SymptomChecker().deepLinkUrl()?.let {
                kpMyChartFeatureManager.load(this,
                    it,
                    object : DeepLinkHandler {
                        // Both handler callbacks return false, so this screen handles no deep
                        // links raised from inside the loaded feature.
                        override fun shouldExecuteDeepLink(
                            wpDeepLink: IWPDeepLink,
                            iwpPerson: IWPPerson
                        ) = false

                        override fun onDeepLinkInvoked(
                            wpDeepLink: IWPDeepLink,
                            params: Map<String, String>
                        ) = false

                        // Fixed source and destination labels identify this entry point to the
                        // feature loader.
                        override fun source() = "App:CovidResourceListActivity"
                        override fun destination() = "KPMyChart:SymptomChecker"
                    })
            }
        } catch (e: Exception) {
            logger.e("App:CovidResourceListActivity", e.message)
        }
    }

    private fun showKillSwitchDialog(title: String, message: String, buttonText: String) {
        // Passes null as the fourth argument and uses the blue_mild_kp colour for the dialog.
        DialogUtils.showErrorDialog(this, title, message, buttonText, null,
            ContextCompat.getColor(this,
                org.kp.m.core.R.color.blue_mild_kp))
    }

    private fun showPhoneCallDialog(event: GetCareOptionEvent.CallPhone) {
        // The raw number is wrapped and linkified before the dialog is built, and the same
        // linkified text is sent to analytics.
        val phoneNumber = PhoneNumberFormatter.linkifyPhoneNumber(this, SpannableString(event.phoneNumber))
        DashboardDialogs.buildPhoneCallDialog(this, phoneNumber)
        covidResourceViewModel.recordAnalyticsForPhone(phoneNumber)
    }

    private fun navigateToWebUrl(event: GetCareOptionEvent.OpenWebUrl) {
        // A null URL or title becomes an empty string; the two flags are passed through from the
        // event unchanged.
        navigator.performNavigation(
            this,
            LaunchGenericWebview(
                url = event.url ?: "",
                webViewTitle = event.title ?: "",
                interceptionEnabled = event.isWebInterceptionEnabled,
                genericUrl = event.isGenericUrl
            )
        )
    }

    private fun navigateToEVisitAppointment() {
        // Request code 1007 sends the result back to onActivityResult, which then loads the
        // symptom checker.
        navigator.performNavigation(
            this,
            this.buildNavigationKeyForMyChartEVisitAppointment(),
            1007
        )
    }

    private fun navigateToChooseProxyAppointment() {
        // Started without a request code, so no result comes back here; "apptevisit" is passed to
        // the intent builder unchanged.
        startActivity(
            AppointmentIntents.buildIntentForChooseProxyActivityForGetCareAppointment(
                this,
                "apptevisit"
            )
        )
    }

    private fun navigateToMedicalEmergency() {
        startActivity(MedicalEmergencyIntents.buildIntentForMedicalEmergency(this))
    }

    private fun navigateToVaccinationRecord(title: String, webUrl: String?) {
        navigator.performNavigation(
            this,
            ProxyPickerNavigation(
                title,
                ProxyPickerNavigationType.REVIEW_COVID_19_VACCINATION_RECORD,
                webUrl
            )
        )
    }

    /**
     * Launches this activity with the key's careModel stored under "getCareData"; the feature
     * argument is not used.
     */
    companion object : NavigationLauncher<CovidResourceList> {
        override fun navigate(
            context: FragmentActivity,
            key: CovidResourceList,
            feature: Int?,
        ) {
            val intent = Intent(context, CovidResourceListActivity::class.java)
            intent.putExtra("getCareData", key.careModel)
            context.startActivity(intent)
        }
    }

    private fun navigateToChatWithKp(title: String, chatWithKPEntryTypes: ChatWithKPEntryTypes) {
        // The title and entry type are passed to the chat proxy picker unchanged.
        navigator.performNavigation(this, ChatProxyPicker(screenTitle = title, chatWithKPEntryTypes = chatWithKPEntryTypes))
    }
}
