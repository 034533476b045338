package com.brivitra.patientengagement.core.ui.buttons;

/**
 * How much a button stands out: filled, outlined, or text only.
 */
public enum ButtonPriority {
    PRIMARY,
    SECONDARY,
    TERTIARY
}
