/*
 * Holds an optional phone number and its display text, both null by default.
 */
package org.kp.m.dashboard.getcareoption.usecase.model

data class PhoneNumberItemModel(val phoneNumber: String? = null, val itemText: String? = null)
