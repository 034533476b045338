/*
 * Bundles the view under test with an optional rule set, color contrast checker, event stream and
 * metadata for an evaluation. Equality and hashing cover all five properties.
 */
package com.deque.axe.android

import com.deque.axe.android.colorcontrast.ColorContrastChecker
import com.deque.axe.android.wrappers.AxeEventStream

class AxeContext(
    val axeView: AxeView,
    val ruleSet: RuleSet?,
    val colorContrast: ColorContrastChecker?,
    val eventStream: AxeEventStream?,
    val metaData: AxeMetaData?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class before comparing properties.
        if (javaClass != other?.javaClass) return false

        other as AxeContext

        if (axeView != other.axeView) return false
        if (ruleSet != other.ruleSet) return false
        if (colorContrast != other.colorContrast) return false
        if (eventStream != other.eventStream) return false
        if (metaData != other.metaData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = axeView.hashCode()
        // A null optional property adds 0 to the hash, so contexts with the same properties null
        // hash alike.
        result = 31 * result + (ruleSet?.hashCode() ?: 0)
        result = 31 * result + (colorContrast?.hashCode() ?: 0)
        result = 31 * result + (eventStream?.hashCode() ?: 0)
        result = 31 * result + (metaData?.hashCode() ?: 0)
        return result
    }
}
