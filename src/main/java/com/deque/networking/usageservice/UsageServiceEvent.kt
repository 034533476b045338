/*
 * Maps the two usage events to their lowercase eventName strings, "scan" and "login".
 */
package com.deque.networking.usageservice

internal enum class UsageServiceEvent(val eventName: String){
    SCAN("scan"),
    LOGIN("login"),
}
