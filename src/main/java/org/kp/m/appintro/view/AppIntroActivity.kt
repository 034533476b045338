/*
 * Shows the first-run intro: three animation pages in a ViewPager2 with linked tabs, plus sign-in
 * and register buttons. onCreate injects dependencies first, then builds the layout, warns on
 * rooted devices, marks the intro as seen and records analytics. Sign-in goes through
 * AppIntroViewModel, whose Idle event closes the screen. Register closes the screen and opens
 * self-registration. Back sends the task to the background, and the companion navigator starts
 * this screen in a cleared new task.
 */
package org.kp.m.appintro.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import org.kp.app.AppComponentProvider
import org.kp.app.R
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.appflow.AppFlow
import org.kp.m.appintro.viewmodel.AppIntroViewModel
import org.kp.m.commons.AppSettingsStore
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.AppBaseCompatActivity
import org.kp.m.databinding.ViewPagerTabsBinding
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.dynatrace.TraceManager
import org.kp.m.login.LoginIntents
import org.kp.m.login.ciam.viewmodel.LoginInitial
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.mobile.session.SessionFacade
import org.kp.m.session.view.SignInButtonListener
import org.kp.m.session.view.SignInWarningDialogFragment
import org.kp.m.splashscreen.view.requestNotificationPermission
import org.kp.mdk.log.KaiserDeviceLog

class AppIntroActivity : AppBaseCompatActivity(), View.OnClickListener, SignInButtonListener {

    /**
     * Page number put into analytics names; while it holds 1, the funnel step reads "app
     * onboarding:intro1".
     */
    var currentPosition = 1
    private val pageChangeListener = PageChangeListener()
    lateinit var appIntroViewModel: AppIntroViewModel

    @Inject
    lateinit var accessibilityManager: AccessLevelProvider

    @Inject
    lateinit var modelFactory: ViewModelFactory2

    @Inject
    lateinit var killSwitchManager: KillSwitch

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var settingsManager: AppSettingsStore

    @Inject
    lateinit var sessionManager: UserSessionManager

    @Inject
    lateinit var traceManager: TraceManager

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var appFlow: AppFlow

    @Inject
    lateinit var loginWrapper: SessionFacade

