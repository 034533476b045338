/*
 * Sorts record id strings in natural, case-sensitive String order.
 */
package org.kp.m.mmr.recordlist.usecase

class RecordIdComparator : Comparator<String> {
    override fun compare(o1: String, o2: String): Int =
        compareValues(o1, o2)
}
