/*
 * Holds a mutable base package name, exposed to Java as a static field.
 */
package org.kp.m.domain

abstract class AppConstants {
    companion object {
        @JvmField
        var basePackage = "org.kp.m"
    }
}