    /**
     * Navigation entry for LaunchHomeDestination; key and userSelection are not read, and the two
     * flags make this activity the only one in a new task, clearing whatever that task held.
     */
    companion object AppIntroNavigator : NavigationLauncher<NavigationDestination.AccountCommand.LaunchHomeDestination> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AccountCommand.LaunchHomeDestination,
            userSelection: Int?
        ) {
            val intent = Intent(context, AppIntroActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Asset names of the three intro animations; their order sets the page order and the indexes
     * given to each AppIntroContent.
     */
    val animationFiles = arrayOf("AppIntro1.json", "AppIntro2.json", "AppIntro3.json")
    private lateinit var binding: ViewPagerTabsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because appFlow and traceManager, used on the next lines, are
        // lateinit fields filled here; reading them earlier would throw.
        AppComponentProvider.getAppComponent(applicationContext).inject(this)
        appFlow.recordFlow("Intro", "Intro", "On create called")
        traceManager.reportAction("KPM - AppIntroActivity - onCreate Called")
        super.onCreate(savedInstanceState)

        // The theme is applied before the layout is inflated so its views pick up AppIntroTheme
        // attributes.
        setTheme(R.style.AppIntroTheme)
// Setting content view
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_intro)
        // Lets data-bound expressions in the layout observe LiveData within this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        //if device is rooted, we show the warning dialog
        if (loginWrapper.isDeviceRooted()) {
            traceManager.reportAction("App Intro - show rooted device alert")
            // This activity implements SignInButtonListener and is passed to the dialog;
            // signInButtonClicked below is that listener's callback.
            SignInWarningDialogFragment(this).show(supportFragmentManager, "DEVICE_ROOTED")
        }
        // Listeners and the pager read binding, so this call has to follow setContentView.
        setupClickListeners()
        // The flag is set as soon as the screen is created, whichever button the user later taps,
        // or none.
        settingsManager.isAppIntroSeen = true
        recordScreenView()
        appIntroViewModel =
            ViewModelProvider(this, modelFactory).get(AppIntroViewModel::class.java)
        // Observation starts only after appIntroViewModel is assigned on the line above.
        observeViewEvents()

        secureSensitiveDataIfRequired(
            buildConfiguration,
            sessionManager,
            this
        )
        // The tag string identifies this caller in the permission request's logging.
        requestNotificationPermission(kaiserDeviceLog, "App:AppIntroActivity")
    }

    private fun setupViewPager() {
        val appIntroPagerAdapter =
            AppIntroPagerAdapter(this, createContentList())
        val viewpager = binding.pager
        viewpager.adapter = appIntroPagerAdapter
        viewpager.isFocusable = false
        // Focus is turned off and accessibility focus is cleared on the pager container itself
        // rather than on its pages.
        viewpager.performAccessibilityAction(
            AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS,
            null
        )
        // With three pages and a limit of 2, opening page 0 also keeps pages 1 and 2 created, so
        // all three stay alive.
        viewpager.offscreenPageLimit = 2
        // The mediator below labels each tab with the announcement string followed by a 1-based
        // number, so position 0 reads as that string plus 1.
        viewpager.registerOnPageChangeCallback(pageChangeListener)
        // Links the tab indicator to the pager
        TabLayoutMediator(binding.tabLayout, viewpager) { tab, position ->
            tab.text = String.format(
                getString(R.string.ada_screen_announcement) + (position + 1)
            )
            // The screen view is recorded once in onCreate, not for each tab.
        }.attach()
    }

    /**
     * Page-change callback registered on the pager; onPageSelected only calls the base
     * implementation.
     */
    class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
        }
    }

    /**
     * Builds one AppIntroContent per animation file, using the array index for both positions; for
     * example, index 1 gives ("AppIntro2.json", 1, 1).
     */
    private fun createContentList(): List<AppIntroContent> {
        val introList = ArrayList<AppIntroContent>()
        for (i in animationFiles.indices) {
            introList.add(AppIntroContent(animationFiles[i], i, i))
        }
        return introList
    }

    /**
     * Observes the view events of [appIntroViewModel]
     */
    private fun observeViewEvents() {
        // Only events for which getContentIfNotHandled yields a value are acted on, and delivery
        // follows this activity's lifecycle.
        appIntroViewModel.viewEvents.observe(this) { event ->
            val activity: Activity = this;
            event.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is LoginInitial.Idle -> {
                        // Idle, the only LoginInitial case listed, ends the intro screen.
                        activity.finish()
                    }
                }.exhaustive
            }
        }
    }

    /**
     * [setupClickListeners] sets up listeners for the primary and secondary buttons
     *
     */
    private fun setupClickListeners() {
        binding.secondaryText.setOnClickListener(this)
        binding.primaryText.setOnClickListener(this)
        // Pager setup is chained from here, so this call also attaches the adapter, the page
        // callback and the tabs.
        setupViewPager()
    }

    /**
     * Builds "app onboarding:intro" + currentPosition + ":" + linkName, for example "app
     * onboarding:intro1:register", and sends it as both the event name and linkInfo_name, with
     * linkInfo_tap fixed at "1".
     */
    private fun recordLinkEvent(linkName: String) {
        val stringBuilder = StringBuilder()
        stringBuilder.append("app onboarding")
        stringBuilder.append(":")
        stringBuilder.append("intro")
        stringBuilder.append(currentPosition.toString())
        stringBuilder.append(":")
        stringBuilder.append(linkName)
        val adobeAnalyticsData = HashMap<String, String>()
        adobeAnalyticsData["linkInfo_name"] = stringBuilder.toString()
        adobeAnalyticsData["linkInfo_tap"] = "1"
        AnalyticsManager
            .recordEvent(stringBuilder.toString(), adobeAnalyticsData)
    }

    /**
     * Records the screen view for the current intro page
     */
    private fun recordScreenView() {
        // Called once from onCreate; with currentPosition 1 it reports screen "intro1" and funnel
        // step "app onboarding:intro1".
        val adobeAnalyticsData = HashMap<String, String>()
        val map = adobeAnalyticsData
        map["page_category_primaryCategory"] = "app onboarding"
        map["funnel_name"] = "app onboarding"
        map["funnel_step"] = "app onboarding:intro" + currentPosition
        AnalyticsManager
            .recordScreenView("intro" + currentPosition, map)
    }

    // Sends the app to the background instead of leaving the intro screen
    override fun onBackPressed() {
        // Passing true moves the whole task back even when this is not the root activity; the
        // activity is kept, not finished.
        moveTaskToBack(true)
    }

    /**
     * [view] View that is clicked
     */
    override fun onClick(view: View) {
        // The sign-in branch returns early after the ViewModel launches front-door login; it does
        // not finish the activity itself, since the Idle event in observeViewEvents is what closes
        // it.
        when (view.id) {
            R.id.sign_in_text -> {
                traceManager.reportAction("KPM - AppIntroActivity - onClick SignIn button")
                recordLinkEvent("sign in")
                appFlow.recordFlow("Intro", "Intro", "Tapped intro login button")
                appFlow.recordFlow("Intro", "MDKLib", "Launch front door Login")
                appIntroViewModel.launchFrontDoorLogin(this, true)
                return
            }
        }

        // A register click ends the intro before the next activity starts. Other ids are ignored.
        if (view.id != R.id.register_text) return
        // finish only schedules teardown, so the code after it, including startActivity, still
        // runs.
        finish()
        traceManager.reportAction("KPM - AppIntroActivity - onClick Register button")
        recordLinkEvent("register")
        appFlow.recordFlow("Intro", "Intro", "Tapped intro register button")
        appFlow.recordFlow("Intro", "Registration", "Launch registration screen")
        val loginIntent: Intent =
            LoginIntents.buildIntentForSelfRegistrationWebViewActivity(this@AppIntroActivity)
        // Assigning flags replaces any flags the intent builder had set with NEW_TASK alone.
        loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(loginIntent)
    }

    /**
     * Called from the rooted-device warning dialog: it launches front-door login like the sign-in
     * button but finishes at once and does not record the "Tapped intro login button" flow.
     */
    override fun signInButtonClicked() {
        traceManager.reportAction("KPM - AppIntroActivity - onClick SignIn button")
        recordLinkEvent("sign in")
        appFlow.recordFlow("Intro", "MDKLib", "Launch front door Login")
        appIntroViewModel.launchFrontDoorLogin(this, true)
        finish()
    }
}
