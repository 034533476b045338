/*
 * Gson model for a MyChart identifier: an ID string and its IDType, both required.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MyChartDetail(
	@SerializedName(value = "ID")
	var ID: String,

	@SerializedName(value = "IDType")
	var IDType: String
)
