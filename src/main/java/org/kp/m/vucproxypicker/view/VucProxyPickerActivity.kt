/*
 * Lets the user pick a proxy before moving on to a virtual urgent care or COVID vaccination record
 * web page. The companion launcher packs title, URL and navigation type into the intent, and
 * onCreate reads them back, resolves the URL and wires the binding, list and Next button before
 * starting the view model. View model state fills the list and enables Next, and view model events
 * drive the navigation.
 */
package org.kp.m.vucproxypicker.view

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.app.AppComponentProvider
import org.kp.app.R
import org.kp.m.dashboard.view.DashboardBaseActivity
import org.kp.m.databinding.VucProxyPickerBinding as ActivityVucProxyPickerBinding
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.findurgentcare.MedicalEmergencyIntents.buildIntentForMedicalEmergency
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.NavigationDestination.AccountDestination.CovidVaccinationRecord
import org.kp.app.navigation.NavigationDestination.WebViewCommand
import org.kp.app.navigation.NavigationDestination.WebViewCommand.LaunchVirtualUrgentCareWebView
import org.kp.app.navigation.ProxyPickerNavigationType
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.vucproxypicker.viewmodel.ProxyPickerNavigationEvent
import org.kp.m.vucproxypicker.viewmodel.ProxyPickerViewModel
import org.kp.mobile.core.exhaustive
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.util.AccessibilityLinkUtils

class VucProxyPickerActivity : DashboardBaseActivity() {

    /**
     * Both injected fields are filled by the inject call at the start of onCreate, so they must
     * not be used before it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var navigator: Navigator
    lateinit var viewModel: ProxyPickerViewModel
    lateinit var proxyPickerAdapter: ProxyPickerAdapter
    lateinit var binding: ActivityVucProxyPickerBinding

    /**
     * A null from contentIfNotHandled skips the event; otherwise each event type maps to one
     * navigation call or to the medical emergency screen.
     */
    private fun observeViewEvents() {
        viewModel.getViewEvent().observe(this, Observer {
            it.contentIfNotHandled?.let { event ->
                when (event) {
                    is ProxyPickerNavigationEvent.WebViewNavigation -> {
                        // This helper takes the title before relId, while navigateToWebView takes
                        // relId first, so the argument order differs between the two.
                        navigateToViewCareOption(
                            event.screenTitle,
                            event.relId,
                            event.webViewUrl,
                            event.isFromViewCareOption
                        )
                    }
                    is ProxyPickerNavigationEvent.CovidRecordNavigation -> {
                        navigateToWebView(event.relId, event.screenTitle, event.webViewUrl)
                    }

                    is ProxyPickerNavigationEvent.DisclaimerNavigation -> {
                        startActivity(buildIntentForMedicalEmergency(this))
                    }
                }.exhaustive
            }
        })
    }

