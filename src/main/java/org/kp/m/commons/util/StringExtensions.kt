package org.kp.m.commons.util

/**
 * True for null, an empty string or the literal text "null", as StringUtil2.isKpNull reads it.
 */
fun String?.isKpNull(): Boolean = StringUtil2.isKpNull(this)

/**
 * True when the string is neither null nor blank, as StringUtil2.isNotBlank reads it.
 */
fun String?.isNotBlank(): Boolean = StringUtil2.isNotBlank(this)
