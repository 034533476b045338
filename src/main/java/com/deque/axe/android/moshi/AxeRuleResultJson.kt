/*
 * Mirrors one rule result as seven JSON fields copied from an AxeRuleResult, with equality,
 * hashing and a readable string over all of them. impact can be reassigned after construction, and
 * equals and hashCode always read its current value.
 */
package com.deque.axe.android.moshi

import com.deque.axe.android.AxeRuleResult

class AxeRuleResultJson(
    val ruleId: String?,
    val ruleSummary: String?,
    val axeViewId: String?,
    val status: String?,
    var impact: Int,
    val props: Map<String, Any?>?,
    val isVisibleToUser: Boolean,
) {

    /**
     * Arguments are positional and must follow the primary constructor's order. Swapping two
     * String? values, such as ruleId and ruleSummary, would still compile.
     */
    @Suppress("Unused")
    constructor(axeRuleResult: AxeRuleResult) : this(
        axeRuleResult.ruleId,
        axeRuleResult.ruleSummary,
        axeRuleResult.axeViewId,
        axeRuleResult.status,
        axeRuleResult.impact,
        axeRuleResult.props,
        axeRuleResult.isVisibleToUser
    )

    override fun hashCode(): Int {
        var result = ruleId?.hashCode() ?: 0
        result = 31 * result + (ruleSummary?.hashCode() ?: 0)
        result = 31 * result + (axeViewId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        // impact is added as a raw Int, so impact 3 adds 3 after the previous total is multiplied
        // by 31.
        result = 31 * result + impact
        result = 31 * result + (props?.hashCode() ?: 0)
        // The boolean becomes 1 or 0, and that is the last step of the fold.
        result = 31 * result + (if (isVisibleToUser) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AxeRuleResultJson) return false
        if (ruleId != other.ruleId) return false
        if (ruleSummary != other.ruleSummary) return false
        if (axeViewId != other.axeViewId) return false
        if (status != other.status) return false
        if (impact != other.impact) return false
        // props is compared with Map equality, so the result depends on the keys and on each
        // value's own equals.
        if (props != other.props) return false
        if (isVisibleToUser != other.isVisibleToUser) return false

        return true
    }

    override fun toString(): String {
        return "AxeRuleResultJSON(ruleId=$ruleId, ruleSummary=$ruleSummary, axeViewId=$axeViewId, status=$status, impact=$impact, props=$props, isVisibleToUser=$isVisibleToUser)"
    }
}
