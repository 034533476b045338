/*
 * Four singleton screen states, usable wherever an ItemState is expected.
 */
package org.kp.m.locationsprovider.itemstate

sealed class ScreenState: ItemState {
    object Idle: ScreenState()
    object Loading: ScreenState()
    object Success: ScreenState()
    object Failure: ScreenState()
}
