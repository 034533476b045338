/*
 * Groups a list of keyed interrupt response details under one id.
 */
package org.kp.mdk.kpconsumerauth.model

data class InterruptResponseArray(
    val id: String,
    val details: List<InterruptResponseDetail>
)
