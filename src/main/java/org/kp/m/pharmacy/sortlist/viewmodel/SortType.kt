/*
 * Lists the four sort orders with their display text. Lookups of unmatched text fall back to Fill
 * Status, and only Refill Date counts as the last option.
 */
package org.kp.m.pharmacy.sortlist.viewmodel

enum class SortType(val sortType: String) {
    A_TO_Z("A to Z"), Z_TO_A("Z to A"), FILL_STATUS("Fill Status"), REFILL_DATE("Refill Date");

    companion object {
        fun getSortType(sortType: String): SortType {
            SortType.values().forEach { type ->
                if (type.sortType == sortType) {
                    return type
                }
            }
            return FILL_STATUS
        }

        fun isLastSortType(sortType: String): Boolean {
            return sortType == REFILL_DATE.sortType
        }
    }
}
