package com.deque.axe.android.moshi

import com.deque.axe.android.AxeContext
import com.deque.axe.android.AxeMetaData

/**
 * wrapper class used to write an [AxeContext] to json using moshi: the view tree and the scan's
 * metadata.
 */
class AxeContextJson(
    val axeView: AxeViewJson,
    val axeMetaData: AxeMetaData?
) {
    constructor(axeContext: AxeContext) : this(
        AxeViewJson(axeContext.axeView),
        axeContext.metaData
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AxeContextJson) return false
        return axeView == other.axeView && axeMetaData == other.axeMetaData
    }

    override fun hashCode(): Int = 31 * axeView.hashCode() + (axeMetaData?.hashCode() ?: 0)
}
