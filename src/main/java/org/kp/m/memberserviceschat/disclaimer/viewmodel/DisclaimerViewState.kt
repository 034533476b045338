/*
 * Immutable screen data: web endpoint plus optional description and hyperlink text.
 */
package org.kp.m.memberserviceschat.disclaimer.viewmodel

data class DisclaimerViewState(val endPoint: String, val description: String?, val hyperLink: String?)
