package org.kp.mdk.kpconsumerauth.ui

/**
 * Prefix ends with a space so appended text stays separated.
 */
private const val ERROR = "Error: "

private const val AUTHENTICATION_SUCCESS = "Authenticate Success"
