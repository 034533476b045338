/*
 * Fetches a bare URL through UrlRequestConfig and decodes the body with HelpResponseConverter.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.UrlRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.response.HelpResponseConverter

class HelpTask(
    url: String
) : VVBaseHttpTask(
    config = UrlRequestConfig(url = url),
    converter = HelpResponseConverter()
)
