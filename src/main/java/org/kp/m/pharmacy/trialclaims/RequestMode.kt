/*
 * Enum with two constants, INIT and FETCH, that carry no fields or behaviour.
 */
package org.kp.m.pharmacy.trialclaims

enum class RequestMode { INIT, FETCH }
