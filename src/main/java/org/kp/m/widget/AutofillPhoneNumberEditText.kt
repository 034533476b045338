/*
 * Intercepts platform autofill on an EditText so that a suggested phone number is parsed with
 * libphonenumber and only its national number is written into the field. Parsing runs on the IO
 * dispatcher, and the result is then passed to the standard autofill path on the main thread. A
 * suggestion that fails to parse is logged and replaced by an empty string, so the field gets
 * nothing rather than the raw suggestion.
 */
package org.kp.m.widget

import android.content.Context
import android.util.AttributeSet
import android.view.autofill.AutofillValue
import android.widget.EditText
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider

/**
 * Custom EditText Widget that reduces auto-fill suggestions to the national phone number
 */
class AutofillPhoneNumberEditText: EditText {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr : Int) : super(context, attributeSet, defStyleAttr)

    private val kaiserDeviceLog : KaiserDeviceLog by lazy { KaiserLogComponentProvider.getKaiserDeviceLog() }

    private fun getParsedPhoneNumber(phoneNumber: String?) : String {
        return try {
            // With an empty default region, parsing succeeds only for input in international form;
            // for example, "+1 510 555 0100" gives 5105550100, while a bare national number
            // throws.
            val parsedPhoneNumber = PhoneNumberUtil.getInstance().parse(phoneNumber, "")
            parsedPhoneNumber.nationalNumber.toString()
        } catch (e: NumberParseException) {
            kaiserDeviceLog.e(LOG_TAG, "Autofill suggestion is not a valid phone number")
            ""
        }
    }

    override fun autofill(value: AutofillValue) {
        val phoneNumber = value.textValue.toString()

        // The parse leaves the main thread, but the view is only updated back on Main, where view
        // changes must happen.
        CoroutineScope(Dispatchers.IO).launch {
            val scrubbedPhoneNumber = getParsedPhoneNumber(phoneNumber)

            withContext(Dispatchers.Main) {
                super.autofill(AutofillValue.forText(scrubbedPhoneNumber))
            }
        }
    }

    companion object {
        private const val LOG_TAG = "AutofillPhoneNumberEditText"
    }
}
