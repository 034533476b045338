package org.kp.m.rxtransfer.rxform.viewmodel

/**
 * The form view model's events. The form sends none today: its screen moves on through its own
 * listeners, so the view model only publishes state.
 */
sealed class RxFormNavigation
