/*
 * Calibration prompt state; the defaults give empty texts, high accuracy and a hidden view.
 */
package org.kp.m.wayfinding.viewmodel

data class CalibrationUIModel(
    val header: String = "",
    val subHeader: String = "",
    val navigationAccuracy: NavigationAccuracy = NavigationAccuracy.HIGH,
    val isCalibrationViewVisible: Boolean = false
)
