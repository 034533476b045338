package com.deque.axe.android.conf

/**
 * How one rule is reported: its impact, the standard it belongs to, a summary, and whether it is
 * ignored or experimental.
 */
class RuleConf(
    val impact: Int,
    val standard: String,
    val summary: String,
    val ignored: Boolean,
    val experimental: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RuleConf) return false
        return impact == other.impact && standard == other.standard && summary == other.summary &&
            ignored == other.ignored && experimental == other.experimental
    }

    override fun hashCode(): Int {
        var result = impact
        result = 31 * result + standard.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + (if (ignored) 1 else 0)
        result = 31 * result + (experimental?.hashCode() ?: 0)
        return result
    }
}
