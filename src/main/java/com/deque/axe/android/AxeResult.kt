package com.deque.axe.android

/**
 * The outcome of one scan: the configuration and context it ran with and the result of each rule.
 */
class AxeResult(
    val axeConf: AxeConf?,
    val axeContext: AxeContext?,
    val axeRuleResults: List<AxeRuleResult>?,
    val scanName: String?,
    val tags: Set<String>?
)
