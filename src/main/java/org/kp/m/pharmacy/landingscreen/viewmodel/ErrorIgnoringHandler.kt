/*
 * A function value that accepts any Throwable and discards it.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel

internal val ErrorIgnoringHandler: (Throwable) -> Unit = {}
