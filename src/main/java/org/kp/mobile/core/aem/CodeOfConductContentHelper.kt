/*
 * Resolves the display strings for code-of-conduct content, using the caller's default wherever
 * the content's own value fails isNotKpBlank; getDisplayText joins the resolved message and URL
 * label with one space.
 */
package org.kp.mobile.core.aem

import org.kp.m.domain.isNotKpBlank

/**
 * Returns false when url is null, because the safe call yields null and null == true is false.
 */
fun CodeOfConduct.canShowCodeOfConductHyperLink(): Boolean = this.url?.isNotKpBlank() == true

fun CodeOfConduct.getTitleText(defaultTitle: String): String {
    return if (this.title.isNotKpBlank()) this.title ?: "" else defaultTitle
}

fun CodeOfConduct.getMessageText(defaultMessage: String): String {
    return if (this.message.isNotKpBlank()) this.message ?: "" else defaultMessage
}

fun CodeOfConduct.getUrlLabelText(defaultUrlLabel: String): String {
    return if (this.urlLabel.isNotKpBlank()) this.urlLabel ?: "" else defaultUrlLabel
}

fun CodeOfConduct.getDisplayText(defaultMessage: String, defaultUrlLabel: String): String =
    this.getMessageText(defaultMessage) + " " + this.getUrlLabelText(defaultUrlLabel)
