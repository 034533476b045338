/*
 * Two accuracy levels; CalibrationUIModel starts at HIGH by default.
 */
package org.kp.m.wayfinding.viewmodel

enum class NavigationAccuracy {
        LOW, HIGH
    }
