/*
 * A network request that also carries the reflective Type of its response.
 */
package org.kp.m.network

import java.lang.reflect.Type

interface TypedRequest : NetworkRequest2 {
    val responseType: Type
}
