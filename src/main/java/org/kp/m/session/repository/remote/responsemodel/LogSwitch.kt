/*
 * Gson model for a logging switch: a required log level, optional guid, module, platform and
 * region lists, and a flag to allow logs for every user.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * logLevel is the only parameter without a default, so the class has no no-argument constructor.
 */
data class LogSwitch(

	@SerializedName(value = "logLevel") var logLevel: String,
	@SerializedName(value = "guid") var guid: List<String>? = null,
	@SerializedName(value = "modules") var modules: List<String>? = null,
	@SerializedName(value = "platform") var platform: List<String>? = null,
	@SerializedName(value = "region") var region: List<String>? = null,
	@SerializedName(value = "allowLogsForAllUsers") var allowLogsForAllUsers: Boolean = false
)
