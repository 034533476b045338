/*
 * Carries the header row's title, subtitle and auto-refill note, plus whether auto-refill is
 * entitled, and reports itself as the STATUS section so the refill reminder list can place it.
 * Equals, hashCode and toString are written by hand over the same four fields, which gives it
 * data-class-style value equality.
 */
package org.kp.m.pharmacy.refillreminder.viewmodel.itemstate

import org.kp.m.pharmacy.refillreminder.view.RefillReminderSectionType
import org.kp.m.pharmacy.refillreminder.view.RefillReminderSectionTypeProvider

class HeaderItemState(
    val title: String ,
    val subtitle: String ,
    val autoRefillNote: String ,
    val isAutoRefillEntitled: Boolean
) : RefillReminderSectionTypeProvider {
    override fun getRefillReminderSectionType() = RefillReminderSectionType.STATUS
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderItemState) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (autoRefillNote != other.autoRefillNote) return false
        if (isAutoRefillEntitled != other.isAutoRefillEntitled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + autoRefillNote.hashCode()
        // The Boolean folds in as 1 or 0, so two headers that differ only in entitlement still
        // hash differently.
        result = 31 * result + if (isAutoRefillEntitled) 1 else 0
        return result
    }

    override fun toString(): String {
        return "HeaderItemState(title=$title, subtitle=$subtitle, autoRefillNote=$autoRefillNote, isAutoRefillEntitled=$isAutoRefillEntitled)"
    }
}
