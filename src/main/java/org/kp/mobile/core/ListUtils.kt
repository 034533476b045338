/*
 * Removes indices start through end inclusive, working backward so the indices still to be removed
 * keep their positions.
 */
package org.kp.mobile.core

fun <T> MutableList<T>.removeSlice(start: Int, end: Int): List<T> {
    for(i in end downTo start) {
        removeAt(i)
    }
    return this
}
