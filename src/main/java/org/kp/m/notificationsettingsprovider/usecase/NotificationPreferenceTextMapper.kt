/*
 * Turns a phone number lookup result into a pair of display text and ADA text. On success, the
 * data is taken as the phone number and formatted into the with-number templates. On any other
 * result, the without-number texts are used instead, so the mapper always returns a success.
 */
package org.kp.m.notificationsettingsprovider.usecase

import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.getExhaustive
import org.kp.m.notificationsettingsprovider.usecase.model.NotificationPreferenceTextData

class NotificationPreferenceTextMapper(
    private val notificationPreferenceTextData: NotificationPreferenceTextData
) : (DataResult<Any>) -> DataResult<Any> {
    override fun invoke(it: DataResult<Any>): DataResult<Any> {
        return when (it) {
            is DataResult.Success -> {
                // Both entries format the same number into their own template; data that is not a
                // String throws ClassCastException.
                val textPair = Pair(
                    AemContentHelper.getAemFormatData(notificationPreferenceTextData.textWithPhoneNumberTitle, mutableListOf(it.data as String)),
                    AemContentHelper.getAemFormatData(notificationPreferenceTextData.textWithPhoneNumberTitleADA, mutableListOf(it.data as String))
                )
                DataResult.Success(textPair)
            }

            else -> {
                // The failure is not passed on; the plain titles act as the fallback text.
                val textPair = Pair(
                    notificationPreferenceTextData.textWithoutPhoneNumberTitle,
                    notificationPreferenceTextData.textWithoutPhoneNumberTitleADA
                )
                DataResult.Success(textPair)
            }
        }.getExhaustive()
    }
}
