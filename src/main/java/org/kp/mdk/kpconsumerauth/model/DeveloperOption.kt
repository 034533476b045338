/*
 * Pairs a display title with an option type, optionally flagged as a header.
 */
package org.kp.mdk.kpconsumerauth.model

data class DeveloperOption(
    val title: String,
    val type: OptionName,
    val header: Boolean? = false
)