    /**
     * Must run after viewModel is assigned, since both the adapter and the state observer use it.
     */
    private fun setupProxyList() {
        proxyPickerAdapter = ProxyPickerAdapter(viewModel)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@VucProxyPickerActivity, LinearLayoutManager.VERTICAL, false)
            // Stable ids are set before the adapter is attached, because setHasStableIds throws
            // once the adapter has observers.
            proxyPickerAdapter.setHasStableIds(true)
            adapter = proxyPickerAdapter
        }
        viewModel.getViewState().observe(this) {
            proxyPickerAdapter.submitList(it)
            // After each new list, Next is refreshed from the view model's current selection.
            updateNextButton(viewModel.selectedProxy)
        }
    }

    /**
     * Enables Next and tints it blue only when a proxy is selected; with null the button is left
     * as it was.
     */
    private fun updateNextButton(selectedProxy: Proxy?) {
        selectedProxy?.let {
            binding.contentLayout.button.isEnabled = true
            binding.contentLayout.button.backgroundTintList = ContextCompat.getColorStateList(
                this,
                org.kp.mobile.core.R.color.blue_mild_kp
            )
        }
    }

    private fun navigateToWebView(relId: String, screenTitle: String, webViewUrl: String) {
        navigator.performNavigation(
            context = this,
            key = CovidVaccinationRecord(
                relID = relId,
                webViewTitle = screenTitle,
                webUrl = webViewUrl,
            )
        )
    }

    /**
     * Carries whether the flow started from the dashboard's view-all care options into the virtual
     * urgent care web view.
     */
    private fun navigateToViewCareOption(
        screenTitle: String,
        relId: String,
        webViewUrl: String,
        fromViewCareOption: Boolean
    ) {
        navigator.performNavigation(
            context = this,
            key = LaunchVirtualUrgentCareWebView(
                title = screenTitle,
                url = webViewUrl,
                relId = relId,
                isFlowFromViewAllCareOptionDashboard = fromViewCareOption
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected fields exist during the base
        // class's setup.
        AppComponentProvider.getAppComponent(applicationContext).inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vuc_proxy_picker)
        binding.setActivity(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProxyPickerViewModel::class.java)
        // Read as an untyped extra; it must hold a ProxyPickerNavigationType, since the casts
        // below throw on null or on any other type.
        val navigationType = intent.extras?.get("navigation.type")
        binding.lifecycleOwner = this
        binding.setViewmodel(viewModel)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        val screenTitle = intent.getStringExtra("screen.title") ?: ""
        binding.titleText.text = screenTitle
        // The intent's URL wins, and a blank one falls back to the content-config URL; for
        // example, an empty extra with a non-COVID type yields the config value.
        var webUrl: String = intent.getStringExtra("web.view.url") ?: ""
        if (webUrl.isKpBlank()) webUrl = viewModel.vucUrlFromContentConfig ?: ""
        // For the COVID record flow the fallback is undone and the intent URL is used as is, so an
        // empty extra stays empty.
        if (ProxyPickerNavigationType.REVIEW_COVID_19_VACCINATION_RECORD == navigationType) {
            binding.subtitleText.text = getString(R.string.review_covid_vaccination_record)
            webUrl = intent.getStringExtra("web.view.url") ?: ""
        }
        // Next hands the title, type and resolved URL to the view model and then closes this
        // picker.
        binding.contentLayout.button.setOnClickListener {
            viewModel.proxyNavigationOnNextClick(
                screenTitle,
                navigationType as ProxyPickerNavigationType,
                webUrl
            )
            finish()
        }
        setupProxyList()
        observeViewEvents()
        viewModel.onCreate(navigationType as ProxyPickerNavigationType)

        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            adjustBottomSpacing(
                true,
                resources.getDimensionPixelOffset(org.kp.mobile.core.R.dimen.xxl_vertical_spacing)
            )
        } else {
            adjustBottomSpacing(
                false,
                resources.getDimensionPixelOffset(org.kp.mobile.core.R.dimen.m_vertical_spacing)
            )
        }
    }

    /**
     * Reserves room at the bottom of the scroll view equal to the Next button's height plus
     * spacing, as a bottom margin when accessibility is on and as bottom padding otherwise.
     */
    private fun adjustBottomSpacing(isAccessible: Boolean, spacing: Int) {
        binding.contentLayout.button.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first call, so the adjustment runs once,
                    // after the button is laid out and has a real height.
                    binding.contentLayout.button.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                    val height: Int = binding.contentLayout.button.height
                    // For example, a 120 px button plus a spacing of 48 px gives a 168 px
                    // gap.
                    val totalHeight = height + spacing
                    if (isAccessible) {
                        val marginParams =
                            binding.nestedScrollview.layoutParams as ViewGroup.MarginLayoutParams
                        // setMargins also sets the left, top and right margins to zero, replacing
                        // any set in the layout.
                        marginParams.setMargins(0, 0, 0, totalHeight)
                        binding.nestedScrollview.layoutParams = marginParams
                    } else {
                        // Padding keeps the existing left, top and right values and changes only
                        // the bottom.
                        binding.nestedScrollview.setPadding(
                            binding.nestedScrollview.paddingLeft,
                            binding.nestedScrollview.paddingTop,
                            binding.nestedScrollview.paddingRight,
                            totalHeight
                        )
                    }
                }

            }
        )
    }

    /**
     * Builds the launch intent for the proxy picker; its extra keys must match the ones onCreate
     * reads.
     */
    companion object VucProxyPickerNavigationFactory : NavigationLauncher<NavigationDestination> {

        override fun navigate(
            activity: FragmentActivity,
            destination: NavigationDestination,
            requestCode: Int?
        ) {
            // A destination other than LaunchProxyPicker makes this cast throw.
            navigate(
                activity,
                destination as NavigationDestination.WebViewCommand.LaunchProxyPicker, requestCode
            )
        }

        private fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.WebViewCommand.LaunchProxyPicker,
            requestCode: Int?
        ) {
            Intent(context, VucProxyPickerActivity::class.java).apply {
                putExtra("screen.title", key.title)
                putExtra("web.view.url", key.webUrl)
                putExtra("navigation.type", key.navigationType)
            }.also {
                context.startActivity(it)
            }
        }
    }
}
