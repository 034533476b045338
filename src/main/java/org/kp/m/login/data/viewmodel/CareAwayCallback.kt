/*
 * Turns one content-fetch callback into a single RxJava emission for CareAwayViewModel. A parsed
 * result is emitted on success. Every other outcome emits false: a null result, a failed parse, no
 * content, a KP error or an HTTP failure. None of the four callbacks calls onError, so the Single
 * ends in onSuccess whenever one of them runs.
 */
package org.kp.m.login.data.viewmodel

import io.reactivex.SingleEmitter
import org.kp.m.commons.content.ContentResult
import org.kp.m.network.KpError
import org.kp.m.network.HttpError
import org.kp.m.network.NoContentCallback

class CareAwayCallback(
    private val viewModel: CareAwayViewModel,
    private val emitter: SingleEmitter<Any>
) : NoContentCallback {
    // Emitted when no usable content is available
    private var emptyResult = false

    override fun onRequestSucceeded(result: Any?) {
        viewModel.logger.d(TAG, "onRequestSucceeded: ${result?.toString()}", false)
        if (result != null) {
            // parseCafhContent returns null for missing JSON, an invalid response or a syntax
            // error, and the elvis branch then emits false instead.
            viewModel.parseCafhContent(result as ContentResult)?.let {
                emitter.onSuccess(it)
            } ?: run {
                emitter.onSuccess(emptyResult)
            }
        } else {
            emitter.onSuccess(emptyResult)
        }
    }

    override fun onNoContentFound() {
        emitter.onSuccess(emptyResult)
        viewModel.logger.e(TAG, "onNoContentFound")
    }

    override fun onKpErrorResponse(kpError: KpError?) {
        emitter.onSuccess(emptyResult)
        viewModel.logger.e(TAG, "onKpErrorResponse: ${kpError?.toString()}")
    }

    override fun onRequestFailed(httpError: HttpError?) {
        emitter.onSuccess(emptyResult)
        viewModel.logger.e(TAG, "onKpErrorResponse: ${httpError?.toString()}")
    }

    companion object {
        private const val TAG = "Login:CareAwayViewModel"
    }
}
