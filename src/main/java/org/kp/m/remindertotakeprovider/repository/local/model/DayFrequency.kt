/*
 * Holds one day entry as an integer id paired with its day text.
 */
package org.kp.m.remindertotakeprovider.repository.local.model

data class DayFrequency(
    val id: Int,
    val day: String
) {
    override fun toString(): String {
        return "DayFrequencyLocalModel(id=$id, day=$day)"
    }

    companion object
}
