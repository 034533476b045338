/*
 * Connects the messages feature to the chart messaging screen. onCreate injects dependencies and
 * at once opens a proxy picker for a result. onActivityResult then either loads the chart messages
 * deep link or finishes, depending on whether the picker returned OK or canceled. Other screens
 * start it through the companion launcher, which stores a source name extra that is later reported
 * as the deep link source.
 */
package org.kp.m.messages.presentation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.epicmychart.feature.DeepLinkHandler
import org.kp.m.epicmychart.feature.FeatureLoader
import org.kp.m.messages.R
import org.kp.m.messages.databinding.ConstraintBinding
import org.kp.m.messages.di.MessagesComponent
import org.kp.m.messages.di.MessagesComponent2
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.ProxyPickerType
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class MessageMyChartNavigationActivity : AppBaseActivity() {

    /**
     * Built on first access. onCreate touches it first by injecting, so navigator and the feature
     * loader are set before they are used.
     */
    val messagesComponent: MessagesComponent2 by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        MessagesComponent.builder()
            .coreComponent(coreComponent)
            .myChartComponent(
                DaggerMyChartComponent.factory().create()
            )
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var mKPMyChartFeatureManager: FeatureLoader

    lateinit var binding: ConstraintBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        messagesComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_my_chart_navigation)
        val heading = resources.getString(R.string.my_chart_proxy_heading)
        val title = resources.getString(R.string.my_chart_proxy_title)
        val continueText = resources.getString(R.string.my_chart_continue)
        // Started with the same request code that onActivityResult matches against.
        navigator.performNavigation(
            this,
            NavigationDestination.ProxyPickerCommand.LaunchProxyPicker(heading, title, continueText, ProxyPickerType.APPT_MESSAGES),
            REQUEST_CODE_MY_CHART_PROXY_PICKER
        )
    }

    private fun launchMyChartMessages() {
        // If the identifier gives no deep link URL, nothing is loaded, but the activity still
        // finishes.
        WPAPIActivityIdentifier.Messages().deepLinkUrl()?.let { deepLinkUri ->
            mKPMyChartFeatureManager.load(
                this,
                deepLinkUri,
                object : DeepLinkHandler {
                    // Every deep link is allowed, whichever person is selected.
                    override fun shouldExecuteDeepLink(link: IWPDeepLink, person: IWPPerson?) = true
                    override fun onDeepLinkInvoked(link: IWPDeepLink, extras: Map<String, String>?) = false
                    // Calling toString on a missing extra gives the text "null" rather than a null
                    // value.
                    override fun source() = intent.getStringExtra("source_name").toString()
                    override fun destination() = "KPMyChart:Messages"
                }
            )
        }
        // finish is called right after load is requested, without waiting on the chart screen.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes other than OK and canceled, and any other request code, are ignored and
        // leave the activity open.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    REQUEST_CODE_MY_CHART_PROXY_PICKER -> launchMyChartMessages()
                }
            }

            Activity.RESULT_CANCELED -> {
                when (requestCode) {
                    REQUEST_CODE_MY_CHART_PROXY_PICKER -> finish()
                }
            }
        }
    }

    /**
     * Launcher for the MessageMyChartScreen destination. The key's sourceName becomes the
     * source_name extra read by the deep link handler.
     */
    companion object : NavigationLauncher<NavigationDestination.MessageDestination.MessageMyChartScreen> {
        const val REQUEST_CODE_MY_CHART_PROXY_PICKER = 561

        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.MessageDestination.MessageMyChartScreen,
            requestCode: Int?
        ) {
            val intent = Intent(context, MessageMyChartNavigationActivity::class.java)
            intent.putExtra("source_name", key.sourceName)
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
