/*
 * Returns the wrapped Gson element's string value, read only when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import com.google.gson.JsonElement

class JsonStringValue(val element: JsonElement) : Function0<String> {
    override fun invoke(): String {
        return element.asString
    }
}
