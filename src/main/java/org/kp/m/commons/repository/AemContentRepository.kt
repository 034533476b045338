/*
 * Declares how to load content for an AEM content type as a Single of DataResult, either untyped
 * or parsed into a caller-given Type, with region and isNational choosing the regional variant.
 */
package org.kp.m.commons.repository

import io.reactivex.Single
import java.lang.reflect.Type
import org.kp.m.commons.content.AEMContentType
import org.kp.mobile.core.DataResult
import org.kp.m.domain.models.user.Region

interface AemContentRepository {
    fun fetchAemContent(
        aemContentType: AEMContentType,
        useCache: Boolean = true,
        region: Region? = null,
        isNational: Boolean = false
    ): Single<DataResult<*>>

    /**
     * R and responseType are independent in the signature, so the caller must keep them matching.
     */
    fun <R : Any> fetchTypedAemContent(
        aemContentType: AEMContentType,
        responseType: Type,
        region: Region? = null,
        isNational: Boolean = false
    ): Single<DataResult<R>>
}
