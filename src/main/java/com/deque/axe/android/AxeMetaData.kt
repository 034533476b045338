/*
 * Describes a run with a nullable name, description, timestamp and axe version, with the version
 * defaulting to the library constant. Equality and hashing use all four fields.
 */
package com.deque.axe.android

import com.deque.axe.android.constants.AxeVersionInfo

class AxeMetaData {
    val name: String?
    val description: String?
    val timestamp: Long?
    val axeVersion: String?

    @JvmOverloads
    constructor(
        name: String?, description: String?,
        timestamp: Long?,
        axeVersion: String? = AxeVersionInfo.AXE_VERSION
    ) {
        // @JvmOverloads gives Java callers a three-argument constructor that takes AXE_VERSION;
        // passing null for the version explicitly keeps null.
        this.name = name
        this.description = description
        this.timestamp = timestamp
        this.axeVersion = axeVersion
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AxeMetaData

        if (name != other.name) return false
        if (description != other.description) return false
        // Nullable Long values compare by value, so equal timestamps match even when boxed
        // separately.
        if (timestamp != other.timestamp) return false
        if (axeVersion != other.axeVersion) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (axeVersion?.hashCode() ?: 0)
        return result
    }
}
