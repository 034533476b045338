/*
 * Fills an inflated layout with the content of a DualChoiceMessageModel and wires its expandable
 * details section, target link and disclaimer icon. initDualChoiceView sets the texts and
 * listeners. After layout it collapses the details section once, and can reopen it with an
 * animation. The details section can be toggled in two ways: the toggle image changes only content
 * descriptions, and the text action also swaps its label and announces it. No separate expanded
 * flag is kept; each toggle and collapse reads the current visibility of layout_details. The model
 * stored as tvTarget's tag is what a target click later reads to open a web view.
 */
package org.kp.m.sharedfeatures.dualchoice.view

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import java.util.Locale
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.commons.util.DialogUtils
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.aem.DualChoiceMessageModel
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.animateVisibility
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.isNotKpBlank
import org.kp.m.sharedfeatures.R
import org.kp.m.sharedfeatures.dualchoice.DualChoiceListener

/**
 * Forwards to the full overload with showIcon and isThreeTier both false, so no icon is shown and
 * the dual-choice strings are used.
 */
fun View.initDualChoiceView(
    dualChoiceMessageModel: DualChoiceMessageModel,
    shouldAnimate: Boolean,
    listener: DualChoiceListener?,
    buildConfiguration: BuildConfiguration,
    userSessionManager: UserSessionManager
): View = initDualChoiceView(
    dualChoiceMessageModel, shouldAnimate, listener, false, false, buildConfiguration, userSessionManager
)

/**
 * Uses the dual-choice strings and leaves the toggle image untouched.
 */
fun View.collapseDetails() = collapseDetails(false, false)

/**
 * The layout must contain every id looked up below, because the results are used without null
 * checks. The same view is returned so calls can be chained.
 */
fun View.initDualChoiceView(
    dualChoiceMessageModel: DualChoiceMessageModel,
    shouldAnimate: Boolean = true,
    listener: DualChoiceListener? = null,
    showIcon: Boolean = false,
    isThreeTier: Boolean = false,
    buildConfiguration: BuildConfiguration,
    userSessionManager: UserSessionManager
): View {

    val tvHeader = findViewById<TextView>(R.id.tv_header)
    val tvContent = findViewById<TextView>(R.id.tv_content)
    val tvTarget = findViewById<TextView>(R.id.tv_target)
    val tvAction = findViewById<TextView>(R.id.tv_action)
    val layoutDetails = findViewById<LinearLayout>(R.id.layout_details)
    val ivInfo = findViewById<ImageView>(R.id.iv_info)
    val ivToggle = findViewById<ImageView>(R.id.expand_collapse_details_imageview)

    val expandKey: Int
    val collapseKey: Int
    val expandDesc: Int
    val collapseDesc: Int

    // When there is no three-tier description, the description keys are set to 0. In
    // setActionLabelAndAnimate and collapseDetails, 0 means no description, so the label text
    // itself is announced instead.
    if (isThreeTier) {
        expandKey = R.string.tt_messages_action_expand
        collapseKey = R.string.tt_messages_action_collapse
        expandDesc = R.string.ada_three_tier_more_info
        collapseDesc = R.string.ada_three_tier_less_info
    } else {
        expandKey = R.string.dc_messages_action_expand
        collapseKey = R.string.dc_messages_action_collapse
        expandDesc = 0
        collapseDesc = 0
    }

    val ivIcon = findViewById<ImageView>(R.id.dual_choice_icon_imageview)
    ivIcon.visibility = if (showIcon) View.VISIBLE else View.GONE

    tvHeader.text = dualChoiceMessageModel.title
    tvContent.text = dualChoiceMessageModel.message
    // Uppercased using the device's default locale.
    tvTarget.text = dualChoiceMessageModel.urlLabel.uppercase(Locale.getDefault())
    // openTargetUrl casts this tag back to DualChoiceMessageModel, so a target click depends on
    // this assignment.
    tvTarget.tag = dualChoiceMessageModel

    // Set component visibility
    this.visibility = View.VISIBLE // show parent
    // With showIcon, the container, info drawable and toggle image are shown. Otherwise only the
    // text action is made visible, but the text action's click listener is set in both cases.
    if (showIcon) {
        findViewById<View>(R.id.layout_dualchoice).visibility = View.VISIBLE
        ivInfo.setImageResource(R.drawable.ic_dc_info)
        ivToggle.visibility = View.VISIBLE
    } else {
        tvAction.visibility = View.VISIBLE
    }

    // Runs once, after layout and before the first draw. The height is saved while the section can
    // still be measured, because once it is GONE its height is 0. The section is then forced to
    // the collapsed state.
    OneShotPreDrawListener.add(this) {
        // SAVE MEASURED HEIGHT
        if (layoutDetails.visibility == View.VISIBLE) {
            layoutDetails.setTag(org.kp.m.core.R.id.measuredHeight, layoutDetails.height)
        }
        // Set to collapsed by default
        layoutDetails.visibility = View.GONE
        tvAction.setText(expandKey)
        ivToggle.isActivated = false

        // Reopens the details at once with an animation and shows the collapse label. announce is
        // false, so nothing is spoken during this initial setup.
        if (shouldAnimate) {
            setActionLabelAndAnimate(tvAction, layoutDetails, collapseKey, announce = false, visible = true, animate = true)
            ivToggle.isActivated = true
            ivToggle.contentDescription = ivToggle.context.getString(collapseKey)
        }
    }

    // Set listeners
    if (!isThreeTier) {
        // The disclaimer opens as a bottom sheet when the icon layout is shown, and as an alert
        // dialog otherwise.
        ivInfo.setOnClickListener {
            showDisclaimer(showIcon, buildConfiguration, userSessionManager, it)
        }
    } else {
        ivInfo.visibility = View.GONE
    }

    when {
        // A blank url hides the target link entirely, so no click path can reach openTargetUrl.
        dualChoiceMessageModel.url.isNotKpBlank() -> {
            tvTarget.setOnClickListener {
                // In three-tier mode, the three-tier labels are restored first. The collapse
                // inside openTargetAndCollapse then finds the section already GONE and does
                // nothing. In dual-choice mode only that second collapse runs, using the
                // dual-choice labels.
                if (isThreeTier) collapseDetails(showIcon, true)
                openTargetAndCollapse(listener, showIcon, it)
            }
        }
        else -> {
            tvTarget.visibility = View.GONE
        }
    }
    // Exposes the toggle image as a clickable button with an assertive live region, so changes to
    // its content description are spoken promptly.
    ViewCompat.setAccessibilityDelegate(
        ivToggle,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                v: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(v, info)
                info.roleDescription = ivToggle.context.getString(R.string.ada_announce_suffix_button)
                info.isClickable = true
                info.liveRegion = ViewCompat.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
            }
        }
    )

    // Toggle-image path: switches the content description and activated state but keeps the text
    // label as it is.
    ivToggle.setOnClickListener {
        toggleDetails(layoutDetails, ivToggle, tvAction, listener)
    }

    // Text-action path: swaps the label between expand and collapse, and announces the new label
    // or its description.
    tvAction.setOnClickListener {
        toggleDetails(
            layoutDetails,
            tvAction,
            expandKey,
            expandDesc,
            listener,
            collapseKey,
            collapseDesc
        )
    }

    return this
}

