package com.deque.axe.android

import com.deque.axe.android.conf.RuleConf

/**
 * The rules a scan runs, by rule id.
 */
class RuleSet(val rules: Map<String, RuleConf>) {
    override fun equals(other: Any?): Boolean = other is RuleSet && rules == other.rules

    override fun hashCode(): Int = rules.hashCode()
}
