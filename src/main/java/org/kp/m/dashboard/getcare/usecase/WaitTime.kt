/*
 * Pairs an integer wait time with an optional reason text.
 */
package org.kp.m.dashboard.getcare.usecase

data class WaitTime(val waitTime: Int, val reason: String?)
