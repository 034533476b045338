/*
 * Lists the filters the API log list can apply, including none.
 */
package org.kp.m.devtools.apilog.all.view

enum class ApiFilterType {
    NONE,
    ERROR_ALL,
    ERROR_5XX,
    ERROR_4XX,
    ERROR_UNKNOWN
}
