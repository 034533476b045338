/*
 * Builds an ordered InterstitialRegion list by pairing tags and values by index. Empty arrays give
 * an empty list.
 */
package org.kp.m.billpay.guestpay.viewmodel

import org.kp.m.billpay.guestpay.viewmodel.itemstates.InterstitialRegion

internal abstract class RegionFactory {
    companion object {
        @JvmStatic
        fun createRegions(
            regionTags: Array<String>,
            regionValues: Array<String>
        ): ArrayList<InterstitialRegion> {

            // Checked up front: with 4 tags and 3 values this throws, instead of failing on index
            // 3. Extra values would otherwise be dropped.
            if (regionTags.size != regionValues.size) {
                throw IllegalArgumentException("Number of items in regionTags must match the ones in regionValues.")
            }

            val regionItems = arrayListOf<InterstitialRegion>()
            for (i in regionTags.indices) {
                val region = InterstitialRegion(regionTags[i], regionValues[i])
                regionItems.add(region)
            }

            return regionItems
        }
    }
}
