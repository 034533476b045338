/*
 * Holds the selected takeover date as display text for the screen.
 */
package org.kp.m.devtools.notificationtakeoverdate.viewmodel

data class NotificationTakeOverDateViewState(val date: String)
