/*
 * Records one rule's outcome for one view: rule id and summary, view id, status, impact,
 * properties and visibility. Impact is the only mutable field, and because equals and hashCode
 * include it, changing it after the result is stored in a hash set or used as a map key breaks
 * lookups.
 */
package com.deque.axe.android

import com.deque.axe.android.wrappers.Props

class AxeRuleResult(
    val ruleId: String?,
    val ruleSummary: String?,
    val axeViewId: String?,
    val status: String?,
    var impact: Int,
    val props: Props?,
    val isVisibleToUser: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AxeRuleResult) return false
        if (ruleId != other.ruleId) return false
        if (ruleSummary != other.ruleSummary) return false
        if (axeViewId != other.axeViewId) return false
        if (status != other.status) return false
        if (impact != other.impact) return false
        if (props != other.props) return false
        return if (isVisibleToUser != other.isVisibleToUser) false else true
    }

    override fun hashCode(): Int {
        var result = ruleId?.hashCode() ?: 0
        result = 31 * result + (ruleSummary?.hashCode() ?: 0)
        result = 31 * result + (axeViewId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        // Impact is added as a plain Int; Int arithmetic wraps on overflow rather than failing.
        result = 31 * result + impact
        result = 31 * result + (props?.hashCode() ?: 0)
        // Visibility maps to 1 or 0, so results that differ only in visibility hash differently.
        result = 31 * result + if (isVisibleToUser) 1 else 0
        return result
    }

    override fun toString(): String {
        // Shows every field, with props rendered by its own toString.
        return "AxeRuleResult(ruleId=$ruleId, ruleSummary=$ruleSummary, axeViewId=$axeViewId, status=$status, impact=$impact, props=$props, isVisibleToUser=$isVisibleToUser)"
    }
}
