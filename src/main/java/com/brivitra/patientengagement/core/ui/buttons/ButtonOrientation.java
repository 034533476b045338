package com.brivitra.patientengagement.core.ui.buttons;

/**
 * Whether a button's icon sits beside or above its text.
 */
public enum ButtonOrientation {
    HORIZONTAL,
    VERTICAL
}
