/*
 * Validates and sizes pharmacy form fields from the pharmacy configuration cached in
 * PharmacyCacheStore. The cache is read afresh on every call, so a later cache update takes effect
 * immediately. Most methods go through pharmacyConfigurationResponse or getFieldCountValidations
 * and turn a missing value into 0, an empty string, an empty map or a fixed default. With no
 * configuration cached, isMrnValid and isRxNumberValid return false and most count limits come
 * back as 0.
 */
package org.kp.m.pharmacy.utils

import org.kp.m.domain.isNullText
import org.kp.m.pharmacy.landingscreen.repository.remote.responsemodel.FieldCountValidations
import org.kp.m.pharmacy.repository.local.PharmacyCacheStore

object PharmacyFieldValidator {

    /**
     * Valid only when configuration exists, mrn is non-empty, and its length lies in the inclusive
     * range mrnMin..mrnMax. For example, min 8 and max 10 accept a 9-character MRN and reject an
     * 11-character one. If both bounds are missing the range is 0..0, which rejects every
     * non-empty value.
     */
    @JvmStatic
    fun isMrnValid(mrn: String?): Boolean {
        return getFieldCountValidations()?.let { fieldCountValidations ->
            if (mrn.isNullOrEmpty()) {
                return@let false
            }
            val mrnValidationRange = IntRange(
                fieldCountValidations.mrnMin.nonNullOrDefault(),
                fieldCountValidations.mrnMax.nonNullOrDefault()
            )
            mrnValidationRange.contains(mrn.length)
        } ?: false
    }

    /**
     * Spaces are stripped before counting, so "RX 123 45" counts 7 characters and passes with
     * rxMin 7 and rxMax 9. Other delimiters are still counted.
     */
    @JvmStatic
    fun isRxNumberValid(rxNumber: String?): Boolean {
        return getFieldCountValidations()?.let { fieldCountValidations ->
            if (rxNumber.isNullOrEmpty()) {
                return@let false
            }
            val rxNumberLength = removeDelimiterFromRxNumber(rxNumber).length
            return@let IntRange(
                fieldCountValidations.rxMin.nonNullOrDefault(),
                fieldCountValidations.rxMax.nonNullOrDefault()
            ).contains(rxNumberLength)
        } ?: false
    }

    fun getFieldCountValidations(): FieldCountValidations? {
        return pharmacyConfigurationResponse()?.fieldCountValidations
    }

    fun mrnMinCount(): Int {
        return getFieldCountValidations()?.mrnMin.nonNullOrDefault()
    }

    /**
     * The shared default turns a missing Int config value into 0. As a member extension, it is
     * callable only inside this object or with the object as receiver.
     */
    fun Int?.nonNullOrDefault(): Int {
        return this ?: 0
    }

    /**
     * Replaces every occurrence of oldValue, a single space by default, with newValue; a null
     * rxNumber yields an empty string.
     */
    @JvmStatic
    fun removeDelimiterFromRxNumber(
        rxNumber: String?,
        oldValue: String = " ",
        newValue: String = ""
    ) = rxNumber?.replace(oldValue, newValue) ?: ""

    /**
     * The cart limit is read from the configuration itself, not from the field count validations.
     */
    @JvmStatic
    fun getMaxLimitForCart() = pharmacyConfigurationResponse()?.cartRegCountLimit.nonNullOrDefault()

    @JvmStatic
    fun zipCodeCount(): Int = getFieldCountValidations()?.zipcodeFieldCount.nonNullOrDefault()

    @JvmStatic
    fun zipCodeHelperText(): String =
        getFieldCountValidations()?.zipcodeHelperText ?: ""

    @JvmStatic
    fun emailMaximumAllowedCharCount(): Int =
        getFieldCountValidations()?.emailFieldCount.nonNullOrDefault()

    @JvmStatic
    fun cityCount(): Int = getFieldCountValidations()?.cityFieldCount.nonNullOrDefault()

    @JvmStatic
    fun cityHelperText(): String =
        getFieldCountValidations()?.cityHelperText ?: ""

    @JvmStatic
    fun addressCount(): Int = getFieldCountValidations()?.addressLineCount.nonNullOrDefault()

    @JvmStatic
    fun addressHelperText(): String =
        getFieldCountValidations()?.addressHelperText ?: ""

    fun rxMinCount(): Int = getFieldCountValidations()?.rxMin.nonNullOrDefault()

    @JvmStatic
    fun mrnMaxCount(): Int = getFieldCountValidations()?.mrnMax.nonNullOrDefault()

    @JvmStatic
    fun rxMaxCount(): Int = getFieldCountValidations()?.rxMax.nonNullOrDefault()

    @JvmStatic
    fun rxHelperText(): String = getFieldCountValidations()?.rxNumberHelperText ?: ""

    @JvmStatic
    fun mrnHelperText(): String = getFieldCountValidations()?.mrnHelperText ?: ""

    @JvmStatic
    fun stateList(): Map<String, String?> {
        // Only the first map in allowedStates is used. Missing configuration or an empty list
        // yields an empty LinkedHashMap.
        val res = pharmacyConfigurationResponse()?.allowedStates?.firstOrNull()
        return res ?: linkedMapOf()
    }

    fun pharmacyConfigurationResponse() =
        PharmacyCacheStore.pharmacyConfigurationResponse?.pharmacyConfigurations

    /**
     * Compares stateName with the stateList keys by exact, case-sensitive equality, and decides
     * from isNullText applied to the matched key.
     */
    @JvmStatic
    fun isRegionValid(stateName: String): Boolean {
        val keys = stateList().keys
        val regionValue = keys.firstOrNull { it == stateName }
        return if (regionValue.isNullText()) false else true
    }

    /**
     * Returns false outright when more than size states are configured; otherwise the same key
     * lookup as isRegionValid decides. For example, with three states and size 5 the lookup runs,
     * while with six states it does not.
     */
    @JvmStatic
    fun isOutOfState(stateName: String, size: Int): Boolean {
        val keys = stateList().keys
        return when {
            keys.size > size -> return false
            else -> {
                val regionValue = keys.firstOrNull { it == stateName }
                if (regionValue.isNullText()) false else true
            }
        }
    }

    fun getRxTransferSupportedRegionsForNewOrReturningMember(): List<String> =
        pharmacyConfigurationResponse()?.rxtransferSupportedRegions
            ?: listOf()

    /**
     * Falls back to 30 when no configuration or interval is present, not to 0 as the count getters
     * do.
     */
    fun getNotificationDismissTimeInterval() =
        pharmacyConfigurationResponse()?.notificationDismissTimeInterval ?: 30

    /**
     * The reminder note and name limits default to 70 and 20 when unconfigured.
     */
    fun getReminderNoteLimit() =
        getFieldCountValidations()?.updateReminderNoteCount ?: 70

    fun getReminderNameLimit() =
        getFieldCountValidations()?.updateReminderNameCount ?: 20

    /**
     * The cart is full once cartItemCount reaches the configured limit. If configuration exists
     * but sets no limit, the limit is 0, so every count from 0 up is full. With no configuration
     * at all the method returns false.
     */
    @JvmStatic
    fun isShoppingCartFull(cartItemCount: Int): Boolean {
        with(pharmacyConfigurationResponse()) {
            this?.let {
                if (cartItemCount >= this.cartRegCountLimit.nonNullOrDefault())
                    return true
            }
        }
        return false
    }
}
