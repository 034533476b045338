/*
 * Returns the whole response body as a byte array and first hands the headers to the base class
 * token handling. A null stream yields null.
 */
package com.brivitra.patientengagement.core.webservice.processor

import com.brivitra.patientengagement.core.session.UserContext

import java.io.InputStream

class RawResponseProcessor(context: UserContext) : BaseResponseProcessor(context) {
    override fun getMimeType(): String{
        return ""
    }

    override fun getResponse(inputStream: InputStream?, headers: Map<String?, MutableList<String?>?>?): Any? {

        handleMyChartHeaders(headers)
        return inputStream?.readBytes()
    }
}
