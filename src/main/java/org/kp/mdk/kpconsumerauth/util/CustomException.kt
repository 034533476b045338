/*
 * Defines an internal exception whose message is the given text plus " Exception".
 */
package org.kp.mdk.kpconsumerauth.util

internal class CustomException(message: String) :
    Exception("$message Exception")
