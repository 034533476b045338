/*
 * Error callback that accepts a message string and does nothing with it.
 */
package com.brabevel.core.map.views

object NoOpErrorCallback : (String) -> Unit {
    override operator fun invoke(string: String) {
    }
}
