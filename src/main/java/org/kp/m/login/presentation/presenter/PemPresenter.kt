/*
 * Loads pre-effective sign-in content for a LoginView and reports the outcome back to it.
 * onViewReady shows the progress bar and starts the fetch through the AEM content delegate. The
 * callback parses a successful result into a PreEffective and hands it to the view, while each
 * failure path dismisses the progress bar and signals an error. onDestroy clears the view, so
 * callbacks that arrive later reach no view through the safe calls.
 */
package org.kp.m.login.presentation.presenter

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.content.ContentResult
import org.kp.m.commons.presenter.AEMContentDelegate
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.login.data.model.PreEffective
import org.kp.m.login.data.model.PreEffectiveAemResponse
import org.kp.m.login.data.model.isValidResponse
import org.kp.m.network.HttpError
import org.kp.m.network.KpError
import org.kp.m.network.NoContentCallback
import org.kp.mdk.log.KaiserDeviceLog

class PemPresenter(private var view: LoginView?,
                   sessionManager: SessionManager,
                   buildConfiguration: BuildConfiguration,
                   private val logger: KaiserDeviceLog) : LifecyclePresenter {

    companion object {
        private const val LOG_TAG = "Login:PemPresenter"
    }

    /**
     * Public and mutable, so a different delegate can be assigned before onViewReady starts the
     * fetch.
     */
    var commonPresenter = AEMContentDelegate(sessionManager, buildConfiguration, logger)

    /**
     * Holds the last parsed content, which is null when parsing finds nothing usable.
     */
    private var preEffectiveContent: PreEffective? = null

    override fun onDestroy() {
        view = null
    }

    override fun onViewReady() {
        view?.showLoadingProgressBar()
        fetchPreEffectiveContent()
    }

    private fun fetchPreEffectiveContent() {
        commonPresenter.fetchAemContent(
                object : NoContentCallback {
                    override fun onRequestSucceeded(response: Any?) {
                        logger.d(LOG_TAG, "onRequestSucceeded: ${response.toString()}", false)
                        // A null response skips delivery entirely: the view gets neither content
                        // nor an error, only the dismissed progress bar.
                        response?.let {
                            // The cast assumes the delegate delivers a ContentResult; anything
                            // else throws ClassCastException. A null parse result is still passed
                            // on to the view.
                            preEffectiveContent = parseContent(it as ContentResult)
                            view?.onReceiveResponse(preEffectiveContent)
                        }
                        view?.dismissLoadingProgressBar()
                    }

                    override fun onRequestFailed(error: HttpError?) {
                        logger.e(LOG_TAG, "onKpErrorResponse: ${error.toString()}")
                        view?.dismissLoadingProgressBar()
                        // Progress is dismissed before the error is shown, the same order every
                        // failure callback uses.
                        view?.onReceiveError();
                    }

                    override fun onKpErrorResponse(error: KpError?) {
                        logger.e(LOG_TAG, "onKpErrorResponse: ${error.toString()}")
                        view?.dismissLoadingProgressBar()
                        view?.onReceiveError();
                    }

                    override fun onNoContentFound() {
                        logger.e(LOG_TAG, "onNoContentFound")
                        view?.dismissLoadingProgressBar()
                        view?.onReceiveError();
                    }
                }, AEMContentType.PRE_EFFECTIVE_SIGN_IN, KpSessionManager.getInstance().loggedInUserRegion, false, true)
    }

    /**
     * Deserialize the JSON content to PojoClass using [Gson]
     * @param contentResult value of ContentResult
     * Returns the [PreEffective]
     */
    private fun parseContent(contentResult: ContentResult): PreEffective? {
        // Returns null in three cases: no JSON content, a parse exception caught below, or a
        // response rejected by the validity check. Only the parse exception is logged.
        return if (contentResult.jsonContent == null) {
            null
        } else try {
            // Only JsonSyntaxException is caught below; any other exception from this parse
            // propagates out of parseContent.
            val response = Gson().fromJson(contentResult.jsonContent.toString(), PreEffectiveAemResponse::class.java)
            return response?.let {
                if (it.isValidResponse()) it.preEffective else null
            }
        } catch (exception: JsonSyntaxException){
            logger.e(LOG_TAG, "Exception: ${exception.message}")
            null
        }
    }
}
