/*
 * Shows an error screen whose content is chosen by an ErrorScreenStates value that the companion
 * launcher passes as an intent extra. The launcher also passes an error string and a
 * selected-region resource id. onCreate injects dependencies, creates the view model, loads the
 * extras into it and sets up the toolbar, then observes view state and one-shot events. Rendering
 * turns an HTML string resource into styled text and makes two given phone-number substrings
 * clickable; each one opens the dialer and records an analytics call. Back presses that the view
 * model intercepts, and its continue event, both record a flow step, navigate to the retry
 * destination and finish this activity.
 */
package org.kp.m.settings.regionerrorscreen.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.settings.R
import org.kp.m.settings.base.SettingsBaseActivity
import org.kp.m.settings.databinding.BusinessErrorScreenBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.m.settings.regionerrorscreen.viewmodel.BusinessErrorViewState
import org.kp.m.settings.regionerrorscreen.viewmodel.RegionErrorScreenViewModel
import org.kp.m.settings.regionerrorscreen.viewmodel.RegionErrorViewEvent
import org.kp.m.settings.viewmodel.ErrorScreenStates
import org.kp.mdk.log.KaiserDeviceLog

class BusinessErrorActivity : SettingsBaseActivity(), ViewBindingInflater {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var appFlow: AppFlow

