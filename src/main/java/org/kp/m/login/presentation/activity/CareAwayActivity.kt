/*
 * Shows the care-away-from-home landing screen: it injects its dependencies, observes the view
 * model's content, and fills the title, description and two buttons from it, or shows a loading
 * error instead. System back, toolbar up and the sign-out button each dismiss the loader, log out
 * and record a click event. The continue button opens whatever intent its target maps to. Other
 * screens open this one through the companion launcher, which passes the after-login flag that
 * onCreate reads.
 */
package org.kp.m.login.presentation.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.login.R
import org.kp.m.login.data.model.CareAwayFromHomeData
import org.kp.m.login.data.model.ClickableTargetIntents
import org.kp.m.login.data.model.Target
import org.kp.m.login.data.viewmodel.CareAwayViewModel
import org.kp.m.login.databinding.CareAwayActivityBinding
import org.kp.m.login.di.DaggerLoginComponent
import org.kp.m.login.di.LoginActivityInjector
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.commons.R as CommonsR
import org.kp.mobile.core.R as CoreR

class CareAwayActivity : BaseActivity(), ViewBindingInflater {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var viewModel: CareAwayViewModel

    private lateinit var binding: CareAwayActivityBinding

    /**
     * Built lazily on first access, which is the inject call in onCreate; it wires the core,
     * MyChart and navigation components from the application.
     */
    private val loginComponent: LoginActivityInjector by lazy {
        DaggerLoginComponent
            .builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.run {
            title = getString(R.string.cafh_appbar_title)
        }
    }

    /**
     * Does not call super, so back never just closes the screen; it runs the same logout as the up
     * button.
     */
    override fun onBackPressed() {
        handleBackNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cleared before the base onCreate runs; the theme choice and header gradient below read
        // it afterwards.
        tintEnabled = false
        // Injection must come before super.onCreate and before the ViewModelProvider call, which
        // reads the injected viewModelFactory.
        loginComponent.inject(this)
        super.onCreate(savedInstanceState)
        setTheme(if (tintEnabled) CoreR.style.RefreshToolbarTheme else CommonsR.style.KPBlueTheme)
        setContentView(R.layout.activity_care_away)
        if (!tintEnabled) {
            supportActionBar?.run {
                setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        this@CareAwayActivity,
                        CommonsR.drawable.kp_blue_header_gradient
                    )
                )
            }
        }
        // Defaults to false when the launcher did not supply the extra.
        checkLoginOnCreate = intent.getBooleanExtra("isAfterLogin", false)
        viewModel = ViewModelProvider(this, viewModelFactory)[CareAwayViewModel::class.java]

        // The loader stays up until the observer below shows either the content or the error
        // state.
        displayLoadingScreen()
        // Analytics are recorded on every emission, before the type check; any value that is not
        // CareAwayFromHomeData, including null, falls to the error state.
        viewModel.cafhContent.observe(this) { cafhContent ->
            recordAnalyticsScreenName(
                "cafh",
                "landing page",
                KpSessionManager.getInstance().user,
                KpSessionManager.getInstance().userAccount
            )
            if (cafhContent is CareAwayFromHomeData) {
                showCafhContent(cafhContent)
            } else {
                showLoadingError()
            }
        }

        // binding is set only in setupBinding; if that has not run by this point, the lateinit
        // access throws.
        binding.cafhSignout.setOnClickListener {
            handleSignOut()
        }

        // The observer records this screen's analytics itself, with the session user and account.
        suppressDefaultScreenViewEvent("landing page")
    }

    /**
     * Only the up arrow is handled here; it logs out like back and reports the item as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                handleBackNavigation()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    private fun handleBackNavigation() {
        dismissLoadingScreen()
        executeLogout(2)
        AnalyticsManager.recordClickEvent("cafh:landing page:back")
    }

    private fun handleSignOut() {
        dismissLoadingScreen()
        executeLogout(2)
        AnalyticsManager.recordClickEvent("cafh:landing page:sign out")
    }

    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        binding = CareAwayActivityBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    private fun showCafhContent(careAwayData: CareAwayFromHomeData) {
        with(binding) {
            cafhContentGroup.visibility = View.VISIBLE
            cafhNext.visibility = View.VISIBLE
            cafhTitle.text = careAwayData.title
            cafhDescription.text = careAwayData.description
            cafhSignout.text = careAwayData.signOffButton
            // A missing continueButton leaves the button text null and passes a null target, so a
            // tap only records the click event.
            cafhNext.text = careAwayData.continueButton?.title
            cafhNext.setOnClickListener {
                handleClickableTarget(careAwayData.continueButton?.target)
            }
        }
        dismissLoadingScreen()
    }

    /**
     * Reuses the title and description views for the error strings after hiding the content group
     * and the continue button.
     */
    private fun showLoadingError() {
        dismissLoadingScreen()
        with(binding) {
            cafhContentGroup.visibility = View.GONE
            cafhNext.visibility = View.GONE
            cafhTitle.text = getString(R.string.pem_loading_error_title)
            cafhDescription.text = getString(R.string.pem_loading_error_description)
        }
    }

    /**
     * Nothing starts when the target is null or maps to no intent, but the click event is still
     * recorded.
     */
    private fun handleClickableTarget(target: Target?) {
        target?.let { clickableTarget ->
            ClickableTargetIntents.mapClickableTarget(clickableTarget)?.let {
                startActivity(it)
            }
        }
        AnalyticsManager.recordClickEvent("cafh:landing page:kp org")
    }

    /**
     * Launcher for the CAFH blocker destination; it copies the key's isAfterLogin into the extra
     * that onCreate reads.
     */
    companion object : NavigationLauncher<NavigationDestination.LaunchDestination.LaunchCAFHBlockerScreen> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.LaunchDestination.LaunchCAFHBlockerScreen,
            flags: Int?
        ) {
            val intent = Intent(context, CareAwayActivity::class.java)
            intent.putExtra("isAfterLogin", key.isAfterLogin)
            context.startActivity(intent)
        }
    }
}
