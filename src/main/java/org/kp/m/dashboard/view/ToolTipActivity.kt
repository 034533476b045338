/*
 * Shows a tooltip screen whose layout and text depend on a tooltip-type ordinal passed in the
 * launch intent. navigate in the companion puts the type, an optional message and an accessibility
 * label into the intent. onCreate reads them back and picks the binding and text. It also records
 * a screen view for the pharmacy-notification types. bindTooltip wires the same dismissal for
 * every type: tapping the background or the icon closes the screen with a fade, and the icon tap
 * also records a click event.
 */
package org.kp.m.dashboard.view

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import org.kp.app.R
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.di.AppComponent
import org.kp.m.commons.di.DaggerCommonsComponent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.databinding.ContentBaseBinding
import org.kp.m.databinding.ContentCardBinding
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.ToolTipType
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.mdk.log.KaiserDeviceLog

class ToolTipActivity : AppBaseActivity() {
    @Inject
    lateinit var logger: KaiserDeviceLog

    /**
     * Built lazily from the application's core and navigation components, so it is only created
     * when onCreate injects into the activity.
     */
    val commonsComponent: AppComponent by lazy {
        DaggerCommonsComponent.builder()
                .coreComponent(CoreComponentProviders.provideCoreComponent(application))
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any use of logger, which is lateinit and would throw if read
        // before this.
        commonsComponent.inject(this)
        // A missing extra gives -1, which matches no ordinal and ends in the logging branch.
        val type = intent.getIntExtra(INTENT_KEY_TOOL_TIP_TYPE, -1)

        when (type) {
            ToolTipType.ON_PREM.ordinal -> {
                val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_tool_tip_content)
                        .also { it.lifecycleOwner = this }
                // The cast requires activity_tool_tip_content to generate ContentCardBinding and
                // throws otherwise; the same holds for the two branches below that use this
                // layout.
                with(binding as ContentCardBinding) {
                    bindTooltip(root, content, icon, resources.getString(R.string.tool_tip_info))
                }
            }
            ToolTipType.PAST_VISIT_INFO.ordinal -> {
                val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_pvi_tool_tip_content)
                with(binding as ContentBaseBinding) {
                    // A null or blank message falls back to the default info text, and the access
                    // label below falls back to the close-button label in the same way.
                    val toolTipMessage = intent.getStringExtra(INTENT_KEY_TOOL_TIP_MESSAGE)?.let {
                        it.ifBlank { resources.getString(R.string.tool_tip_info) }
                    } ?: resources.getString(R.string.tool_tip_info)
                    val toolTipAccessLabel = intent.getStringExtra(INTENT_KEY_TOOL_TIP_ACCESS_LABEL)?.let {
                        it.ifBlank { resources.getString(R.string.pvi_tooltip_close_btn_label) }
                    } ?: resources.getString(R.string.pvi_tooltip_close_btn_label)
                    // Only this branch sets its lifecycle owner inside the block; the other
                    // branches set it in also before the cast.
                    lifecycleOwner = this@ToolTipActivity
                    leadingIcon.contentDescription = toolTipAccessLabel
                    bindTooltip(
                            rootLayout, titleText, leadingIcon,
                            toolTipMessage
                    )
                }
            }
            ToolTipType.ON_TAKE_DISMISS.ordinal -> {
                val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_tool_tip_content)
                        .also { it.lifecycleOwner = this }
                with(binding as ContentCardBinding) {
                    bindTooltip(root, content, icon, resources.getString(R.string.notification_tool_tip_dismiss))
                }
                // This impression is recorded on every onCreate for this type, including
                // re-creation, under the screen name "homescreen".
                AnalyticsManager.recordScreenView(
                    "homescreen",
                    mutableMapOf(
                        "page_category_primaryCategory" to "homescreen",
                        "rxtakeover_impression" to "homescreen notifications: pharmacy - if you change your mind - push notifications tooltip impression"
                    )
                )
            }

            ToolTipType.ON_TAKE_OVER_TURN_ON_PHARMACY.ordinal -> {
                val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_tool_tip_content)
                        .also { it.lifecycleOwner = this }
                with(binding as ContentCardBinding) {
                    bindTooltip(
                        root,
                        content,
                        icon,
                        resources.getString(R.string.notification_tool_tip_turn_on)
                    )
                }
                // Same impression text as the dismiss tooltip but under a different screen name.
                AnalyticsManager.recordScreenView(
                    "homescreen:homescreen",
                    mutableMapOf(
                        "page_category_primaryCategory" to "homescreen",
                        "rxtakeover_impression" to "homescreen notifications: pharmacy - if you change your mind - push notifications tooltip impression"
                    )
                )
            }
            else -> logger.e("App:ToolTipActivity", "Invalid tool tip type.")
        }
    }

    fun finishWithFade() {
        finish()
        // Called after finish: 0 means no enter animation for the screen underneath, and this
        // screen fades out.
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    fun bindTooltip(
        layout: ConstraintLayout,
        view: TextView,
        imageView: ImageView,
        html: String
    ) {
        // Any tap on the background that isn't consumed by a child closes the tooltip.
        layout.setOnClickListener {
            finishWithFade()
        }
        // Parses the string as HTML in legacy mode, so tags in the resource text show as
        // formatting.
        view.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        // Consume touches on the text so they don't reach the outer layout and dismiss the tooltip
        view.setOnTouchListener { _, _ -> true }
        // The icon is the only place that records a click event before closing; background taps
        // close without one.
        imageView.setOnClickListener {
            AnalyticsManager.recordClickEvent(
                "homescreen:homescreen:pharmacy push notifications tooltip impression:close"
            )
            finishWithFade()
        }
    }

    // Launch the ToolTipActivity
    companion object ToolTipNavigator : NavigationLauncher<NavigationDestination.ToolTipCommand.LaunchToolTip> {
        /**
         * These keys must match the ones onCreate reads back from the intent.
         */
        const val INTENT_KEY_TOOL_TIP_TYPE: String = "toolTipType"
        const val INTENT_KEY_TOOL_TIP_MESSAGE: String = "toolTipMessage"
        const val INTENT_KEY_TOOL_TIP_ACCESS_LABEL: String = "toolTipAccessLabel"

        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ToolTipCommand.LaunchToolTip,
            navigationRequestCode: Int?
        ) {
            val intent = Intent(context, ToolTipActivity::class.java).also {
                // Sends the enum's ordinal, so the type survives only while both sides use the
                // same ToolTipType order.
                it.putExtra(INTENT_KEY_TOOL_TIP_TYPE, key.tooltipType.ordinal)
                it.putExtra(INTENT_KEY_TOOL_TIP_MESSAGE, key.tooltipMessage)
                it.putExtra(INTENT_KEY_TOOL_TIP_ACCESS_LABEL, key.accessLabel)
                // Suppresses the opening transition, which pairs with the fade-only close in
                // finishWithFade.
                it.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
            // Passes the request code on unchanged, including when it is null.
            context.startForResultIfPossible(
                intent,
                navigationRequestCode
            )
        }
    }
}
