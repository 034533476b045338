/*
 * Formats a Double as US-locale currency text, such as 1234.5 to "$1,234.50".
 */
package org.kp.m.domain

import java.text.NumberFormat
import java.util.Locale

fun Double.toDollarString(): String = NumberFormat.getCurrencyInstance(Locale.US).format(this)
