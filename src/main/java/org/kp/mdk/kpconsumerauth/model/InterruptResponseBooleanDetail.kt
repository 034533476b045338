/*
 * An interrupt response detail that carries a boolean value under its key.
 */
package org.kp.mdk.kpconsumerauth.model

data class InterruptResponseBooleanDetail(
    override val key: String,
    val value: Boolean
) : InterruptResponseDetail
