/*
 * Gson model for a phone number list response; both fields are nullable and default to null, and
 * executionContext is private.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.domain.models.user.Phone

data class ListPhoneNumbersResponse(
	@SerializedName(value = "executionContext")
	private var executionContext: ExecutionContext? = null,

	@SerializedName(value = "phoneNumbers")
	var phoneNumbers: List<Phone>? = null
)
