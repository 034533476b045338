/*
 * Snapshot of the compose screen: chosen subject, message body, code of conduct and parsed
 * disclaimer.
 */
package org.kp.m.messages.composekanamessage.viewmodel

import android.text.Spanned
import org.kp.mobile.core.aem.CodeOfConduct

data class ComposeKanaViewState(
    var subject: String, //Selected Subject
    val body: String,
    val codeOfConduct: CodeOfConduct,
    val disclaimerText: Spanned
)
