package org.kp.m.billpay.guestpay.viewmodel

import org.kp.m.billpay.guestpay.viewmodel.itemstates.InterstitialRegion

/**
 * With the default regions, construction throws when the two arrays differ in length.
 */
data class GuestRegions(
    val regionTags: Array<String>, // The tag to display in the spinner
    val regionValues: Array<String>, // The value that spinner will return on selection
    val regions: ArrayList<InterstitialRegion> = RegionFactory.createRegions(regionTags, regionValues)
)
