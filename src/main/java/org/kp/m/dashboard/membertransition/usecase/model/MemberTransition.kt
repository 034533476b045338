/*
 * Holds three nullable text values: a title, a description and a button label.
 */
package org.kp.m.dashboard.membertransition.usecase.model

data class MemberTransition (
    val title: String?,
    val description: String?,
    val button: String?
)
