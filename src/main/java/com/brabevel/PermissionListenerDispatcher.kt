/*
 * Wraps any handler lambda as a permission listener dispatcher; invoking it forwards the listener
 * straight to that handler.
 */
package com.brabevel

import com.brabevel.core.management.PermissionManager

internal class PermissionListenerDispatcher(
    private val handler: (PermissionManager.Listener) -> Unit
) : (PermissionManager.Listener) -> Unit {

    override fun invoke(listener: PermissionManager.Listener) {
        handler(listener)
    }
}
