/*
 * Turns the delete response into an ExecutionResponse and also removes the message from local
 * storage. The body is first parsed to JSON, then the local row is deleted, then the JSON is
 * logged and wrapped with a true flag.
 */
package org.kp.m.messages.data.http.bff.converter

import android.content.Context
import java.lang.ref.WeakReference
import org.json.JSONException
import org.kp.m.messages.data.http.bff.MessageDeleter
import org.kp.m.messages.data.model.ExecutionResponse
import org.kp.m.commons.http.converter.JsonObjectConverter
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

class DeleteMessageResponseConverter(context: Context, private val messageId: String, private val logger: KaiserDeviceLog) : ResponseConverter {

    private val contextRef: WeakReference<Context> = WeakReference(context)

    @Throws(JSONException::class)
    override fun convert(data: NetworkResponse): ExecutionResponse? {
        val jsText = JsonObjectConverter.INSTANCE.convert(data)
        // This delete runs before the parse result is checked, so it happens even when the
        // conversion returns null.
        MessageDeleter(contextRef).deleteMessageById(messageId)
        jsText?.run {
            logger.v(TAG, " convert: Json data = $this")
            return ExecutionResponse(this, true)
        }
        // Reached only when the body produced no JSON object.
        return null
    }

    companion object {
        private const val TAG = "Messages:DeleteMessageResponseBFFConverter"
    }
}
