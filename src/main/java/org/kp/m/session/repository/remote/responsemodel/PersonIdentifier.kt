/*
 * Gson model for a person id and its type; idType is private.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PersonIdentifier(

	@SerializedName(value = "id")
	var id: String,

	@SerializedName(value = "idType")
	private var idType: String

)
