/*
 * Converts each RuleConf value in a map to a RuleConfJson and keeps the same keys.
 */
package com.deque.axe.android.moshi

import com.deque.axe.android.conf.RuleConf

internal fun Map<String, RuleConf>.fromRuleConf(): Map<String, RuleConfJson> = mapValues { (_, ruleConf) ->
    RuleConfJson(ruleConf)
}
