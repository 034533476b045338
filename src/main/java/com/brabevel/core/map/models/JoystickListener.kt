package com.brabevel.core.map.models

import com.brabevel.core.management.models.Level

/**
 * Asked by the debug joystick for the level and rotation the map shows.
 */
interface JoystickListener {
    fun onJoystickRequestedDisplayedLevel(): Level?

    fun onJoystickRequestedDisplayedRotation(): Double?
}
