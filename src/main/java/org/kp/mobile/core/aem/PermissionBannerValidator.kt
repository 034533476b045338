/*
 * Requires both banner fields to pass isNotKpBlank; a null receiver passes null into each of the
 * two checks.
 */
@file:JvmName("PermissionBannerValidator")

package org.kp.mobile.core.aem

import org.kp.m.domain.isNotKpBlank

fun PermissionBannerDetailContent?.isValidResponse() =
    (this?.message.isNotKpBlank() && this?.closeButtonAccessLabel.isNotKpBlank())
