/*
 * Holds one boolean filter flag for JSON, copied from an IssueFilterConf, with equality, hashing
 * and a string form based only on that flag.
 */
package com.deque.axe.android.moshi

import com.deque.axe.android.conf.IssueFilterConf

internal class IssueFilterConfJson(
    var onlyShowResultsVisibleToUser: Boolean
) {

    @Suppress("Unused")
    constructor(issueFilterConf: IssueFilterConf) : this(
        issueFilterConf.onlyShowResultsVisibleToUser
    )

    /**
     * The hash is 1 when the flag is set and 0 otherwise, so the two possible values always hash
     * differently.
     */
    override fun hashCode(): Int {
        return if (onlyShowResultsVisibleToUser) 1 else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is IssueFilterConfJson) return false
        if (onlyShowResultsVisibleToUser != other.onlyShowResultsVisibleToUser) return false

        return true
    }

    override fun toString(): String {
        return "IssueFilterConfJSON(onlyShowResultsVisibleToUser=$onlyShowResultsVisibleToUser)"
    }
}
