package org.kp.m.configuration.environment

/**
 * This enum class represents a list of all environments.
 *
 * This is specific to attachment.
 */
enum class AttachmentEnvironment(val environmentParam: String) {
    /**
     * environmentParam is not derived from the entry name, e.g. HPP_IDC sends UAT-HPP.
     */
    HPP_IDC("UAT-HPP"),
    HREG("HREG"),
    HQAC("HQAC"),
    SKY_TAP_60("FS060"),
    SKY_TAP_70("FS070")
}
