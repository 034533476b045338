package com.brivitra.patientengagement.core.component;

/**
 * How a component fragment is shown by its host.
 */
public enum NavigationType {
    /** Pushed on top of the current screen, with back navigation. */
    DRILLDOWN,
    /** Starts a new flow in its own screen. */
    NEW_WORKFLOW,
    /** Shown as a dialog. */
    ALERT,
    /** Shown as a small popover with information. */
    INFORMATION_POPOVER,
    /** Replaces the current screen. */
    REPLACEMENT
}
