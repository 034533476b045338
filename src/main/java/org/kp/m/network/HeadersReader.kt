package org.kp.m.network

/**
 * The response headers of a request: each header name with all its values, as the networking
 * layer's NetworkResponse gives them.
 */
typealias HeadersReader = Map<String, List<String>>
