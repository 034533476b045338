/*
 * Gson response model holding one string read from the JSON field "experience".
 */
package org.kp.m.arrivalnotification.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ArrivalPermissionAdobeExperienceResponse(@SerializedName("experience")
                                                var experience: String)