    private lateinit var activityErrorScreenBinding: BusinessErrorScreenBinding
    private lateinit var businessErrorViewModel: RegionErrorScreenViewModel
    /**
     * Built on first access in onCreate, so the lateinit injected fields above are filled before
     * anything reads them.
     */
    val settingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .navigationComponent(
                NavigationComponentLookup.provideNavigationComponent(
                    applicationContext
                )
            )
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .build()
    }

    override fun onBackPressed() {
        // When the view model intercepts back, the user goes to the retry destination and this
        // screen finishes, instead of the default back handling.
        if (businessErrorViewModel.shouldInterceptBackButton()) {
            navigateToAreaOfCare()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Injection has to come before the ViewModelProvider call, because viewModelFactory is a
        // lateinit field that only this call fills.
        settingsComponent.inject(this)
        // The view model is created before the content is set, because setupBinding passes it to
        // the binding.
        businessErrorViewModel =
            ViewModelProvider(this, viewModelFactory)[RegionErrorScreenViewModel::class.java]
        setContentView(R.layout.activity_business_error_screen)
        // The extras go into the view model before the observers attach, so the first rendered
        // state already reflects them. setupToolbar then relies on activityErrorScreenBinding
        // having been assigned in setupBinding.
        initFromIntent()
        setupToolbar()
        observeViewModel()

        appFlow.recordFlow(
            "BusinessError",
            "BusinessError",
            "OnCreate called"
        )
    }

    private fun updateActionBar(errorScreen: ErrorScreenStates) {
        // Each ErrorScreenStates value supplies its own title, back-button content description and
        // back icon.
        supportActionBar?.title = getString(errorScreen.screenTitle)
        supportActionBar?.setHomeActionContentDescription(errorScreen.contentDescriptionBack)
        supportActionBar?.setHomeAsUpIndicator(errorScreen.toolbarBackImg)
    }

    private fun getBusinessErrorFromIntent(): String? {
        // Returns null when the extra is missing, and initFromIntent turns that into an empty
        // string.
        return intent?.getStringExtra("business_error")
    }

    private fun observeViewModel() {
        businessErrorViewModel.viewState.observe(this) {
            renderViewState(it)
        }

        businessErrorViewModel.viewEvents.observe(this) {
            // The event is handled only when contentIfNotHandled returns non-null.
            val event = it.contentIfNotHandled
            event?.let { viewEvent ->
                handleViewEvent(viewEvent)
            }
        }
    }

    private fun setupToolbar() {
        activityErrorScreenBinding.lifecycleOwner = this
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Recovers the clicked text from the span's own start and end in the view's text, so one
     * handler serves both numbers. For example, a span over "711" yields that string, which is
     * then dialed and recorded.
     */
    private fun onPhoneSpanClicked(span: ClickableSpan, view: View) {

        val tv = (view as TextView)
        val s = tv.text as Spanned

        val start = s.getSpanStart(span)
        val end = s.getSpanEnd(span)
        val spanString = s.subSequence(start, end)
        showCallAlert(spanString.toString())
        //Record Analytics Event on support call
        businessErrorViewModel.recordAnalyticsSupportCall(spanString.toString())
    }

    private fun navigateToAreaOfCare() {
        appFlow.recordFlow(
            "BusinessError",
            "AreaOfCare",
            "Navigate to AreaOfCare"
        )
        navigator.performNavigation(this, NavigationDestination.ScreenAction.RetryAction)
        // Finishing removes the error screen, so going back from the next screen does not return
        // here.
        finish()
    }

    private fun handleViewEvent(viewEvent: RegionErrorViewEvent) {
        if (viewEvent == RegionErrorViewEvent.ContinueEvent) {
            navigateToAreaOfCare()
        }
    }

    /**
     * Copies the HTML-derived text into a SpannableString, adds one clickable span per link, and
     * sets LinkMovementMethod only when the accessibility check returns false.
     */
    private fun setClickableSpans(
        errorTextSpanned: Spanned,
        errorTextView: TextView,
        link1: String,
        link2: String
    ) {
        errorTextView.apply {

            val spannableString = SpannableString(errorTextSpanned)

            applyClickableSpan(spannableString, link1, errorTextSpanned)
            applyClickableSpan(spannableString, link2, errorTextSpanned)
            errorTextView.text = spannableString
            if (!AccessibilityLinkUtils.isAccessibilityEnabled(this@BusinessErrorActivity)) {
                errorTextView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * The span covers the first occurrence of link in content. Offsets taken from content are
     * valid in spannableString because it was built from that same text.
     */
    private fun applyClickableSpan(
        spannableString: SpannableString,
        link: String,
        content: Spanned
    ) {
        val errorTextClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onPhoneSpanClicked(this, widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Removes the underline that the default ClickableSpan draws, while keeping its
                // link colour.
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpan(
            errorTextClickableSpan,
            content.indexOf(link),
            content.indexOf(link) + link.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }

    /**
     * Gives the binding the view model and this activity as lifecycle owner, so LiveData-backed
     * binding expressions update. businessErrorViewModel must already be set when this runs.
     */
    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        activityErrorScreenBinding = BusinessErrorScreenBinding.inflate(layoutInflater, rootViewGroup, attachToRoot).apply {
            setViewModel(businessErrorViewModel)
            lifecycleOwner = this@BusinessErrorActivity
        }
    }

    fun showCallAlert(phoneNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // If no app handles it, the failure is logged and the user sees nothing.
        try {
            startActivity(
                Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:" + phoneNumber)
                }
            )
        } catch (exception: ActivityNotFoundException) {
            kaiserDeviceLog.d(
                "Settings:BusinessErrorActivity",
                "No activity found"
            )
        }
    }

    private fun initFromIntent() {
        // The cast requires the business_error_type extra, which navigate always puts.
        // selectedRegion defaults to 0 when its extra is absent.
        val errorType = intent?.getSerializableExtra("business_error_type") as ErrorScreenStates
        val errorSpecific = getBusinessErrorFromIntent() ?: ""
        val selectedRegion = intent.getIntExtra("SELECTED_AREA_OF_CARE", 0)
        businessErrorViewModel.updateScreenStateToViewState(errorType, errorSpecific, selectedRegion)
        updateActionBar(errorType)
    }

    private fun renderViewState(viewState: BusinessErrorViewState) {
        // Only two groups add clickable text. BUSINESS_ERROR writes into actionText, and only when
        // it has a call to action; the region failures write into subtitleText.
        when (viewState.errorType) {
            ErrorScreenStates.BUSINESS_ERROR -> {
                if (viewState.errorType.isCallToActionAvailable) {
                    val errorTextSpanned: Spanned =
                        Html.fromHtml(
                            getString(R.string.error_string_cra),
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    val errorTextView: TextView = activityErrorScreenBinding.actionText
                    setClickableSpans(
                        errorTextSpanned,
                        errorTextView,
                        "1-800-555-0100",
                        "711"
                    )
                }
            }
            ErrorScreenStates.FAILED_ADDING, ErrorScreenStates.EXISTING_REGION -> {
                // The subtitle resource is a format string, and selectedRegion is a string
                // resource id whose text fills its placeholder.
                val errorTextSpanned: Spanned = Html.fromHtml(
                    String.format(
                        getString(viewState.errorType.subTitle),
                        getString(viewState.selectedRegion)
                    ),
                    Html.FROM_HTML_MODE_COMPACT
                )
                val errorTextView: TextView = activityErrorScreenBinding.subtitleText
                setClickableSpans(
                    errorTextSpanned,
                    errorTextView,
                    "1-951-555-0199",
                    "711"
                )
            }
            // These states add no clickable text in this method.
            ErrorScreenStates.EXISTING_REGION_WASHINGTON, ErrorScreenStates.FAILED_ADDING_WASHINGTON, ErrorScreenStates.DELAY_SCREEN -> {
            }
        }
    }

    /**
     * Copies the destination key's three values into the extras that initFromIntent reads, then
     * hands requestCode to startForResultIfPossible.
     */
    companion object : NavigationLauncher<NavigationDestination.ScreenAction.ErrorScreen> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenAction.ErrorScreen,
            requestCode: Int?
        ) {
            val intent = Intent(context, BusinessErrorActivity::class.java)
            intent.putExtra("business_error", key.businessError)
            intent.putExtra("business_error_type", key.errorType)
            intent.putExtra("SELECTED_AREA_OF_CARE", key.selectedAreaOfCare)
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
