/*
 * Two filters are equal exactly when their one flag matches. hashCode maps that flag to 1 or 0, in
 * agreement with equals.
 */
package com.deque.axe.android.conf

/**
 * Which results a scan reports.
 */
class IssueFilterConf(val onlyShowResultsVisibleToUser: Boolean) {
    override fun equals(other: Any?): Boolean =
        other is IssueFilterConf && onlyShowResultsVisibleToUser == other.onlyShowResultsVisibleToUser

    override fun hashCode(): Int = if (onlyShowResultsVisibleToUser) 1 else 0
}
