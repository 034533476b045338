/*
 * Holds an axe configuration: the standards and rule ids to apply, per-rule settings, an issue
 * filter and custom rule classes, all fixed at construction. Equality and hashing compare all five
 * fields. A shared companion set lists the known standard names.
 */
package com.deque.axe.android

import com.deque.axe.android.conf.IssueFilterConf
import com.deque.axe.android.conf.RuleConf

class AxeConf {

    @JvmField
    val standards: Set<String>

    @JvmField
    val ruleIds: Set<String>

    @JvmField
    val rules: Map<String, RuleConf>

    @JvmField
    val issueFilterConf: IssueFilterConf

    /**
     * Marked JVM-transient, so serializers that honor transient skip the class set; it still
     * counts in equals and hashCode.
     */
    @Transient
    @JvmField
    val customRules: Set<Class<out CustomRule>>

    constructor(
        standards: Set<String>,
        ruleIds: Set<String>,
        rules: Map<String, RuleConf>,
        issueFilterConf: IssueFilterConf,
        customRules: Set<Class<out CustomRule>>
    ) {
        this.standards = standards
        this.ruleIds = ruleIds
        this.rules = rules
        this.issueFilterConf = issueFilterConf
        this.customRules = customRules
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class before comparing any fields.
        if (javaClass != other?.javaClass) return false

        other as AxeConf

        if (standards != other.standards) return false
        if (ruleIds != other.ruleIds) return false
        if (rules != other.rules) return false
        if (issueFilterConf != other.issueFilterConf) return false
        if (customRules != other.customRules) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the field hashes with multiplier 31 in declaration order, over the same fields
        // equals compares.
        var result = standards.hashCode()
        result = 31 * result + ruleIds.hashCode()
        result = 31 * result + rules.hashCode()
        result = 31 * result + issueFilterConf.hashCode()
        result = 31 * result + customRules.hashCode()
        return result
    }

    companion object {
        /**
         * axe standard sets.
         */
        val knownStandards = HashSet<String>()

        /**
         * Filled once when the companion loads, so it holds these four names unless other code
         * adds to the mutable set.
         */
        init {
            knownStandards.add("Best Practice")
            knownStandards.add("Platform")
            knownStandards.add("WCAG 2.0")
            knownStandards.add("WCAG 2.1")
        }

    }
}
