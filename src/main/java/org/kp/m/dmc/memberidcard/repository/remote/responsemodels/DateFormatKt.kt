package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import java.text.DateFormat
import java.text.SimpleDateFormat
import org.kp.m.commons.util.DateFormatters

/**
 * Reformats between the two shared formatters; unparseable input throws ParseException, and a
 * non-SimpleDateFormat throws ClassCastException.
 */
fun String.dateFormat(): String {
    val inDateFormat: DateFormat = DateFormatters.getYyyyMmDdDefaultLocaleFormatter().get() as SimpleDateFormat
    val outDateFormat = DateFormatters.getMmDdYyyyFormatter().get() as SimpleDateFormat
    return outDateFormat.format(inDateFormat.parse(this))
}
