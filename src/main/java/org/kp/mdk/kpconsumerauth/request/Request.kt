/*
 * Declares the shared header map that request types expose.
 */
package org.kp.mdk.kpconsumerauth.request

internal interface Request {
    val commonHeaders: HashMap<String, String>
}
