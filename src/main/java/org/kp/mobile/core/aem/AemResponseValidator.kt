/*
 * Accepts permission alert content only when it is non-null and all four text fields pass
 * isNotKpBlank.
 */
@file:JvmName("AemResponseValidator")

package org.kp.mobile.core.aem

import org.kp.m.domain.isNotKpBlank

/**
 * The null check runs first and short-circuits, so no field is read from a null receiver.
 */
fun PermissionAlertDetailContent?.isValidResponse() = this != null && title.isNotKpBlank()
        && message.isNotKpBlank()
        && buttonTitle.isNotKpBlank()
        && buttonAccessLabel.isNotKpBlank()
