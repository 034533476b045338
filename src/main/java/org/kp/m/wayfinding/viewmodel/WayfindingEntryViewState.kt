/*
 * Immutable snapshot of the wayfinding entry screen: the site, the map widget configuration and
 * listener, text-to-speech (TTS) controls, permission prompts, calibration, status bar and
 * feedback content. Every field has a default, so an empty constructor gives a valid starting
 * state. Changes are expected to go through copy, which keeps the other fields as they are.
 */
package org.kp.m.wayfinding.viewmodel

import androidx.annotation.DrawableRes
import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.viewmodels.PTRMapWidgetConfiguration
import org.kp.mobile.core.aem.WayfindingAppEntryPermissionContent
import org.kp.mobile.core.aem.WayfindingBottomDrawerFeedbackContent
import org.kp.m.locator.R

data class WayfindingEntryViewState(
    val showProgress: Boolean = false,
    val site: Site? = null,
    val isJoystickEnabled: Boolean = false,
    val ptrListener: PTRListener? = null,
    val configuration: PTRMapWidgetConfiguration? = null,
    val shouldCancelNavigation: Boolean = false,
    @DrawableRes val ttsIconRes: Int = R.drawable.ic_tts_btn_disabled,
    val isTTSVisible: Boolean = false,
    private val isTTSEntitled: Boolean = false,
    val isTTSEnabled: Boolean = false,
    val facilityID: Int? = null,
    val isUserOnPrem: Boolean = true,
    val navigationInterimFeedbackSurveyUrl: String = "",
    val navigationCompletedFeedbackSurveyUrl: String = "",
    val navBarTitle: String = "",
    val backButtonText: String = "",
    val isToolbarVisible: Boolean = true,
    val wayfindingAppEntryPermissionContent: WayfindingAppEntryPermissionContent? = null,
    val shouldRequestLocationPermissionFromSettings: Boolean = false,
    val shouldRequestNearbyPermissionFromSettings: Boolean = false,
    val shouldShowDialogOnResume: Boolean = false,
    val calibrationUIModel: CalibrationUIModel = CalibrationUIModel(),
    val statusBarState: StatusBarState = StatusBarState.DEFAULT,
    val destinationArrivedFeedbackUIModel : DestinationArrivedFeedbackUIModel = DestinationArrivedFeedbackUIModel(),
    val isCalibrationViewVisible: Boolean = false,
    val shouldEnableTTS: Boolean = false,
    val bottomDrawerFeedback: WayfindingBottomDrawerFeedbackContent? = null
)
