/*
 * Models one area of business offered for chat, parsed from JSON. Its text fields are nullable and
 * read-only from outside, and it may carry a list of ChatWithKpSubCategory items. Hand-written
 * equals, hashCode and toString cover all eleven fields, including the private operatingHours.
 * Value equality of the whole object therefore depends on the data-class equality of each
 * subcategory.
 */
package org.kp.m.memberserviceschat.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

class ChatWithAreaOfBusiness{
    @SerializedName("accessLabel")
    var accessLabel: String? = null
        private set

    @SerializedName("hoursOfOperation")
    var hoursOfOperation: String? = null
        private set

    /**
     * isQuestion is a non-null Boolean that defaults to false. Its initializer only applies when
     * the object is built through its no-argument constructor, so a missing key leaves it false in
     * that case.
     */
    @SerializedName("isQuestion")
    var isQuestion = false
        private set

    /**
     * The list is null when the key is absent, which is different from an empty list. equals tells
     * the two apart, since null != emptyList().
     */
    @SerializedName("subCategory")
    var subCategory: List<ChatWithKpSubCategory>? = null
        private set

    @SerializedName("subTitle")
    var subTitle: String? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("noCostDisclaimer")
    var noCostDisclaimer: String? = null
        private set

    /**
     * operatingHours is read from its own JSON key, apart from hoursOfOperation. It has no public
     * getter but is still part of equals, hashCode and toString.
     */
    @SerializedName("operatingHours")
    private var operatingHours: String? = null

    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("estimatedWaitTimeText")
    var estimatedWaitTimeText: String? = null
        private set

    /**
     * Every field is checked, including the private operatingHours, so two objects that differ
     * only in a field nobody can read still compare as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ChatWithAreaOfBusiness) {
            val that = other
            if (accessLabel != that.accessLabel) return false
            if (hoursOfOperation != that.hoursOfOperation) return false
            if (isQuestion != that.isQuestion) return false
            // List equality checks size, order and then ChatWithKpSubCategory.equals for each
            // element.
            if (subCategory != that.subCategory) return false
            if (subTitle != that.subTitle) return false
            if (title != that.title) return false
            if (id != that.id) return false
            if (noCostDisclaimer != that.noCostDisclaimer) return false
            if (operatingHours != that.operatingHours) return false
            if (description != that.description) return false
            if (estimatedWaitTimeText != that.estimatedWaitTimeText) return false
            return true
        }
        return false
    }

    /**
     * Each step multiplies by 31, and Int arithmetic wraps on overflow, so large or negative
     * results are normal. For example, all fields null and isQuestion false gives 0. Any field
     * added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = accessLabel?.hashCode() ?: 0
        result = 31 * result + (hoursOfOperation?.hashCode() ?: 0)
        // A Boolean has no nullable branch here: true adds 1 and false adds 0.
        result = 31 * result + (if (isQuestion) 1 else 0)
        result = 31 * result + (subCategory?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (noCostDisclaimer?.hashCode() ?: 0)
        result = 31 * result + (operatingHours?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (estimatedWaitTimeText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChatWithAreaOfBusiness(accessLabel=$accessLabel, hoursOfOperation=$hoursOfOperation, isQuestion=$isQuestion, subCategory=$subCategory, subTitle=$subTitle, title=$title, id=$id, noCostDisclaimer=$noCostDisclaimer, operatingHours=$operatingHours, description=$description, estimatedWaitTimeText=$estimatedWaitTimeText)"
    }
}
