package org.kp.m.session.repository.remote.responsemodel

/**
 * The "nameDetails" object of the user information answer. Nothing reads its fields, so it holds
 * none; Gson fills an empty instance.
 */
class NameDetails
