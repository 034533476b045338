/*
 * Lists five doctor search modes: normal, proximity, pagination, filter and facets.
 */
package org.kp.m.finddoctor

enum class SearchMode {
    NORMAL,
    PROXIMITY,
    PAGINATION,
    FILTER,
    FACETS
}
