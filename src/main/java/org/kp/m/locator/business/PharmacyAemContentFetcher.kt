/*
 * Loads pharmacy locator AEM content and reports the outcome to the AemContentListener passed in.
 * fetchAemContentFromApi first checks the LocatorManager singleton. If content is already held
 * there, it reports success straight away. Otherwise it requests the content through
 * AEMContentDelegate, with a callback that forwards each error kind to the listener. On success it
 * parses the JSON with Gson, stores it on the singleton and then reports success.
 */
package org.kp.m.locator.business

import com.google.gson.Gson
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.content.ContentResult
import org.kp.m.commons.presenter.AEMContentDelegate
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.locator.LocatorManager
import org.kp.m.locator.AemContentListener
import org.kp.m.locator.data.model.aem.PharmacyLocatorAemContent
import org.kp.m.network.HttpError
import org.kp.m.network.KpError
import org.kp.m.network.NoContentCallback
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Fetches the pharmacy locator AEM content, reusing the cached content when it is already loaded.
 */
class PharmacyAemContentFetcher(
    private val aemCallBack: AemContentListener,
    private val sessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog
) {

    fun fetchAemContentFromApi() {
        // Any non-null cached content skips the request entirely; onAemContentSuccess carries no
        // data in either path.
        if (LocatorManager.getInstance().aemContent != null)
            aemCallBack.onAemContentSuccess()
        else {
            val callback = object : NoContentCallback {
                override fun onKpErrorResponse(kpError: KpError) {
                    aemCallBack.onAemContentKpError(kpError)
                }

                override fun onNoContentFound() {
                    aemCallBack.onNoContentFound()
                }

                override fun onRequestFailed(httpError: HttpError) {
                    aemCallBack.onAemContentHttpError(httpError)
                }

                override fun onRequestSucceeded(content: Any) {
                    // The cast throws ClassCastException if the delegate passes anything other
                    // than a ContentResult.
                    with(content as ContentResult)
                    {
                        // When jsonContent is null nothing is cached, yet success is still
                        // reported below.
                        jsonContent?.let {
                            LocatorManager.getInstance()
                                .setAemContent(
                                    Gson().fromJson(
                                        it.toString(),
                                        PharmacyLocatorAemContent::class.java
                                    )
                                )
                        }
                    }
                    aemCallBack.onAemContentSuccess()
                }
            }
            // A new delegate is built for each uncached fetch; results arrive only through the
            // callback above.
            AEMContentDelegate(sessionManager, buildConfiguration, kaiserDeviceLog).fetchAemContent(
                callback,
                AEMContentType.PHARMACY_LOCATOR, false, true
            )
        }
    }
}
