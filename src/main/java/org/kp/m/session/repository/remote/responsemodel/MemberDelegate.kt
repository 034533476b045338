/*
 * Gson model for one delegate (proxy) relationship of a member, with its ids, relation, proxy name
 * and a from and to date range, all kept as raw strings.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String that defaults to null; the JSON keys proxyID and relationshipID
 * map to camel-case properties, and dateOfBirth, dualChoice and deploymentDescriptor are private.
 */
data class MemberDelegate(
	@SerializedName(value = "dateOfBirth")
	private var dateOfBirth: String? = null,

	@SerializedName(value = "dualChoice")
	private var dualChoice: String? = null,

	@SerializedName(value = "proxyID")
	var proxyId: String? = null,

	@SerializedName(value = "deploymentDescriptor")
	private var deploymentDescriptor: String? = null,

	@SerializedName(value = "idType")
	var idType: String? = null,

	@SerializedName(value = "myChartStatus")
	var myChartStatus: String? = null,

	@SerializedName(value = "relation")
	var relation: String? = null,

	@SerializedName(value = "relationshipID")
	var relationshipId: String? = null,

	@SerializedName(value = "proxyName")
	var proxyName: String? = null,

	@SerializedName(value = "fromDate")
	var fromDate: String? = null,

	@SerializedName(value = "toDate")
	var toDate: String? = null
)
