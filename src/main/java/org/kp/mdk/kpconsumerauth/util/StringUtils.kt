package org.kp.mdk.kpconsumerauth.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.JsonParser
import com.google.gson.JsonParseException
import org.json.JSONException
import org.json.JSONObject
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

object StringUtils {

    /**
     * Description:
     *   This private constant field, "regexEmailPattern”, is used to pattern match the email string.
     *   Explanation of regex pattern:
     *       [A-Z0-9a-z._%+-]+@[A-Za-z0-9-]+\.[A-Za-z]{2,64}
     *           A-Z0-9a-z._%+- : is a string with character set with - uppercase letters and numbers and lowercase alphabets,underscore,percent,plus or a minus
     *           [..]+@         : must be followed by a @
     *           A-Za-z0-9-     : is a string with character set with - uppercase & lowercase alphabets, numbers and dash
     *           [..]+\.        : must be followed by a .
     *           [A-Za-z]{2,64} : 2 to 64 characters in range upper A-Z, lower a-z
     */
    private const val regexEmailPattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9-]+\\.[A-Za-z]{2,64}"

    /**
     * A helper function to format the device information.
     *
     * Description:
     *   The device information is made up of App. name and App ver. - limited to 19 char.
     *   formatted as "<app. name> <app. version>" with a space in between and constrained to a total max. of 19 char.
     *   if either the app. name or app. version value has to be trimmed (left char. only) with max. 19 char. constraint
     *
     * @param appName,  String, app. name
     * @param appVersion,  String, app. version
     * returns String formatted w/ app. name and ver. str value
     */
    fun formatAppNameAndVersion(appName: String, appVersion: String): String {
        // The name and version are trimmed, and the name budget below is computed from the
        // trimmed version length.
        var appNameStrFormat = appName.trim() //"Android012345"
        val appVerFormatted = appVersion.trim() //"v1.0000"

        //Constrain the whole str to a total count of 19 char. including app ver.
        var appVerDynMaxLen = 19 - appVerFormatted.length
        if (appVerDynMaxLen < 3) {
            appVerDynMaxLen = 3
        }
        if (appNameStrFormat.length > appVerDynMaxLen) appNameStrFormat =
            appNameStrFormat.take(appVerDynMaxLen)
        //Calc. the dyn. max length of app ver.
        val appNameDynMaxLen = 19 - appNameStrFormat.length
        val appVerStrFormat =
            if (appVerFormatted.length > appNameDynMaxLen) appVerFormatted.take(appNameDynMaxLen) else appVerFormatted

        val appNameAndVerStrFormat: String
        if (appNameStrFormat.isEmpty()) {
            appNameAndVerStrFormat = appVerStrFormat //only appVer available
        } else if (appVerStrFormat.isEmpty()) {
            appNameAndVerStrFormat = appNameStrFormat  //only appName available
        } else {
            var appNStrFormat = appNameStrFormat
            var appNameAndVer = appNStrFormat + " " + appVerStrFormat
            //shorten one part to make room for the separating space
            if (appNameAndVer.length > 19) {
                appNameAndVer =
                    if (appVerDynMaxLen > 3) { //same as above limit
                       appNStrFormat.take(appVerDynMaxLen - 1) + " " + appVerStrFormat
                    } else {
                        appNStrFormat += " "
                        appNStrFormat + appVerStrFormat.take(appNameDynMaxLen - 1)
                    }
            }
            appNameAndVerStrFormat = appNameAndVer
        }
        return appNameAndVerStrFormat
    }

    /**
     * A helper method used to get chrome webview version
     *
     * @param context from caller
     * @return String chrome webview version, if not found empty String
     */
    fun getChromeVersion(context: Context): String {
        // Retrieving properties of Package (com.android.chrome) from context.packageManager
        // e.g. "86.0.4240.198"
        return try {
            // Only the major version is returned, e.g. "86.0.4240.198" gives "86". Any failure,
            // including Chrome not being installed, gives "".
            context.packageManager
                .getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES)
                .versionName!!.split(".")[0]
        } catch (e: Exception) { "" }
    }

    @Throws(ParseException::class)
    internal fun getDate(datePicker: MaterialDatePicker<Long?>): String {
        /* Note: Material design datepicker doesn't provide formatted string for selected date.
           Hence, the below conversion code is added to get the date.
           Description on the implemented method:
           1. datePicker returns the selection in milliseconds of UTC
           2. Formatter timezone set to UTC and formatted to date format with month/day/year
           3. Converted the formatted value to date
           4. Converted the date to the formatted str.
        */
        val date = datePicker.selection?.let {
            Date(it)
        }
        val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        // The picker's selection is a UTC instant, so it is formatted in UTC. Formatting in the
        // local zone could show the previous day west of UTC.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val calendarDateFormatted = date?.let { dateFormat.format(it) }
        val newDate = calendarDateFormatted?.let {
            // Parsing and re-formatting both use the default zone, so the result keeps the UTC
            // calendar day. A null selection gives "".
            SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(it)
        }
        return newDate?.let {
            SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(it).toString()
        } ?: ""
    }

    /**
     * A helper function to extract “kpGUID” from Access Token.
     *
     * Description: An input parameter of this method is the decoded value of access token
     *
     * @param payloadDecoded, decoded access token payload
     * @return kp guid, or empty String if not found
     */
    fun getGUIDfromDecodedAccessToken(payloadDecoded: String): String {
        var kpguid = ""
        try {
            val jsonObject = JSONObject(payloadDecoded)
            // A missing key throws and leaves "". A JSON null value becomes the string "null",
            // which isKpBlank treats as blank.
            val jsonValue = jsonObject["kpGUID"]
            kpguid = jsonValue.toString()
        } catch (ignored: Exception) { }
        return kpguid
    }

    @Throws(JSONException::class)
    internal fun getResponseDetailsCode(response: NetworkResponse): String? {
        try {
            // optString gives "" rather than null when details[0] has no "code". Null is returned
            // only when there is no details array or no object at index 0.
            JSONObject(response.response)
                .optJSONArray("details")
                ?.optJSONObject(0)
                ?.optString("code")
                ?.also { return it }
        } catch (ignored: JSONException) { }
        return null
    }

    internal fun getUserMessage(response: NetworkResponse): String? {
        var userMessage: String? = null
        try {
            // A missing key, a JSON null or a non-primitive value throws and gives null.
            userMessage = JsonParser.parseString(response.response)
                .asJsonObject.get("userMessage").asString
        } catch (e: Exception) {
        }
        return userMessage
    }

    @Throws(JSONException::class)
    internal fun getUserMessageFromDetails(response: NetworkResponse): String? {
        try {
            // As with the code lookup, a first detail without "userMessage" gives "", not null.
            JSONObject(response.response)
                .optJSONArray("details")
                ?.optJSONObject(0)
                ?.optString("userMessage")
                ?.also { return it }
        } catch (ignored: JSONException) { }
        return null
    }

    /**
     * A helper function to check if the given string is null or blank
     */
    fun isBlank(string: String?): Boolean {
        return string == null || string.isBlank()
    }


    /**
     * A helper function used to check if the email address is valid.
     *
     * @param emailAddress, register email address
     * @param context context from caller
     * @return Boolean return true if email address is valid, else false
     */
    fun isEmailValid(emailAddress: CharSequence?, context: Context): Boolean {
        //read the min and max length allowed for email from resources
        val minEmailLengthReq =
            context.resources.getInteger(R.integer.kpca_min_email_length_required)
        val maxEmailLengthAllowed =
            context.resources.getInteger(R.integer.kpca_max_email_length_allowed)

        if (emailAddress == null) {
            return false
        }

        val isEmailValid =
        // check with email android api
            Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches() &&
                    emailAddress.length >= minEmailLengthReq &&
                    emailAddress.length <= maxEmailLengthAllowed &&
                    // custom email regex check using regex
                    regexEmailPattern.toRegex().matches(emailAddress)

        return isEmailValid
    }

    /**
     * A helper function to validate the input string by comparing with kotlin's blank
     * check and equalTo "null"
     * @param string
     * @return Boolean
     */
    fun isKpBlank(string: String?): Boolean {
      // Only the exact lowercase "null" counts; "NULL" does not.
      return (isBlank(string) || string?.equals("null")?:false)
    }

    /**
     * A helper function used to check if the phone number is valid. The proper format is `xxx-xxx-xxxx` digits (0-9)
     *
     * @param phoneNum, phone number string
     * @return Boolean return true if phone number is valid, else false
     */
    fun isPhoneValid(phoneNum: CharSequence?) : Boolean {
      // Phone number can be null or empty
      if (phoneNum == null || phoneNum.length == 0) {
        // The field is optional, so null or empty counts as valid.
        return true
      }

      // Phone number 000-000-0000 is not a valid number
      return Pattern.matches("^\\d{3}-\\d{3}-\\d{4}$", phoneNum) &&
          (phoneNum.toString() != "000-000-0000")
    }

    /**
     * Extends [TextView] by applying click-able section in String with provided click action.
     *
     * @param links - [Pair] of clickActionString to [View.OnClickListener]
     */
    @SuppressLint("ResourceAsColor")
    fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(this.text)
        var startIndexOfLink = -1

        for (next in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // LinkMovementMethod leaves the tapped link selected, and this clears it. The
                    // cast works because setText below stores the text as SPANNABLE.
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    next.second.onClick(view)
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.color =
                      this@makeLinks.resources.getColor(R.color.kpca_interactive_blue, null)
                    textPaint.isUnderlineText = false
                }
            }
            // Each search starts just past the previous match, so links must be given in text
            // order. A repeated string maps to its next occurrence. A string that is not found
            // gives -1, and setSpan then throws.
            startIndexOfLink = this.text.toString().indexOf(next.first, startIndexOfLink + 1)
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + next.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod, taps never reach the ClickableSpans.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Parse the list in order to create a string of scope data separated by space.
     *
     * @param list scopes
     * @return scope format string
     */
    fun parseScopes(list: List<String>): String {
        var scopeMaskedStr = ""
        for (scope in list) {
            scopeMaskedStr += "$scope "
        }
        // Example: ["openid", "profile"] gives "openid profile". An empty list gives "".
        return scopeMaskedStr.trim()
    }

    /**
     * Function to process the URL parameters.
     *
     * @param url - passing url String
     * @return retrieved URL Params in the form of Map
     */
    fun processUrlParameters(url: String): HashMap<String, String> {
        val uri = Uri.parse(url)
        val mapOfParams: HashMap<String, String> = hashMapOf()
        // Opaque URIs such as "mailto:" have no query to read and give an empty map.
        if (uri.isHierarchical) {
            val keys = uri.queryParameterNames
            keys.forEach {
               // For a repeated key, getQueryParameter returns only the first value.
               mapOfParams[it] = uri.getQueryParameter(it)
            }
        }
        return mapOfParams
    }
}
