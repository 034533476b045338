package com.brivitra.patientengagement.core.ui.buttons;

/**
 * The colour family of a button; CUSTOM uses the tone colour set on it.
 */
public enum ButtonTone {
    POSITIVE,
    NEUTRAL,
    NEGATIVE,
    CUSTOM
}
