/*
 * Gson model for the contact care team screen, where absent keys keep an empty title and an empty
 * tile list.
 */
package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ContactCareTeamScreen(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("tiles")
    val tiles: ArrayList<Tiles> = arrayListOf()
)
