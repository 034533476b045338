/*
 * Carries a rule's impact, standard, summary, ignored flag and optional experimental flag as plain
 * fields so moshi can write them to json. The secondary constructor copies all five from a
 * RuleConf, and equality, hashing and the text form all use the same five fields.
 */
package com.deque.axe.android.moshi

import com.deque.axe.android.conf.RuleConf

/**
 * wrapper class used to write a [RuleConf] to json using moshi
 */
class RuleConfJson(
    val impact: Int,
    val standard: String,
    val summary: String,
    private val ignored: Boolean,
    val experimental: Boolean?
) {
    constructor(ruleConf: RuleConf) : this(
        ruleConf.impact,
        ruleConf.standard,
        ruleConf.summary,
        ruleConf.ignored,
        ruleConf.experimental
    )

    /**
     * Two instances are equal only when all five fields match, and a null experimental equals only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RuleConfJson) return false

        if (impact != other.impact) return false
        if (standard != other.standard) return false
        if (summary != other.summary) return false
        if (ignored != other.ignored) return false
        if (experimental != other.experimental) return false

        return true
    }

    /**
     * Fields are folded in declaration order with multiplier 31, and a null experimental
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = impact.hashCode()
        result = 31 * result + standard.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + (if (ignored) 1 else 0)
        result = 31 * result + experimental.hashCode()
        return result
    }

    override fun toString(): String {
        return "RuleConfJSON(impact=$impact, standard=$standard, summary=$summary, ignored=$ignored, experimental=$experimental)"
    }
}
