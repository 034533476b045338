package org.kp.m.login.pemdashboard.usecase.models

/**
 * The dashboard greeting: the content's greeting header and the member's first name.
 */
data class GreetingModel(
    val greeting: String,
    val username: String
)
