/*
 * Holds attachment limits read from JSON: a count and a size.
 */
package org.kp.m.findurgentcare.data.model

import com.google.gson.annotations.SerializedName

data class Attachments2(
    @SerializedName("maxNumber")
    var maxNumber: Int,
    @SerializedName("maxSize")
    var maxSize: Double
) {
    /**
     * The printed name is "Attachments", not the class name.
     */
    override fun toString(): String = "Attachments(maxNumber=$maxNumber, maxSize=$maxSize)"
}
