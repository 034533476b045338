/*
 * Declares an environment choice exposing an integer id, default flag and title.
 */
package org.kp.m.configuration.environment

interface EnvironmentOption {
    val id: Int

    val isDefault: Boolean

    val title: String
}
