/*
 * Display text and accessibility descriptions for one selectable subscriber or proxy name.
 */
package org.kp.m.carecompanion.viewmodel.itemstates

data class SubscriberOrProxyNameItemState(
    val name: String,
    val contentDescription: String,
    val spinnerItemContentDescription: String
)
