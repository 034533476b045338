/*
 * Build variants; BuildConfigImpl matches uppercased variant names against these constants.
 */
package org.kp.m.configuration

enum class BuildVariant {
    DEBUG,
    TEST,
    SIDE,
    CERT,
    RELEASE
}
