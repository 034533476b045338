/*
 * Groups the screen title, the cancel text and the use-this-address link strings.
 */
package org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate

data class AddressAemContentItemState(
    val screenTitle: String,
    val cancel: String,
    val useThisAddressLinkText: String,
    val useThisAddressLinkAda: String
)
