/*
 * Turns raw JSON text into an AEMResponse without throwing: a non-empty object goes through Gson,
 * while an empty object or any exception yields a placeholder with interval "0", empty lists and
 * one ResponseError holding the cause.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

class AEMResponseConverter() : ResponseConverter<AEMResponse> {
    override fun convert(responseJson: String): AEMResponse {
        try {
            val res = JSONObject(responseJson)
            Logger2.error({ res.toString() })
            // Re-serialized text equal to {} means the body parsed but had no keys, which is
            // treated as an error.
            if (res.toString() != "{}") {
                return Gson().fromJson(
                    res.toString(),
                    object : TypeToken<AEMResponse>() {}.type
                )
            } else {
                return AEMResponse("0", "",
                    emptyList(),
                    emptyList(),
                    listOf(
                        ResponseError("",
                            "",
                            "",
                            "",
                            "AEM results came in null: $res")
                    )
                )
            }
        } catch (e: JSONException) {
            Logger2.error({ "error ${e.message}" })
        } catch (e: Exception) {
            Logger2.error({ "error ${e.message}" })
        }
        // Reached only after a caught exception; the raw input becomes the error message.
        return AEMResponse("0", "",
            emptyList(),
            emptyList(),
            listOf(
                ResponseError("",
                    "",
                    "",
                    "",
                    responseJson)
            )
        )
    }
}
