/*
 * Turns the outcome of a content request into calls on a GetAdviceContentListener. An error
 * response, missing content and an HTTP failure each become onContentDataFailure, and only the
 * HTTP case passes the error along. On success the JSON is parsed into GetAdviceContentResponse
 * and stored in GetAdviceModule under the talk-with-doctor flag. The listener is told about it
 * only after that.
 */
package org.kp.m.getadvice.business

import com.google.gson.Gson
import org.kp.m.commons.content.ContentResult
import org.kp.m.getadvice.GetAdviceContentListener
import org.kp.m.getadvice.GetAdviceModule
import org.kp.m.getadvice.data.model.GetAdviceContentResponse
import org.kp.m.network.HttpError
import org.kp.m.network.KpError
import org.kp.m.network.NoContentCallback

class ContentCallback(
    private val isFromTalkWithDoctor: Boolean,
    private val listener: GetAdviceContentListener
) : NoContentCallback {

    override fun onKpErrorResponse(error: KpError) {
        listener.onContentDataFailure()
    }

    override fun onNoContentFound() {
        listener.onContentDataFailure()
    }

    override fun onRequestFailed(error: HttpError) {
        listener.onContentDataFailure(error)
    }

    /**
     * If the response is not a ContentResult, or it has no JSON content, no listener method is
     * called at all.
     */
    override fun onRequestSucceeded(contentResponse: Any) {
        (contentResponse as? ContentResult)?.jsonContent?.let {
            try {
                val content = Gson().fromJson(it.toString(), GetAdviceContentResponse::class.java)
                // The response is stored before the listener is notified, so
                // GetAdviceContentLoader's cache lookup for the same flag can return it.
                GetAdviceModule.getInstance().setGetAdviceContentResponse(
                    content,
                    isFromTalkWithDoctor
                )
                listener.onContentDataSuccess(content)
            } catch (e: com.google.gson.JsonParseException) {
                // Unparseable content is reported as a failure
                listener.onContentDataFailure()
            }
        }
    }
}
