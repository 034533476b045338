/*
 * The wrapper copies an AxeConf into plain fields for JSON: rules are converted by fromRuleConf,
 * and the issue filter is wrapped in IssueFilterConfJson. equals and hashCode both use the same
 * four fields.
 */
package com.deque.axe.android.moshi

import com.deque.axe.android.AxeConf

/**
 * wrapper class used to write an [AxeConf] to json using moshi; custom rules are not written.
 */
class AxeConfJson internal constructor(
    val standards: Set<String>,
    val ruleIds: Set<String>,
    val rules: Map<String, RuleConfJson>,
    internal val issueFilterConf: IssueFilterConfJson
) {
    /**
     * This is the public way to build one; the primary constructor is internal.
     */
    constructor(axeConf: AxeConf) : this(
        axeConf.standards,
        axeConf.ruleIds,
        axeConf.rules.fromRuleConf(),
        IssueFilterConfJson(axeConf.issueFilterConf)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AxeConfJson) return false
        return standards == other.standards && ruleIds == other.ruleIds && rules == other.rules &&
            issueFilterConf == other.issueFilterConf
    }

    /**
     * The fields are combined with the multiplier 31 in the same order equals compares them, so
     * equal wrappers get equal hashes.
     */
    override fun hashCode(): Int {
        var result = standards.hashCode()
        result = 31 * result + ruleIds.hashCode()
        result = 31 * result + rules.hashCode()
        result = 31 * result + issueFilterConf.hashCode()
        return result
    }
}
