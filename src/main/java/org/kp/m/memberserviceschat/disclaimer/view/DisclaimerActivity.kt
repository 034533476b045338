/*
 * Shows a language-help disclaimer screen and opens its learn-more page in a custom tab. The
 * companion Navigator packs the destination's description, hyperlink, endpoint and title into
 * intent extras and starts the activity. onCreate builds and injects the Dagger component, gets
 * the view model, binds it to the layout and hands it the extras. It then observes view events and
 * opens the URL from a RedirectToWebView event. The close button records an analytic click and
 * finishes the activity.
 */
package org.kp.m.memberserviceschat.disclaimer.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.CustomTabsHelper
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.memberserviceschat.R
import org.kp.m.memberserviceschat.databinding.DisclaimerMessageBinding
import org.kp.m.memberserviceschat.di.DaggerMemberServiceChatComponent
import org.kp.m.memberserviceschat.di.MemberServiceChatComponent
import org.kp.m.memberserviceschat.disclaimer.viewmodel.DisclaimerViewEvent
import org.kp.m.memberserviceschat.disclaimer.viewmodel.DisclaimerViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class DisclaimerActivity : BaseActivity(), ViewBindingInflater {
    /**
     * Built on first access from the core, navigation, Qualtrics and unread-notifier components;
     * the inject call in onCreate triggers it.
     */
    private val memberServicesChatComponent: MemberServiceChatComponent by lazy {
        val coreComponent = provideCoreComponent(applicationContext)
        DaggerMemberServiceChatComponent.builder()
            .coreComponent(coreComponent)
            .navigationComponent(provideNavigationComponent(applicationContext))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .build()
    }

    private lateinit var disclaimerViewModel: DisclaimerViewModel

    /**
     * Each getter rereads the intent extras on every access and falls back to an empty string when
     * the bundle or the key is missing.
     */
    private val languageHelpDesc: String
        get() {
            return intent.extras?.getString("LANGUAGE_HELP_DESC") ?: ""
        }
    private val languageHelpEndPoint: String
        get() {
            return intent.extras?.getString("LANGUAGE_HELP_URL_END_POINT") ?: ""
        }
    private val languageHelpHyperLink: String
        get() {
            return intent.extras?.getString("LANGUAGE_HELP_HYPER_LINK") ?: ""
        }

    /**
     * Filled by inject in onCreate; it must be set before the view model is requested, or reading
     * it throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var binding: DisclaimerMessageBinding

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = DisclaimerMessageBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    /**
     * The keys written here must match those read by the getters and initActionBar; the title has
     * no getter and is read only for the action bar.
     */
    companion object Navigator : NavigationLauncher<NavigationDestination.ChatRoute.LanguageHelp> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ChatRoute.LanguageHelp,
            requestCode: Int?
        ) {
            val intent = Intent(context, DisclaimerActivity::class.java)
            intent.putExtra("LANGUAGE_HELP_DESC", key.languageHelpContent)
            intent.putExtra("LANGUAGE_HELP_HYPER_LINK", key.languageHelpHyperLink)
            intent.putExtra("LANGUAGE_HELP_URL_END_POINT", key.languageHelpEndPoint)
            intent.putExtra("LANGUAGE_HELP_SCREEN_TITLE", key.languageHelpTitle)
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    override fun initActionBar() {
        super.initActionBar()

        supportActionBar?.apply {
            // Unlike the other extras, a missing title is not replaced with an empty string and
            // stays null.
            title = intent.extras?.getString("LANGUAGE_HELP_SCREEN_TITLE")
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(CoreR.drawable.ic_close_blue)
            setHomeActionContentDescription(getString(R.string.close))
            // The lateinit view model is read when the close button is clicked, not when the
            // listener is set, so it must be initialized by then.
            toolbar.setNavigationOnClickListener {
                disclaimerViewModel.recordAnalyticClickEvent("chat with kp:need help in spanish:close")
                finish()
            }
        }
    }

    private fun observeViewEvents() {
        disclaimerViewModel.viewEvents.observe(this) { event ->
            val viewEvent = event.getContentIfNotHandled()
            // Only redirect events lead to an action; the URL opens in a custom tab rather than
            // inside this activity.
            if (viewEvent is DisclaimerViewEvent.RedirectToWebView) {
                CustomTabsHelper.createCustomTabsIntent(this@DisclaimerActivity)
                    .launchUrl(this@DisclaimerActivity, Uri.parse(viewEvent.webURL))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disclaimer_message)
        // Injection has to come first because the factory used on the next line is a lateinit
        // field that it fills.
        memberServicesChatComponent.inject(this)
        disclaimerViewModel = ViewModelProvider(this, viewModelFactory).get(DisclaimerViewModel::class.java)
        // The lateinit binding must already have been assigned through setupBinding, otherwise
        // reading it throws.
        binding.lifecycleOwner = this
        binding.setViewModel(disclaimerViewModel)
        // Runs on every creation, so a screen view is recorded each time; missing extras arrive as
        // empty strings.
        disclaimerViewModel.saveEndpoint(languageHelpEndPoint, languageHelpDesc, languageHelpHyperLink)
        observeViewEvents()
    }
}
