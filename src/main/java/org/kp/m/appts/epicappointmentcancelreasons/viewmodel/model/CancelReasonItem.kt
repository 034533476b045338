/*
 * A selectable cancel reason: its display title and its reason id.
 */
package org.kp.m.appts.epicappointmentcancelreasons.viewmodel.model

data class CancelReasonItem(val title: String,
                            val id: String)
