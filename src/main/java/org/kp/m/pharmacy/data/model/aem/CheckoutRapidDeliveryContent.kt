/*
 * Holds the display text and accessibility labels for a checkout delivery screen: delivery notes,
 * delivery time, special instructions and the same-day delivery add and edit buttons. Gson fills
 * it from a JSON payload, matching each field to its @SerializedName key. Every field is a
 * lateinit String that Gson writes by reflection on the backing field, so the private setters and
 * private fields do not block deserialization. A key that is missing, or null in the JSON, leaves
 * its field uninitialized. The equals, hashCode and toString overrides read all 40 fields, so each
 * of them throws UninitializedPropertyAccessException until every key has been filled.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * The class is final, as Kotlin classes are by default, and has only the implicit no-arg
 * constructor, which Gson calls before it sets the fields. Nothing here checks that all keys
 * arrived; the first read of an unset field is where a gap in the payload shows up.
 */
class CheckoutRapidDeliveryContent {
    /**
     * Public getter with a private setter: other code can read the value, but only deserialization
     * inside this class can assign it.
     */
    @SerializedName("notesLabelText")
    lateinit var notesLabelText: String
        private set
    /**
     * A private field with no accessor can be read only inside this class. Its one effect is
     * through equals, hashCode and toString, so two objects that differ only here are still
     * unequal.
     */
    @SerializedName("notesLabelADA")
    private lateinit var notesLabelADA: String
    @SerializedName("addSameDayDeliveryButtonText")
    lateinit var addSameDayDeliveryButtonText: String
        private set
    @SerializedName("addSameDayDeliveryButtonADA")
    private lateinit var addSameDayDeliveryButtonADA: String
    @SerializedName("editSameDayDeliveryButtonText")
    lateinit var editSameDayDeliveryButtonText: String
        private set
    @SerializedName("editSameDayDeliveryButtonADA")
    private lateinit var editSameDayDeliveryButtonADA: String
    @SerializedName("deliveryTimeFieldErrorText")
    lateinit var deliveryTimeFieldErrorText: String
        private set
    @SerializedName("deliveryTimeFieldErrorADA")
    private lateinit var deliveryTimeFieldErrorADA: String
    /**
     * The screen header, delivery-time header and earliest-time texts, with their labels, are
     * private. Other code cannot read them, yet a missing key for any of them still makes equals
     * and hashCode throw.
     */
    @SerializedName("sameDayDeliveryScreenHeaderText")
    private lateinit var sameDayDeliveryScreenHeaderText: String
    @SerializedName("sameDayDeliveryScreenHeaderTextADA")
    private lateinit var sameDayDeliveryScreenHeaderTextADA: String
    @SerializedName("selectDeliveryTimeHeaderText")
    private lateinit var selectDeliveryTimeHeaderText: String
    @SerializedName("selectDeliveryTimeHeaderTextADA")
    private lateinit var selectDeliveryTimeHeaderTextADA: String
    @SerializedName("earliestDeliveryTimeText")
    private lateinit var earliestDeliveryTimeText: String
    @SerializedName("earliestDeliveryTimeTextADA")
    private lateinit var earliestDeliveryTimeTextADA: String
    @SerializedName("closeTitle")
    lateinit var closeTitle: String
        private set
    @SerializedName("closeTitleADA")
    lateinit var closeTitleADA: String
        private set
    @SerializedName("specialInstructionTitle")
    lateinit var specialInstructionTitle: String
        private set
    @SerializedName("specialInstructionTitleADA")
    lateinit var specialInstructionTitleADA: String
        private set
    @SerializedName("notesHeaderText")
    lateinit var notesHeaderText: String
        private set
    @SerializedName("notesHeaderTextADA")
    private lateinit var notesHeaderTextADA: String
    @SerializedName("notesValidationErrorText")
    lateinit var notesValidationErrorText: String
        private set
    @SerializedName("notesValidationErrorTextADA")
    lateinit var notesValidationErrorTextADA: String
        private set
    @SerializedName("errorIconADA")
    lateinit var errorIconADA: String
        private set
    @SerializedName("notesHintText")
    lateinit var notesHintText: String
        private set
    @SerializedName("notesHintTextADA")
    lateinit var notesHintTextADA: String
        private set
    @SerializedName("notesCharaterCounterText")
    private lateinit var notesCharacterCounterText: String
    @SerializedName("notesCharaterCounterTextADA")
    private lateinit var notesCharacterCounterTextADA: String
    /**
     * The limit stays as the raw String from the payload and is compared as text in equals. For
     * example, "150" and "150 " are different values here, and no numeric check is made.
     */
    @SerializedName("maxNotesTextLimit")
    private lateinit var maxNotesTextLimit: String
    @SerializedName("saveButtonTitle")
    lateinit var saveButtonTitle: String
        private set
    @SerializedName("saveButtonTitleADA")
    lateinit var saveButtonTitleADA: String
        private set
    @SerializedName("specialInstructionForNDDHeader")
    lateinit var specialInstructionForNDDHeader: String
        private set
    @SerializedName("specialInstructionForNDDHeaderADA")
    private lateinit var specialInstructionForNDDHeaderADA: String
    @SerializedName("addInstructionLinkText")
    private lateinit var addInstructionLinkText: String
    @SerializedName("addInstructionLinkTextADA")
    private lateinit var addInstructionLinkTextADA: String
    @SerializedName("updateInstructionLinkText")
    private lateinit var updateInstructionLinkText: String
    @SerializedName("updateInstructionLinkTextADA")
    private lateinit var updateInstructionLinkTextADA: String
    /**
     * The key and the property share the spelling "sddSelctedHeader". Renaming the Kotlin property
     * is free, but the annotation string must keep matching the payload exactly.
     */
    @SerializedName("sddSelctedHeader")
    lateinit var sddSelctedHeader: String
        private set
    @SerializedName("sddSelctedHeaderADA")
    private lateinit var sddSelctedHeaderADA: String
    @SerializedName("deliveryTime")
    lateinit var deliveryTime: String
        private set
    @SerializedName("deliveryTimeADA")
    private lateinit var deliveryTimeADA: String

