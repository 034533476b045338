/*
 * Turns a parsed content config response into the maps and rule lists the app consumes.
 * toAEMContentMap walks the raw urls object, keeps only keys that AEMContentType.get resolves, and
 * parses each value as a list of region/url pairs into an AemContentLocation. toWebInterceptRules
 * copies each intercept rule into a WebURLInterceptRule, lower-casing check and action and
 * replacing a missing exclude list with an empty one.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.kp.m.commons.config.WebURLInterceptRule
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.content.AemContentLocation
import org.kp.mdk.log.KaiserDeviceLog

fun ContentConfigAPIResponse.toAEMContentMap(logger: KaiserDeviceLog): Map<AEMContentType, AemContentLocation> {
    // LinkedHashMap keeps the content types in the order the server sent them.
    val aemContentLocation = LinkedHashMap<AEMContentType, AemContentLocation>()
    urls.entrySet().forEach { (key, value) ->
        val contentTypeEnum = AEMContentType.get(key)
        if (contentTypeEnum != null) {
            val listType: Type = object : TypeToken<List<RegionUrl?>?>() {}.type
            // A JSON null value parses to null, and the let below then adds no entry for that
            // type.
            val regionUrlList: List<RegionUrl>? = Gson().fromJson(value, listType)
            regionUrlList
                ?.let {
                    val regionContentLocation = LinkedHashMap<String, String>()
                    // A repeated region overwrites the earlier one, so [{r1,a},{r1,b}] maps r1 to
                    // b.
                    it.forEach { regionUrl ->
                        regionContentLocation[regionUrl.region] = regionUrl.url
                    }
                    aemContentLocation[contentTypeEnum] = AemContentLocation(regionContentLocation)
                }
        } else {
            // Unknown keys are logged and skipped rather than failing the whole conversion.
            logger.w("getUpdateContentConfigSingle", "Unknown AEM Content Type sent by server")
        }
    }
    return aemContentLocation
}

fun ContentConfigAPIResponse.toWebInterceptRules(): List<WebURLInterceptRule> {
    // Sized to the rule count, since every rule yields exactly one entry.
    val interceptRules = ArrayList<WebURLInterceptRule>(urlInterceptRules.size)
    urlInterceptRules.forEach { rule ->
        interceptRules.add(
            WebURLInterceptRule(
                rule.check.lowercase(),
                rule.value,
                rule.action.lowercase(),
                rule.destination,
                rule.exclude ?: listOf()
            )
        )
    }
    return interceptRules
}
