package org.kp.m.rxtransfer.business

import android.content.Context
import org.kp.m.network.HttpError
import org.kp.m.network.KpError
import org.kp.m.network.RequestCallback
import org.kp.m.rxtransfer.RxTransferSubmitListener
import org.kp.m.rxtransfer.data.http.request.RxTransferSubmitRequest
import org.kp.m.rxtransfer.data.http.response.RxTransferSubmitResponse
import org.kp.m.rxtransfer.data.http.task.RxTransferPrescriptionSubmitTask
import org.kp.mdk.log.KaiserDeviceLog

/**
 * This class makes an http call to submit rx transfer prescriptions
 *
 * @param context a context object
 * @param kaiserDeviceLog a {@link KaiserDeviceLog} instance for logging
 */
class RxTransferSubmitHandler(private val context: Context, private val kaiserDeviceLog: KaiserDeviceLog) : RequestCallback {
    /**
     * Set by makeSubmitRequestCall; a response arriving before that call would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var submitCallback: RxTransferSubmitListener


    /**
     * This method creates a task for prescription submit call
     * @param requestCallback a {@link RequestCallback} object
     * @param requestModel a {@link RxTransferSubmitRequest} object
     * @return RxTransferPrescriptionSubmitTask obj
     */
    private fun createSubmitTask(
        requestCallback: RequestCallback,
        requestModel: RxTransferSubmitRequest
    ): RxTransferPrescriptionSubmitTask {
        return RxTransferPrescriptionSubmitTask(context, requestModel, requestCallback, kaiserDeviceLog)
    }


    /**
     * This method creates a task for the submit request, attaches the callback to it and executes it
     * @param rxTransferSubmitRequest a {@link RxTransferSubmitRequest} object
     * @param rxTransferSubmitCallback is {@link RxTransferSubmitListener} callback object
     */
    fun makeSubmitRequestCall(rxTransferSubmitRequest: RxTransferSubmitRequest,
                              rxTransferSubmitCallback: RxTransferSubmitListener) {
        // Stored before the task starts so the overrides below can reach it; calling again on the
        // same handler replaces it, so an earlier in-flight response goes to the newer listener.
        this.submitCallback = rxTransferSubmitCallback
        // This handler is passed as the RequestCallback, so every result returns through the three
        // overrides below.
        createSubmitTask(this, rxTransferSubmitRequest).executeOnThreadPool()
    }

    /**
     * This method gets called by request to return KpError.
     * @param kpError KpError
     */
    override fun onKpErrorResponse(kpError: KpError?) {
        submitCallback.onSubmitKpError(kpError)
    }

    /**
     * This method gets called by the request to return the
     * HttpError object.
     * @param httpError HttpError
     */
    override fun onRequestFailed(httpError: HttpError?) {
        submitCallback.onSubmitHttpError(httpError)
    }

    /**
     * This method got called by the Request to return the Response.
     * @param responseModel- RxTransferSubmitResponse
     */
    override fun onRequestSucceeded(responseModel: Any?) {
        // Unchecked cast: a null or differently typed model throws here instead of reaching the
        // listener.
        submitCallback.onSubmitRequestSuccess(responseModel as RxTransferSubmitResponse)
    }
}