    /**
     * The reference check returns early for the same instance. The is-check then accepts only this
     * final class, and the fields are compared one by one, returning false at the first
     * difference. The private fields of other can be read here because access is checked per
     * class, not per instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutRapidDeliveryContent) return false

        // Fields are checked in a different order from their declaration, but all 40 are covered.
        // A field added to the class must be added here and in hashCode, or two objects that
        // differ only in it would count as equal.
        if (closeTitle != other.closeTitle) return false
        if (closeTitleADA != other.closeTitleADA) return false
        if (specialInstructionTitle != other.specialInstructionTitle) return false
        if (specialInstructionTitleADA != other.specialInstructionTitleADA) return false
        if (notesHeaderText != other.notesHeaderText) return false
        if (notesHeaderTextADA != other.notesHeaderTextADA) return false
        if (notesValidationErrorText != other.notesValidationErrorText) return false
        if (notesValidationErrorTextADA != other.notesValidationErrorTextADA) return false
        if (errorIconADA != other.errorIconADA) return false
        if (notesHintText != other.notesHintText) return false
        if (notesHintTextADA != other.notesHintTextADA) return false
        if (notesCharacterCounterText != other.notesCharacterCounterText) return false
        if (notesCharacterCounterTextADA != other.notesCharacterCounterTextADA) return false
        if (maxNotesTextLimit != other.maxNotesTextLimit) return false
        if (saveButtonTitle != other.saveButtonTitle) return false
        if (saveButtonTitleADA != other.saveButtonTitleADA) return false
        if (specialInstructionForNDDHeader != other.specialInstructionForNDDHeader) return false
        if (specialInstructionForNDDHeaderADA != other.specialInstructionForNDDHeaderADA) return false
        if (addInstructionLinkText != other.addInstructionLinkText) return false
        if (addInstructionLinkTextADA != other.addInstructionLinkTextADA) return false
        if (updateInstructionLinkText != other.updateInstructionLinkText) return false
        if (updateInstructionLinkTextADA != other.updateInstructionLinkTextADA) return false
        if (sddSelctedHeader != other.sddSelctedHeader) return false
        if (sddSelctedHeaderADA != other.sddSelctedHeaderADA) return false
        if (deliveryTime != other.deliveryTime) return false
        if (deliveryTimeADA != other.deliveryTimeADA) return false
        if (notesLabelText != other.notesLabelText) return false
        if (notesLabelADA != other.notesLabelADA) return false
        if (addSameDayDeliveryButtonText != other.addSameDayDeliveryButtonText) return false
        if (addSameDayDeliveryButtonADA != other.addSameDayDeliveryButtonADA) return false
        if (editSameDayDeliveryButtonText != other.editSameDayDeliveryButtonText) return false
        if (editSameDayDeliveryButtonADA != other.editSameDayDeliveryButtonADA) return false
        if (deliveryTimeFieldErrorText != other.deliveryTimeFieldErrorText) return false
        if (deliveryTimeFieldErrorADA != other.deliveryTimeFieldErrorADA) return false
        if (sameDayDeliveryScreenHeaderText != other.sameDayDeliveryScreenHeaderText) return false
        if (sameDayDeliveryScreenHeaderTextADA != other.sameDayDeliveryScreenHeaderTextADA) return false
        if (selectDeliveryTimeHeaderText != other.selectDeliveryTimeHeaderText) return false
        if (selectDeliveryTimeHeaderTextADA != other.selectDeliveryTimeHeaderTextADA) return false
        if (earliestDeliveryTimeText != other.earliestDeliveryTimeText) return false
        if (earliestDeliveryTimeTextADA != other.earliestDeliveryTimeTextADA) return false

        return true
    }

    /**
     * Uses the same 40 fields as equals, so equal objects always hash alike. Each step multiplies
     * the running value by 31 and adds the next field's hash, so order matters and Int overflow
     * wraps silently. For example, if closeTitle hashed to 1 and closeTitleADA to 2, the result
     * after the second line would be 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        // The seed is closeTitle's hash rather than a constant. Reading it throws at once if that
        // key was never deserialized.
        var result = closeTitle.hashCode()
        result = 31 * result + closeTitleADA.hashCode()
        result = 31 * result + specialInstructionTitle.hashCode()
        result = 31 * result + specialInstructionTitleADA.hashCode()
        result = 31 * result + notesHeaderText.hashCode()
        result = 31 * result + notesHeaderTextADA.hashCode()
        result = 31 * result + notesValidationErrorText.hashCode()
        result = 31 * result + notesValidationErrorTextADA.hashCode()
        result = 31 * result + errorIconADA.hashCode()
        result = 31 * result + notesHintText.hashCode()
        result = 31 * result + notesHintTextADA.hashCode()
        result = 31 * result + notesCharacterCounterText.hashCode()
        result = 31 * result + notesCharacterCounterTextADA.hashCode()
        result = 31 * result + maxNotesTextLimit.hashCode()
        result = 31 * result + saveButtonTitle.hashCode()
        result = 31 * result + saveButtonTitleADA.hashCode()
        result = 31 * result + specialInstructionForNDDHeader.hashCode()
        result = 31 * result + specialInstructionForNDDHeaderADA.hashCode()
        result = 31 * result + addInstructionLinkText.hashCode()
        result = 31 * result + addInstructionLinkTextADA.hashCode()
        result = 31 * result + updateInstructionLinkText.hashCode()
        result = 31 * result + updateInstructionLinkTextADA.hashCode()
        result = 31 * result + sddSelctedHeader.hashCode()
        result = 31 * result + sddSelctedHeaderADA.hashCode()
        result = 31 * result + deliveryTime.hashCode()
        result = 31 * result + deliveryTimeADA.hashCode()
        result = 31 * result + notesLabelText.hashCode()
        result = 31 * result + notesLabelADA.hashCode()
        result = 31 * result + addSameDayDeliveryButtonText.hashCode()
        result = 31 * result + addSameDayDeliveryButtonADA.hashCode()
        result = 31 * result + editSameDayDeliveryButtonText.hashCode()
        result = 31 * result + editSameDayDeliveryButtonADA.hashCode()
        result = 31 * result + deliveryTimeFieldErrorText.hashCode()
        result = 31 * result + deliveryTimeFieldErrorADA.hashCode()
        result = 31 * result + sameDayDeliveryScreenHeaderText.hashCode()
        result = 31 * result + sameDayDeliveryScreenHeaderTextADA.hashCode()
        result = 31 * result + selectDeliveryTimeHeaderText.hashCode()
        result = 31 * result + selectDeliveryTimeHeaderTextADA.hashCode()
        result = 31 * result + earliestDeliveryTimeText.hashCode()
        result = 31 * result + earliestDeliveryTimeTextADA.hashCode()

        return result
    }

    /**
     * Prints every field, the private ones included, in the same order as equals. Because it reads
     * all lateinit fields, logging a partly filled instance throws instead of printing.
     */
    override fun toString(): String {
        return "CheckoutRapidDeliveryContent(closeTitle=$closeTitle, closeTitleADA=$closeTitleADA, " +
                "specialInstructionTitle=$specialInstructionTitle, specialInstructionTitleADA=$specialInstructionTitleADA, " +
                "notesHeaderText=$notesHeaderText, notesHeaderTextADA=$notesHeaderTextADA, " +
                "notesValidationErrorText=$notesValidationErrorText, notesValidationErrorTextADA=$notesValidationErrorTextADA, " +
                "errorIconADA=$errorIconADA, notesHintText=$notesHintText, notesHintTextADA=$notesHintTextADA, " +
                "notesCharacterCounterText=$notesCharacterCounterText, notesCharacterCounterTextADA=$notesCharacterCounterTextADA, " +
                "maxNotesTextLimit=$maxNotesTextLimit, saveButtonTitle=$saveButtonTitle, saveButtonTitleADA=$saveButtonTitleADA, " +
                "specialInstructionForNDDHeader=$specialInstructionForNDDHeader, specialInstructionForNDDHeaderADA=$specialInstructionForNDDHeaderADA, " +
                "addInstructionLinkText=$addInstructionLinkText, addInstructionLinkTextADA=$addInstructionLinkTextADA, " +
                "updateInstructionLinkText=$updateInstructionLinkText, updateInstructionLinkTextADA=$updateInstructionLinkTextADA, " +
                "sddSelctedHeader=$sddSelctedHeader, sddSelctedHeaderADA=$sddSelctedHeaderADA, " +
                "deliveryTime=$deliveryTime, deliveryTimeADA=$deliveryTimeADA, " +
                "notesLabelText=$notesLabelText, notesLabelADA=$notesLabelADA, " +
                "addSameDayDeliveryButtonText=$addSameDayDeliveryButtonText, addSameDayDeliveryButtonADA=$addSameDayDeliveryButtonADA, " +
                "editSameDayDeliveryButtonText=$editSameDayDeliveryButtonText, editSameDayDeliveryButtonADA=$editSameDayDeliveryButtonADA, " +
                "deliveryTimeFieldErrorText=$deliveryTimeFieldErrorText, deliveryTimeFieldErrorADA=$deliveryTimeFieldErrorADA, " +
                "sameDayDeliveryScreenHeaderText=$sameDayDeliveryScreenHeaderText, sameDayDeliveryScreenHeaderTextADA=$sameDayDeliveryScreenHeaderTextADA, " +
                "selectDeliveryTimeHeaderText=$selectDeliveryTimeHeaderText, selectDeliveryTimeHeaderTextADA=$selectDeliveryTimeHeaderTextADA, " +
                "earliestDeliveryTimeText=$earliestDeliveryTimeText, earliestDeliveryTimeTextADA=$earliestDeliveryTimeTextADA" +
                ")"
    }
}
