/*
 * Possible access outcomes for a feature; FeatureAccessChecker produces only NOT_ENABLED and
 * GRANTED.
 */
package org.kp.m.core.access

enum class FeatureAccessLevel {
    KILLED,
    NOT_ENTITLED,
    NOT_ENABLED,
    GRANTED,
    DEPRECATED
}
