/*
 * Mirrors a scan result as five nullable JSON fields. When built from an AxeResult, it converts
 * the configuration, the context and each rule result into their JSON counterparts and copies the
 * scan name and tags as they are. Equality and hashing compare all five fields and rely on each
 * nested object's own equals and hashCode.
 */
package com.deque.axe.android.moshi

import com.deque.axe.android.AxeResult

class AxeResultJson(
    val axeConf: AxeConfJson?,
    val axeContext: AxeContextJson?,
    val axeRuleResults: List<AxeRuleResultJson>?,
    val scanName: String?,
    val tags: Set<String>?
) {

    /**
     * Each nested part is converted only when present. A null configuration or context stays null,
     * and a null rule-result list stays null rather than becoming an empty list.
     */
    @Suppress("Unused")
    constructor(result: AxeResult) : this(
        result.axeConf?.let { AxeConfJson(it) },
        result.axeContext?.let { AxeContextJson(it) },
        result.axeRuleResults?.map { AxeRuleResultJson(it) },
        result.scanName,
        result.tags
    )

    /**
     * A null field adds 0 before the next multiply by 31, so a null field and a field whose hash
     * is 0 count the same here.
     */
    override fun hashCode(): Int {
        var result = axeConf?.hashCode() ?: 0
        result = 31 * result + (axeContext?.hashCode() ?: 0)
        result = 31 * result + (axeRuleResults?.hashCode() ?: 0)
        result = 31 * result + (scanName?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AxeResultJson) return false
        if (axeConf != other.axeConf) return false
        if (axeContext != other.axeContext) return false
        if (axeRuleResults != other.axeRuleResults) return false
        if (scanName != other.scanName) return false
        if (tags != other.tags) return false

        return true
    }

    override fun toString(): String {
        return "AxeResultJSON(axeConf=$axeConf, axeContext=$axeContext, axeRuleResults=$axeRuleResults, scanName=$scanName, tags=$tags)"
    }
}
