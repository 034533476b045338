package com.brivitra.patientengagement.core.component;

/**
 * Whether a component's feature can be opened, and if not, why.
 */
public enum ComponentAccessResult {
    ACCESS_ALLOWED,
    NOT_AUTHENTICATED,
    MISSING_SERVER_UPDATE,
    MISSING_SECURITY,
    UNKNOWN_ERROR
}
