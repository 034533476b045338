/*
 * One reason for changing doctor, with a stored value and a display label.
 */
package org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class TerminationReason(@SerializedName("reasonValue") val reasonValue: String,
                             @SerializedName("reasonLabel") val reasonLabel: String)