/**
 * Does nothing if the details section is missing or already not visible. updateActionLabel resets
 * only the toggle image; the text label is always reset.
 */
fun View.collapseDetails(updateActionLabel: Boolean = false, isThreeTier: Boolean = false) {
    val layoutDetails = findViewById<LinearLayout>(R.id.layout_details)
    if (layoutDetails != null && layoutDetails.visibility == View.VISIBLE) {
        val expandKey: Int
        val expandDesc: Int

        if (isThreeTier) {
            expandKey = R.string.tt_messages_action_expand
            expandDesc = R.string.ada_three_tier_more_info
        } else {
            expandKey = R.string.dc_messages_action_expand
            expandDesc = 0
        }
        val tvAction = findViewById<TextView>(R.id.tv_action)
        tvAction?.let {
            it.text = context.getString(expandKey)
            // Dual-choice mode has no description (0), so an earlier content description stays on
            // the label.
            if (expandDesc != 0) {
                it.contentDescription = context.getString(expandDesc)
            }
        }
        if (updateActionLabel) {
            val ivToggle = findViewById<ImageView>(R.id.expand_collapse_details_imageview)
            ivToggle.isActivated = false
            ivToggle.contentDescription = ivToggle.context.getString(R.string.ada_dual_choice_more_info)
        }
        layoutDetails.visibility = View.GONE
    }
}

/**
 * useBottomSheet is passed as updateActionLabel, so the toggle image is reset only when the icon
 * layout is in use. The URL is opened before the details collapse.
 */
private fun View.openTargetAndCollapse(
    listener: DualChoiceListener?,
    useBottomSheet: Boolean,
    clickedView: View
) {
        clickedView.openTargetUrl(listener)
        collapseDetails(useBottomSheet, false)
}

private fun showDisclaimer(
    useBottomSheet: Boolean,
    buildConfiguration: BuildConfiguration,
    userSessionManager: UserSessionManager,
    view: View
) {
    val context = view.context
    showDualChoiceDialog(context, useBottomSheet, buildConfiguration, userSessionManager)
}

/**
 * skipLabel leaves the label text unchanged and suppresses any announcement. For example, with
 * labelKey set to the dual-choice expand string and labelDescription 0, the label is set and the
 * label text itself is announced. The visibility change is applied in every case.
 */
