/*
 * A network request that can also supply a ResponseConverter for its response, or null.
 */
package org.kp.m.network

import org.kp.m.network.converter.ResponseConverter

interface ConvertibleRequest : NetworkRequest2 {
    fun getConverter(): ResponseConverter?
}
