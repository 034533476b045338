/*
 * Fetches Tac content for one language through the localization request config and the Tac content
 * converter.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task.hcaTasks

import java.util.Locale

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.LocalizationRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.response.hcaResponses.TacContentResponseConverter
import org.kp.consumer.android.ivvsharedlibrary.api.task.VVBaseHttpTask

/**
 * The default is read at each construction, so a device set to en_US yields "en".
 */
class TacContentTask(language: String = Locale.getDefault().language) : VVBaseHttpTask(
    LocalizationRequestConfig(language),
    TacContentResponseConverter()
)
