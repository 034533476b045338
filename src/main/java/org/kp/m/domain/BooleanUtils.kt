/*
 * Maps a nullable Boolean to "1" only when true, otherwise "0".
 */
package org.kp.m.domain

fun Boolean?.convertToString() = if (this == true) "1" else "0"
