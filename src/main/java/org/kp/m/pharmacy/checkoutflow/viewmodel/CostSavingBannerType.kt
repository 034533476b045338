package org.kp.m.pharmacy.checkoutflow.viewmodel

/**
 * Cost-saving banner kinds, each carrying a fixed analytics tag; NONE still reports one.
 */
enum class CostSavingBannerType(val analyticsTag: String) {
    CLEAR_SAVE_MONEY("Straight Up Savings"),
    CONVENIENCE_BANNER("Convenience"),
    NONE("None")
}