private fun setActionLabelAndAnimate(
    labelView: TextView,
    layoutDetails: LinearLayout,
    labelKey: Int,
    labelDescription: Int = 0,
    announce: Boolean = true,
    visible: Boolean,
    animate: Boolean = false,
    skipLabel: Boolean = false
) {
    if (!skipLabel) {
        labelView.text = labelView.context.getString(labelKey)
        if (announce) {
            if (labelDescription != 0) {
                val announcement = labelView.context.getString(labelDescription)
                AccessibilityUtils.announceText(announcement, labelView.context.applicationContext)
                labelView.contentDescription = announcement
            } else {
                AccessibilityUtils.announceText(
                    labelView.context.getString(labelKey),
                    labelView.context.applicationContext
                )
            }
        }
    }
    layoutDetails.animateVisibility(visible, animate)
}

/**
 * Expanded state is read from visibility: VISIBLE collapses and anything else expands. skipLabel
 * is true, so labelView is never changed and the string key only fills the required parameter. The
 * listener receives the new state: true for expanded.
 */
private fun toggleDetails(
    layoutDetails: LinearLayout,
    controlView: ImageView,
    labelView: TextView,
    listener: DualChoiceListener?
) {
    when (layoutDetails.visibility) {
        View.VISIBLE -> {
            controlView.isActivated = false
            controlView.contentDescription = controlView.context.getString(R.string.ada_dual_choice_more_info)
            setActionLabelAndAnimate(
                labelView,
                layoutDetails,
                R.string.ada_dual_choice_more_info,
                skipLabel = true,
                visible = false
            )
            listener?.onAnimationStateChanged(false)
        }
        else -> {
            controlView.contentDescription = controlView.context.getString(R.string.ada_dual_choice_less_info)
            setActionLabelAndAnimate(
                labelView,
                layoutDetails,
                R.string.ada_dual_choice_less_info,
                skipLabel = true,
                visible = true
            )
            controlView.isActivated = true
            listener?.onAnimationStateChanged(true)
        }
    }
}

/**
 * The key named expanded is the one shown after collapsing. For example, when the section is
 * VISIBLE it is hidden, the label becomes expandKey, the description is announced (or the label if
 * the description is 0), and the listener receives false.
 */
private fun toggleDetails(
    layoutDetails: LinearLayout,
    labelView: TextView,
    expandedLabelKey: Int,
    expandedLabelDescription: Int,
    listener: DualChoiceListener?,
    collapsedLabelKey: Int,
    collapsedLabelDescription: Int
) {
    when (layoutDetails.visibility) {
        View.VISIBLE -> {
            setActionLabelAndAnimate(labelView, layoutDetails, expandedLabelKey, expandedLabelDescription, visible = false)
            listener?.onAnimationStateChanged(false)
        }
        else -> {
            setActionLabelAndAnimate(labelView, layoutDetails, collapsedLabelKey, collapsedLabelDescription, visible = true)
            listener?.onAnimationStateChanged(true)
        }
    }
}

/**
 * Must be called on a view whose tag is a DualChoiceMessageModel; in this file that is only
 * tvTarget. The listener is told before the activity starts.
 */
private fun View.openTargetUrl(listener: DualChoiceListener?) {
    val dcModel = this.tag as DualChoiceMessageModel
    val intent: Intent =
        IntentFactory.buildIntentForGenericWebView(
            this.context,
            dcModel.url,
            dcModel.title,
            false,
            false,
            true,
            false,
            false
        )
    listener?.onTargetOpened()
    context.startActivity(intent)
}

/**
 * A bottom sheet opens only when the host matches one of the listed types. Any other context shows
 * nothing.
 */
private fun showDualChoiceDialog(
    context: Context,
    useBottomSheet: Boolean,
    buildConfiguration: BuildConfiguration,
    userSessionManager: UserSessionManager
): Unit = when {
    useBottomSheet -> {
        // The host may be an activity or a fragment
        when (val host: Any = context) {
            is AppCompatActivity -> {
                val dualChoiceBottomSheet = DualChoiceBottomSheet.newInstance(
                    buildConfiguration,
                    userSessionManager
                )
                dualChoiceBottomSheet.show(host.supportFragmentManager, "DualChoiceUIUtils")
            }
            is Fragment -> {
                val dualChoiceBottomSheet = DualChoiceBottomSheet.newInstance(
                    buildConfiguration,
                    userSessionManager
                )
                dualChoiceBottomSheet.show(host.childFragmentManager, "DualChoiceUIUtils")
            }
            else -> Unit
        }.exhaustive
    }
    else -> {
        // Builds a disclaimer dialog with an OK button that only dismisses it.
        val dialog = DialogUtils.createAlertDialog(
            context,
            R.string.dc_disclaimer_title,
            R.string.dc_disclaimer_content,
            org.kp.m.widget.R.string.button_ok,
            org.kp.m.commons.R.string.empty,
            org.kp.m.commons.R.string.empty
        ) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        // Touching outside the dialog does not close it; the user must press OK.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // Buttons exist only after show(), so the colour is applied after the dialog is shown.
        val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button.setTextColor(ContextCompat.getColor(context, org.kp.m.commons.R.color.kp_interactive_blue))
    }
}
