/*
 * Two checks on a region-switch reply: one for a failed reply that carries a businessError, one
 * for a fully valid success.
 */
package org.kp.m.settings.areaofcare.repository.remote.responsemodel

import org.kp.m.domain.isNotKpBlank

fun SwitchRegionResponse.hasBusinessError() = (!this.success && this.businessError.isNotKpBlank())

fun SwitchRegionResponse.isValid(): Boolean = (this.success && ErrorResponseValidator.isValid(this.failureInfo) && this.businessError == null && this.systemError == null && this.user != null)
