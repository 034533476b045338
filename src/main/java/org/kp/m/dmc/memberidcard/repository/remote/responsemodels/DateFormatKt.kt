package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import java.text.DateFormat
import org.kp.m.commons.util.DateFormatters

/**
 * Reformats between the two shared formatters; unparseable input throws ParseException.
 */
fun String.dateFormat(): String {
    val inDateFormat: DateFormat = DateFormatters.getYyyyMmDdDefaultLocaleFormatter().get()
    val outDateFormat = DateFormatters.getMmDdYyyyFormatter().get()
    return outDateFormat.format(inDateFormat.parse(this))
}
