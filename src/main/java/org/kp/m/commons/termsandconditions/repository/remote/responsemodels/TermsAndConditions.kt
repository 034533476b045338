/*
 * Holds the terms body and version parsed from JSON, and wraps the body in an HTML header template
 * loaded from a raw resource by replacing a placeholder marker.
 */
package org.kp.m.commons.termsandconditions.repository.remote.responsemodels

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import org.kp.m.commons.R
import org.kp.m.commons.util.CommonsUtil

/**
 * Data model class for Get Terms And Conditions API Response.
 */
data class TermsAndConditions(
    @SerializedName("MobileTnC")
    var body: String,
    @SerializedName("MobileTermsVersion")
    val version: String
) {
    companion object {
        /**
         * Parses the JSON through Gson, then wraps the body only when isValidResponse passes;
         * otherwise the parsed object is returned with its body unchanged.
         */
        fun convert(
            gson: Gson,
            appContext: Context,
            jsonContent: JSONObject,
            htmlResource: CommonsUtil
        ): TermsAndConditions {
            val termsAndConditions = gson.fromJson(jsonContent.toString(), TermsAndConditions::class.java)
            val htmlHeader = htmlResource.loadContentFromFileID(
                appContext,
                R.raw.terms_and_conditions_header
            )
            if (termsAndConditions.isValidResponse()) {
                termsAndConditions.body =
                    htmlHeader.replace("#Add you HTML content here#", termsAndConditions.body)
            }

            return termsAndConditions
        }

        /**
         * Wraps the body without any validation; the use case checks isValidResponse before
         * calling it. The same instance is changed and returned.
         */
        fun convertNew(appContext: Context, termsAndConditions: TermsAndConditions, htmlResource: CommonsUtil): TermsAndConditions {
            val htmlHeader = htmlResource.loadContentFromFileID(
                appContext,
                R.raw.terms_and_conditions_header
            )
            termsAndConditions.body = htmlHeader.replace("#Add you HTML content here#", termsAndConditions.body)
            return termsAndConditions
        }
    }
}
