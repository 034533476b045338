/*
 * Turns an incoming universal link into an epichttp deep link using the rules from the local
 * source. Rules are first narrowed to those whose path equals the URL path. A URL without a query
 * takes the single match or the first rule without a query. A URL with a query takes the first
 * rule with the same parameter count and compatible keys and values. buildDeepLink then fills the
 * destination query from the URL's parameters, and a per-rule exception table covers parameters
 * whose names differ. The result is null when nothing matches or the URL is malformed.
 */
package org.kp.m.fcm.mychartuniversallink.usecase

import java.net.MalformedURLException
import java.net.URL
import org.kp.m.fcm.mychartuniversallink.repository.local.MyChartLinkLocalSource
import org.kp.m.fcm.mychartuniversallink.repository.response.MyChartDeepLinkMap
import org.kp.mdk.log.KaiserDeviceLog

class MyChartDeepLinkMapper(private val logger: KaiserDeviceLog,
                            private val mapLinkProvider: MyChartLinkLocalSource) : MyChartDeepLinkConverter {
    /**
     * Keyed by rule id: for these rules, a destination parameter missing from the URL takes the
     * value of the named source parameter, so rule 39 fills orderId from eorderid.
     */
    private val exceptionMappings = mapOf(
        17 to MyChartExceptionDeepLink(17, "message" , "emid"),
        36 to MyChartExceptionDeepLink( 36, "csn", "dat"),
        37 to MyChartExceptionDeepLink(37, "csn", "dat"),
        39 to MyChartExceptionDeepLink(39,"eorderid","orderId")
    )

    companion object Factory {
        // One shared converter, created under a lock on the first call; later calls ignore their
        // arguments.
        private var instance: MyChartDeepLinkConverter? = null
        fun getInstance(
            deviceLog: KaiserDeviceLog,
            myChartMapLinkProvider: MyChartLinkLocalSource
        ) : MyChartDeepLinkConverter =
            synchronized(this) {
                instance ?: MyChartDeepLinkMapper(
                    deviceLog,myChartMapLinkProvider
                ).also {  instance = it }
            }
    }

    override fun convertToMyChartDeepLink(inputLink: String): String? {
        try {
            val mapOfLinks = mapLinkProvider.mapOfMyChartLink
            // URL throws MalformedURLException for a missing or unknown protocol, which the catch
            // below turns into null.
            val sourceUrl = URL(inputLink)

            //1. Path match
            val matchPathAndHost = mapOfLinks.filter {
                // Only the URL path is compared with the rule source cut at '?', and the host is
                // not compared, so a rule matches only when that part is exactly the path, e.g.
                // '/MyChart/DocPortal'.
                sourceUrl.path == stripQuery(it.source)
            }
            if (matchPathAndHost.isEmpty()) return null

            //2. No extra query params in universal link → Use path match
            if (sourceUrl.query.isNullOrBlank() && matchPathAndHost.size ==1) {
                // The destination is used as written, placeholders included; no parameters are
                // substituted on this path.
                return "epichttp://${matchPathAndHost[0].destination}"
            }
            //3. No extra query params in universal link but more than one map  → Find first match from list without query ex "/MyChart/DocPortal".
            if (sourceUrl.query.isNullOrBlank() && matchPathAndHost.size > 1) {
                  // Null when every path match has a query, and then the whole call returns null.
                  return findFirstWithoutQuery(matchPathAndHost)?.let {
                      "epichttp://${it.destination}"
                  }
            }
            // Reached only when the URL has a non-blank query, because a blank query with at least
            // one match has already returned.
            return  findBestMatchByQuery(sourceUrl, matchPathAndHost)
        } catch (e: MalformedURLException) {
            logger.e("App:MyChartDeepLinkMapper",  e.message)
            return null
        }
    }

    private fun findBestMatchByQuery(sourceUrl: URL, matchPathAndHost: List<MyChartDeepLinkMap>): String? {
        val sourceQueryParams = sourceUrl.query
            // Keeps rules whose query has as many '&'-separated parts as the URL's; rules without
            // a query drop out.
            val matchingByQueryCount = matchPathAndHost.filter { hasSameParamCount(sourceQueryParams , extractQuery(it.source)) }
            // The first rule in list order wins. Input a=1&b=2 matches a rule query a={x}&b=2,
            // because the placeholder is emptied and acts as a wildcard, but it does not match
            // a=3&b=2.
            val bestMap = matchingByQueryCount.firstOrNull {
                matchesAllParams( parseQuery(sourceUrl.query) , extractQuery(it.source)?.let { query -> parseQuery(query) } ?: emptyMap())
            }
            return bestMap?.let { buildDeepLink(sourceUrl, it) }
    }

    private fun findFirstWithoutQuery(list: List<MyChartDeepLinkMap>): MyChartDeepLinkMap? {
        // A source without '?' counts as having no query; one ending in '?' yields an empty query
        // rather than null and is skipped.
        return list.firstOrNull { extractQuery(it.source) == null }
    }

    private fun buildDeepLink(sourceUrl: URL, deepLinkMap: MyChartDeepLinkMap): String {
        // Null for rules outside exceptionMappings, and then the override branch below never
        // fires.
        val exceptions = exceptionMappings[deepLinkMap.id]
        val sourceQueryParams = parseQuery(sourceUrl.query)
        val destinationQueryParams = extractQuery(deepLinkMap.destination)?.let { query ->
            parseQuery(query)
        } ?: emptyMap()
        val destinationWithoutQuery = stripQuery(deepLinkMap.destination)
        val stringBuilder = StringBuilder()
        // Keys are written in the destination's own order, because associate builds an
        // insertion-ordered map.
        destinationQueryParams.keys.forEach { key ->
            stringBuilder.append(key)
            stringBuilder.append("=")
            // For each key, a URL parameter of the same name comes first, then the exception's
            // source parameter, then the destination's own value.
            if (sourceQueryParams.containsKey(key)) { // Found key and append to string builder
                stringBuilder.append(sourceQueryParams[key])
            } else if (exceptions?.destinationParam == key) { // Exception for override the value.
                // Example for rule 39: destination orderId={id} and URL eorderid=123 give
                // orderId=123. If the URL also lacks the source parameter, the map returns null
                // and StringBuilder appends the text null.
                stringBuilder.append(sourceQueryParams[exceptions.sourceParam])
            } else { // Get value from destination
                // Destination placeholders were emptied by parseQuery, so an unfilled one is
                // written as 'key='.
                stringBuilder.append(destinationQueryParams[key])
            }
            stringBuilder.append("&")
        }
        val query  = stringBuilder.toString()
        // Drops the final '&'; an empty result means the destination had no query parameters, so
        // no '?' is added.
        val cleanQuery = query.removeSuffix("&")
        return if (cleanQuery.isNotEmpty()) {
            "epichttp://$destinationWithoutQuery?$cleanQuery"
        } else {
            "epichttp://$destinationWithoutQuery"
        }
    }

    private fun hasSameParamCount(sourceQueryParams: String, query: String?): Boolean {
        if (query == null) return false
        // Only parts are counted, not names, and an empty string still counts as one part.
        val sourceParams = sourceQueryParams.split("&")
        val mapParams = query.split("&")
        return sourceParams.size == mapParams.size
    }
    private fun matchesAllParams(sourceUrl: Map<String,String>,  map:  Map<String,String>): Boolean {
        // Each URL key must appear in the rule query, and rule keys absent from the URL are not
        // checked.
        return sourceUrl.keys.all { key ->
            if (!map.containsKey(key)) return@all false
            val mapValue = map[key]
            // An empty value in the map matches any source value
            return@all mapValue.isNullOrEmpty() || sourceUrl[key] == map[key]
        }
    }

    private fun parseQuery(query: String): Map<String, String> {
        // A part without '=' gets an empty value, text after a second '=' is dropped, and for
        // duplicate keys the last value wins.
        return query.split("&").associate {
            val parts = it.split("=")
            val key = parts[0]
            val value = parts.getOrElse(1) { "" }
            // A value in braces is a placeholder and becomes empty, which matchesAllParams treats
            // as matching any value.
            val cleanValue = if (value.startsWith("{") && value.endsWith("}")) {
                "" //Fill blank as dummy value in map
            } else {
                value
            }
            key to cleanValue
        }
    }
    private fun stripQuery (url: String) = url.split("?")[0]
    /**
     * Splits at every '?', so only the text between the first and second '?' is returned as the
     * query.
     */
    private fun extractQuery (url: String) = url.split("?").takeIf { it.size > 1 }?.get(1)
}
