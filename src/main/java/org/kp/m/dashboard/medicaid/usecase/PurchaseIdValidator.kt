package org.kp.m.dashboard.medicaid.usecase

/**
 * False when the region has no list or the id is not in it.
 */
fun validPurchaseId(region: String, purchaserId: Int): Boolean =
        getPurchaseIds(region)?.listOfPurchaseIds?.contains(purchaserId) ?: false


// Regions without a purchase id list map to null
fun getPurchaseIds(region: String): PurchaseIDs? = try {
    // valueOf is case-sensitive, so a lowercase region maps to null.
    PurchaseIDs.valueOf(region)
} catch (e: IllegalArgumentException) {
    null
}
