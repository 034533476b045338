/*
 * Maps the single JSON key "templateId" to a nullable string.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class UserInterface(@SerializedName("templateId") val templateId: String?)
