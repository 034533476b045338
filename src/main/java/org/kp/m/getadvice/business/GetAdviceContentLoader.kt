/*
 * Delivers advice content to a screen, either from the response GetAdviceModule already holds or
 * by requesting it from AEM. The context passed in must also be a GetAdviceContentListener.
 * Results reach it either directly or through ContentCallback. The talk-with-doctor flag selects
 * both the cached entry to check and the AEM content type to fetch.
 */
package org.kp.m.getadvice.business

import android.content.Context
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.presenter.AEMContentDelegate
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.getadvice.GetAdviceContentListener
import org.kp.m.getadvice.GetAdviceModule
import org.kp.mdk.log.KaiserDeviceLog

class GetAdviceContentLoader(
    private val sessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog
) {

    fun getContentData(context: Context, isFromTalkWithDoctor: Boolean) {
        // If the context does not implement GetAdviceContentListener, this cast throws
        // ClassCastException.
        val contentContext = context as GetAdviceContentListener
        val contentCallback = ContentCallback(isFromTalkWithDoctor, contentContext)
        // Cached content is delivered directly; otherwise it is fetched from AEM
        val cachedResponse = GetAdviceModule.getInstance().getContentResponse(isFromTalkWithDoctor)
        // On a cache hit, onContentDataSuccess is called before this method returns, and the
        // callback built above goes unused.
        if (cachedResponse != null) {
            contentContext.onContentDataSuccess(cachedResponse)
        } else {
            AEMContentDelegate(sessionManager, buildConfiguration, kaiserDeviceLog)
                .fetchAemContent(
                    contentCallback, if (isFromTalkWithDoctor) {
                        AEMContentType.TALK_WITH_DOCTOR
                    } else {
                        AEMContentType.GET_ADVICE_NURSE
                    },
                    false, true
                )
        }
    }
}
