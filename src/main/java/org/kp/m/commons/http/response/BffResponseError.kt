/*
 * Turns a backend JSON reply into error details by copying the fields of the first entry in
 * executionContext.errors into properties. When that array is missing or empty, every field stays
 * null and isError returns false. logError writes the code and error text to the device log.
 */
package org.kp.m.commons.http.response

import org.json.JSONObject
import org.kp.m.commons.util.StringUtil2
import org.kp.mdk.log.KaiserLogComponentProvider

class BffResponseError(jsonObject: JSONObject) {

    companion object {
        private const val LOG_TAG = "Commons:BFFResponseError"
    }

    private var severity: String? = null
    private var type: String? = null
    var code: String? = null
        private set
    var description: String? = null
        private set
    private var sourceExceptionName: String? = null
    private var detail: String? = null
    private var error: String? = null
    private var errorDescription: String? = null

    init {
        val executionContext = jsonObject.optJSONObject("executionContext")
        val errorArray = executionContext?.optJSONArray("errors")

        // Only the first reported error is read
        if (errorArray != null && errorArray.length() > 0) {
            val error = errorArray.optJSONObject(0)
            severity = error.optString("severity")
            type = error.optString("type")
            code = error.optString("code")
            description = error.optString("description")
            sourceExceptionName = error.optString("sourceExceptionName")
            detail = error.optString("detail")
            // The local error hides the property of the same name, so this.error is needed to
            // store the value on the object.
            error.optString("error").let { this.error = it }
            errorDescription = error.optString("errorDescription")
        }
    }

    fun isError(): Boolean {
        // optString gives an empty string for a missing key, so an entry without a code still
        // counts as no error.
        return StringUtil2.isNotBlank(code)
    }

    fun logError(){
        KaiserLogComponentProvider.getKaiserDeviceLog().e(LOG_TAG, "Code $code, $error - $errorDescription")
    }

}
