/*
 * Logging and header lookup helpers for NetworkResponse, whose headers map each name to a list of
 * values. Lookups return only the first value for a name.
 */
package org.kp.m.network

import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.log.KaiserDeviceLog

fun NetworkResponse.printHeaders(logTag: String, kaiserDeviceLog: KaiserDeviceLog) {
    val headers = StringBuilder()
    headers.append("\n*********** Response Headers ***********\n")
    val headerMap = this.headers
    if (headerMap == null || headerMap.isEmpty()) {
        headers.append("No headers\n")
    } else {
        // Each value is appended on its own line right after the name with no separator, so a
        // header "X" with values "a" and "b" prints "Name: XValue: a" followed by "Value: b".
        for ((headerKey, value) in this.headers!!) {
            headers.append("Name: ").append(headerKey)
            for (valueString in value) {
                headers.append("Value: ").append(valueString).append(" \n")
            }
        }
    }
    headers.append("***************************************")
    kaiserDeviceLog.d(logTag, headers.toString(), false)
}

fun getFirstKeyValuePair(myMap: Map<String, List<String>>?, key: String): String? {
    var valueString: String? = null
    if (myMap != null) {
        // A null map or a missing key gives null. A key present with an empty list makes get(0)
        // throw IndexOutOfBoundsException.
        valueString = myMap[key]?.get(0)
    }
    return valueString
}

/**
 * Can be called on a null response and then returns null.
 */
fun NetworkResponse?.getFirstHeaderValue(key: String): String? {
    return getFirstKeyValuePair(this?.headers, key)
}

fun NetworkResponse.printInfo(logTag: String, kaiserDeviceLog: KaiserDeviceLog) {

    kaiserDeviceLog.d(logTag, "Response = " + this.response, false)

    kaiserDeviceLog.d(logTag, "Response Http Status Code = " + this.httpStatusCode)

}
