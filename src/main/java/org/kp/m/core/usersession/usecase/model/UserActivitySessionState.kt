/*
 * Enumerates the four activity and login states of a user session.
 */
package org.kp.m.core.usersession.usecase.model

enum class UserActivitySessionState {
    ACTIVE_NOT_LOGGED_IN,
    ACTIVE_LOGGED_IN,
    INACTIVE_LOGGED_IN,
    INACTIVE_LOGGING_OUT }
