package org.kp.app.navigation

import java.net.MalformedURLException
import java.net.URL

/**
 * A utility fun returns the destination for a deep link url
 */
fun getDestinationForUrl(link: String): AppLinkingUrl? {
    // A link that URL cannot parse, such as one with no scheme, returns null instead of throwing.
    return try {
        var destination: AppLinkingUrl? = null
        val url = URL(link)

        // url.path excludes the query and fragment, so only the path picks the destination.
        for (deepLink in AppLinkingUrl.values()) {
            // a destination matches when any of its paths is part of the url path
            if (deepLink.urls.any { urlString ->
                url.path.contains(urlString)
                }
            ) {
                destination = deepLink
                break
            }
        }
        destination
    } catch (e: MalformedURLException) {
        null
    }
}

/**
 * A utility fun returns the true if url is app linking url otherwise not app linking
 */
fun isAppLinkingUrl(link: String): Boolean {
    return getDestinationForUrl(link) != null
}
