package org.kp.m.domain

import org.json.JSONArray

/**
 * Each element of the array as a string, in array order.
 */
fun JSONArray.toMutableList(): MutableList<String> = MutableList(length()) { index -> getString(index) }
